/*
 * Drives the DA transfer screen under Robolectric against the in-process test backend. Each test
 * first seeds the backend user and the app's local storage through open, then builds the activity
 * and waits for its rule text. One test covers picking a saved recipient, the amount prompts, the
 * fee confirmation and the pay password, ending on the success screen with the balance checked.
 * The other test covers a user without real-name status being sent to authentication.
 */
package com.pelnemex.user.notold.activity.transfer;

import static com.pelnemex.user.notold.TestApp.click;
import static com.pelnemex.user.notold.TestApp.text;
import static com.pelnemex.user.notold.TestApp.type;
import static com.pelnemex.user.notold.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.TestApp;
import com.pelnemex.user.notold.activity.token_activity.RealNameAuthActivity;
import com.pelnemex.user.notold.bean.UserMsgBean;
import com.pelnemex.user.notold.utils.DataStorageUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import backend.Users;
import backend.Wallet;

@RunWith(RobolectricTestRunner.class)
public class TransferDaActivityTest {

    /** Lets ButterKnife's click debouncer re-enable clicks for the tests after this one. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A recipient address: "0x" plus 40 hex characters, 42 characters in all.
     */
    private static final String TO = "0x" + "c".repeat(40);

    /**
     * Gives the user 1000 DA on the backend, a pay password and a wallet address. It also writes
     * the matching balance, user bean and flags to local storage. All of this happens before the
     * activity is built, so the screen starts from this state.
     */
    private static TransferDaActivity open(Users.User user, boolean realName) {
        TestApp.backend().wallet().gold(user, new BigDecimal("1000"), "收取DA");
        user.pay_password = "123456";
        user.wallet_address = "0x" + "d".repeat(40);
        DataStorageUtils storage = new DataStorageUtils(RuntimeEnvironment.getApplication());
        storage.putString("total_gold", "1000.00");
        // The stored user bean is parsed from JSON that holds only wallet_address, so every other
        // field keeps its default.
        storage.putBean("user_msg", new Gson().fromJson("{\"wallet_address\":\"" + user.wallet_address + "\"}", UserMsgBean.DataBean.class));
        storage.putBoolean("is_idcard", realName);
        storage.putBoolean("has_password", true);
        TransferDaActivity screen = Robolectric.buildActivity(TransferDaActivity.class).setup().get();
        // The rule text appearing is the signal that the screen has finished loading. Callers rely
        // on that before they interact.
        waitFor(() -> text(screen.getWindow().getDecorView(), R.id.tv_content_first).equals("1.转让DA为10的整数倍，不得低于100"));
        return screen;
    }

    /** Types an amount, taps commit and answers the prompt it raises with sure; the prompt's text. */
    private static String prompt(View root, String amount) {
        type(root, R.id.et_num, amount);
        // Runs posted main-thread work from typing before commit is tapped, so the click sees the
        // new amount.
        shadowOf(Looper.getMainLooper()).idle();
        click(root, R.id.tv_commit);
        // The latest dialog is the one commit just raised. Its tv_cnt text is returned after sure
        // is pressed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = ((TextView) dialog.findViewById(R.id.tv_cnt)).getText().toString();
        dialog.findViewById(R.id.tv_sure).performClick();
        return shown;
    }

