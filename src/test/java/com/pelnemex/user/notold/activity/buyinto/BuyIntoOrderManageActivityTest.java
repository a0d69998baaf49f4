/*
 * Exercises the buyer's order screens against trade data in the in-process backend. The manage
 * screen holds four tabs in a pager. The tests reach each tab's view through TradeData.tab, wait
 * for lists to load, and answer dialogs with inDialog. One test marks an unpaid order as paid with
 * the pay password, calls the seller and withdraws an appeal. Another drives the order detail to
 * cancel an unpaid order and delete a finished one. The last checks that an empty tab still works
 * after the screen is recreated.
 */
package com.pelnemex.user.notold.activity.buyinto;

import static com.pelnemex.user.notold.TestApp.text;
import static com.pelnemex.user.notold.TestApp.waitFor;
import static com.pelnemex.user.notold.TradeData.inDialog;
import static com.pelnemex.user.notold.TradeData.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.ShopData;
import com.pelnemex.user.notold.TestApp;
import com.pelnemex.user.notold.TradeData;
import com.pelnemex.user.notold.activity.shellcat.CatRequestProgressActivity;
import com.pelnemex.user.notold.utils.UrlUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import backend.Trade;
import backend.Users;

@RunWith(RobolectricTestRunner.class)
public class BuyIntoOrderManageActivityTest {

