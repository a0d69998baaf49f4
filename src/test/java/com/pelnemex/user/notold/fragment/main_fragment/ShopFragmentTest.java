/*
 * Tests the shop tab and its survival across activity recreation. The shop pager is expected to
 * hold four categories. The first page has a banner and a grid of 10 products that grows to 12
 * when pulled with true. The fourth page has 4 products and no banner, and its first row opens the
 * product detail with id "9". The second test loads both the shop and trade tabs, recreates
 * MainActivity and waits for both again before checking their first pages. fragment is shared with
 * TradeFragmentTest to find an attached fragment by type.
 */
package com.pelnemex.user.notold.fragment.main_fragment;

import static com.pelnemex.user.notold.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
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
import com.pelnemex.user.notold.activity.produce.ProduceDetailActivity;
import com.pelnemex.user.notold.activity.shopping_mall.SearchActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ShopFragmentTest {

    @Test
    public void theShopTabShowsCategoriesBannerAndPagedProducts() {
        ShopData.rich();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShopData.tap(main.findViewById(R.id.navigation_shop));
        ShopFragment shop = fragment(main, ShopFragment.class);
        ViewPager pager = shop.getView().findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("热门", pager.getAdapter().getPageTitle(0));
        assertEquals("食品", pager.getAdapter().getPageTitle(1));

        // instantiateItem returns the page's fragment, and its view holds that category's grid and
        // banner.
        View hot = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
        RecyclerView grid = hot.findViewById(R.id.recyclerview);
        waitFor(() -> grid.getAdapter().getItemCount() == 10);
        Banner banner = hot.findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Pulling with true loads a further page, taking the grid from 10 to 12.
        ShopData.pull(hot.findViewById(R.id.srl_refreshlayout), true);
        waitFor(() -> grid.getAdapter().getItemCount() == 12);

        // Selects the fourth category, so its page is created and loads.
        pager.setCurrentItem(3);
        View digital = ((Fragment) pager.getAdapter().instantiateItem(pager, 3)).getView();
        RecyclerView digitalGrid = digital.findViewById(R.id.recyclerview);
        waitFor(() -> digitalGrid.getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, digital.findViewById(R.id.banner).getVisibility());
        // The first row has to be bound before its views can be read.
        waitFor(() -> digitalGrid.findViewHolderForAdapterPosition(0) != null);
        View row = digitalGrid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("无线蓝牙耳机", TestApp.text(row, R.id.tv_title));
        ShopData.tap(row.findViewById(R.id.ll_item));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ProduceDetailActivity.class, TestApp.classOf(started));
        // The product id travels as a string extra.
        assertEquals("9", started.getStringExtra("id"));

        ShopData.tap(shop.getView().findViewById(R.id.rl_search));
        assertEquals(SearchActivity.class, TestApp.classOf(shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void theShopAndTradeListsComeBackWhenTheMainScreenIsRecreated() {
        ShopData.rich();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Opening the trade tab first makes TradeFragment exist. Without it, fragment would throw
        // when loaded runs.
        ShopData.tap(controller.get().findViewById(R.id.navigation_trade));
        loaded(controller.get());
        // recreate destroys the activity and builds a new one. The lists must load again on the
        // new instance.
        MainActivity main = controller.recreate().get();
        loaded(main);
        ViewPager shop = fragment(main, ShopFragment.class).getView().findViewById(R.id.view_pager);
        assertEquals(View.VISIBLE, TradeData.tab(shop, 0).findViewById(R.id.banner).getVisibility());
        ViewPager trade = fragment(main, TradeFragment.class).getView().findViewById(R.id.view_pager);
        assertEquals("操作", TestApp.text(TradeData.tab(trade, 0), R.id.tv_status));
    }

    /** Waits until the shop's first grid has bound its products and the trade tab's listings have answered. */
    private static void loaded(MainActivity main) {
        // Waits for the shop's first grid to bind a row and for the trade tab's first page to
        // report loaded.
        ViewPager shop = fragment(main, ShopFragment.class).getView().findViewById(R.id.view_pager);
        waitFor(() -> shop.getAdapter() != null);
        RecyclerView grid = TradeData.tab(shop, 0).findViewById(R.id.recyclerview);
        waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        ViewPager trade = fragment(main, TradeFragment.class).getView().findViewById(R.id.view_pager);
        waitFor(() -> trade.getAdapter() != null && TradeData.loaded(TradeData.tab(trade, 0)));
    }

    /**
     * Returns the first attached fragment of the given type, cast to it, and fails the test if
     * none is present.
     */
    public static <T> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }
}
