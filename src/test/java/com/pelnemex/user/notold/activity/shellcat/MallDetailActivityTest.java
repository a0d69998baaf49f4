/*
 * Checks the mall detail screen, whose buy dialog picks an item with two spec grids instead of
 * one. The test waits for the product name, opens the dialog and picks row 1 of the first grid and
 * row 0 of the second. That combination shows a stock of 2 and a price of ¥99.00, and the bean
 * passed to OrderConfirmActivity under "Serializable" has spec position 1.
 */
package com.pelnemex.user.notold.activity.shellcat;

import static com.pelnemex.user.notold.TestApp.text;
import static com.pelnemex.user.notold.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.ShopData;
import com.pelnemex.user.notold.TestApp;
import com.pelnemex.user.notold.activity.produce.OrderConfirmActivity;
import com.pelnemex.user.notold.bean.ShopDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MallDetailActivityTest {

    @Test
    public void theTwoChosenSpecsPickTheItemThatIsShownAndBought() {
        ShopData.rich();
        MallDetailActivity detail = Robolectric.buildActivity(MallDetailActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        View page = detail.getWindow().getDecorView();
        // The product name showing is the sign that the page has loaded.
        waitFor(() -> "五常大米 稻花香".equals(text(page, R.id.tv_p_name)));
        ShopData.tap(page, R.id.tv_buy);
        // Uses the dialog's content view as the root for finding views by id.
        View dialog = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ShopData.tap(ShopData.row(dialog.findViewById(R.id.grid_view_fist), 1).findViewById(R.id.tv_spec));
        ShopData.tap(ShopData.row(dialog.findViewById(R.id.grid_view_second), 0).findViewById(R.id.tv_spec));
        assertEquals("2", text(dialog, R.id.tv_stock));
        assertEquals("¥99.00", text(dialog, R.id.tv_dialog_price));
        ShopData.tap(dialog, R.id.tv_buy);

        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class, TestApp.classOf(started));
        assertEquals(1, ((ShopDetailBean.DataBean) started.getSerializableExtra("Serializable")).getSpec_position());
    }
}
