/*
 * Checks the product search screen end to end: a keyword typed into the search box and submitted
 * fills the result list from the seeded shop data, tapping a result opens the product detail
 * screen with the product's id, and a second search with no matches empties the list and shows the
 * no-data view. ShopData.rich() must run before the activity is built so the backend has products
 * to find.
 */
package com.pelnemex.user.notold.activity.shopping_mall;

import static com.pelnemex.user.notold.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.ShopData;
import com.pelnemex.user.notold.TestApp;
import com.pelnemex.user.notold.activity.produce.ProduceDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void aKeywordFindsItsProductsAndANewSearchReplacesThem() {
        ShopData.rich();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.recyclerview);
        View root = search.getWindow().getDecorView();
        TestApp.type(root, R.id.et_search, "充电宝");
        ShopData.tap(root, R.id.tv_search);
        // Both conditions are needed: the adapter count can change before the RecyclerView has
        // bound a holder for row 0.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("快充充电宝", TestApp.text(row, R.id.tv_title));
        row.findViewById(R.id.ll_item).performClick();
        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals(ProduceDetailActivity.class, TestApp.classOf(started));
        // The detail screen receives the product id as a string extra, so the test compares
        // against "10", not an int.
        assertEquals("10", started.getStringExtra("id"));

        TestApp.type(root, R.id.et_search, "没有这种东西");
        ShopData.tap(root, R.id.tv_search);
        // A search with no matches replaces the earlier result rather than adding to it: the list
        // drops to zero rows and the no-data view shows.
        waitFor(() -> search.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
