/*
 * Drives the account list screen and its add/edit form end to end under Robolectric, against the
 * in-process backend wallet. Each form is started for a result from the list. form builds it from
 * the captured intent, and saved hands its outcome back to the list the way a returning screen
 * would, so the list reloads. One test adds two accounts, edits one and deletes the other,
 * checking both the rows and the backend list. The other checks that the withdraw page takes an
 * account picked from the list.
 */
package com.pelnemex.user.notold.activity.account_number;

import static com.pelnemex.user.notold.TestApp.tap;
import static com.pelnemex.user.notold.TestApp.text;
import static com.pelnemex.user.notold.TestApp.type;
import static com.pelnemex.user.notold.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.TestApp;
import com.pelnemex.user.notold.bean.SerializableMapBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.HashMap;
import java.util.List;

import backend.Users;
import backend.Wallet;

@RunWith(RobolectricTestRunner.class)
public class AccountNumberManageActivityTest {

    @After
    public void settle() {
        // Runs main-looper tasks still queued when a test ends, so callbacks posted by the screens
        // finish before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The form a screen started for a result. */
    private static AddAccountNumActivity form(Activity from) {
        // Takes the latest launch made for a result. Clearing the recorded launches next means a
        // later form call only sees the launch that follows.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).clearNextStartedActivities();
        // setup runs create, start and resume, so the form's views exist and can be typed into
        // right away.
        return Robolectric.buildActivity(AddAccountNumActivity.class, intent).setup().get();
    }

    /**
     * Waits for the form to finish and checks the toast it showed. Only then does it read the
     * form's result code and intent and deliver them to the list. Reading the result before the
     * form finishes could miss it.
     */
    private static void saved(Activity to, AddAccountNumActivity form, String toast) {
        waitFor(form::isFinishing);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        shadowOf(to).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    @Test
    public void fromSettingsAddAnAlipayAccountAndABankCardThenEditAndDelete() {
        Users.User user = TestApp.signedIn();
        // This list is read again after the edit and the delete, so the asserts rely on it
        // reflecting later backend changes.
        List<Wallet.Account> accounts = TestApp.backend().wallet().accounts(user);
        // The screen is opened with the extra map it reads under "SerializableMap"; the values are
        // passed as they stand.
        HashMap<String, Object> map = new HashMap<>();
        map.put("click", 1);
        map.put("account_type", "0");
        SerializableMapBean bean = new SerializableMapBean();
        bean.setMap(map);
        AccountNumberManageActivity list = Robolectric.buildActivity(AccountNumberManageActivity.class,
                new Intent().putExtra("SerializableMap", bean)).setup().get();
        View root = list.getWindow().getDecorView();
        RecyclerView rows = root.findViewById(R.id.recyclerview);

        // The title bar's right-hand text opens the add form.
        tap(root, R.id.tv_right_cnt);
        AddAccountNumActivity alipay = form(list);
        View a = alipay.getWindow().getDecorView();
        type(a, R.id.et_name, "张三");
        type(a, R.id.et_num, "13800001111");
        tap(a, R.id.tv_save);
        saved(list, alipay, "账户添加成功");

        tap(root, R.id.tv_right_cnt);
        AddAccountNumActivity card = form(list);
        View c = card.getWindow().getDecorView();
        tap(c, R.id.rl_type);
        // The account type picker appears as a popup window, not a dialog.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        NumberPicker picker = popup.findViewById(R.id.address);
        // The private setValueInternal is called with notify set to true, so the picker's change
        // listener fires as if the user had scrolled it; NumberPicker.setValue does not notify
        // listeners. Value 1 is the second entry, which the next assert shows as the bank card
        // type.
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, picker, "setValueInternal",
                ClassParameter.from(int.class, 1), ClassParameter.from(boolean.class, true));
        // Closing the popup applies the choice and reveals the bank card fields.
        popup.findViewById(R.id.img_guanbi).performClick();
        assertEquals("银行卡", text(c, R.id.tv_type));
        assertEquals(View.VISIBLE, c.findViewById(R.id.ll_card).getVisibility());
        tap(c, R.id.rl_card_type);
        RecyclerView banks = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        // The bank list in the dialog has no child views until it is measured and laid out. An
        // exact 480x800 pass creates enough rows for getChildAt(2) to exist.
        banks.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        banks.layout(0, 0, 480, 800);
        // The third row's bank becomes the form's bank name.
        banks.getChildAt(2).findViewById(R.id.tv_bank_name).performClick();
        assertEquals("中国银行", text(c, R.id.tv_bank_name));
        type(c, R.id.et_card_name, "张三");
        type(c, R.id.et_bank_num, "6217000011112222");
        // Marks the card as default. Only the second row shows the default mark afterwards.
        tap(c, R.id.iv_default);
        tap(c, R.id.tv_save);
        saved(list, card, "账户添加成功");
        // Polls until the list has reloaded after the result and shows both accounts.
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("中国银行 6217000011112222", text(rows.getChildAt(1), R.id.tv_num));
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.iv_default).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.iv_default).getVisibility());

        // Edit the card holder, then delete the Alipay account.
        rows.getChildAt(1).findViewById(R.id.tv_edit).performClick();
        AddAccountNumActivity edit = form(list);
        View e = edit.getWindow().getDecorView();
        // A form opened from a row's edit button shows the edit title rather than the add title.
        assertEquals("编辑账号", text(e, R.id.tv_title));
        type(e, R.id.et_card_name, "张小三");
        tap(e, R.id.tv_save);
        saved(list, edit, "账户修改成功");
        // The backend keeps the order of adding, so index 1 is the bank card.
        assertEquals("张小三", accounts.get(1).name);
        assertEquals("中国银行", accounts.get(1).bank);

        rows.getChildAt(0).findViewById(R.id.tv_edit).performClick();
        AddAccountNumActivity del = form(list);
        // In edit mode the title bar's right-hand text deletes; the confirm dialog's sure button
        // then removes the account.
        tap(del.getWindow().getDecorView(), R.id.tv_right_cnt);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        saved(list, del, "账户删除成功");
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals(1, accounts.size());
        // Only the bank card is left, with type 3, the same type the second test uses when it
        // seeds a bank card.
        assertEquals(3, accounts.get(0).type);
    }

    @Test
    public void theWithdrawPagePicksAnotherAccountFromTheList() {
        Users.User user = TestApp.signedIn();
        Wallet wallet = TestApp.backend().wallet();
        // Seeds the backend directly: a type 1 account with no bank, and a type 3 bank card
        // flagged as default. The withdraw page shows the default account first, which the wait
        // below checks.
        wallet.addAccount(user, 1, "张三", "13800001111", null, false);
        wallet.addAccount(user, 3, "张三", "6217000011112222", "交通银行", true);
        TakeCashActivity take = TakeCashActivityTest.open("100.00");
        View root = take.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.tv_ali_num).equals("交通银行 6217000011112222"));

        tap(root, R.id.rl_add_an);
        Intent pick = shadowOf(take).getNextStartedActivityForResult().intent;
        // The list is built from the exact intent the withdraw page started for a result, so it
        // runs in picking mode.
        AccountNumberManageActivity list = Robolectric.buildActivity(AccountNumberManageActivity.class, pick).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        waitFor(() -> rows.getChildCount() == 2);
        // Tapping a row in picking mode sets the list's result. That result is handed back to the
        // withdraw page, which then shows the first row's bare number without a bank name.
        rows.getChildAt(0).findViewById(R.id.rl_item).performClick();
        shadowOf(take).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("13800001111", text(root, R.id.tv_ali_num));
    }
}
