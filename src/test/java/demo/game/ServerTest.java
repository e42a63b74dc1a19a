/*
 * Robolectric tests for calls that go through the server or WeChat. The local server is expected
 * to answer each request with JSON holding its path and posted data. Extra contexts record the
 * bodies of uploads whose answers are dropped. WeChat's side is covered by installing its package
 * in the shadow package manager and sending a hand-built response to WXEntryActivity.
 */
package demo.game;

import static demo.game.PlatformManager.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import demo.wxapi.WXEntryActivity;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ServerTest extends GameTest {

    @Test
    public void relayGivesTheServersAnswerUnderTheMethodsName() throws Exception {
        // The url field becomes the request path, and the JSON comes back under data.
        gameUserData("{\"url\":\"user/data\",\"uid\":7}");
        JSONObject answer = new JSONObject(game("gameUserData"));
        assertEquals("/user/data", answer.getString("path"));
        assertEquals(7, answer.getJSONObject("data").getInt("uid"));
        lootList("{\"url\":\"loot/list\"}");
        assertEquals("/loot/list", new JSONObject(game("lootList")).getString("path"));
    }

    @Test
    public void uploadsAndAdConfig() throws Exception {
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        for (String path : new String[]{"/userInfo", "/yidun"}) {
            // Records path plus body and answers 200 with no body (-1), which the relay turns into
            // "".
            server.createContext(path, exchange -> {
                received.add(path + new String(exchange.getRequestBody().readAllBytes()));
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            });
        }
        // The empty call is expected to post nothing, so the first recorded body is the second
        // call's.
        uploadUserInfo("");
        uploadUserInfo("{\"sex\":1,\"age\":20}");
        assertEquals("/userInfo{\"url\":\"userInfo\",\"sex\":1,\"age\":20}", received.poll(10, TimeUnit.SECONDS));
        uploadYiDun("{\"url\":\"yidun\"}");
        assertEquals("/yidun{\"url\":\"yidun\"}", received.poll(10, TimeUnit.SECONDS));
        // adConfig goes through AppWsSDK to the server's default handler.
        adConfig();
        assertEquals("/adConfig", new JSONObject(game("adConfig")).getString("path"));
    }

    @Test
    public void serverDownGivesEmptyAnswer() throws Exception {
        // With the server stopped, the connection fails and the game gets "".
        server.stop(0);
        cashInfo("{\"url\":\"cash/info\"}");
        assertEquals("", game("cashInfo"));
    }

    private void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(activity.getPackageManager()).installPackage(weChat);
    }

    /** The login request reached WeChat, which hands its answer to the app's WXEntryActivity. */
    private void weChatAnswers(int errCode, String code) {
        // The login request must have started an activity in WeChat's package.
        assertEquals("com.tencent.mm", nextStarted().getComponent().getPackageName());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        MMessageActV2.Args args = new MMessageActV2.Args();
        // Target package and class address the app's WXEntryActivity.
        args.targetPkgName = "demo.bwgw";
        args.targetClassName = "demo.bwgw.wxapi.WXEntryActivity";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        MMessageActV2.send(activity, args);
        // WXEntryActivity is created from that intent plus a token extra and handles it in
        // onCreate.
        Robolectric.buildActivity(WXEntryActivity.class, nextStarted().putExtra("wx_token_key", "com.tencent.mm.openapi.token")).create();
    }

    @Test
    public void wxLoginAndCheckLogin() throws Exception {
        checkLogin("");
        // Before any login, the stored answer is empty.
        assertEquals("", game("checkLogin"));
        installWeChat();
        wxLogin("");
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code");
        String answer = game("wxLogin");
        // The server received the code from WeChat in the login body.
        assertEquals("wx-code", new JSONObject(answer).getJSONObject("data").getString("code"));
        checkLogin("");
        // checkLogin returns exactly the stored answer.
        assertEquals(answer, game("checkLogin"));
    }

    @Test
    public void wxLoginWithoutNetwork() throws Exception {
        offline();
        wxLogin("");
        // Offline, the login ends with "" and a toast about the connection error.
        assertEquals("", game("wxLogin"));
        assertEquals("网络连接错误!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wxLoginWithoutWeChatOrRefused() throws Exception {
        wxLogin("");
        // Without WeChat installed, login() is false and the answer is "" at once.
        assertEquals("", game("wxLogin"));
        installWeChat();
        wxLogin("");
        // A denied authorization gives a null code, which also ends in "".
        weChatAnswers(BaseResp.ErrCode.ERR_AUTH_DENIED, null);
        assertEquals("", game("wxLogin"));
    }

    @Test
    public void userChannelStaysTheFirst() throws Exception {
        // The first call stores the channel; changing agentPackId afterwards does not change it.
        assertEquals("32", userChannel());
        SDKConfig.agentPackId = 40;
        assertEquals("32", userChannel());
        initPlatformSDK("");
        // agentPackId is put back, since GameTest does not reset it and statics outlive the test.
        SDKConfig.agentPackId = 32;
        assertEquals("32", new JSONObject(game("initPlatformSDK")).getString("user_channel"));
    }

    @Test
    public void shareToWxReachesWeChat() {
        installWeChat();
        // scene 1 is expected to choose the timeline.
        shareToWx("{\"url\":\"http://game/invite\",\"title\":\"来玩\",\"scene\":1}");
        Intent share = nextStarted();
        assertEquals("com.tencent.mm", share.getComponent().getPackageName());
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The request is read back from the started intent's extras.
        req.fromBundle(share.getExtras());
        assertEquals("http://game/invite", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("来玩", req.message.title);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
    }
}
