/*
 * Checks the buy screen for a listing. open rebuilds the list row the market would pass, turning a
 * backend listing into the app's bean through Gson, and starts the screen with it. The test buys
 * another user's listing, follows into the order detail and its pay dialog, then checks that a
 * sold listing and one's own listing are both refused.
 */
package com.pelnemex.user.notold.activity.buyinto;

import static com.pelnemex.user.notold.TestApp.startedFrom;
import static com.pelnemex.user.notold.TestApp.text;
import static com.pelnemex.user.notold.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.TestApp;
import com.pelnemex.user.notold.TradeData;
import com.pelnemex.user.notold.bean.ShellCatListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Trade;
import backend.Users;

@RunWith(RobolectricTestRunner.class)
public class BuyIntoCatActivityTest {

    @Test
    public void buyingAnotherAccountsListingOpensTheBuyerOrderToPay() {
        Users.User me = TradeData.me(10);
        // A listing of 40 at 1.25 each, so the total shown is 50.00.
        Trade.Listing listing = TradeData.listing(TradeData.other(100), 40, "1.25");
        BuyIntoCatActivity buy = open(listing);
        View root = buy.getWindow().getDecorView();
        // Waits for the buyer's account line, which appears once the page has loaded.
        waitFor(() -> "李四(lisi@alipay.com)".equals(text(root, R.id.tv_ali_name)));
        assertEquals("50.00", text(root, R.id.tv_total_price));
        root.findViewById(R.id.tv_commit).performClick();
        // A successful commit starts the order detail screen. The listing is then off sale and
        // carries the new order.
        waitFor(() -> startedFrom(buy) == BuyIntoOrderDetailActivity.class);
        assertFalse(listing.on_sale);
        Trade.Order order = listing.order;
        assertEquals(me, order.buyer);
        assertEquals("lisi@alipay.com", order.buyer_account);

        Intent next = shadowOf(buy).getNextStartedActivity();
        BuyIntoOrderDetailActivity detail = Robolectric.buildActivity(BuyIntoOrderDetailActivity.class, next).setup().get();
        // The detail screen shows the pay dialog by itself once it has loaded.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("wangwu@alipay.com", ((TextView) pay.findViewById(R.id.tv_account)).getText().toString());
        assertEquals("¥50.00", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The seller's account has also been copied to the clipboard.
        assertEquals("wangwu@alipay.com", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        pay.findViewById(R.id.tv_go).performClick();
        // No payment app is installed under Robolectric, so the go button only shows this toast.
        TestApp.waitForToast("您没有安装支付宝，请先安装");
        assertEquals(order.sn, text(detail.getWindow().getDecorView(), R.id.tv_sn));

        // the listing is gone for a second buyer; one's own listing can't be bought
        BuyIntoCatActivity again = open(listing);
        // As in the first purchase, the commit is made only after the page has loaded.
        waitFor(() -> !text(again.getWindow().getDecorView(), R.id.tv_ali_name).isEmpty());
        again.findViewById(R.id.tv_commit).performClick();
        TestApp.waitForToast("该挂单已售出或已撤销");
        BuyIntoCatActivity own = open(TradeData.listing(me, 5, "1.50"));
        waitFor(() -> !text(own.getWindow().getDecorView(), R.id.tv_ali_name).isEmpty());
        own.findViewById(R.id.tv_commit).performClick();
        TestApp.waitForToast("不能购买自己出让的猫票");
        // Buying one's own listing starts no screen.
        assertNull(startedFrom(own));
    }

    private static BuyIntoCatActivity open(Trade.Listing listing) {
        // Builds the row as JSON with single quotes, which Gson's default lenient reading accepts.
        // unit_price is quoted and amount is a bare number.
        String row = "{sn: '" + listing.sn + "', amount: " + listing.amount + ", unit_price: '" + listing.unit_price + "'}";
        ShellCatListBean.DataBean.InfosBean info = new Gson().fromJson(row, ShellCatListBean.DataBean.InfosBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyIntoCatActivity.class).putExtra("info", info);
        return Robolectric.buildActivity(BuyIntoCatActivity.class, intent).setup().get();
    }
}
