package com.pelnemex.user.notold;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.SerializableMapBean;
import com.pelnemex.user.notold.bean.ShopDetailBean;
import com.pelnemex.user.notold.net.RetrofitClient;
import com.pelnemex.user.notold.utils.DataStorageUtils;
import com.pelnemex.user.notold.utils.UrlUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.wildma.pictureselector.PictureSelectActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import backend.Shop;
import backend.Users;

/** Setup for the shop and order tests: a user with money, an address and orders, made as the app's models make them. */
public final class ShopData {

    private ShopData() {
    }

    public static Shop shop() {
        return TestApp.backend().shop();
    }

    /** A signed-in user with cash and tokens, stored on the device as the mine page stores them. */
    public static Users.User rich() {
        Users.User user = TestApp.signedIn();
        user.cash = new BigDecimal("500");
        user.gold = new BigDecimal("1000");
        DataStorageUtils storage = new DataStorageUtils(RuntimeEnvironment.getApplication());
        storage.putString("cash", "500.00");
        storage.putString("total_gold", "1000.00");
        storage.putString("total_power", "0");
        storage.putString("phone", user.phone);
        return user;
    }

    /** A POST (or a GET) as the models send it; the reply's data. */
    public static Map<?, ?> post(Users.User user, String url, Object... pairs) {
        return call(true, user, url, pairs);
    }

    public static Map<?, ?> get(Users.User user, String url, Object... pairs) {
        return call(false, user, url, pairs);
    }

    private static Map<?, ?> call(boolean post, Users.User user, String url, Object... pairs) {
        HashMap<String, Object> head = new HashMap<>();
        if (user != null) head.put("token", user.token);
        HashMap<String, Object> form = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) form.put((String) pairs[i], pairs[i + 1]);
        Map<?, ?> reply = (Map<?, ?>) (post ? RetrofitClient.getInstance().getApi().postHeadForm(url, head, form)
                : RetrofitClient.getInstance().getApi().getHeadRequest(url, head, form)).blockingFirst();
        assertEquals(String.valueOf(reply.get("em")), 0.0, reply.get("ec"));
        return (Map<?, ?>) reply.get("data");
    }

    public static int address(Users.User user, String receiver, boolean isDefault) {
        return ((Number) post(user, UrlUtils.ADD_ADDRESS, "receiver", receiver, "phone", "13912345678", "province", "浙江省",
                "city", "杭州市", "district", "西湖区", "addr", "文三路1号", "is_default", isDefault ? 1 : 0).get("id")).intValue();
    }

    /** An unpaid order of an item, to a new address. */
    public static String order(Users.User user, int itemId, int cnt, int buyType) {
        return (String) post(user, UrlUtils.CONFIRM_ORDER, "id", itemId, "cnt", cnt, "addr_id", address(user, "张三", true),
                "buy_type", buyType).get("sn");
    }

    /** An order paid with the balance (a cable: ¥9.90 and ¥3.00 delivery). */
    public static String paid(Users.User user) {
        String sn = order(user, 1101, 1, 1);
        shop().paid(sn, "余额支付");
        return sn;
    }

    /** A paid order that the merchant has shipped. */
    public static String shipped(Users.User user) {
        String sn = paid(user);
        shop().ship(sn, "顺丰速运", "SF1234567890", "已揽收", "运输中", "已签收");
        return sn;
    }

    /** A shipped order that the buyer has received. */
    public static String finished(Users.User user) {
        String sn = shipped(user);
        post(user, UrlUtils.CONFIRM_RECEIVE, "sn", sn);
        return sn;
    }

    /** A refund request for an order, as the refund screen sends it without photos; the refund's id. */
    public static int refund(Users.User user, String sn, int type) {
        post(user, UrlUtils.REQUEST_REFUND, "sn", sn, "refund_type", type, "apply_reason", "不想要了");
        return shop().order(sn).refund.id;
    }

    /** Picks a photo through the grid's "add" cell: the picker opens, and hands back a small PNG file. */
    public static void pickPhoto(Activity activity, View addCell) {
        tap(addCell);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PictureSelectActivity.class, TestApp.classOf(picker.intent));
        try {
            File file = File.createTempFile("photo", ".png");
            file.deleteOnExit();
            Files.write(file.toPath(), Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("image_Path", file.getPath()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The row of a list at a position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestApp.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A product as the detail screen hands it to checkout: a spec chosen and a quantity. */
    public static ShopDetailBean.DataBean chosen(String id, int spec, int num) {
        Map<?, ?> reply = get(null, UrlUtils.SHOP_DETAIL, "id", id);
        ShopDetailBean.DataBean data = new Gson().fromJson(new Gson().toJson(reply), ShopDetailBean.DataBean.class);
        data.setSpec_position(spec);
        data.setNum(num);
        return data;
    }

    /** The intent that the app's activityPageChange builds for a map of extras. */
    public static Intent withMap(Object... pairs) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        SerializableMapBean bean = new SerializableMapBean();
        bean.setMap(map);
        return new Intent().putExtra("SerializableMap", bean);
    }

    /** The intent that the app's activityPageChanges builds for a bean. */
    public static Intent withBean(Serializable bean) {
        return new Intent().putExtra("Serializable", bean);
    }

    /** A tap on a view; the looper then runs, as between two taps of a finger (the bound clicks ignore a second tap in the same frame). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    /** A finished pull of a refresh layout, down (refresh) or up (load more): the layout calls its listener. */
    public static void pull(SmartRefreshLayout layout, boolean loadMore) {
        try {
            Field field = SmartRefreshLayout.class.getDeclaredField("listener");
            field.setAccessible(true);
            OnRefreshLoadMoreListener listener = (OnRefreshLoadMoreListener) field.get(layout);
            if (loadMore) listener.onLoadMore((RefreshLayout) layout);
            else listener.onRefresh((RefreshLayout) layout);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
