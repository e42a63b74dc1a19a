/*
 * Lazily created singleton that sends two fixed JSON requests through GameUpload. getAdConfig
 * passes the server's answer, or "" on failure, to the caller's callback on GameUpload's worker
 * thread. uploadUserInfoData drops the answer.
 */
package demo.AppWsSDK;

import demo.game.GameUpload;

public class AppWsSDK {
    private static AppWsSDK instance;

    public interface CallBack {
        void complete(String result);
    }

    public static synchronized AppWsSDK getInstance() {
        if (instance == null) {
            instance = new AppWsSDK();
        }
        return instance;
    }

    public void getAdConfig(CallBack callBack) {
        GameUpload.getInstance().gameHttpData("{\"url\":\"adConfig\"}", callBack::complete);
    }

    /**
     * sex 1 and age 20 give the body {"url":"userInfo","sex":1,"age":20}.
     */
    public void uploadUserInfoData(int sex, int age) {
        GameUpload.getInstance().gameHttpData("{\"url\":\"userInfo\",\"sex\":" + sex + ",\"age\":" + age + "}", result -> {
        });
    }
}
