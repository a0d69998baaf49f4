/*
 * Checks the pay screen, its password dialog, the Alipay and WeChat paths, and the screen that
 * sets a pay password from an SMS code. pay builds the screen from a ConfirmOrderBean holding only
 * the order number and 67.9 as the amount. Paying by balance needs both a password on the backend
 * user and the local "has_password" flag. Without the flag, commit offers the set-password screen.
 * A WeChat success reaches the pay screen through WXPayEntryActivity.onResp, after which it starts
 * the success screen.
 */
package com.pelnemex.user.notold.activity.produce;

import static com.pelnemex.user.notold.TestApp.waitFor;
import static com.pelnemex.user.notold.TestApp.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.ShopData;
import com.pelnemex.user.notold.TestApp;
import com.pelnemex.user.notold.bean.ConfirmOrderBean;
import com.pelnemex.user.notold.utils.DataStorageUtils;
import com.pelnemex.user.notold.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import backend.Users;

@RunWith(RobolectricTestRunner.class)
public class OrderPayActivityTest {

    static OrderPayActivity pay(String sn) {
        ConfirmOrderBean.DataBean order = new ConfirmOrderBean.DataBean();
        order.setSn(sn);
        // The amount is fixed at 67.9 for every order. It is what the balance test deducts.
        order.setMoney(67.9);
        return Robolectric.buildActivity(OrderPayActivity.class, ShopData.withBean(order)).setup().get();
    }

    @Test
    public void theBalanceAndThePayPasswordPayTheOrder() {
        Users.User user = ShopData.rich();
        String sn = ShopData.order(user, 101, 1, 1);
        OrderPayActivity pay = pay(sn);
        View root = pay.getWindow().getDecorView();
        assertEquals("当前余额500.00元", TestApp.text(root, R.id.tv_cash));
        ShopData.tap(root, R.id.tv_commit);
        // Without a password, commit opens a dialog whose tv_set button starts SetPayPwdActivity.
        ShopData.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_set));
        assertEquals(SetPayPwdActivity.class, TestApp.classOf(shadowOf(pay).getNextStartedActivity()));

        user.pay_password = "123456";
        // The backend password and the local flag are both set, because the screen checks the flag
        // to decide whether to ask for the password.
        new DataStorageUtils(RuntimeEnvironment.getApplication()).putBoolean("has_password", true);
        ShopData.tap(root, R.id.tv_commit);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.passwordInputView)).setText("654321");
        waitForToast("支付密码错误");
        ShopData.tap(root, R.id.tv_commit);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.passwordInputView)).setText("123456");
        waitFor(() -> TestApp.startedFrom(pay) == PaySuccessActivity.class);
        assertEquals(1, ShopData.shop().order(sn).status);
        // 500.00 minus 67.90 leaves 432.10. setScale(2) is needed because BigDecimal.equals also
        // compares scale.
        assertEquals(new BigDecimal("432.10"), user.cash.setScale(2));
    }

    @Test
    public void alipayAnswersUnpaidAndWechatsCallbackCompletesThePayment() {
        Users.User user = ShopData.rich();
        String sn = ShopData.order(user, 101, 1, 1);
        OrderPayActivity pay = pay(sn);
        View root = pay.getWindow().getDecorView();
        ShopData.tap(root, R.id.rl_ali);
        ShopData.tap(root, R.id.tv_commit);
        // The Alipay path reports a payment failure, the order stays at status 0 and no screen is
        // started.
        waitForToast("支付失败");
        assertEquals(0, ShopData.shop().order(sn).status);
        assertEquals(null, TestApp.startedFrom(pay));

        ShopData.tap(root, R.id.rl_wechat);
        ShopData.tap(root, R.id.tv_commit);
        // The WeChat entry screen is built on its own. Its onResp with errCode 0 is what moves the
        // pay screen on to PaySuccessActivity.
        WXPayEntryActivity wechat = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get();
        PayResp paid = new PayResp();
        paid.errCode = 0;
        wechat.onResp(paid);
        waitFor(() -> TestApp.startedFrom(pay) == PaySuccessActivity.class);
    }

    @Test
    public void anSmsCodeSetsThePayPasswordAndTheAppKnowsItHasOne() {
        Users.User user = ShopData.rich();
        SetPayPwdActivity set = Robolectric.buildActivity(SetPayPwdActivity.class).setup().get();
        View root = set.getWindow().getDecorView();
        // The phone field is filled in from the signed-in user.
        assertEquals(user.phone, TestApp.text(root, R.id.et_phone));
        ShopData.tap(root, R.id.tv_get_code);
        waitForToast("验证码发送成功");
        // Reads the code the backend just sent to this phone so the test can enter it.
        String code = TestApp.backend().users().smsCode(user.phone, 4);
        TestApp.type(root, R.id.et_pwd, "112233");
        TestApp.type(root, R.id.et_pwd_again, "112233");

        // Picks a wrong code that can never match the real one: "111111" if the real code is
        // "000000", otherwise "000000".
        TestApp.type(root, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        ShopData.tap(root, R.id.tv_sure);
        waitForToast("验证码错误");
        // A rejected code leaves the backend password unset.
        assertNull(user.pay_password);

        TestApp.type(root, R.id.et_code, code);
        ShopData.tap(root, R.id.tv_sure);
        waitFor(set::isFinishing);
        assertEquals("112233", user.pay_password);
        // A correct code finishes the screen, stores the password on the user and sets the local
        // has_password flag.
        assertTrue(new DataStorageUtils(set).getBoolean("has_password"));
    }
}
