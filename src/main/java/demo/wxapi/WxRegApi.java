/*
 * Single WeChat open SDK handle, registered with the app id on first use, for authorization login
 * and web-page sharing. The api field is package-visible so WXEntryActivity can feed intents from
 * WeChat back through the same handle.
 */
package demo.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import demo.Utils.LogUtils;
import demo.game.SDKConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class WxRegApi {
    private static WxRegApi instance;
    final IWXAPI api;

    private WxRegApi(Context context) {
        api = WXAPIFactory.createWXAPI(context, SDKConfig.WX_APP_ID, false);
        api.registerApp(SDKConfig.WX_APP_ID);
    }

    public static synchronized WxRegApi getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the singleton does not hold on to an activity.
            instance = new WxRegApi(context.getApplicationContext());
        }
        return instance;
    }

    //微信授权登录，未安装微信或不能接收时为false
    public boolean login() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        // sendReq is tried only when WeChat is installed; false from either call makes GameUpload
        // end the login with "".
        return api.isWXAppInstalled() && api.sendReq(req);
    }

    //分享网页：url, title, description, scene(0 好友, 1 朋友圈)
    public void wxShare(String params) {
        try {
            JSONObject json = new JSONObject(params);
            WXWebpageObject webpage = new WXWebpageObject();
            // url is required: without it getString throws, the error is logged and nothing is
            // sent. Title and description default to "".
            webpage.webpageUrl = json.getString("url");
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = json.optString("title");
            msg.description = json.optString("description");
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The timestamp makes transaction ids differ between calls made in different
            // milliseconds.
            req.transaction = "webpage" + System.currentTimeMillis();
            req.message = msg;
            // Only scene 1 goes to the timeline; 0, a missing scene or any other value goes to a
            // chat.
            req.scene = json.optInt("scene") == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
        } catch (JSONException e) {
            LogUtils.e("WxRegApi", "wxShare " + e);
        }
    }
}
