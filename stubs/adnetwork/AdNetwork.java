// Stand-in for the ad network behind demo.gromore.GMAdManager (its SDK is not served, ad services are not rebuilt):
// after init with an app id it gives an ad for any non-empty unit id, with an ecpm and a placeholder view.
package adnetwork;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.Random;

public class AdNetwork {
    private static String appId;

    public interface Listener {
        void onAdEvent(String event);//shown, rewarded, closed
    }

    public static void init(String id) {
        appId = id;
    }

    //null before init or for an empty unit id
    public static Ad load(String unitId) {
        return appId == null || unitId.isEmpty() ? null : new Ad();
    }

    public static class Ad {
        public final int ecpm = 100 + new Random().nextInt(900);

        public View getView(Context context) {
            TextView view = new TextView(context);
            view.setText("AD");
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.rgb(21, 101, 192));
            view.setGravity(Gravity.CENTER);
            return view;
        }

        //full screen over the activity; played to the end after 5 s: rewarded, then closed
        public void show(Activity activity, Listener listener) {
            activity.runOnUiThread(() -> {
                Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
                dialog.setContentView(getView(activity));
                dialog.setOnDismissListener(d -> listener.onAdEvent("closed"));
                dialog.show();
                listener.onAdEvent("shown");
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (dialog.isShowing()) {
                        listener.onAdEvent("rewarded");
                        dialog.dismiss();
                    }
                }, 5000);
            });
        }
    }
}
