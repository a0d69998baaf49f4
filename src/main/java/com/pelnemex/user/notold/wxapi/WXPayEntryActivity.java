/*
 * Receives payment results from WeChat through handleIntent in onCreate or onNewIntent. onResp
 * checks the result and posts a bare event only for a successful payment. The activity then
 * finishes, so it never stays on screen.
 */
package com.pelnemex.user.notold.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelnemex.user.notold.bean.MessageEvent;
import com.pelnemex.user.notold.utils.UrlUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's callback screen for payments. A successful payment posts message 251, which
 * OrderPayActivity treats as paid.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same app id as the login screen, with signature checking on.
        wxapi = WXAPIFactory.createWXAPI(this, UrlUtils.WEIXIN_APPID, true);
        wxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the newest delivery.
        setIntent(intent);
        wxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Filters on the response type, so non-payment responses and failed or cancelled payments
        // post nothing.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            MessageEvent<Integer> messageEvent = new MessageEvent<>();
            // Only the message code is set; no data is attached, so subscribers can't tell one
            // payment from another.
            messageEvent.setMessage(251);
            EventBus.getDefault().post(messageEvent);
        }
        // Finishes on every response, so a failed payment also returns to the screen before.
        finish();
    }
}
