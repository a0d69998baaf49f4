/*
 * Checks the product detail screen. open builds it for a product id and waits until the buy button
 * is visible before returning. The buy dialog picks a spec from a grid, limits the quantity to
 * that spec's stock and passes the choice on under "Serializable". Other tests cover banner
 * pictures after a recreate, the sold-out and off-shelf button states, and a pull-to-refresh that
 * updates the sold count without adding detail images again.
 */
package com.pelnemex.user.notold.activity.produce;

import static com.pelnemex.user.notold.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.ShopData;
import com.pelnemex.user.notold.TestApp;
import com.pelnemex.user.notold.TradeData;
import com.pelnemex.user.notold.bean.ShopDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Users;

@RunWith(RobolectricTestRunner.class)
public class ProduceDetailActivityTest {

    static ProduceDetailActivity open(String id) {
        ProduceDetailActivity detail = Robolectric.buildActivity(ProduceDetailActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        // The visible buy button is taken as the sign that the product has been shown.
        waitFor(() -> detail.findViewById(R.id.tv_buy).getVisibility() == View.VISIBLE);
        return detail;
    }

    @Test
    public void aSpecAndAQuantityUpToTheStockAreBought() {
        ShopData.rich();
        ProduceDetailActivity detail = open("1");
        View root = detail.getWindow().getDecorView();
        assertEquals("五常大米 稻花香", TestApp.text(root, R.id.tv_p_name));
        // The expected stock text comes from the same bean ShopData.chosen builds for product "1"
        // with spec 0.
        assertEquals("库存: " + ShopData.chosen("1", 0, 1).getItems().get(0).getStock(), TestApp.text(root, R.id.tv_stock));

        ShopData.tap(root, R.id.tv_buy);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView specs = dialog.findViewById(R.id.grid_view);
        // The spec grid may not have laid out its rows yet, so the test waits for position 1 to
        // have a view holder.
        waitFor(() -> specs.findViewHolderForAdapterPosition(1) != null);
        ShopData.tap(specs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_spec));
        // The spec at position 1 has a stock of 2.
        assertEquals("2", TestApp.text(dialog.findViewById(android.R.id.content), R.id.tv_stock));
        View add = dialog.findViewById(R.id.iv_add);
        ShopData.tap(add);
        ShopData.tap(add);
        // Starting from 1, the first add reaches 2. The second add would exceed the stock of 2, so
        // it only gives a toast.
        assertEquals("该规格商品库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals("2", ((android.widget.TextView) dialog.findViewById(R.id.tv_num)).getText().toString());
        ShopData.tap(dialog.findViewById(R.id.tv_buy));

        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class, TestApp.classOf(started));
        ShopDetailBean.DataBean bought = (ShopDetailBean.DataBean) started.getSerializableExtra("Serializable");
        assertEquals(1, bought.getSpec_position());
        // The bean passed to the confirmation screen carries spec position 1 and quantity 2.
        assertEquals(2, bought.getNum());
    }

    @Test
    public void theBannerPicturesComeBackWhenThePageIsRecreated() {
        ShopData.rich();
        ActivityController<ProduceDetailActivity> controller = Robolectric.buildActivity(ProduceDetailActivity.class,
                new Intent().putExtra("id", "2")).setup();
        waitFor(() -> controller.get().findViewById(R.id.tv_buy).getVisibility() == View.VISIBLE);
        // recreate rebuilds the activity, so the wait is repeated for the new instance.
        ProduceDetailActivity detail = controller.recreate().get();
        waitFor(() -> detail.findViewById(R.id.tv_buy).getVisibility() == View.VISIBLE);
        ViewPager banner = detail.findViewById(R.id.banner_viewpager);
        // Takes the first banner page through TradeData.tab and checks its picture is visible
        // after the recreate.
        View picture = TradeData.tab(banner, 0).findViewById(R.id.iv_banner);
        assertEquals(View.VISIBLE, picture.getVisibility());
    }

    @Test
    public void aSoldOutProductOnSaleCannotBeBought() {
        ShopData.rich();
        View buy = open("4").findViewById(R.id.tv_buy);
        assertEquals("已售罄", ((TextView) buy).getText().toString());
        // Product "4" shows the sold-out label and its buy button is disabled.
        assertFalse(buy.isEnabled());
    }

    @Test
    public void aRefreshShowsTheDetailImagesAndPricesOnce() {
        ShopData.rich();
        ProduceDetailActivity detail = open("2");
        LinearLayout images = detail.findViewById(R.id.ll_detail);
        View root = detail.getWindow().getDecorView();
        String price = TestApp.text(root, R.id.tv_price);
        assertEquals("80猫票", price);
        assertEquals(1, images.getChildCount());

        Users.User buyer = ShopData.rich();
        String sn = ShopData.order(buyer, 201, 1, 2);
        // A second user buys 2 of product 201 and the order is marked paid by balance.
        ShopData.shop().paid(sn, "余额支付");
        // The expected sold text is built after the purchase, so it reflects the backend's new
        // count.
        String sold = "已售: " + ShopData.chosen("2", 0, 1).getSold();
        ShopData.pull(detail.findViewById(R.id.srl_refreshlayout), false);
        waitFor(() -> TestApp.text(root, R.id.tv_sold).equals(sold));
        assertEquals(price, TestApp.text(root, R.id.tv_price));
        // After the refresh the price is unchanged and there is still one detail image, not a
        // second copy.
        assertEquals(1, images.getChildCount());

        assertEquals("已售罄", TestApp.text(open("4").getWindow().getDecorView(), R.id.tv_buy));
        // Product "7" shows the off-shelf label instead of the sold-out one.
        assertEquals("已下架", TestApp.text(open("7").getWindow().getDecorView(), R.id.tv_buy));
    }
}
