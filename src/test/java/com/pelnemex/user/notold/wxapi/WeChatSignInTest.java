/*
 * Robolectric tests of sign-in with WeChat, run against the test backend that TestApp provides.
 * Each test builds an app screen, clicks its WeChat button, and then plays WeChat's reply through
 * wechatAnswers. That reply goes through the WeChat SDK's own channel to WXEntryActivity, which
 * has to finish itself. The test then waits for the screen to show the result. The event bus is
 * renewed before each test, so screens from one test do not answer in another.
 */
package com.pelnemex.user.notold.wxapi;

import static com.pelnemex.user.notold.TestApp.click;
import static com.pelnemex.user.notold.TestApp.waitFor;
import static com.pelnemex.user.notold.TestApp.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.TestApp;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.activity.mine.SetActivityActivity;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.utils.DataStorageUtils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Users;

@RunWith(RobolectricTestRunner.class)
public class WeChatSignInTest {

    /** Screens left open by earlier tests would answer message 250 too. */
    @Before
    public void newEventBus() {
        TestApp.newEventBus();
    }

    /** WeChat's answer to the app's SendAuth request, sent to the app's WXEntryActivity as WeChat sends it. */
    private static void wechatAnswers(int errCode, String code) {
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_sdk_demo";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The app's own package is the target, so the SDK delivers the reply to the app under
        // test.
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app, args));
        // The SDK starts an activity to deliver the reply, and this takes that intent from
        // Robolectric's record of started activities.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class, TestApp.classOf(intent));
        // setup runs the activity from that same intent through its start of life. The activity
        // must finish once it has handled the reply.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void bindOnSettingsThenLogInWithWeChat() {
        Users users = TestApp.backend().users();
        Users.User user = TestApp.signedIn();
        // Derived from the phone, so each signed-in user gets their own openid: phone
        // "13800000000" gives "o13800000000".
        String openid = "o" + user.phone;
        ActivityController<SetActivityActivity> set = Robolectric.buildActivity(SetActivityActivity.class).setup();
        View setRoot = set.get().getWindow().getDecorView();
        click(setRoot, R.id.rl_wechat_bind);
        wechatAnswers(BaseResp.ErrCode.ERR_OK, users.wechatAuthCode(openid));
        // waitFor polls until the already-bound label shows, which happens only after the backend
        // has answered the bind request.
        waitFor(() -> setRoot.findViewById(R.id.tv_aready_bind).getVisibility() == View.VISIBLE);
        assertEquals(openid, user.wechat_openid);
        set.pause().stop().destroy();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.getWindow().getDecorView(), R.id.tv_wechat_login);
        // A new code is asked for the same openid, not the code already used for binding.
        wechatAnswers(BaseResp.ErrCode.ERR_OK, users.wechatAuthCode(openid));
        // The login screen finishes itself only when sign-in succeeds.
        waitFor(login::isFinishing);
        DataStorageUtils storage = new DataStorageUtils(login);
        assertTrue(storage.getBoolean("is_login"));
        // The stored token must be that user's token, so the login reached the account that the
        // openid was bound to.
        assertEquals(user.token, ((LoginBean) storage.getBean("login_msg")).getData().getToken());
    }

    @Test
    public void aRefusedOrUnboundWeChatDoesNotLogIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.getWindow().getDecorView(), R.id.tv_wechat_login);
        // A refusal comes with no code.
        wechatAnswers(BaseResp.ErrCode.ERR_AUTH_DENIED, null);
        // Runs every pending main-looper task, so any toast caused by the refusal would already be
        // showing. None must appear.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());

        // A fresh phone number makes an openid that no account has bound.
        wechatAnswers(BaseResp.ErrCode.ERR_OK, TestApp.backend().users().wechatAuthCode("o-unbound-" + TestApp.newPhone()));
        waitForToast("该微信未绑定账号，请先用手机号登录后绑定");
        // An unbound WeChat leaves the login screen open.
        assertFalse(login.isFinishing());
    }
}
