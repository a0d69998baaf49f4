/*
 * Drives the appeal flow of a paid peer trade end to end against the in-process backend: the
 * appeal form checks its reason, submitting flags the order, and the progress and detail screens
 * read that state back. Both tests share the order object with the backend, so checks on
 * order.in_appeal, order.appealer and order.time_line see what each screen's requests changed. The
 * first test appeals as the buyer and revokes from the buy-side detail screen. The second appeals
 * as the seller and revokes from the sell-side detail screen after letting its timers run.
 */
package com.pelnemex.user.notold.activity.buyinto;

import static com.pelnemex.user.notold.TestApp.text;
import static com.pelnemex.user.notold.TestApp.waitFor;
import static com.pelnemex.user.notold.TradeData.inDialog;
import static com.pelnemex.user.notold.TradeData.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.TestApp;
import com.pelnemex.user.notold.TradeData;
import com.pelnemex.user.notold.activity.shellcat.CatRequestProgressActivity;
import com.pelnemex.user.notold.activity.shellcat.ShellCatOrderDetailActivity;
import com.pelnemex.user.notold.bean.CatRequestProgressBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.Trade;
import backend.Users;

@RunWith(RobolectricTestRunner.class)
public class CatOrderRequestActivityTest {

    @Test
    public void theBuyerAppealsSeesTheProgressAndRevokesIt() {
        Users.User me = TradeData.me(0);
        Trade.Order order = TradeData.order(TradeData.other(100), me, 10);
        TradeData.trade().paid(me, order.sn);

        // Identity 1 opens the form for the buyer side of this order; the second test passes 2 for
        // the seller side.
        CatOrderRequestActivity appeal = TradeData.open(CatOrderRequestActivity.class, "sn", order.sn, "identity", 1);
        View form = appeal.getWindow().getDecorView();
        tap(form, R.id.tv_commit);
        // Committing with no reason picked is refused with a toast. Picking the fourth reason
        // alone is refused too, so that option needs typed text.
        TestApp.waitForToast("请选择申诉原因");
        tap(form, R.id.rl_reason_fourth);
        tap(form, R.id.tv_commit);
        TestApp.waitForToast("请填写申诉原因");
        tap(form, R.id.rl_reason_first);
        tap(form, R.id.tv_commit);
        // Only a valid submission shows the confirmation dialog, and by then the backend has
        // already flagged the order.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(order.in_appeal);
        inDialog(R.id.tv_finish);
        // Closing the dialog hands result code 200 back to the caller, and the stored reason is
        // the label text of the first option.
        assertEquals(200, shadowOf(appeal).getResultCode());
        assertEquals(text(form, R.id.tv_reason_first), order.appeal_reason);

        CatRequestProgressActivity progress = TradeData.open(CatRequestProgressActivity.class, "sn", order.sn);
        View steps = progress.getWindow().getDecorView();
        waitFor(() -> ("申请进度: 平台处理中").equals(text(steps, R.id.tv_progress)));
        assertEquals("订单编号: " + order.sn, text(steps, R.id.tv_num));
        // The backend returns two timeline rows for this paid and appealed order.
        assertEquals(2, ((RecyclerView) steps.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        // Calling getDetails directly shows that the screen re-renders from its argument alone: a
        // new number and an empty timeline replace the header and clear the list.
        progress.getDetails(new Gson().fromJson("{\"data\":{\"sn\":\"S1\",\"time_line\":[]}}", CatRequestProgressBean.class));
        assertEquals("订单编号: S1", text(steps, R.id.tv_num));
        assertEquals(0, ((RecyclerView) steps.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        BuyIntoOrderDetailActivity detail = TradeData.open(BuyIntoOrderDetailActivity.class, "sn", order.sn);
        View page = detail.getWindow().getDecorView();
        waitFor(() -> "撤销申诉".equals(text(page, R.id.tv_bt_right)));
        assertEquals(order.appeal_reason, text(page, R.id.tv_reason));
        tap(page, R.id.tv_bt_right);
        inDialog(R.id.tv_sure);
        // Revoking both clears the flag and hides the request panel, and the backend adds the
        // revoke as the third timeline entry.
        waitFor(() -> !order.in_appeal && page.findViewById(R.id.ll_request).getVisibility() == View.GONE);
        assertEquals("撤销申诉", order.time_line.get(2).get("stage"));
    }

    @Test
    public void theSellerAppealsAPaidOrderAndItsButtonsOutlastTheCountdown() {
        Users.User me = TradeData.me(100);
        Users.User buyer = TradeData.other(0);
        Trade.Order order = TradeData.order(me, buyer, 10);
        TradeData.trade().paid(buyer, order.sn);

        CatOrderRequestActivity appeal = TradeData.open(CatOrderRequestActivity.class, "sn", order.sn, "identity", 2);
        tap(appeal.getWindow().getDecorView(), R.id.rl_reason_second);
        tap(appeal.getWindow().getDecorView(), R.id.tv_commit);
        waitFor(() -> order.in_appeal);
        assertEquals(me, order.appealer);

        ShellCatOrderDetailActivity detail = TradeData.open(ShellCatOrderDetailActivity.class, "status", 1, "sn", order.sn, "isclose", true);
        View page = detail.getWindow().getDecorView();
        waitFor(() -> "申诉中".equals(text(page, R.id.tv_status)));
        // Advancing the main looper by three seconds runs the screen's countdown, and both buttons
        // must still be visible after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_bt_right).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_bt_right_second).getVisibility());
        assertEquals("查看进度", text(page, R.id.tv_bt_right_second));

        tap(page, R.id.tv_bt_right);
        inDialog(R.id.tv_sure);
        // After the confirmed revoke, the right button drops its revoke action, the order leaves
        // appeal and the timeline holds three entries.
        waitFor(() -> "我已收款".equals(text(page, R.id.tv_bt_right)));
        assertFalse(order.in_appeal);
        assertTrue(order.time_line.size() == 3);
    }
}
