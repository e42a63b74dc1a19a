/*
 * Runs DownloadUtils on a new thread and reports on that same thread: ("success", 0) when the
 * installer was started, otherwise (exception text, 1).
 */
package demo.Utils;

import android.app.Activity;

public class InstallApkUtils {

    public interface CallBack {
        void result(String msg, int error);
    }

    public void start(Activity activity, String url, String title, CallBack callBack) {
        new Thread(() -> {
            String error = new DownloadUtils(activity).start(url, title);
            callBack.result(error == null ? "success" : error, error == null ? 0 : 1);
        }).start();
    }
}
