/*
 * Checks the transfer-address list and its add/edit form together. The list starts the form for a
 * result, and the test builds the form from that intent and feeds the form's result back to the
 * list by hand, so the list reloads. One address is added as the default, then edited, with a bad
 * address first refused, and finally deleted from the form. The backend's live list of saved
 * accounts shows what each step stored.
 */
package com.pelnemex.user.notold.activity.transfer;

import static com.pelnemex.user.notold.TestApp.click;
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
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.Users;
import backend.Wallet;

@RunWith(RobolectricTestRunner.class)
public class TransAccountManageActivityTest {

    /**
     * "0x" followed by 40 characters is 42 characters, the length and prefix the form accepts.
     */
    private static final String ADDR = "0x" + "e".repeat(40);

    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the form that the list started for a result, and returns it to the list when done. */
    private static AddTransAccountActivity form(TransAccountManageActivity list) {
        // The same start also sits in the plain started-activity queue; reading it there as well
        // means later reads of that queue do not return this form.
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(AddTransAccountActivity.class, intent).setup().get();
    }

    private static void back(TransAccountManageActivity list, AddTransAccountActivity form) {
        waitFor(form::isFinishing);
        // Hands the form's result code and intent to the list, as a real return would, so the list
        // reloads its rows.
        shadowOf(list).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_cnt)).getText().toString();
    }

    @Test
    public void addEditAndDeleteATransferAddress() {
        Users.User user = TestApp.signedIn();
        // This is the backend's own list, so its size and fields show what the server holds after
        // each step.
        List<Wallet.TransAccount> saved = TestApp.backend().wallet().transAccounts(user);
        TransAccountManageActivity list = Robolectric.buildActivity(TransAccountManageActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        waitFor(() -> root.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        // On an empty list the right-hand header label is hidden.
        assertEquals(View.GONE, root.findViewById(R.id.tv_right_cnt).getVisibility());

        click(root, R.id.tv_add);
        AddTransAccountActivity add = form(list);
        View f = add.getWindow().getDecorView();
        type(f, R.id.et_name, "小李");
        type(f, R.id.et_phone, "13911112222");
        type(f, R.id.et_num, ADDR);
        click(f, R.id.iv_default);
        // Idling lets the click debouncer accept the save click after the default toggle.
        shadowOf(Looper.getMainLooper()).idle();
        click(f, R.id.tv_save);
        waitForToast("账户添加成功");
        back(list, add);
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("小李", text(rows.getChildAt(0), R.id.tv_name));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.iv_default).getVisibility());

        // Editing with a bad address: confirming the warning must not delete the address.
        rows.getChildAt(0).findViewById(R.id.tv_edit).performClick();
        AddTransAccountActivity edit = form(list);
        View e = edit.getWindow().getDecorView();
        assertEquals(ADDR, text(e, R.id.et_num));
        type(e, R.id.et_name, "老李");
        type(e, R.id.et_num, "0x12");
        shadowOf(Looper.getMainLooper()).idle();
        click(e, R.id.tv_save);
        // "0x12" is only 4 characters, so the form shows its length-and-prefix warning in a
        // dialog.
        assertEquals("地址必须满足长度为42并且为0x开头", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the warning leaves the one saved account in place and keeps the form open.
        assertEquals(1, saved.size());
        assertFalse(edit.isFinishing());
        type(e, R.id.et_num, ADDR);
        click(e, R.id.tv_save);
        waitForToast("账户修改成功");
        assertEquals("老李", saved.get(0).name);
        // The edit changes the name but keeps the account as the default.
        assertTrue(saved.get(0).is_default);
        back(list, edit);
        waitFor(() -> rows.getChildCount() == 1 && text(rows.getChildAt(0), R.id.tv_name).equals("老李"));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.iv_default).getVisibility());

        rows.getChildAt(0).findViewById(R.id.tv_edit).performClick();
        AddTransAccountActivity del = form(list);
        // On the edit form the right-hand header label is the delete action, and it asks for
        // confirmation first.
        click(del.getWindow().getDecorView(), R.id.tv_right_cnt);
        Dialog question = ShadowDialog.getLatestDialog();
        assertEquals("您确认删除该账号吗?", dialogText());
        question.findViewById(R.id.tv_sure).performClick();
        waitForToast("账户删除成功");
        assertEquals(0, saved.size());
        back(list, del);
        waitFor(() -> root.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
    }
}
