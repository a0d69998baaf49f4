/*
 * Drives the order list screen, whose pager holds one fragment per status tab. The helpers find a
 * tab's fragment once it is attached and its list once its adapter exists. The data is twelve
 * orders, created in this order: one finished, nine unpaid, one paid and one cancelled.
 */
package com.pelnemex.user.notold.activity.order;

import static com.pelnemex.user.notold.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.ShopData;
import com.pelnemex.user.notold.TestApp;
import com.pelnemex.user.notold.activity.produce.ProduceDetailActivity;
import com.pelnemex.user.notold.fragment.order_fragment.AllOrderFragment;
import com.pelnemex.user.notold.fragment.order_fragment.FinishOrderFragment;
import com.pelnemex.user.notold.utils.UrlUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Users;

@RunWith(RobolectricTestRunner.class)
public class OrderManagerActivityTest {

    @Test
    public void theTabsListOrdersByStatusWithPagingDeleteRemindAndBuyAgain() {
        Users.User user = ShopData.rich();
        ShopData.finished(user);
        for (int i = 0; i < 9; i++) ShopData.order(user, 1101, 1, 1);
        ShopData.paid(user);
        // The cancelled order is created last and heads the list, and the paid order created just
        // before it comes next, so the list runs newest first.
        String closed = ShopData.order(user, 1101, 1, 1);
        ShopData.post(user, UrlUtils.CANCEL_ORDER, "sn", closed);

        OrderManagerActivity manager = Robolectric.buildActivity(OrderManagerActivity.class,
                ShopData.withMap("position", 0)).setup().get();
        RecyclerView all = list(manager, AllOrderFragment.class);
        // The first page holds ten orders, and pulling with true loads the rest, reaching all
        // twelve.
        waitFor(() -> all.getAdapter().getItemCount() == 10);
        ShopData.pull(fragment(manager, AllOrderFragment.class).getView().findViewById(R.id.srl_refreshlayout), true);
        waitFor(() -> all.getAdapter().getItemCount() == 12);

        View row = ShopData.row(all, 0);
        assertEquals("已取消", TestApp.text(row, R.id.tv_order_status));
        // Deleting from the row removes it from the list, leaving eleven, and flags the order as
        // deleted on the backend.
        ShopData.tap(row, R.id.tv_bt_right_third);
        ShopData.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_set));
        waitFor(() -> all.getAdapter().getItemCount() == 11);
        assertTrue(ShopData.shop().order(closed).deleted);
        row = ShopData.row(all, 0);
        assertEquals("待发货", TestApp.text(row, R.id.tv_order_status));
        // The paid order, now first, has a remind action that only shows a toast.
        ShopData.tap(row, R.id.tv_bt_right_second);
        assertEquals("已成功提醒，请耐心等候哦~", ShadowToast.getTextOfLatestToast());

        ((ViewPager) manager.findViewById(R.id.view_pager)).setCurrentItem(4);
        // Tab index 4 holds the finished-orders fragment, which lists the single finished order.
        RecyclerView finished = list(manager, FinishOrderFragment.class);
        waitFor(() -> finished.getAdapter().getItemCount() == 1);
        row = ShopData.row(finished, 0);
        assertEquals("已完成", TestApp.text(row, R.id.tv_order_status));
        ShopData.tap(row, R.id.tv_bt_right);
        Intent started = shadowOf(manager).getNextStartedActivity();
        assertEquals(ProduceDetailActivity.class, TestApp.classOf(started));
        // Buying again passes the product id as a string extra.
        assertEquals("11", started.getStringExtra("id"));
    }

    /**
     * Waits until a fragment of the given class is attached, then returns the first match. The
     * error is thrown only if that fragment is gone again by the time the loop runs.
     */
    static <T extends Fragment> T fragment(OrderManagerActivity manager, Class<T> type) {
        waitFor(() -> manager.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        for (Fragment f : manager.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError();
    }

    /**
     * Waits for the adapter, because the fragment sets it only after its view exists.
     */
    static RecyclerView list(OrderManagerActivity manager, Class<? extends Fragment> type) {
        RecyclerView list = fragment(manager, type).getView().findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }
}
