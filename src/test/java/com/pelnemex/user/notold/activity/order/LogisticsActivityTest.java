/*
 * Opens the logistics screen for a shipped shop order and checks the courier name, tracking number
 * and trace list, the copy-to-clipboard action, and the toast shown for an order that has not
 * shipped.
 */
package com.pelnemex.user.notold.activity.order;

import static com.pelnemex.user.notold.TestApp.waitFor;
import static com.pelnemex.user.notold.TestApp.waitForToast;
import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.ShopData;
import com.pelnemex.user.notold.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Users;

@RunWith(RobolectricTestRunner.class)
public class LogisticsActivityTest {

    @Test
    public void aShippedOrderShowsItsCourierTracesAndCopiesItsNumber() {
        Users.User user = ShopData.rich();
        String sn = ShopData.shipped(user);
        LogisticsActivity logistics = Robolectric.buildActivity(LogisticsActivity.class, ShopData.withMap("sn", sn)).setup().get();
        View root = logistics.getWindow().getDecorView();
        RecyclerView traces = logistics.findViewById(R.id.recyclerview);
        // The adapter is set only when the traces arrive, so its presence marks the end of
        // loading.
        waitFor(() -> traces.getAdapter() != null);
        assertEquals("顺丰速运", TestApp.text(root, R.id.tv_company));
        assertEquals("SF1234567890", TestApp.text(root, R.id.tv_num));
        // The shipped fixture has three traces, and the first row shows the signed-for entry.
        assertEquals(3, traces.getAdapter().getItemCount());
        assertEquals("已签收", TestApp.text(ShopData.row(traces, 0), R.id.tv_cnt));
        // Copying shows a toast and puts the tracking number on the system clipboard as the first
        // clip item.
        ShopData.tap(root, R.id.tv_copy);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) logistics.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1234567890", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // A paid but unshipped order gets no traces, only a toast.
        Robolectric.buildActivity(LogisticsActivity.class, ShopData.withMap("sn", ShopData.paid(user))).setup();
        waitForToast("订单尚未发货");
    }
}
