package com.pelnemex.user.notold;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.utils.DataStorageUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import backend.Trade;
import backend.Users;

/** Setup for the trade tests: accounts with tickets and an Alipay payee, listings and orders made by the server's acts. */
public final class TradeData {

    private TradeData() {
    }

    public static Trade trade() {
        return TestApp.backend().trade();
    }

    /** The signed-in user with tickets, a payee and a pay password, stored on the device as the home page stores them. */
    public static Users.User me(int gold) {
        Users.User user = TestApp.signedIn();
        user.gold = new BigDecimal(gold);
        user.pay_password = "135790";
        user.idcard_name = "李四";
        TestApp.backend().wallet().addAccount(user, 1, "李四", "lisi@alipay.com", null, true);
        DataStorageUtils storage = new DataStorageUtils(RuntimeEnvironment.getApplication());
        storage.putString("total_gold", gold + ".00");
        storage.putString("unit_price", "1.50");
        storage.putBoolean("has_password", true);
        storage.putBoolean("is_idcard", true);
        return user;
    }

    /** Another account, not signed in on the device, with tickets. */
    public static Users.User other(int gold) {
        Users.User user = TestApp.backend().users().create(TestApp.newPhone(), "abc12345");
        user.gold = new BigDecimal(gold);
        return user;
    }

    public static Trade.Listing listing(Users.User seller, int amount, String price) {
        BigDecimal fee = new BigDecimal(amount).multiply(new BigDecimal("0.02"));
        return trade().list(seller, amount, new BigDecimal(price), fee, "王五", "wangwu@alipay.com");
    }

    /** An order of buyer on a new listing of seller. */
    public static Trade.Order order(Users.User seller, Users.User buyer, int amount) {
        return trade().buy(buyer, listing(seller, amount, "1.50").sn, "赵六", "zhaoliu@alipay.com");
    }

    public static <T extends Activity> T open(Class<T> type, Object... pairs) {
        Intent intent = ShopData.withMap(pairs).setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks a view and lets the click settle (butterknife takes one click per looper turn). */
    public static void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view of the dialog shown last. */
    public static void inDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
    }

    /** The view of a pager's page, as the pager holds it. */
    public static View tab(ViewPager pager, int position) {
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    /** Whether an order tab has answered: it shows rows or its empty notice. */
    public static boolean loaded(View tab) {
        return tab.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE
                || ((RecyclerView) tab.findViewById(R.id.recyclerview)).getAdapter().getItemCount() > 0;
    }
}
