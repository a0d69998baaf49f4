/*
 * Tests the VIP centre. It checks the price and not-VIP text for a fresh user and that a purchase
 * left unpaid ends with a failure toast. It also checks that an activation code issued by the
 * backend makes the user VIP once. The result is then passed back to the centre so it shows the
 * expiry, and a second use of the same code is rejected.
 */
package com.pelnemex.user.notold.activity.vip;

import static com.pelnemex.user.notold.TestApp.tap;
import static com.pelnemex.user.notold.TestApp.text;
import static com.pelnemex.user.notold.TestApp.type;
import static com.pelnemex.user.notold.TestApp.waitFor;
import static com.pelnemex.user.notold.TestApp.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Users;

@RunWith(RobolectricTestRunner.class)
public class VipCenterActivityTest {

    @Test
    public void vipCentreShowsThePriceAndAnUnpaidPurchaseFails() {
        TestApp.signedIn();
        // Registers a package under this name with Robolectric's package manager, so a lookup for
        // it finds it installed.
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        VipCenterActivity activity = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The price comes from the backend asynchronously, so the test waits for its formatted
        // text.
        waitFor(() -> "¥99.00/年".equals(text(root, R.id.tv_price)));
        assertEquals("您当前未开通VIP", text(root, R.id.tv_time));
        tap(root, R.id.tv_price);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("99.00", text(dialog, R.id.tv_price));
        // No payment is completed in this environment, so tapping pay is expected to end in the
        // failure toast.
        tap(dialog, R.id.tv_pay);
        waitForToast("支付失败");
    }

    @Test
    public void anIssuedCodeActivatesVipOnceAndTheCentreShowsTheExpiry() {
        Users.User user = TestApp.signedIn();
        // Issues a single activation code on the backend for the activation screen to redeem.
        TestApp.backend().home().addVipCode("VIP-7731-AB");
        VipCenterActivity centre = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
        tap(centre.getWindow().getDecorView(), R.id.ll_code);
        Intent open = shadowOf(centre).getNextStartedActivityForResult().intent;
        ActivationCodeActivity activation = Robolectric.buildActivity(ActivationCodeActivity.class, open).setup().get();
        View root = activation.getWindow().getDecorView();
        type(root, R.id.et_code, "VIP-7731-AB");
        // With only the code typed and no number yet, commit stays disabled.
        assertFalse(root.findViewById(R.id.tv_commit).isEnabled());
        type(root, R.id.et_num, "1");
        tap(root, R.id.tv_commit);
        waitForToast("恭喜您已成为会员");
        assertTrue(user.is_vip);
        // The activation screen reports success with result code 330. The centre receives it
        // together with the result intent.
        assertEquals(330, shadowOf(activation).getResultCode());
        shadowOf(centre).receiveResult(open, 330, shadowOf(activation).getResultIntent());
        assertEquals("您的会员有效期至" + user.vip_expire_at, text(centre.getWindow().getDecorView(), R.id.tv_time));

        // Clears the toasts recorded so far, so the second attempt's message is checked on its
        // own.
        ShadowToast.reset();
        // Opens a fresh activation screen with the same intent. The code is already used, so
        // redeeming it again must fail.
        ActivationCodeActivity again = Robolectric.buildActivity(ActivationCodeActivity.class, open).setup().get();
        type(again.getWindow().getDecorView(), R.id.et_num, "1");
        type(again.getWindow().getDecorView(), R.id.et_code, "VIP-7731-AB");
        tap(again.getWindow().getDecorView(), R.id.tv_commit);
        waitForToast("激活码无效或已使用");
    }
}