    @Test
    public void theBuyerMarksPaidWithThePayPasswordAndPagesContactsAndAppealsFromTheTabs() {
        Users.User me = TradeData.me(0);
        Users.User seller = TradeData.other(1000);
        // Ten orders of 10, then an unpaid one of 12 and one of 13. The last is marked paid and
        // appealed, so the unpaid tab holds 11 orders.
        for (int i = 0; i < 10; i++) TradeData.order(seller, me, 10);
        Trade.Order unpaid = TradeData.order(seller, me, 12);
        Trade.Order appealed = TradeData.order(seller, me, 13);
        TradeData.trade().paid(me, appealed.sn);
        ShopData.post(me, UrlUtils.BUYER_REQUEST, "sn", appealed.sn, "reason", "未收款");

        BuyIntoOrderManageActivity screen = Robolectric.buildActivity(BuyIntoOrderManageActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("申诉中", pager.getAdapter().getPageTitle(3));
        View unpaidTab = tab(pager, 0);
        RecyclerView list = unpaidTab.findViewById(R.id.recyclerview);
        // The first page shows 10. The first pull brings all 11, and the second goes back to a
        // single page of 10.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        ShopData.pull(unpaidTab.findViewById(R.id.srl_refreshlayout), true);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        ShopData.pull(unpaidTab.findViewById(R.id.srl_refreshlayout), false);
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        // The newest unpaid order is the first row.
        View row = row(list, 0);
        assertEquals("订单编号: " + unpaid.sn, text(row, R.id.tv_order_num));
        assertEquals("我已打款", text(row, R.id.tv_bt_right_second));
        row.findViewById(R.id.tv_bt_right_second).performClick();
        inDialog(R.id.tv_sure);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.passwordInputView)).setText("000000");
        TestApp.waitForToast("支付密码错误");
        assertEquals(0, unpaid.status);
        row.findViewById(R.id.tv_bt_right_second).performClick();
        inDialog(R.id.tv_sure);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.passwordInputView)).setText("135790");
        waitFor(() -> unpaid.status == 1 && list.getAdapter().getItemCount() == 10);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        pager.setCurrentItem(1);
        RecyclerView paid = tab(pager, 1).findViewById(R.id.recyclerview);
        // The paid tab holds the appealed order and the one just paid, with the appealed one
        // first.
        waitFor(() -> paid.getAdapter().getItemCount() == 2);
        assertEquals("申诉中", text(row(paid, 0), R.id.tv_order_status));
        assertEquals("待确认", text(row(paid, 1), R.id.tv_order_status));
        row(paid, 1).findViewById(R.id.tv_bt_right_second).performClick();
        // Confirming the contact dialog dials the seller's phone.
        inDialog(R.id.tv_set);
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + seller.phone, dial.getDataString());

        pager.setCurrentItem(3);
        RecyclerView appeals = tab(pager, 3).findViewById(R.id.recyclerview);
        waitFor(() -> appeals.getAdapter().getItemCount() == 1 && appeals.findViewHolderForAdapterPosition(0) != null);
        assertEquals("申诉中", text(row(appeals, 0), R.id.tv_order_status));
        row(appeals, 0).findViewById(R.id.tv_bt_right_second).performClick();
        // On an appealed row, the second button opens the appeal progress screen.
        assertEquals(CatRequestProgressActivity.class, TestApp.startedFrom(screen));
        View withdraw = row(appeals, 0).findViewById(R.id.tv_bt_right);
        assertEquals("撤销申诉", ((TextView) withdraw).getText().toString());
        assertEquals(View.VISIBLE, withdraw.getVisibility());
        // Withdrawing the appeal, once confirmed, clears the order's appeal flag in the backend.
        withdraw.performClick();
        inDialog(R.id.tv_sure);
        waitFor(() -> !appealed.in_appeal);
    }

    @Test
    public void theOrderDetailCancelsAnUnpaidOrderAndDeletesADoneOne() {
        Users.User me = TradeData.me(0);
        Users.User seller = TradeData.other(1000);
        Trade.Order unpaid = TradeData.order(seller, me, 10);
        BuyIntoOrderDetailActivity detail = TradeData.open(BuyIntoOrderDetailActivity.class, "sn", unpaid.sn);
        View page = detail.getWindow().getDecorView();
        waitFor(() -> unpaid.sn.equals(text(page, R.id.tv_sn)));
        assertEquals("wangwu@alipay.com", text(page, R.id.tv_ali));
        // The go-pay row copies the seller's account to the clipboard and opens a dialog, which
        // the test then cancels.
        TradeData.tap(page, R.id.rl_go_pay);
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("wangwu@alipay.com", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        inDialog(R.id.tv_cancel);
        TradeData.tap(page, R.id.tv_bt_right_second);
        // The cancel warning mentions a count of 3.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_cnt)).getText().toString().contains("3次"));
        inDialog(R.id.tv_set);
        waitFor(detail::isFinishing);
        // Cancelling closes the order and puts its listing back on sale.
        assertTrue(unpaid.closed);
        assertTrue(unpaid.listing.on_sale);

        Trade.Order done = TradeData.order(seller, me, 30);
        TradeData.trade().paid(me, done.sn);
        // The seller has to be logged in to confirm receipt. The buyer then holds 30 gold.
        TestApp.backend().users().login(seller);
        ShopData.post(seller, UrlUtils.CONFIRM, "sn", done.sn);
        assertEquals(0, new BigDecimal(30).compareTo(me.gold));
        BuyIntoOrderDetailActivity doneDetail = TradeData.open(BuyIntoOrderDetailActivity.class, "sn", done.sn);
        View donePage = doneDetail.getWindow().getDecorView();
        // A finished order offers delete as its second button, and deleting it sets the
        // buyer-deleted flag.
        waitFor(() -> "删除订单".equals(text(donePage, R.id.tv_bt_right_second)));
        donePage.findViewById(R.id.tv_bt_right_second).performClick();
        inDialog(R.id.tv_set);
        waitFor(doneDetail::isFinishing);
        assertTrue(done.buyer_deleted);
    }

    @Test
    public void anEmptyTabOfARecreatedScreenGoesBackToTheMarket() {
        TradeData.me(0);
        // The controller is kept so the same screen can be recreated.
        ActivityController<BuyIntoOrderManageActivity> controller = Robolectric.buildActivity(BuyIntoOrderManageActivity.class).setup();
        ViewPager before = controller.get().findViewById(R.id.view_pager);
        // Both first tabs must have loaded before recreating, so the recreated screen replaces
        // loaded tabs rather than half-built ones.
        waitFor(() -> TradeData.loaded(tab(before, 0)) && TradeData.loaded(tab(before, 1)));
        BuyIntoOrderManageActivity screen = controller.recreate().get();
        ViewPager pager = screen.findViewById(R.id.view_pager);
        waitFor(() -> TradeData.loaded(tab(pager, 0)) && TradeData.loaded(tab(pager, 1)));
        // An empty tab's go button finishes the screen.
        TradeData.tap(tab(pager, 0), R.id.tv_go);
        assertTrue(screen.isFinishing());
    }

    private static View row(RecyclerView list, int position) {
        // Waits until the row at this position has been bound, since binding can lag behind the
        // data load.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
