/*
 * Exercises the withdraw page from a user with no account through to a completed withdrawal. open
 * builds the page as the balance page starts it, passing the shown balance in the map entry
 * "cash". It has package access so the account list test can reuse it. The test checks that a
 * withdrawal without an account is refused, adds an account through the form and feeds its result
 * back, then walks the amount rules and the pay password dialog until the result page starts and
 * the backend balance drops.
 */
package com.pelnemex.user.notold.activity.account_number;

import static com.pelnemex.user.notold.TestApp.tap;
import static com.pelnemex.user.notold.TestApp.text;
import static com.pelnemex.user.notold.TestApp.type;
import static com.pelnemex.user.notold.TestApp.waitFor;
import static com.pelnemex.user.notold.TestApp.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.TestApp;
import com.pelnemex.user.notold.bean.SerializableMapBean;
import com.pelnemex.user.notold.utils.DataStorageUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.HashMap;

import backend.Users;

@RunWith(RobolectricTestRunner.class)
public class TakeCashActivityTest {

    @After
    public void settle() {
        // Drains the main looper after each test so posted callbacks run before the next one.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The withdraw page as the balance page opens it, with the balance it shows. */
    static TakeCashActivity open(String cash) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cash", cash);
        SerializableMapBean bean = new SerializableMapBean();
        bean.setMap(map);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakeCashActivity.class).putExtra("SerializableMap", bean);
        return Robolectric.buildActivity(TakeCashActivity.class, intent).setup().get();
    }

    @Test
    public void aWithdrawalToANewAccountWithTheAmountRulesAndThePayPassword() {
        Users.User user = TestApp.signedIn();
        // The pay password is set on the backend user, so the dialog can be tried with a wrong
        // value and then the right one.
        user.pay_password = "123456";
        TestApp.backend().wallet().cash(user, new BigDecimal("500"), "收益");
        TakeCashActivity take = open("500.00");
        View root = take.getWindow().getDecorView();
        // The no-account notice shows once the empty account list has loaded.
        waitFor(() -> root.findViewById(R.id.tv_no_account).getVisibility() == View.VISIBLE);
        type(root, R.id.et_input, "200");
        tap(root, R.id.tv_sure);
        waitForToast("请选择提现账户");

        // No account yet: the row opens the add form, whose result reloads the list.
        tap(root, R.id.rl_add_an);
        Intent addIntent = shadowOf(take).getNextStartedActivityForResult().intent;
        shadowOf(take).clearNextStartedActivities();
        AddAccountNumActivity add = Robolectric.buildActivity(AddAccountNumActivity.class, addIntent).setup().get();
        View form = add.getWindow().getDecorView();
        assertEquals("增加账号", text(form, R.id.tv_title));
        type(form, R.id.et_name, "张三");
        type(form, R.id.et_num, "zhangsan@example.com");
        tap(form, R.id.tv_save);
        waitForToast("账户添加成功");
        // Delivering the form's result makes the page reload its accounts and show the new one.
        shadowOf(take).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        waitFor(() -> text(root, R.id.tv_ali_num).equals("zhangsan@example.com"));
        assertEquals("张三", text(root, R.id.tv_ali_name));

        // A lone "." and an amount of 99 both leave submit disabled.
        type(root, R.id.et_input, ".");
        assertFalse(root.findViewById(R.id.tv_sure).isEnabled());
        type(root, R.id.et_input, "99");
        assertFalse(root.findViewById(R.id.tv_sure).isEnabled());
        // 501 is above the 500 balance, so a warning shows and submit stays disabled.
        type(root, R.id.et_input, "501");
        assertEquals("输入金额超过账户余额", text(root, R.id.tv_surplus_amount));
        assertFalse(root.findViewById(R.id.tv_sure).isEnabled());
        // The all button fills in the whole balance, shown as "500" with no decimals.
        tap(root, R.id.tv_all);
        assertEquals("500", text(root, R.id.et_input));
        assertTrue(root.findViewById(R.id.tv_sure).isEnabled());
        type(root, R.id.et_input, "200");

        tap(root, R.id.tv_sure);
        // The weekday is taken in GMT+8. On a weekend the app only shows a toast, and the test
        // ends there.
        DayOfWeek day = ZonedDateTime.now(ZoneId.of("GMT+8")).getDayOfWeek();
        if (day == DayOfWeek.SATURDAY || day == DayOfWeek.SUNDAY) {
            // The app's rule reads the wall clock, which Robolectric does not set for java.util.
            waitForToast("提现时间仅限每周一至周五");
            return;
        }
        Dialog sheet = ShadowDialog.getLatestDialog();
        View dialog = sheet.findViewById(R.id.passwordInputView).getRootView();
        // For a 200 withdrawal the dialog shows 196 received and a fee of 4, which is 2% of 200.
        assertEquals(196, Double.parseDouble(text(dialog, R.id.tv_money)), 0);
        assertEquals(4, Double.parseDouble(text(dialog, R.id.tv_service).replace("元", "")), 0);
        // A wrong password gives an error toast and leaves the dialog open for a second try.
        type(dialog, R.id.passwordInputView, "111111");
        waitForToast("支付密码错误");
        type(dialog, R.id.passwordInputView, "123456");
        waitFor(() -> TestApp.startedFrom(take) == TakeMoneyResultActivity.class);
        // 500 minus 200 leaves 300.00, both in local storage and on the backend user. compareTo
        // ignores scale, so 300 matches 300.00.
        assertEquals("300.00", new DataStorageUtils(take).getString("cash"));
        assertEquals(0, new BigDecimal("300").compareTo(user.cash));
        assertTrue(take.isFinishing());
    }
}
