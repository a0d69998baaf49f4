/*
 * Checks the token sale form, its confirmation and the order detail it leads to, with the trade
 * backend reached through TradeData. The form shows the day's price and the available tokens and
 * checks each entry. The unit price must stay between the stated bounds, and the quantity plus the
 * fee must fit the balance. Commit stays disabled while either message is shown. Confirming
 * creates a listing that is on sale, and the second test shows the form when the stored price and
 * balance are missing.
 */
package com.pelnemex.user.notold.activity.shellcat;

import static com.pelnemex.user.notold.TestApp.startedFrom;
import static com.pelnemex.user.notold.TestApp.text;
import static com.pelnemex.user.notold.TestApp.type;
import static com.pelnemex.user.notold.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.TradeData;
import com.pelnemex.user.notold.utils.DataStorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import backend.Trade;
import backend.Users;

@RunWith(RobolectricTestRunner.class)
public class ShellCatActivityTest {

    @Test
    public void aSaleWithinTheBoundsBecomesAListingWithItsDetail() {
        Users.User me = TradeData.me(100);
        ShellCatActivity sell = Robolectric.buildActivity(ShellCatActivity.class).setup().get();
        View root = sell.getWindow().getDecorView();
        waitFor(() -> "李四(lisi@alipay.com)".equals(text(root, R.id.tv_ali_name)));
        assertEquals("今日猫票价格：1.50元/猫票", text(root, R.id.tv_price));
        assertEquals("98", text(root, R.id.tv_my_cat));
        View commit = root.findViewById(R.id.tv_commit);

        // 99 tokens plus their 2.0% fee of 1.98 exceed the 98 shown, so the form shows the limit
        // message and disables commit.
        type(root, R.id.et_price, "1.60");
        type(root, R.id.et_num, "99");
        assertEquals("您输入的猫票数量加上手续费超过账户所剩猫票数", text(root, R.id.tv_service));
        assertFalse(commit.isEnabled());
        type(root, R.id.et_num, "51");
        // The fee is 51 × 2.0% = 1.02 tokens.
        assertEquals("服务费1.02张猫票(当前费率2.0%)", text(root, R.id.tv_service));
        assertTrue(commit.isEnabled());
        // The bounds are inclusive: 1.81 and 1.19 are refused, while 1.20 is accepted.
        type(root, R.id.et_price, "1.81");
        assertEquals("输入的单价不得超过1.80元", text(root, R.id.tv_price_right));
        assertFalse(commit.isEnabled());
        type(root, R.id.et_price, "1.19");
        assertEquals("输入的单价不得低于1.20元", text(root, R.id.tv_price_right));
        assertFalse(commit.isEnabled());
        type(root, R.id.et_price, "1.20");
        assertTrue(commit.isEnabled());

        commit.performClick();
        ShellCatConfirmActivity confirm = Robolectric.buildActivity(ShellCatConfirmActivity.class,
                shadowOf(sell).getNextStartedActivity()).setup().get();
        // The total is 51 tokens × ¥1.20 = ¥61.20.
        assertEquals("¥61.20", text(confirm.getWindow().getDecorView(), R.id.tv_total_price));
        confirm.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> startedFrom(confirm) == ShellCatOrderDetailActivity.class);
        // compareTo is used instead of equals so that a different scale on the stored balance
        // still matches.
        assertEquals(0, new BigDecimal("47.98").compareTo(me.gold));

        ShellCatOrderDetailActivity detail = Robolectric.buildActivity(ShellCatOrderDetailActivity.class,
                shadowOf(confirm).getNextStartedActivity()).setup().get();
        View page = detail.getWindow().getDecorView();
        waitFor(() -> "51".equals(text(page, R.id.tv_num)));
        assertEquals("¥1.20", text(page, R.id.tv_single_price));
        assertEquals("撤销订单", text(page, R.id.tv_bt_right));
        // The account line shows the phone followed by a masked name.
        assertEquals(me.phone + "(*四)", text(page, R.id.tv_ali));
        // The order number shown on the page is the key of the new listing in the trade backend.
        Trade.Listing listing = TradeData.trade().listings.get(text(page, R.id.tv_sn));
        assertTrue(listing.on_sale);
    }

    @Test
    public void theFormOpensBeforeTheTradeTabStoredThePrice() {
        TradeData.me(100);
        DataStorageUtils storage = new DataStorageUtils(RuntimeEnvironment.getApplication());
        // Clearing unit_price and total_gold stands for the trade tab never having stored them.
        // The form then shows 0 tokens and keeps commit disabled.
        storage.putString("unit_price", null);
        storage.putString("total_gold", null);
        ShellCatActivity sell = Robolectric.buildActivity(ShellCatActivity.class).setup().get();
        View root = sell.getWindow().getDecorView();
        waitFor(() -> "李四(lisi@alipay.com)".equals(text(root, R.id.tv_ali_name)));
        assertEquals("0", text(root, R.id.tv_my_cat));
        assertFalse(root.findViewById(R.id.tv_commit).isEnabled());
    }
}
