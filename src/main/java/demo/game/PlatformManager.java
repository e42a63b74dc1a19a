/*
 * Connects the script side of the game to native Android services through static entry points.
 * Results go back to script in one of two ways: through ExportJavaFunction.CallBackToJS, with the
 * method's own name as the callback key, or as a pushed script call through ConchJNI.RunJS. Server
 * requests go through the GameUpload singleton, and its result string is passed on unchanged. Ad
 * requests go to GMAdManager, and most of them are skipped when isGreen is 1. Call initPlatformSDK
 * first, because appPause and appResume forward lifecycle events only after isInit has been set.
 */
package demo.game;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Vibrator;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.umeng.analytics.MobclickAgent;

import demo.AppWsSDK.AppWsSDK;
import demo.MainActivity;
import demo.MyApplication;
import demo.Utils.CommonUtils;
import demo.Utils.DownloadUtils;
import demo.Utils.ImageUtils;
import demo.Utils.InstallApkUtils;
import demo.Utils.LogUtils;
import demo.gromore.GMAdManager;
import demo.wxapi.WxRegApi;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import layaair.game.browser.ConchJNI;
import layaair.game.browser.ExportJavaFunction;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformManager {
    private static final String TAG = "PlatformManager";


    /**
     * Every show-ad method checks this value, and so does hideNativeAd. With 1, the show calls
     * return early, while showVideoAd and showFullVideoAd report success without playing anything.
     * hideBannerAd is the one ad call that does not check it.
     */
    public static int isGreen = 0;//为1时不展示广告
    /**
     * Reaches script as is_localtest through basicData.
     */
    public static int isLocalTest = 0;     //0正常包，1本地调试


    /**
     * Reaches script as log_state through basicData. It is private, so only code in this class can
     * change it.
     */
    private static int isOpenLog = 0;//日志状态

    public static String invity_code = "";


    /**
     * Set by initPlatformSDK, and nothing in this class clears it. Until it is true, pause and
     * resume events are dropped rather than queued.
     */
    static boolean isInit = false;

    /**
     * Ignores its argument. It marks the bridge as ready, then returns the basicData map to script
     * as a JSON string under the key "initPlatformSDK".
     */
    public static void initPlatformSDK(String jsonDataStr) {
        isInit = true;
        ExportJavaFunction.CallBackToJS(PlatformManager.class, "initPlatformSDK", new JSONObject(basicData(MainActivity.m_mainActivity)).toString());

    }


    /**
     * Pushes a call to the script-side PlatformManager.onApplicationPause, but only once isInit is
     * set.
     */
    public static void appPause() {
        if (isInit) {
            ConchJNI.RunJS("PlatformManager.onApplicationPause()");
        }

    }


    /**
     * The resume counterpart of appPause, with the same isInit gate.
     */
    public static void appResume() {
        if (isInit) {
            ConchJNI.RunJS("PlatformManager.onApplicationResume()");
        }

    }

    /**
     * Asynchronous. The GameUpload result string reaches script unchanged under "checkLogin".
     */
    public static void checkLogin(String jsonDataStr) {
        GameUpload.getInstance().checkLogin(new GameUpload.CallBack() {
            @Override
            public void func(String result) {
                ExportJavaFunction.CallBackToJS(PlatformManager.class, "checkLogin", result);
            }
        });
    }

    /**
     * Checks the network first. When offline, script receives an empty string as the login result
     * and a long toast is shown, so script must treat "" as a failed login.
     */
    public static void wxLogin(String jsonDataStr) {
        if (!CommonUtils.networkConnected(MainActivity.m_mainActivity)) {
            ExportJavaFunction.CallBackToJS(PlatformManager.class, "wxLogin", "");
            Toast.makeText(MainActivity.m_mainActivity, "网络连接错误!", Toast.LENGTH_LONG).show();
            return;
        }

        GameUpload.getInstance().gameLogin(new GameUpload.CallBack() {
            @Override
            public void func(String result) {
                ExportJavaFunction.CallBackToJS(PlatformManager.class, "wxLogin", result);
            }
        });
    }

    /**
     * Unlike the callback-based methods, this returns the channel string directly to its caller.
     */
    public static String userChannel() {
        return GameUpload.getInstance().user_channel();
    }

    /**
     * Reports the pixel size from the current display metrics, which follow the current
     * orientation. For example: {"deviceType":"android","screenWidth":1080,"screenHeight":2340}.
     * Key order in the JSON can vary because the map is a HashMap.
     */
    public static void systemInfo(String jsonDataStr) {
        int w = MainActivity.m_mainActivity.getResources().getDisplayMetrics().widthPixels;
        int h = MainActivity.m_mainActivity.getResources().getDisplayMetrics().heightPixels;

        Map<String, Object> map = new HashMap<>();
        map.put("deviceType", "android");
        map.put("screenWidth", w);
        map.put("screenHeight", h);

        ExportJavaFunction.CallBackToJS(PlatformManager.class, "systemInfo", new JSONObject(map).toString());
    }

    /**
     * Builds a fresh raw map on each call, so values of mixed types fit and user_channel reflects
     * GameUpload at the time of the call. Game identifiers and channel come from SDKConfig; name
     * and version come from the package; the last three entries echo this class's static flags.
     */
    public static Map basicData(Context context) {
        Map map = new HashMap<String, Object>();
        map.put("game", SDKConfig.game);
        map.put("wx_game", SDKConfig.WX_GAME);

        map.put("os", SDKConfig.os);
        map.put("app_id", SDKConfig.appId);


        map.put("package_channel", SDKConfig.agentPackId);
        map.put("user_channel", GameUpload.getInstance().user_channel());
        map.put("app_name", CommonUtils.getAppName(context));
        map.put("app_version_name", CommonUtils.getAppVersionName(context));
        map.put("app_version_code", CommonUtils.getAppVersionCode(context));
        map.put("is_green", isGreen);
        map.put("is_localtest", isLocalTest);
        map.put("log_state", isOpenLog);
        return map;
    }


    /**
     * Expects JSON with sex and age whose values parse as integers, e.g. {"sex":1,"age":25}. A
     * value such as 25.5 makes Integer.parseInt throw NumberFormatException. When the parsed map
     * is empty, nothing is uploaded.
     */
    public static void uploadUserInfo(String jsonDataStr) {
        Map map = CommonUtils.jsonStrToObject(jsonDataStr);
        if (!map.isEmpty()) {
            int sex = Integer.parseInt(map.get("sex").toString());
            int age = Integer.parseInt(map.get("age").toString());

            AppWsSDK.getInstance().uploadUserInfoData(sex, age);

        }
    }


    /**
     * Takes no input and fetches the ad configuration from AppWsSDK. The result reaches script
     * under "adConfig".
     */
    public static void adConfig() {

        AppWsSDK.getInstance().getAdConfig(new AppWsSDK.CallBack() {
            @Override
            public void complete(String result) {
                ExportJavaFunction.CallBackToJS(PlatformManager.class, "adConfig", result);
            }
        });
    }


    /**
     * Passes the script payload unchanged to GameUpload.gameHttpData, so the request's contents
     * decide what the server does. The relays below follow the same pattern and differ only in the
     * callback name script listens on.
     */
    public static void gameUserData(String jsonDataStr) {
        GameUpload.getInstance().gameHttpData(jsonDataStr, new GameUpload.CallBack() {
            @Override
            public void func(String result) {
                ExportJavaFunction.CallBackToJS(PlatformManager.class, "gameUserData", result);
            }
        });
    }
    public static void uploadUserData(String jsonDataStr) {
        GameUpload.getInstance().gameHttpData(jsonDataStr, new GameUpload.CallBack() {
            @Override
            public void func(String result) {
                ExportJavaFunction.CallBackToJS(PlatformManager.class, "uploadUserData", result);
            }
        });
    }

    public static void videoReward(String jsonDataStr) {
        GameUpload.getInstance().gameHttpData(jsonDataStr, new GameUpload.CallBack() {
            @Override
            public void func(String result) {
                ExportJavaFunction.CallBackToJS(PlatformManager.class, "videoReward", result);
            }
        });
    }


    public static void gameCashEcpm(String jsonDataStr) {
        GameUpload.getInstance().gameHttpData(jsonDataStr, new GameUpload.CallBack() {
            @Override
            public void func(String result) {
                ExportJavaFunction.CallBackToJS(PlatformManager.class, "gameCashEcpm", result);
            }
        });
    }

    public static void gameCashVideo(String jsonDataStr) {
        GameUpload.getInstance().gameHttpData(jsonDataStr, new GameUpload.CallBack() {
            @Override
            public void func(String result) {
                ExportJavaFunction.CallBackToJS(PlatformManager.class, "gameCashVideo", result);
            }
        });
    }

    public static void cashInfo(String jsonDataStr) {
        GameUpload.getInstance().gameHttpData(jsonDataStr, new GameUpload.CallBack() {
            @Override
            public void func(String result) {
                ExportJavaFunction.CallBackToJS(PlatformManager.class, "cashInfo", result);
            }
        });
    }


    public static void supplyData(String jsonDataStr) {
        GameUpload.getInstance().gameHttpData(jsonDataStr, new GameUpload.CallBack() {
            @Override
            public void func(String result) {
                ExportJavaFunction.CallBackToJS(PlatformManager.class, "supplyData", result);
            }
        });
    }


    /**
     * The callback body is empty, so script gets no reply for this request.
     */
    public static void uploadYiDun(String jsonDataStr){
        GameUpload.getInstance().gameHttpData(jsonDataStr, new GameUpload.CallBack() {
            @Override
            public void func(String result) {

            }
        });
    }



    //提现_分享_邀请数据
    public static void inviteData(String param) {
        // Same relay pattern. The reply arrives under "inviteData".
        GameUpload.getInstance().gameHttpData(param, new GameUpload.CallBack() {
            @Override
            public void func(String result) {
                ExportJavaFunction.CallBackToJS(PlatformManager.class, "inviteData", result);
            }
        });
    }

    //解除邀请好友绑定
    public static void inviteUnbound(String param) {
        GameUpload.getInstance().gameHttpData(param, new GameUpload.CallBack() {
            @Override
            public void func(String result) {
                ExportJavaFunction.CallBackToJS(PlatformManager.class, "inviteUnbound", result);
            }
        });
    }

    //提现_邀请_记录
    public static void inviteRecord(String param) {
        GameUpload.getInstance().gameHttpData(param, new GameUpload.CallBack() {
            @Override
            public void func(String result) {
                ExportJavaFunction.CallBackToJS(PlatformManager.class, "inviteRecord", result);
            }
        });
    }

    //提现_邀请_领取
    public static void inviteReceive(String param) {
        GameUpload.getInstance().gameHttpData(param, new GameUpload.CallBack() {
            @Override
            public void func(String result) {
                ExportJavaFunction.CallBackToJS(PlatformManager.class, "inviteReceive", result);
            }
        });
    }

    //提现_邀请_配置
    public static void inviteCashConfig(String param) {
        GameUpload.getInstance().gameHttpData(param, new GameUpload.CallBack() {
            @Override
            public void func(String result) {
                ExportJavaFunction.CallBackToJS(PlatformManager.class, "inviteCashConfig", result);
            }
        });
    }

    //提现_提现
    public static void inviteCash(String param) {
        GameUpload.getInstance().gameHttpData(param, new GameUpload.CallBack() {
            @Override
            public void func(String result) {
                ExportJavaFunction.CallBackToJS(PlatformManager.class, "inviteCash", result);
            }
        });
    }


    //获取用户活动信息
    public static void lootUser(String jsonDataStr) {
        // Same relay pattern, used by each loot method through lootCash, each replying under its
        // own name.
        GameUpload.getInstance().gameHttpData(jsonDataStr, new GameUpload.CallBack() {
            @Override
            public void func(String result) {
                ExportJavaFunction.CallBackToJS(PlatformManager.class, "lootUser", result);
            }
        });
    }

    public static void lootList(String jsonDataStr) {
        GameUpload.getInstance().gameHttpData(jsonDataStr, new GameUpload.CallBack() {
            @Override
            public void func(String result) {
                ExportJavaFunction.CallBackToJS(PlatformManager.class, "lootList", result);
            }
        });
    }


    public static void lootPartin(String jsonDataStr) {
        GameUpload.getInstance().gameHttpData(jsonDataStr, new GameUpload.CallBack() {
            @Override
            public void func(String result) {
                ExportJavaFunction.CallBackToJS(PlatformManager.class, "lootPartin", result);
            }
        });
    }

    public static void lootMyCashRecord(String jsonDataStr) {
        GameUpload.getInstance().gameHttpData(jsonDataStr, new GameUpload.CallBack() {
            @Override
            public void func(String result) {
                ExportJavaFunction.CallBackToJS(PlatformManager.class, "lootMyCashRecord", result);
            }
        });
    }


    public static void lootMyRecord(String jsonDataStr) {
        GameUpload.getInstance().gameHttpData(jsonDataStr, new GameUpload.CallBack() {
            @Override
            public void func(String result) {
                ExportJavaFunction.CallBackToJS(PlatformManager.class, "lootMyRecord", result);
            }
        });
    }

    public static void lootRecord(String jsonDataStr) {
        GameUpload.getInstance().gameHttpData(jsonDataStr, new GameUpload.CallBack() {
            @Override
            public void func(String result) {
                ExportJavaFunction.CallBackToJS(PlatformManager.class, "lootRecord", result);
            }
        });
    }

    public static void lootCash(String jsonDataStr) {
        GameUpload.getInstance().gameHttpData(jsonDataStr, new GameUpload.CallBack() {
            @Override
            public void func(String result) {
                ExportJavaFunction.CallBackToJS(PlatformManager.class, "lootCash", result);
            }
        });
    }


    //神秘_提现_配置
    public static void mysticalCashConfig(String param) {
        // Same relay pattern, shared by the four mystical methods, each replying under its own
        // name.
        GameUpload.getInstance().gameHttpData(param, new GameUpload.CallBack() {
            @Override
            public void func(String result) {
                ExportJavaFunction.CallBackToJS(PlatformManager.class, "mysticalCashConfig", result);
            }
        });
    }


    //神秘_提现
    public static void mysticalCash(String param) {
        GameUpload.getInstance().gameHttpData(param, new GameUpload.CallBack() {
            @Override
            public void func(String result) {
                ExportJavaFunction.CallBackToJS(PlatformManager.class, "mysticalCash", result);
            }
        });
    }

    //神秘_提现_视频
    public static void mysticalVideo(String param) {
        GameUpload.getInstance().gameHttpData(param, new GameUpload.CallBack() {
            @Override
            public void func(String result) {
                ExportJavaFunction.CallBackToJS(PlatformManager.class, "mysticalVideo", result);
            }
        });
    }

    //神秘_提现进度
    public static void mysticalIsCash(String param) {
        GameUpload.getInstance().gameHttpData(param, new GameUpload.CallBack() {
            @Override
            public void func(String result) {
                ExportJavaFunction.CallBackToJS(PlatformManager.class, "mysticalIsCash", result);
            }
        });
    }


    //开屏广告
    public static void showSplashAd() {
        // initData runs before the isGreen check, so the activity's data setup happens even when
        // the splash ad is skipped.
        MainActivity.m_mainActivity.initData();
        if(1 == PlatformManager.isGreen){
            return;
        }
        GMAdManager.showSplashAd(MainActivity.m_mainActivity);
    }


    //Banner广告
    public static void showBannerAd(String adId) {
        if(1 == PlatformManager.isGreen){
            return;
        }
        GMAdManager.showBannerAd();
    }


    //隐藏Banner广告
    public static void hideBannerAd(String adId) {
        // Not gated by isGreen, so a banner can be hidden in any mode.
        GMAdManager.hideBannerAd();
    }

    //原生广告
    public static void showNativeAd(String adId) {
        if(1 == PlatformManager.isGreen){
            return;
        }
        GMAdManager.showNativeAd();
    }

    //隐藏原生广告
    public static void hideNativeAd(String adId) {
        // When isGreen is 1, this returns without hiding anything.
        if(1 == PlatformManager.isGreen){
            return;
        }
        GMAdManager.hideNativeAd();
    }


    //插屏广告
    public static void showInteractionAd(String adId) {
        if(1 == PlatformManager.isGreen){
            return;
        }
        GMAdManager.showInterstitialAd();
    }


    //全屏广告
    public static void showFullVideoAd(String adId) {
        // Possible replies: "success" when isGreen is 1 (no ad shown), "noNet" when offline,
        // otherwise whatever GMAdManager passes to onPlayComplete. The isGreen check comes first,
        // so green builds report success even offline.
        if(1 == PlatformManager.isGreen){
            ExportJavaFunction.CallBackToJS(PlatformManager.class, "showFullVideoAd", "success");
            return;
        }
        if (!CommonUtils.networkConnected(MainActivity.m_mainActivity)) {
            ExportJavaFunction.CallBackToJS(PlatformManager.class, "showFullVideoAd", "noNet");
            return;
        }
        GMAdManager.showFullVideoAd(new GMAdManager.CallBack() {
            @Override
            public void onPlayComplete(String msg) {
                ExportJavaFunction.CallBackToJS(PlatformManager.class, "showFullVideoAd", msg);
            }
        });
    }


    //激励广告
    public static void showVideoAd(String adId, String price) {
        // Replies here are JSON strings, unlike the plain strings of showFullVideoAd. Green mode
        // returns a fixed success with ecpm "100" without playing, and offline returns
        // {"type":"noNet"}. Otherwise adId goes to GMAdManager and its message is relayed.
        if(1 == PlatformManager.isGreen){
            ExportJavaFunction.CallBackToJS(PlatformManager.class, "showVideoAd", "{\"type\":\"success\",\"ecpm\":\"100\"}");
            return;
        }
        if (!CommonUtils.networkConnected(MainActivity.m_mainActivity)) {
            ExportJavaFunction.CallBackToJS(PlatformManager.class, "showVideoAd", "{\"type\":\"noNet\"}");
            return;
        }
        GMAdManager.showRewardVideoAd(adId, new GMAdManager.CallBack() {
            @Override
            public void onPlayComplete(String msg) {
                ExportJavaFunction.CallBackToJS(PlatformManager.class, "showVideoAd", msg);
            }
        });
    }


    //微信分享
    public static void shareToWx(String params) {
        // The share parameters are forwarded unparsed, and no callback to script is made here.
        WxRegApi.getInstance(MainActivity.m_mainActivity).wxShare(params);
    }


    //友盟自定义事件
    public static void statisticalYMEvents(String eventID, String params) {

        // The event map holds one entry keyed by the event ID itself. For example, eventID
        // "level_end" with params "3" is sent as {"level_end":"3"}, using the application context.
        Map<String, Object> m = new HashMap<>();
        m.put(eventID, params);

        MobclickAgent.onEventObject(MyApplication.getApplication().getApplicationContext(), eventID, m);
    }

    //下载安装Apk
    public static void downloadApk(String param) {
        // Requires download_url and game_name. A missing key makes getString throw JSONException,
        // which the broad catch logs, and then script receives no callback at all. Installer
        // results come back as msg joined to the error code with "|".
        String apk_url = "";
        String title = "";
        try {
            JSONObject json = new JSONObject(param);
            apk_url = json.getString("download_url");
            title = json.getString("game_name");
            new InstallApkUtils().start(MainActivity.m_mainActivity, apk_url,title, new InstallApkUtils.CallBack() {
                @Override
                public void result(String msg, int error) {
                    ExportJavaFunction.CallBackToJS(PlatformManager.class, "downloadApk", msg+"|"+error);

                }
            });
            LogUtils.d("PlatformManager","downloadApk url: "+apk_url+" name: "+title);
        } catch (Exception e) {
            LogUtils.e("PlatformManager","downloadApk " + e);
        }
    }

    //游戏内推
    public static void gamePush(String param){
        // If parsing fails, the error is logged and both values stay empty, and the download
        // thread below still starts with them.
        String game_url = "";
        String game_name = "";
        try {
            JSONObject json = new JSONObject(param);
            game_url = json.getString("download_url");
            game_name = json.getString("game_name");
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.d("PlatformManager","游戏内推 error "+e);
        }
        LogUtils.d("PlatformManager","游戏内推 "+game_url+" title "+game_name);

        // The anonymous Runnable can only capture effectively final locals. game_url and game_name
        // are reassigned inside the try, so they are copied into fresh variables first.
        String url = game_url;
        String title = game_name;
        // The download runs on a new background thread, and nothing is reported back to script.
        new Thread(new Runnable() {
            @Override
            public void run() {
                new DownloadUtils(MainActivity.m_mainActivity).start(url,title);
            }
        }).start();


    }


    //检查APP安装状态：0已安装，1已下载未安装，2未下载
    public static String checkPackInfo(String param){
        // Checks installation first through PackageManager. Only when the package is not found
        // does it look for the downloaded file. Any JSON parse failure answers "2".
        try {
            JSONObject json = new JSONObject(param);
            String package_name = json.getString("package_name");
            String download_url = json.getString("download_url");
            // game_name must be present even here: a missing key throws JSONException, and the
            // method answers "2".
            json.getString("game_name");
            try {
                MainActivity.m_mainActivity.getPackageManager().getPackageInfo(package_name, 0);
                //安装 0
                LogUtils.d("PlatformManager","checkPackInfo: AS___0");
                return "0";
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // The file name is the text after the last "/". For example, "a/b/game.apk" gives
                // index 3 and name "game.apk". With no "/", lastIndexOf returns -1 and
                // substring(0) keeps the whole string.
                int startIndex = download_url.lastIndexOf("/");//This will give the starting index position of the last “/”
                String fileName = download_url.substring(startIndex + 1);//Give the start_index as 1 more than the last "/"
                // Looks only in the shared public Downloads directory, so a file saved anywhere
                // else counts as not downloaded.
                File file=new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),fileName);
                if(!file.exists()) {
                    //不存在 2
                    LogUtils.d("PlatformManager","checkPackInfo: AS___2");
                    return "2";
                }else{
                    //存在未安装 1
                    LogUtils.d("PlatformManager","checkPackInfo: AS___1");
                    return "1";
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "2";
    }


    public static void refreshMoreGameList(){
        ConchJNI.RunJS("PlatformManager.refreshMoreGameList()");
    }
    /**
     * With "get", it only reports whether notifications are enabled. With any other value and
     * notifications off, it opens this app's system details page and returns "failed" at once,
     * before the user can act, so script has to call again with "get" to learn the new state.
     */
    public static String notice(String data){
        boolean isEnabled=NotificationManagerCompat.from(MainActivity.m_mainActivity).areNotificationsEnabled();
        LogUtils.d("PlatformManager","notice :"+isEnabled);//true：已打开 false：未打开
        if(data.equals("get")){
            if(isEnabled){
                return "success";
            }else{
                return "failed";
            }
        }
        else if(!isEnabled){
            // The action string is the value of Settings.ACTION_APPLICATION_DETAILS_SETTINGS. The
            // "package" URI built from this app's package name makes the settings page open on
            // this app.
            Intent intent=new Intent().setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
                    .setData(Uri.fromParts("package",
                            MainActivity.m_mainActivity.getApplicationContext().getPackageName(),
                            null));
            MainActivity.m_mainActivity.startActivity(intent);
            return "failed";
        }else{
            return "success";
        }
    }

    /**
     * Replaces the current clipboard content with param as plain text.
     */
    public static void copy(String param){
        ClipboardManager clipboard = (ClipboardManager)MainActivity.m_mainActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(param);
    }

    /**
     * An empty string uses the 100 ms default. Otherwise the text is parsed as whole milliseconds,
     * e.g. "250" vibrates for 250 ms, and the int is widened to the long that vibrate expects.
     */
    public static void vibrator(String duration){
        int time = 100;
        if(!duration.equals(""))
            time = Integer.parseInt(duration);
        Vibrator vibrator = (Vibrator) MainActivity.m_mainActivity.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(time);
    }

    /**
     * The parameter is ignored. ImageUtils works from the main activity alone.
     */
    public static void capture(String param){
        ImageUtils.capture(MainActivity.m_mainActivity);
    }

    /**
     * An empty param does nothing. Otherwise it expects JSON with path and name keys, e.g.
     * {"path":"...","name":"shot"}, which become the image path and title.
     */
    public static void insertImageAlbum(String param){
        if(!param.equals("")){
            Map map = CommonUtils.jsonStrToObject(param);
            String path = map.get("path").toString();
            String title = map.get("name").toString();
            ImageUtils.insertImage(MainActivity.m_mainActivity, path,title);
        }
    }

}
