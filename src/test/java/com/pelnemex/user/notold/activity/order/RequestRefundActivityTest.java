/*
 * Checks the refund request screen, which is built from a map holding the order number,
 * refund_type, money and token. With type 2 a return goes through the full-refund row, a reason
 * picked from a dialog list, a memo and up to three photos. It then ends in a stored request with
 * status 0 and its uploaded images. With type 1 the test checks that a reason is required and that
 * the backend refuses a second open refund on the same order. addCells counts a grid's add cells
 * here and in RefundDetailActivityTest.
 */
package com.pelnemex.user.notold.activity.order;

import static com.pelnemex.user.notold.TestApp.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.ShopData;
import com.pelnemex.user.notold.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Shop;
import backend.Users;

@RunWith(RobolectricTestRunner.class)
public class RequestRefundActivityTest {

    /** The "add" cells of a photo grid, and the grid's size. */
    static int addCells(RecyclerView grid) {
        // Walks every adapter position and counts the cells whose delete button is not visible,
        // which are the add cells. For example, two photos plus one add cell returns 1.
        int adds = 0;
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            if (ShopData.row(grid, i).findViewById(R.id.iv_del).getVisibility() != View.VISIBLE) adds++;
        }
        return adds;
    }

    @Test
    public void aReturnWithReasonMemoAndAtMostThreePhotosIsRequested() {
        Users.User user = ShopData.rich();
        String sn = ShopData.shipped(user);
        RequestRefundActivity request = Robolectric.buildActivity(RequestRefundActivity.class,
                ShopData.withMap("sn", sn, "refund_type", 2, "money", "12.90", "token", "0.00")).setup().get();
        View root = request.getWindow().getDecorView();
        // The full-refund row is visible for type 2; the type 1 test shows it hidden.
        ShopData.tap(root, R.id.rl_refund_all);
        ShopData.tap(root, R.id.tv_reason);
        Dialog reasons = ShadowDialog.getLatestDialog();
        // Picks row 1 of the reason list in the latest dialog, and tv_sure confirms it. The chosen
        // reason is then shown in tv_reason.
        ShopData.tap(ShopData.row(reasons.findViewById(R.id.recyclerview), 1), R.id.rl_reason);
        ShopData.tap(reasons.findViewById(R.id.tv_sure));
        assertEquals("商品与描述不符", TestApp.text(root, R.id.tv_reason));
        TestApp.type(root, R.id.et_content, "盒子压坏了");

        RecyclerView grid = request.findViewById(R.id.recycler_grid);
        for (int i = 0; i < 3; i++) ShopData.pickPhoto(request, ShopData.row(grid, i).findViewById(R.id.iv));
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(0, addCells(grid));
        // Clears earlier starts so the null check below sees only what the tap on a filled cell
        // starts.
        shadowOf(request).clearNextStartedActivities();
        ShopData.tap(ShopData.row(grid, 2), R.id.iv);
        // Tapping a cell that already holds a photo starts no picker.
        assertNull(shadowOf(request).getNextStartedActivity());
        // Deleting the middle photo keeps three items, two photos then an add cell. That is why
        // the next pick goes to row 2.
        ShopData.tap(ShopData.row(grid, 1), R.id.iv_del);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(1, addCells(grid));
        ShopData.pickPhoto(request, ShopData.row(grid, 2).findViewById(R.id.iv));

        ShopData.tap(root, R.id.tv_commit);
        waitForToast("成功发起退款申请");
        assertTrue(request.isFinishing());
        // A successful request finishes the screen with result code 200.
        assertEquals(200, shadowOf(request).getResultCode());
        Shop.Refund refund = ShopData.shop().order(sn).refund;
        assertEquals(0, refund.status);
        assertEquals(3, refund.images.size());
        // The third stored image name resolves to non-empty bytes in the backend's upload store.
        assertTrue(ShopData.shop().upload(refund.images.get(2)).length > 0);
    }

    @Test
    public void aRefundNeedsAReasonAndAnOrderWithoutOneOpenAlready() {
        Users.User user = ShopData.rich();
        String sn = ShopData.paid(user);
        RequestRefundActivity request = Robolectric.buildActivity(RequestRefundActivity.class,
                ShopData.withMap("sn", sn, "refund_type", 1, "money", "12.90", "token", "0.00")).setup().get();
        View root = request.getWindow().getDecorView();
        assertEquals(View.GONE, root.findViewById(R.id.rl_refund_all).getVisibility());
        // The money string "12.90" is shown without its trailing zero.
        assertEquals("¥12.9", TestApp.text(root, R.id.tv_price));
        TestApp.type(root, R.id.tv_reason, "不想要了");
        // Typing a reason and then clearing it leaves commit disabled.
        TestApp.type(root, R.id.tv_reason, "");
        assertFalse(root.findViewById(R.id.tv_commit).isEnabled());

        // Opens a refund on the same order behind the screen. The backend then refuses the submit
        // with a toast, and the screen stays open.
        ShopData.refund(user, sn, 1);
        TestApp.type(root, R.id.tv_reason, "不想要了");
        ShopData.tap(root, R.id.tv_commit);
        waitForToast("退款申请处理中");
        assertFalse(request.isFinishing());
    }
}
