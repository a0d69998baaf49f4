/*
 * Drives the shop order detail screen through each order state it shows: unpaid with a countdown,
 * shipped, completed, and with a refused or accepted refund. After each tapped action the tests
 * read the order from the backend, so every button is checked by its label and by the status or
 * flag it leaves on the server. The status numbers asserted here are the values the backend
 * records for those outcomes.
 */
package com.pelnemex.user.notold.activity.order;

import static com.pelnemex.user.notold.TestApp.waitFor;
import static com.pelnemex.user.notold.TestApp.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.ShopData;
import com.pelnemex.user.notold.TestApp;
import com.pelnemex.user.notold.activity.produce.OrderPayActivity;
import com.pelnemex.user.notold.activity.produce.ProduceDetailActivity;
import com.pelnemex.user.notold.bean.ConfirmOrderBean;
import com.pelnemex.user.notold.utils.UrlUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Shop;
import backend.Users;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    /**
     * Waits for the status label to equal the expected text, because the detail loads
     * asynchronously and an earlier check would see an empty or stale label.
     */
    static OrderDetailActivity open(String sn, String status) {
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, ShopData.withMap("sn", sn)).setup().get();
        waitFor(() -> TestApp.text(detail.getWindow().getDecorView(), R.id.tv_status).equals(status));
        return detail;
    }

    /**
     * Taps a button inside the most recently shown dialog. The confirm id depends on the dialog:
     * tv_set for cancel and delete, tv_sure for receipt and refund revoke.
     */
    static void confirmDialog(int button) {
        ShopData.tap(ShadowDialog.getLatestDialog().findViewById(button));
    }

    @Test
    public void anUnpaidOrderCountsDownIsPaidOrCancelledAndClosesAfterFifteenMinutes() {
        Users.User user = ShopData.rich();
        String sn = ShopData.order(user, 1101, 1, 1);
        OrderDetailActivity detail = open(sn, "待付款");
        View root = detail.getWindow().getDecorView();
        // The countdown reads 15:00 or just under it, so the pattern accepts 14 or 15 minutes.
        assertTrue(TestApp.text(root, R.id.tv_minute).matches("1[45]:\\d\\d"));
        ShopData.tap(root, R.id.tv_bt_right);
        // Paying starts OrderPayActivity with a ConfirmOrderBean that carries this order's sn and
        // its 12.9 total.
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderPayActivity.class, TestApp.classOf(pay));
        ConfirmOrderBean.DataBean toPay = (ConfirmOrderBean.DataBean) pay.getSerializableExtra("Serializable");
        assertEquals(sn, toPay.getSn());
        assertEquals(12.9, toPay.getMoney(), 0.001);

        assertEquals("取消订单", TestApp.text(root, R.id.tv_bt_right_second));
        ShopData.tap(root, R.id.tv_bt_right_second);
        // A cancel by the user leaves status 10.
        confirmDialog(R.id.tv_set);
        waitFor(() -> TestApp.text(root, R.id.tv_status).equals("交易关闭"));
        assertEquals(10, ShopData.shop().order(sn).status);

        String late = ShopData.order(user, 1101, 1, 1);
        // Moving the order time back 16 minutes (960000 ms) puts it past the fifteen-minute
        // payment window. Just opening the order then shows it closed, with status 11 instead of
        // the 10 a user cancel leaves.
        ShopData.shop().order(late).orderDate -= 16 * 60 * 1000;
        open(late, "交易关闭");
        assertEquals(11, ShopData.shop().order(late).status);
    }

    @Test
    public void aShippedOrderShowsItsLogisticsAndIsReceived() {
        Users.User user = ShopData.rich();
        String sn = ShopData.shipped(user);
        OrderDetailActivity detail = open(sn, "待收货");
        View root = detail.getWindow().getDecorView();
        // On a shipped order the second button opens the logistics screen, and confirming receipt
        // sets status 9.
        ShopData.tap(root, R.id.tv_bt_right_second);
        assertEquals(LogisticsActivity.class, TestApp.startedFrom(detail));
        assertEquals("确认收货", TestApp.text(root, R.id.tv_bt_right));
        ShopData.tap(root, R.id.tv_bt_right);
        confirmDialog(R.id.tv_sure);
        waitFor(() -> TestApp.text(root, R.id.tv_status).equals("已完成"));
        assertEquals(9, ShopData.shop().order(sn).status);
    }

    @Test
    public void eachButtonOfARefusedOrReceivedReturnDoesWhatItSays() {
        Users.User user = ShopData.rich();
        String sn = ShopData.shipped(user);
        Shop shop = ShopData.shop();
        // A refused refund leaves the order in its ordinary shipped state with the same buttons.
        shop.refuseRefund(ShopData.refund(user, sn, 1), "商品已发出");
        OrderDetailActivity detail = open(sn, "待收货");
        View root = detail.getWindow().getDecorView();
        assertEquals("查看物流", TestApp.text(root, R.id.tv_bt_right_second));
        ShopData.tap(root, R.id.tv_bt_right_second);
        assertEquals(LogisticsActivity.class, TestApp.classOf(shadowOf(detail).getNextStartedActivity()));
        assertEquals("确认收货", TestApp.text(root, R.id.tv_bt_right));
        ShopData.tap(root, R.id.tv_bt_right);
        confirmDialog(R.id.tv_sure);
        waitFor(() -> TestApp.text(root, R.id.tv_status).equals("已完成"));
        assertEquals("再次购买", TestApp.text(root, R.id.tv_bt_right));
        ShopData.tap(root, R.id.tv_bt_right);
        assertEquals(ProduceDetailActivity.class, TestApp.classOf(shadowOf(detail).getNextStartedActivity()));
        // Buying again starts exactly one activity, so the queue is empty afterwards.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
        assertEquals("删除订单", TestApp.text(root, R.id.tv_bt_right_second));
        ShopData.tap(root, R.id.tv_bt_right_second);
        // Deleting finishes the screen and flags the order as deleted on the backend.
        confirmDialog(R.id.tv_set);
        waitFor(detail::isFinishing);
        assertTrue(shop.order(sn).deleted);

        String returned = ShopData.shipped(user);
        // The second return goes through the whole flow: it is accepted, sent back with a tracking
        // number through COMMIT_EXPRESS, and received by the shop, and the refund line then
        // reports that stage.
        int refund = ShopData.refund(user, returned, 2);
        shop.acceptRefund(refund);
        ShopData.post(user, UrlUtils.COMMIT_EXPRESS, "id", refund, "delivery_sn", "YT123", "delivery_id", 3, "phone", "13912345678");
        shop.receiveReturn(refund);
        OrderDetailActivity received = open(returned, "待收货");
        View view = received.getWindow().getDecorView();
        assertEquals("退款进度: 商家已收到退货，退款处理中", TestApp.text(view, R.id.tv_refund_cnt));
        assertEquals("撤销退款", TestApp.text(view, R.id.tv_bt_right_third));
        ShopData.tap(view, R.id.tv_bt_right_third);
        confirmDialog(R.id.tv_sure);
        // Revoking the refund sets the refund status to 10.
        waitForToast("撤销申请成功");
        assertEquals(10, shop.order(returned).refund.status);
    }

    @Test
    public void revokingTheRefundOfACompletedOrderOpensOnlyTheRevokeDialog() {
        Users.User user = ShopData.rich();
        String sn = ShopData.shipped(user);
        Shop shop = ShopData.shop();
        ShopData.refund(user, sn, 1);
        shop.order(sn).status = 9;
        View root = open(sn, "已完成").getWindow().getDecorView();
        assertEquals("撤销退款", TestApp.text(root, R.id.tv_bt_right_third));
        // Counting the shown dialogs proves that the revoke tap opens exactly one dialog.
        int shown = ShadowDialog.getShownDialogs().size();
        ShopData.tap(root, R.id.tv_bt_right_third);
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        confirmDialog(R.id.tv_sure);
        waitForToast("撤销申请成功");
        // Revoking the refund of a completed order must not delete the order itself.
        assertFalse(shop.order(sn).deleted);
    }
}
