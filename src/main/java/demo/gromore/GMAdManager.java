/*
 * Static front end to AdNetwork for splash, interstitial, banner, native and video ads. Each show
 * tries ad ids in order through load and uses the first ad that loads. Banner and native ads are
 * added as 150-pixel-high views at the bottom of the activity's content. They are remembered in
 * fields so the next show or hide removes them. Every method except showSplashAd uses the activity
 * given to init, so init must come first.
 */
package demo.gromore;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import adnetwork.AdNetwork;

import demo.Utils.LogUtils;
import demo.game.SDKConfig;

import java.util.Arrays;

public class GMAdManager {
    private static final String TAG = "GMAdManager";
    private static Activity activity;
    /**
     * Banner and native views currently added, or null; hideView resets them.
     */
    private static View bannerView;
    private static View nativeView;

    public interface CallBack {
        void onPlayComplete(String msg);
    }

    public static void init(Activity act) {
        activity = act;
        AdNetwork.init(SDKConfig.gm_appId);
    }

    //按顺序加载，直到有广告
    private static AdNetwork.Ad load(String... ids) {
        for (String id : ids) {
            AdNetwork.Ad ad = AdNetwork.load(id);
            if (ad != null) {
                return ad;
            }
        }
        LogUtils.e(TAG, "no ad for " + Arrays.toString(ids));
        return null;
    }

    private static void show(Activity act, String... ids) {
        AdNetwork.Ad ad = load(ids);
        if (ad != null) {
            ad.show(act, event -> LogUtils.d(TAG, "ad " + event));
        }
    }

    public static void showSplashAd(Activity act) {
        show(act, SDKConfig.gm_splashId);
    }

    public static void showInterstitialAd() {
        show(activity, SDKConfig.gm_interstitialId);
    }

    public static void showBannerAd() {
        hideBannerAd();
        bannerView = showView(SDKConfig.gm_bannerId);
    }

    public static void hideBannerAd() {
        bannerView = hideView(bannerView);
    }

    public static void showNativeAd() {
        hideNativeAd();
        nativeView = showView(SDKConfig.gm_nativeId);
    }

    public static void hideNativeAd() {
        nativeView = hideView(nativeView);
    }

    private static View showView(String[] ids) {
        AdNetwork.Ad ad = load(ids);
        if (ad == null) {
            return null;
        }
        // The view is built on the calling thread, attached on the UI thread, and returned before
        // it is attached.
        View view = ad.getView(activity);
        activity.runOnUiThread(() -> activity.addContentView(view,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150, Gravity.BOTTOM)));
        return view;
    }

    /**
     * Always returns null, so callers can clear their field in the same statement.
     */
    private static View hideView(View view) {
        if (view != null) {
            activity.runOnUiThread(() -> ((ViewGroup) view.getParent()).removeView(view));
        }
        return null;
    }

    public static void showFullVideoAd(CallBack callBack) {
        AdNetwork.Ad ad = load(SDKConfig.gm_fullVideoId);
        if (ad == null) {
            callBack.onPlayComplete("failed");
            return;
        }
        // Success is reported on close, and no call comes before the ad closes.
        ad.show(activity, event -> {
            if (event.equals("closed")) {
                callBack.onPlayComplete("success");
            }
        });
    }

    //激励视频：游戏给的adId，否则SDKConfig.gm_rewardId
    public static void showRewardVideoAd(String adId, CallBack callBack) {
        // An empty or null adId falls back to the configured list; gm_rewardId is a String array,
        // so both branches have one type.
        AdNetwork.Ad ad = load(TextUtils.isEmpty(adId) ? SDKConfig.gm_rewardId : new String[]{adId});
        if (ad == null) {
            callBack.onPlayComplete("{\"type\":\"failed\"}");
            return;
        }
        // A one-element array lets the event lambda change the flag. The answer is success with
        // the ad's ecpm only if "rewarded" came before "closed".
        boolean[] rewarded = {false};
        ad.show(activity, event -> {
            if (event.equals("rewarded")) {
                rewarded[0] = true;
            } else if (event.equals("closed")) {
                callBack.onPlayComplete(rewarded[0] ? "{\"type\":\"success\",\"ecpm\":\"" + ad.ecpm + "\"}" : "{\"type\":\"failed\"}");
            }
        });
    }
}