    @Test
    public void aTransferToAPickedAddressChecksTheAmountAndThePayPassword() {
        Users.User user = TestApp.signedIn();
        Wallet.TransAccount saved = new Wallet.TransAccount();
        saved.id = 990001;
        saved.name = "小王";
        saved.phone = "13900000000";
        saved.addr = TO;
        // Adds the saved account to the backend's list, so the picker has exactly one row to wait
        // for.
        TestApp.backend().wallet().transAccounts(user).add(saved);
        TransferDaActivity screen = open(user, true);
        View root = screen.getWindow().getDecorView();

        click(root, R.id.rl_account);
        // The picker is started for a result. The same launch is also queued as a plain start.
        // Taking it from that queue here means the later wait for a started activity can only be
        // met by the success screen.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(pick, shadowOf(screen).getNextStartedActivity());
        TransAccountManageActivity list = Robolectric.buildActivity(TransAccountManageActivity.class, pick).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("手机号 13900000000", text(rows.getChildAt(0), R.id.tv_num));
        rows.getChildAt(0).findViewById(R.id.rl_item).performClick();
        // Hands the picker's result code and intent back to the transfer screen, which fills
        // et_address with the chosen address.
        shadowOf(screen).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals(TO, text(root, R.id.et_address));

        // 2000 is more than the balance allows, so the prompt offers the maximum. Pressing sure
        // writes 952 into the field. The figures fit the 5% fee seen below: 952 plus 5% is 999.6,
        // within 1000, while 953 would need 1000.65.
        assertEquals("您目前账户最多只能转出952DA,是否全部转出?", prompt(root, "2000"));
        assertEquals("952", text(root, R.id.et_num));
        // 952 is not a multiple of 10, so even the offered maximum is rejected by the rule prompt.
        assertEquals("转让DA为10的整数倍，且不得低于100", prompt(root, "952"));
        assertEquals("转让数量最低不得小于100", prompt(root, "50"));

        // The fee appears as soon as the amount is typed, before commit: 10DA on 200.
        type(root, R.id.et_num, "200");
        assertEquals("10DA", text(root, R.id.tv_cost));
        shadowOf(Looper.getMainLooper()).idle();
        click(root, R.id.tv_commit);
        // Takes the root of a view found in the dialog to read the confirmation's fields. The
        // total is 200 plus the 10 fee, shown as 210.00.
        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.tv_total_price).getRootView();
        assertEquals("210.00", text(confirm, R.id.tv_total_price));
        assertEquals(user.wallet_address, text(confirm, R.id.tv_pay_address));
        assertEquals("10DA", text(confirm, R.id.tv_sxf));
        click(confirm, R.id.tv_sure);
        View password = ShadowDialog.getLatestDialog().findViewById(R.id.passwordInputView).getRootView();
        // A wrong password raises a toast and leaves the balance at exactly 1000.
        type(password, R.id.passwordInputView, "654321");
        TestApp.waitForToast("支付密码错误");
        assertEquals(0, new BigDecimal("1000").compareTo(user.gold));
        type(password, R.id.passwordInputView, "123456");
        // With the right password the screen starts the success activity. That start is the wait
        // condition.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        View success = Robolectric.buildActivity(TransferSuccessActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        assertEquals("200.00DA", text(success, R.id.tv_money));
        assertEquals(TO, text(success, R.id.tv_receive_address));
        assertEquals(View.VISIBLE, success.findViewById(R.id.tv_finish).getVisibility());
        // 1000 minus the 200 sent and the 10 fee leaves 790.
        assertEquals(0, new BigDecimal("790").compareTo(user.gold));
    }

    @Test
    public void withoutRealNameThePickerAsksForItEvenAfterAPrompt() {
        TransferDaActivity screen = open(TestApp.signedIn(), false);
        View root = screen.getWindow().getDecorView();
        type(root, R.id.et_address, TO);
        // A rejected prompt first, so the picker check happens after a prompt has been shown and
        // dismissed.
        prompt(root, "50");
        // Idling lets the click debouncer re-enable clicks after the prompt's sure press. Without
        // it, the tap on rl_account could be ignored.
        shadowOf(Looper.getMainLooper()).idle();
        click(root, R.id.rl_account);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the no-real-name dialog is expected to carry tv_go. Its go button must lead to
        // RealNameAuthActivity.
        assertNotNull("the no-real-name dialog", dialog.findViewById(R.id.tv_go));
        dialog.findViewById(R.id.tv_go).performClick();
        assertEquals(RealNameAuthActivity.class, TestApp.startedFrom(screen));
    }
}
