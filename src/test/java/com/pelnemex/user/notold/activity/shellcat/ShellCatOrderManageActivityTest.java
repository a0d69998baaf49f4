/*
 * Drives the seller's order-management screen against the in-process backend: tabs in a ViewPager
 * each hold a RecyclerView of listings or orders, and every action goes through a row button, a
 * confirm dialog and an asynchronous backend update. The first test follows one seller through
 * cancelling a listing, confirming a buyer's payment, then opening the finished order's detail
 * screen and deleting it. The second checks that every tab's list is reloaded after the activity
 * is recreated. TradeData builds the users, listings and orders first, so the activity must be
 * built after them.
 */
package com.pelnemex.user.notold.activity.shellcat;

import static com.pelnemex.user.notold.TestApp.text;
import static com.pelnemex.user.notold.TestApp.waitFor;
import static com.pelnemex.user.notold.TradeData.inDialog;
import static com.pelnemex.user.notold.TradeData.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.TradeData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;

import backend.Trade;
import backend.Users;

@RunWith(RobolectricTestRunner.class)
public class ShellCatOrderManageActivityTest {

    @Test
    public void theSellerCancelsAListingConfirmsAPaymentAndDeletesTheDoneOrder() {
        // The seller starts with 100 gold and the buyer with none, so the later balances are
        // measured against these.
        Users.User me = TradeData.me(100);
        Users.User buyer = TradeData.other(0);
        Trade.Listing onSale = TradeData.listing(me, 30, "1.50");
        Trade.Order order = TradeData.order(me, buyer, 20);
        TradeData.trade().paid(buyer, order.sn);
        // compareTo is used rather than equals because BigDecimal.equals also compares scale, so
        // 49 and 49.00 would not match.
        assertEquals(0, new BigDecimal("49.00").compareTo(me.gold));

        ShellCatOrderManageActivity screen = Robolectric.buildActivity(ShellCatOrderManageActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.view_pager);
        RecyclerView listings = tab(pager, 0).findViewById(R.id.recyclerview);
        View row = row(listings, 0);
        assertEquals("出售中", text(row, R.id.tv_order_status));
        assertEquals("30张", text(row, R.id.tv_cat_num));
        // The second right button on a listing row cancels it; inDialog then presses the dialog's
        // confirm button.
        row.findViewById(R.id.tv_bt_right_second).performClick();
        inDialog(R.id.tv_sure);
        // Both the backend flag and the emptied tab must change; cancelling returns gold to the
        // seller, raising it from 49.00 to 79.60.
        waitFor(() -> !onSale.on_sale && listings.getAdapter().getItemCount() == 0);
        assertEquals(0, new BigDecimal("79.60").compareTo(me.gold));

        // Tab 2 holds the paid orders; its RecyclerView is looked up only after switching, so the
        // page has been created.
        pager.setCurrentItem(2);
        RecyclerView paid = tab(pager, 2).findViewById(R.id.recyclerview);
        View paidRow = row(paid, 0);
        assertEquals("已付款", text(paidRow, R.id.tv_order_status));
        assertEquals("¥30.00", text(paidRow, R.id.tv_total_price));
        paidRow.findViewById(R.id.tv_bt_right).performClick();
        inDialog(R.id.tv_sure);
        // The test waits for order.status to become 2 and then checks that confirming moved 20
        // gold to the buyer, who started at 0.
        waitFor(() -> order.status == 2);
        assertEquals(0, new BigDecimal(20).compareTo(buyer.gold));

        pager.setCurrentItem(3);
        RecyclerView done = tab(pager, 3).findViewById(R.id.recyclerview);
        // The finished tab loads asynchronously after the switch, so the test waits for its single
        // order.
        waitFor(() -> done.getAdapter().getItemCount() == 1);
        row(done, 0).findViewById(R.id.tv_bt_right_second).performClick();
        // Clicking only records the start intent; the detail activity is built from that intent so
        // it receives the order's extras.
        ShellCatOrderDetailActivity detail = Robolectric.buildActivity(ShellCatOrderDetailActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        View page = detail.getWindow().getDecorView();
        // The detail screen fills in after its own load, and the delete label appearing marks that
        // point.
        waitFor(() -> "删除订单".equals(text(page, R.id.tv_bt_right_second)));
        assertEquals("已完成", text(page, R.id.tv_status));
        assertEquals("赵六", text(page, R.id.tv_name));
        page.findViewById(R.id.tv_bt_right_second).performClick();
        inDialog(R.id.tv_set);
        waitFor(detail::isFinishing);
        assertTrue(order.seller_deleted);
        waitFor(() -> done.getAdapter().getItemCount() == 0);
        // Deleting is one-sided: only the seller's flag is set, while the buyer's copy of the
        // order stays.
        assertFalse(order.buyer_deleted);
    }

    @Test
    public void aRecreatedScreenKeepsEachTabsList() {
        Users.User me = TradeData.me(100);
        TradeData.listing(me, 30, "1.50");
        ActivityController<ShellCatOrderManageActivity> controller = Robolectric.buildActivity(ShellCatOrderManageActivity.class).setup();
        ViewPager before = controller.get().findViewById(R.id.view_pager);
        // Both tabs must be loaded before recreate, so the check afterwards cannot pass on data
        // left from the first instance.
        waitFor(() -> TradeData.loaded(tab(before, 0)) && TradeData.loaded(tab(before, 1)));
        ViewPager pager = controller.recreate().get().findViewById(R.id.view_pager);
        waitFor(() -> TradeData.loaded(tab(pager, 0)) && TradeData.loaded(tab(pager, 1)));
        assertEquals("出售中", text(row(tab(pager, 0).findViewById(R.id.recyclerview), 0), R.id.tv_order_status));
    }

    /**
     * Waits until the RecyclerView has laid out and bound a holder at that adapter position, then
     * returns its item view.
     */
    private static View row(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
