/*
 * Static helpers over a Context: network state, the app's label, and its version name and code
 * from the package manager. It also turns a JSON object string into a flat map.
 */
package demo.Utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CommonUtils {

    public static boolean networkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network this gives null, which is reported as not connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getAppVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    public static int getAppVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    /**
     * Looks up the app's own package; a NameNotFoundException is rethrown unchecked, so callers of
     * the two version getters need no try.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Copies only top-level keys: {"a":1,"b":{"c":2}} gives a→1 and b→ the nested JSONObject as it
     * is. Malformed input fails in the constructor before any put, so the result is an empty map
     * plus an error log.
     */
    public static Map<String, Object> jsonStrToObject(String jsonStr) {
        Map<String, Object> map = new HashMap<>();
        try {
            JSONObject json = new JSONObject(jsonStr);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.get(key));
            }
        } catch (JSONException e) {
            LogUtils.e("CommonUtils", "jsonStrToObject " + e);
        }
        return map;
    }
}
