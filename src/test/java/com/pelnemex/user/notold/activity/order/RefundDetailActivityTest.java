/*
 * Checks the refund detail screen and the courier form against the in-process shop backend reached
 * through ShopData. Each test seeds a user, an order and a refund, builds the screens with
 * Robolectric, then checks views, taps them and reads the stored refund back from ShopData.shop().
 * Robolectric does not pass results between activities, so the accepted-return test builds the
 * courier form from the intent the detail screen started for a result. It then hands the form's
 * result code and intent back through receiveResult. pickCourier is shared by two tests, and the
 * photo test reuses RequestRefundActivityTest.addCells to count the grid's add cells.
 */
package com.pelnemex.user.notold.activity.order;

import static com.pelnemex.user.notold.TestApp.waitFor;
import static com.pelnemex.user.notold.TestApp.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.ShopData;
import com.pelnemex.user.notold.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.Shop;
import backend.Users;

@RunWith(RobolectricTestRunner.class)
public class RefundDetailActivityTest {

    /**
     * Passes the refund id as a string next to the order number. It then waits until the timeline
     * RecyclerView has an adapter, so callers can assert on the screen straight away.
     */
    static RefundDetailActivity open(String sn, int refund) {
        RefundDetailActivity detail = Robolectric.buildActivity(RefundDetailActivity.class,
                ShopData.withMap("refund_id", String.valueOf(refund), "order_id", sn)).setup().get();
        RecyclerView timeline = detail.findViewById(R.id.recyclerview);
        waitFor(() -> timeline.getAdapter() != null);
        return detail;
    }

    @Test
    public void anAcceptedReturnShowsItsTimelineAndAddressAndTakesTheCourier() {
        Users.User user = ShopData.rich();
        String sn = ShopData.shipped(user);
        // Uses refund type 2, the same type the photo test uses. Accepting it below leads to the
        // address block and the courier step.
        int refund = ShopData.refund(user, sn, 2);
        // The refund is accepted before the screen opens, so the first load already shows the
        // accepted progress text and the return address.
        ShopData.shop().acceptRefund(refund);
        RefundDetailActivity detail = open(sn, refund);
        View root = detail.getWindow().getDecorView();
        assertEquals("订单编号: " + sn, TestApp.text(root, R.id.tv_num));
        assertEquals("退款进度: 商家已同意退货，请将商品寄回", TestApp.text(root, R.id.tv_progress));
        // After one request and one acceptance the timeline holds exactly two rows.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_address).getVisibility());
        assertEquals("浙江省杭州市西湖区文三路100号", TestApp.text(root, R.id.tv_addr));

        ShopData.tap(root, R.id.tv_input_logistic);
        // The captured intent builds the courier form, so the form gets the same extras the detail
        // screen sent. The intent is reused below as the key for receiveResult.
        ShadowActivity.IntentForResult input = shadowOf(detail).getNextStartedActivityForResult();
        InputLogisticFileActivity courier = Robolectric.buildActivity(InputLogisticFileActivity.class, input.intent).setup().get();
        View form = courier.getWindow().getDecorView();
        TestApp.type(form, R.id.et_num, "ZT778899");
        TestApp.type(form, R.id.et_phone, "13912345678");
        // With the number and phone filled in, commit is still disabled until a courier is picked.
        assertTrue(!form.findViewById(R.id.tv_commit).isEnabled());
        pickCourier(courier);
        assertTrue(form.findViewById(R.id.tv_commit).isEnabled());
        ShopData.tap(form, R.id.tv_commit);
        waitForToast("提交成功");
        // Runs the detail screen's result handling by hand with the form's result code and intent.
        // Without it the label below would never change.
        shadowOf(detail).receiveResult(input.intent, shadowOf(courier).getResultCode(), shadowOf(courier).getResultIntent());
        // The label only switches once the detail screen has handled the result, so the check
        // waits instead of asserting at once.
        waitFor(() -> TestApp.text(root, R.id.tv_input_logistic).equals("查看物流单号"));
        Shop.Refund stored = ShopData.shop().order(sn).refund;
        // After the courier is submitted the stored status reads 2, and the tracking number is
        // saved on the refund.
        assertEquals(2, stored.status);
        assertEquals("ZT778899", stored.deliverySn);
    }

