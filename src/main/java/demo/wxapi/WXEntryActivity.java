/*
 * Receives WeChat's callback intent, lets the WeChat API dispatch it to onReq or onResp, and
 * finishes at once. Only authorization answers are passed on: GameUpload.wxCode gets the code when
 * errCode is ERR_OK and null otherwise, which ends the login with "".
 */
package demo.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import demo.game.GameUpload;

//微信的回答
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxRegApi.getInstance(this).api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            GameUpload.getInstance().wxCode(resp.errCode == BaseResp.ErrCode.ERR_OK ? ((SendAuth.Resp) resp).code : null);
        }
    }
}
