/*
 * Background HTTP relay and login state for the game. gameHttpData posts a JSON string to the
 * server on a new thread and hands the answer, or "" on any failure, to a callback on that thread.
 * WeChat login takes two steps: gameLogin stores the caller's callback and starts authorization.
 * wxCode, reached from WXEntryActivity, then consumes that callback once and relays the code to
 * the server. The login answer and the first channel id are kept in private SharedPreferences.
 */
package demo.game;

import android.content.Context;
import android.content.SharedPreferences;

import demo.MyApplication;
import demo.Utils.LogUtils;
import demo.wxapi.WxRegApi;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

public class GameUpload {
    private static final String TAG = "GameUpload";
    private static GameUpload instance;
    /**
     * Pending login callback held between gameLogin and wxCode; it is null when no login is
     * waiting.
     */
    private CallBack loginCallBack;

    public interface CallBack {
        void func(String result);
    }

    public static synchronized GameUpload getInstance() {
        if (instance == null) {
            instance = new GameUpload();
        }
        return instance;
    }

    /**
     * Needs MyApplication.onCreate to have run.
     */
    private SharedPreferences prefs() {
        return MyApplication.getApplication().getSharedPreferences(TAG, Context.MODE_PRIVATE);
    }

    //POST游戏的JSON到服务器地址+字段url，失败时回调""
    public void gameHttpData(String jsonDataStr, CallBack callBack) {
        new Thread(() -> {
            String result = "";
            try {
                URL url = new URL(SDKConfig.server_url + new JSONObject(jsonDataStr).optString("url"));
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(jsonDataStr.getBytes(StandardCharsets.UTF_8));
                }
                // "\\A" makes the whole body one token. An empty body makes next() throw, so
                // result stays "", just as for an HTTP error or a timeout.
                result = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next();
            } catch (Exception e) {
                LogUtils.e(TAG, "gameHttpData " + e);
            }
            callBack.func(result);
        }).start();
    }

    public void gameLogin(CallBack callBack) {
        // A second call before the answer replaces this callback, so only the latest caller hears
        // the result.
        loginCallBack = callBack;
        // Without WeChat, or if the request is not sent, the login ends at once with "".
        if (!WxRegApi.getInstance(MyApplication.getApplication()).login()) {
            wxCode(null);
        }
    }

    //微信登录的回答：有code时向服务器登录，否则登录结束为""
    public void wxCode(String code) {
        // Taking and clearing the callback first turns any repeated answer into a no-op.
        CallBack callBack = loginCallBack;
        loginCallBack = null;
        if (callBack == null) {
            return;
        }
        if (code == null) {
            callBack.func("");
            return;
        }
        gameHttpData("{\"url\":\"login\",\"code\":" + JSONObject.quote(code) + "}", result -> {
            prefs().edit().putString("login", result).apply();
            callBack.func(result);
        });
    }

    public void checkLogin(CallBack callBack) {
        // Answers synchronously with the last stored login answer, or "" when none was stored.
        callBack.func(prefs().getString("login", ""));
    }

    //用户首次进入的渠道
    public String user_channel() {
        // Only the first value is stored; later changes of agentPackId do not change it.
        String channel = prefs().getString("user_channel", null);
        if (channel == null) {
            channel = String.valueOf(SDKConfig.agentPackId);
            prefs().edit().putString("user_channel", channel).apply();
        }
        return channel;
    }
}