    @Test
    public void aPendingRefundIsRevoked() {
        Users.User user = ShopData.rich();
        String sn = ShopData.paid(user);
        int refund = ShopData.refund(user, sn, 1);
        RefundDetailActivity detail = open(sn, refund);
        View root = detail.getWindow().getDecorView();
        // For a pending type 1 refund the return address block is hidden.
        assertEquals(View.GONE, root.findViewById(R.id.ll_address).getVisibility());
        ShopData.tap(root, R.id.tv_cancel);
        // The latest dialog is the confirmation that opens from the cancel button, and tv_sure
        // confirms it.
        ShopData.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitForToast("撤销申请成功");
        assertTrue(detail.isFinishing());
        // Revoking moves the stored refund to status 10 and finishes the screen.
        assertEquals(10, ShopData.shop().order(sn).refund.status);
    }

    /** Opens the courier picker once the couriers are in, and closes it on the first one. */
    static void pickCourier(InputLogisticFileActivity input) {
        // Remembers the current popup so the loop can tell when a new one has appeared.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The tap is repeated inside waitFor because it only opens a popup once the couriers are
        // in. Until then the latest popup stays the same object.
        waitFor(() -> {
            ShopData.tap(input.findViewById(R.id.rl_express));
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before;
        });
        // Closing the popup with img_guanbi is the step that keeps the first courier.
        ShopData.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.img_guanbi));
        // After closing, the company field holds the first courier's name.
        assertEquals("顺丰速运", TestApp.text(input.getWindow().getDecorView(), R.id.et_company));
    }

    @Test
    public void theReturnsPhotosStayAtMostThreeInStepWithTheUpload() {
        Users.User user = ShopData.rich();
        String sn = ShopData.shipped(user);
        int refund = ShopData.refund(user, sn, 2);
        ShopData.shop().acceptRefund(refund);
        // The form is built straight from a map holding only refund_id, without the order number
        // the detail screen passes.
        InputLogisticFileActivity input = Robolectric.buildActivity(InputLogisticFileActivity.class,
                ShopData.withMap("refund_id", String.valueOf(refund))).setup().get();
        View form = input.getWindow().getDecorView();
        RecyclerView grid = input.findViewById(R.id.recycler_grid);
        // Each pick fills cell i. After the third photo no add cell is left, so the grid never
        // grows past three.
        for (int i = 0; i < 3; i++) ShopData.pickPhoto(input, ShopData.row(grid, i).findViewById(R.id.iv));
        assertEquals(0, RequestRefundActivityTest.addCells(grid));
        // Deleting one of three photos brings back one add cell, and the count stays 3 (two photos
        // plus one add cell).
        ShopData.tap(ShopData.row(grid, 0), R.id.iv_del);
        assertEquals(1, RequestRefundActivityTest.addCells(grid));
        assertEquals(3, grid.getAdapter().getItemCount());
        // A second delete gives one photo plus one add cell, 2 items. There is only ever one add
        // cell.
        ShopData.tap(ShopData.row(grid, 0), R.id.iv_del);
        assertEquals(1, RequestRefundActivityTest.addCells(grid));
        assertEquals(2, grid.getAdapter().getItemCount());
        // Row 1 is the add cell at this point, so this pick leaves two photos and an add cell.
        ShopData.pickPhoto(input, ShopData.row(grid, 1).findViewById(R.id.iv));

        pickCourier(input);
        TestApp.type(form, R.id.et_num, "YT5566");
        // A five-digit phone is refused as soon as commit is tapped. The toast is read right away
        // without waiting.
        TestApp.type(form, R.id.et_phone, "12345");
        ShopData.tap(form, R.id.tv_commit);
        assertEquals("请输入正确的手机号", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        TestApp.type(form, R.id.et_phone, "13912345678");
        ShopData.tap(form, R.id.tv_commit);
        waitForToast("提交成功");
        Shop.Refund stored = ShopData.shop().order(sn).refund;
        assertEquals(2, stored.status);
        // Two return images are stored, matching the grid's two photos. The add cell uploads
        // nothing.
        assertEquals(2, stored.returnImages.size());
    }
}
