/*
 * Tests the trade tab. The backend is seeded with the current user, a seller with fourteen
 * listings, and a paid order the seller has confirmed. The test checks the unit price shown and
 * stored, the cat count, and the 10-row first page that grows when pulled. It then checks sorting
 * by price both ways, by amount and by time, and that a row opens the buy screen with its listing.
 * Finally it checks the finished tab's order row and that the rules link opens the trade rules
 * URL.
 */
package com.pelnemex.user.notold.fragment.main_fragment;

import static com.pelnemex.user.notold.TestApp.text;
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
import com.pelnemex.user.notold.TradeData;
import com.pelnemex.user.notold.activity.MainActivity;
import com.pelnemex.user.notold.activity.buyinto.BuyIntoCatActivity;
import com.pelnemex.user.notold.agreement.AgreementWebViewAvtivity;
import com.pelnemex.user.notold.bean.SerializableMapBean;
import com.pelnemex.user.notold.bean.ShellCatListBean;
import com.pelnemex.user.notold.utils.DataStorageUtils;
import com.pelnemex.user.notold.utils.UrlUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Trade;
import backend.Users;

@RunWith(RobolectricTestRunner.class)
public class TradeFragmentTest {

    @Test
    public void theTradeTabShowsThePriceListingsSortedAndPagedAndTheRules() {
        // The 100 given here later shows as 100.00 in tv_cat_num.
        TradeData.me(100);
        // Clears the stored unit price, so the later read proves the screen wrote 1.50 itself.
        new DataStorageUtils(RuntimeEnvironment.getApplication()).putString("unit_price", null);
        Users.User seller = TradeData.other(100000);
        // Eleven listings of 10 to 20 at 1.50. With the three below there are fourteen, more than
        // one page of ten.
        for (int i = 0; i < 11; i++) TradeData.listing(seller, 10 + i, "1.50");
        TradeData.listing(seller, 1, "1.50");
        TradeData.listing(seller, 3, "0.01");
        TradeData.listing(seller, 2, "9999.99");
        Users.User buyer = TradeData.other(0);
        // A 77-unit order is paid by the buyer and then confirmed by the seller, who is logged in
        // for the post. That confirmation is what should put it on the finished tab.
        Trade.Order sold = TradeData.order(seller, buyer, 77);
        TradeData.trade().paid(buyer, sold.sn);
        TestApp.backend().users().login(seller);
        ShopData.post(seller, UrlUtils.CONFIRM, "sn", sold.sn);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_trade).performClick();
        TradeFragment trade = ShopFragmentTest.fragment(main, TradeFragment.class);
        View view = trade.getView();
        waitFor(() -> "1.50".equals(text(view, R.id.tv_single_price)));
        assertEquals("1.50", new DataStorageUtils(main).getString("unit_price"));
        assertEquals("100.00", text(view, R.id.tv_cat_num));

        ViewPager pager = view.findViewById(R.id.view_pager);
        assertEquals("出让猫票", pager.getAdapter().getPageTitle(0));
        View onSale = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
        RecyclerView list = onSale.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        ShopData.pull(onSale.findViewById(R.id.srl_refreshlayout), true);
        // The pull loads the next page, so more than ten rows must appear.
        waitFor(() -> list.getAdapter().getItemCount() > 10);

        // price: up, then down; amount up; time up
        onSale.findViewById(R.id.rl_price).performClick();
        waitFor(() -> "0.01".equals(cell(list, 0, R.id.tv_single_price)));
        // A new sort restarts at a first page of ten.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("立即购入", cell(list, 0, R.id.tv_status));
        onSale.findViewById(R.id.rl_price).performClick();
        waitFor(() -> "9999.99".equals(cell(list, 0, R.id.tv_single_price)));
        onSale.findViewById(R.id.rl_num).performClick();
        // The amount sort puts the single-unit listing first. The next rows must not decrease.
        waitFor(() -> "1".equals(cell(list, 0, R.id.tv_num)));
        assertTrue(Integer.parseInt(cell(list, 1, R.id.tv_num)) <= Integer.parseInt(cell(list, 2, R.id.tv_num)));
        onSale.findViewById(R.id.rl_time).performClick();
        // Under time order the amount-1 listing, created after the first eleven, should not be
        // first. The wait also needs row 2 bound for the comparison.
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null && !"1".equals(cell(list, 0, R.id.tv_num)));
        // The time texts are compared as strings.
        assertTrue(cell(list, 0, R.id.tv_time).compareTo(cell(list, 2, R.id.tv_time)) <= 0);

        // a row opens the buy screen with its listing
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_buy).performClick();
        Intent buy = shadowOf(main).getNextStartedActivity();
        assertEquals(BuyIntoCatActivity.class, TestApp.classOf(buy));
        // The listing is passed whole as the "info" extra, and its sn starts with "S".
        assertTrue(((ShellCatListBean.DataBean.InfosBean) buy.getSerializableExtra("info")).getSn().startsWith("S"));

        pager.setCurrentItem(1);
        View finished = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        RecyclerView done = finished.findViewById(R.id.recyclerview);
        waitFor(() -> "77".equals(cell(done, 0, R.id.tv_num)));
        // On the finished tab the status column holds the order time as yyyy-MM-dd HH:mm:ss, under
        // a 下单时间 header.
        assertTrue(cell(done, 0, R.id.tv_status).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("下单时间", text(finished, R.id.tv_status));

        view.findViewById(R.id.ll_rules).performClick();
        Intent rules = shadowOf(main).getNextStartedActivity();
        assertEquals(AgreementWebViewAvtivity.class, TestApp.classOf(rules));
        assertEquals(UrlUtils.TRADE_RULES, ((SerializableMapBean) rules.getSerializableExtra("SerializableMap")).getMap().get("httpurl"));
    }

    /**
     * Returns null when the row is not bound yet, so wait conditions built on it stay false
     * instead of throwing.
     */
    private static String cell(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : text(holder.itemView, id);
    }
}
