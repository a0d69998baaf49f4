/*
 * Checks the order confirmation screen, which is built from a product bean that ShopData.chosen
 * makes and passed in the intent. On start it loads the user's addresses and shows the default
 * one. Tapping the token row switches the total from cash to cash plus tokens, and a result from
 * the address manager replaces the shown receiver. Commit creates an unpaid order and starts the
 * pay screen with the order bean under "Serializable". The second test covers a user with no
 * address and a stored token balance too low for the token option.
 */
package com.pelnemex.user.notold.activity.produce;

import static com.pelnemex.user.notold.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.ShopData;
import com.pelnemex.user.notold.TestApp;
import com.pelnemex.user.notold.activity.address_manage.AddressManagerActivity;
import com.pelnemex.user.notold.bean.AddressBean;
import com.pelnemex.user.notold.bean.ConfirmOrderBean;
import com.pelnemex.user.notold.utils.DataStorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.Users;

@RunWith(RobolectricTestRunner.class)
public class OrderConfirmActivityTest {

    @Test
    public void theDefaultAddressAnotherPickedOneAndTokensMakeTheOrder() {
        Users.User user = ShopData.rich();
        // The non-default address keeps its id, which is sent back later as the picked address.
        // The default address added next is the one shown first.
        int other = ShopData.address(user, "张三", false);
        ShopData.address(user, "李四", true);
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class,
                ShopData.withBean(ShopData.chosen("1", 0, 1))).setup().get();
        View root = confirm.getWindow().getDecorView();
        waitFor(() -> TestApp.text(root, R.id.tv_person).equals("李四"));
        // The cash total for one item is ¥67.90.
        assertEquals("¥67.90", TestApp.text(root, R.id.tv_total_price));

        // Tapping the token row changes the total to ¥8.00 cash plus 300 tokens.
        ShopData.tap(root, R.id.rl_fish);
        assertEquals("¥8.00/300猫票", TestApp.text(root, R.id.tv_total_price));
        ShopData.tap(root, R.id.rl_add_address);
        ShadowActivity.IntentForResult manager = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(AddressManagerActivity.class, TestApp.classOf(manager.intent));
        AddressBean.DataBean.InfosBean picked = new AddressBean.DataBean.InfosBean();
        picked.setId(other);
        picked.setReceiver("张三");
        // Stands in for the address manager returning code 200 with an InfosBean under
        // "address_info". Only its id and receiver are set, and the receiver shows at once.
        shadowOf(confirm).receiveResult(manager.intent, 200, new Intent().putExtra("address_info", picked));
        assertEquals("张三", TestApp.text(root, R.id.tv_person));

        ShopData.tap(root, R.id.tv_commit);
        // Commit goes through the backend before starting the next screen, so the test waits for
        // the start.
        waitFor(() -> TestApp.startedFrom(confirm) == OrderPayActivity.class);
        ConfirmOrderBean.DataBean order = (ConfirmOrderBean.DataBean) shadowOf(confirm).getNextStartedActivity()
                .getSerializableExtra("Serializable");
        assertEquals(8.0, order.getMoney(), 0);
        assertEquals(300, order.getToken());
        // The order bean carries 8.0 cash and 300 tokens. The backend's new order has status 0,
        // the same status a failed payment leaves in OrderPayActivityTest.
        assertEquals(0, ShopData.shop().order(order.getSn()).status);
    }

    @Test
    public void whatTheUserCantAffordIsNotOffered() {
        Users.User user = ShopData.rich();
        // Stores a token balance of "50" under total_gold, which the screen later shows as the
        // balance.
        new DataStorageUtils(RuntimeEnvironment.getApplication()).putString("total_gold", "50");
        OrderConfirmActivity confirm = confirmFor("2");
        View root = confirm.getWindow().getDecorView();
        // The user has no address yet, so the no-address block is shown and commit is refused with
        // a toast.
        waitFor(() -> root.findViewById(R.id.ll_no_address).getVisibility() == View.VISIBLE);
        ShopData.tap(root, R.id.tv_commit);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        ShopData.address(user, "王五", false);
        // A new screen is needed because addresses are only loaded when the screen starts.
        confirm = confirmFor("2");
        View view = confirm.getWindow().getDecorView();
        waitFor(() -> TestApp.text(view, R.id.tv_person).equals("王五"));
        assertEquals("(猫票余额 50,余额不足)", TestApp.text(view, R.id.tv_gold_cash));
        assertFalse(view.findViewById(R.id.rl_fish).isEnabled());
        ShopData.tap(view, R.id.tv_commit);
        assertEquals("猫票余额不足", ShadowToast.getTextOfLatestToast());
        // With the token row disabled, commit is refused with a toast and no screen is started.
        assertEquals(null, TestApp.startedFrom(confirm));
    }

    private static OrderConfirmActivity confirmFor(String id) {
        return Robolectric.buildActivity(OrderConfirmActivity.class, ShopData.withBean(ShopData.chosen(id, 0, 1))).setup().get();
    }
}
