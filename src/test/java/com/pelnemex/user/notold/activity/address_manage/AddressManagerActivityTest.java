/*
 * Covers the address manager and its add/edit form against backend shop data. The first test
 * starts from an empty list and adds an address through a form started for a result, then hands
 * that result to the manager. It then edits and deletes the same address by rebuilding the form
 * from the edit intent, checking what the backend's address list returns. The second test opens
 * the manager for picking and checks that tapping a row finishes it with the chosen address as its
 * result.
 */
package com.pelnemex.user.notold.activity.address_manage;

import static com.pelnemex.user.notold.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.ShopData;
import com.pelnemex.user.notold.TestApp;
import com.pelnemex.user.notold.bean.AddressBean;
import com.pelnemex.user.notold.utils.UrlUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Users;

@RunWith(RobolectricTestRunner.class)
public class AddressManagerActivityTest {

    @Test
    public void anAddressIsAddedWithItsRegionAndDefaultFlagThenEditedAndDeleted() {
        Users.User user = ShopData.rich();
        AddressManagerActivity manager = Robolectric.buildActivity(AddressManagerActivity.class).setup().get();
        RecyclerView list = manager.findViewById(R.id.recyclerview);
        // The empty-state view shows once the first load finds no address.
        waitFor(() -> manager.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        ShopData.tap(manager.findViewById(R.id.tv_right_cnt));
        ShadowActivity.IntentForResult toAdd = shadowOf(manager).getNextStartedActivityForResult();
        assertEquals(AddAddressActivity.class, TestApp.classOf(toAdd.intent));

        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, toAdd.intent).setup().get();
        View form = add.getWindow().getDecorView();
        TestApp.type(form, R.id.et_name, "赵六");
        // A short phone number, so the first save is refused with the toast checked below.
        TestApp.type(form, R.id.et_phone, "1391234");
        TestApp.type(form, R.id.et_address, "人民路8号");
        ShopData.tap(form, R.id.rl_area);
        // Confirming the region popup with its initial selection fills in the area. The area text
        // is not fixed, so only a non-empty value is checked, and it is reused for the expected
        // address line.
        ShopData.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_confirm));
        String area = TestApp.text(form, R.id.tv_area);
        assertTrue(area.length() > 0);
        ShopData.tap(form, R.id.iv_default);
        ShopData.tap(form, R.id.tv_save);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        TestApp.type(form, R.id.et_phone, "13912345678");
        ShopData.tap(form, R.id.tv_save);
        waitFor(add::isFinishing);
        // The form finishes with result code 200, and that code is handed to the manager.
        assertEquals(200, shadowOf(add).getResultCode());
        shadowOf(manager).receiveResult(toAdd.intent, 200, shadowOf(add).getResultIntent());
        // Waits until the reloaded adapter has bound its first row.
        waitFor(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("赵六", TestApp.text(row, R.id.tv_name));
        // The row's address line is the region text followed by the street.
        assertEquals(area + "人民路8号", TestApp.text(row, R.id.tv_address));
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_default).getVisibility());

        ShopData.tap(row, R.id.tv_edit);
        // Editing uses a plain start rather than one for a result.
        Intent toEdit = shadowOf(manager).getNextStartedActivity();
        AddAddressActivity edit = Robolectric.buildActivity(AddAddressActivity.class, toEdit).setup().get();
        form = edit.getWindow().getDecorView();
        assertEquals("赵六", TestApp.text(form, R.id.et_name));
        TestApp.type(form, R.id.et_name, "赵七");
        // Tapping the default mark again clears it, so the stored record ends with default false.
        ShopData.tap(form, R.id.iv_default);
        ShopData.tap(form, R.id.tv_save);
        waitFor(edit::isFinishing);
        Map<?, ?> stored = (Map<?, ?>) addresses(user).get(0);
        assertEquals("赵七", stored.get("receiver"));
        assertEquals(false, stored.get("default"));

        // A second form is built from the same edit intent, because the edit form has already
        // finished. Its title bar's right-hand text starts the delete confirmation.
        AddAddressActivity delete = Robolectric.buildActivity(AddAddressActivity.class, toEdit).setup().get();
        ShopData.tap(delete.getWindow().getDecorView(), R.id.tv_right_cnt);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您确认删除该收获地址?", ((android.widget.TextView) dialog.findViewById(R.id.tv_cnt)).getText().toString());
        ShopData.tap(dialog.findViewById(R.id.tv_sure));
        waitFor(delete::isFinishing);
        assertEquals(0, addresses(user).size());
    }

    @Test
    public void anAddressPickedForAnOrderGoesBackToIt() {
        Users.User user = ShopData.rich();
        int id = ShopData.address(user, "孙八", false);
        // The extra map with click set to 2 opens the manager for picking, not for managing.
        AddressManagerActivity manager = Robolectric.buildActivity(AddressManagerActivity.class,
                ShopData.withMap("click", 2)).setup().get();
        RecyclerView list = manager.findViewById(R.id.recyclerview);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        ShopData.tap(list.findViewHolderForAdapterPosition(0).itemView, R.id.rl_item);
        // The tap finishes the screen at once, so no wait is needed.
        assertTrue(manager.isFinishing());
        AddressBean.DataBean.InfosBean picked = (AddressBean.DataBean.InfosBean) shadowOf(manager).getResultIntent()
                .getSerializableExtra("address_info");
        assertEquals(id, picked.getId());
        assertEquals("孙八", picked.getReceiver());
    }

    /**
     * Reads the "infos" list from the backend's address list response for this user.
     */
    private static List<?> addresses(Users.User user) {
        return (List<?>) ShopData.get(user, UrlUtils.ADDRESS_LIST).get("infos");
    }
}
