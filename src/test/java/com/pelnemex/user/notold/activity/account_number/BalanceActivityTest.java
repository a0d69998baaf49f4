/*
 * Follows the path from the mine tab of the main screen to the balance screen and on to
 * withdrawal. Twelve credits are seeded in the backend. The balance screen is built from the
 * intent the mine page started, and its record list must load ten rows first and the last two
 * after a pull-up drag. Withdrawal depends on a stored "is_idcard" flag: without it a dialog leads
 * to the add-chain screen, and with it the withdraw page opens carrying the balance.
 */
package com.pelnemex.user.notold.activity.account_number;

import static com.pelnemex.user.notold.TestApp.tap;
import static com.pelnemex.user.notold.TestApp.text;
import static com.pelnemex.user.notold.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.TestApp;
import com.pelnemex.user.notold.activity.MainActivity;
import com.pelnemex.user.notold.activity.token_activity.AddChainActivity;
import com.pelnemex.user.notold.bean.SerializableMapBean;
import com.pelnemex.user.notold.fragment.main_fragment.MineFragment;
import com.pelnemex.user.notold.utils.DataStorageUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import backend.Users;

@RunWith(RobolectricTestRunner.class)
public class BalanceActivityTest {

    @After
    public void settle() {
        // Drains the main looper after each test so posted work does not spill into the next one.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the list up past its end, as a user asks for the next page. */
    private static void pullUp(View layout) {
        // All four events share down time t, and their event times step 50 ms apart. The drag
        // starts 5 px above the bottom edge and ends 400 px higher. The layout must already be
        // laid out, or its width and height are zero.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() - 5;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y - 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y - 400, 0));
    }

    @Test
    public void theMinePageOpensTheBalanceWithItsRecordsPageByPage() {
        Users.User user = TestApp.signedIn();
        // Credits of 10, 20, …, 120 add up to 780, which is the 780.00 balance asserted below. The
        // newest credit, number 12 with 120, is expected as the first row.
        for (int i = 1; i <= 12; i++) TestApp.backend().wallet().cash(user, BigDecimal.valueOf(10 * i), "收益" + i);
        DataStorageUtils storage = new DataStorageUtils(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_mine);
        // Waits until the mine page has stored the user profile under "user_msg", so its request
        // has completed before the balance row is tapped.
        waitFor(() -> storage.getBean("user_msg") != null);
        View mine = null;
        // Finds the mine fragment by type; if none matched, mine stays null and the tap below
        // fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) mine = f.getView();
        tap(mine, R.id.rl_balance);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(BalanceActivity.class, TestApp.classOf(open));

        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class, open).setup().get();
        View root = balance.getWindow().getDecorView();
        assertEquals("780.00", text(root, R.id.tv_cash));
        RecyclerView rows = root.findViewById(R.id.recyclerview);
        // The first page holds 10 of the 12 records.
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals("收益12", text(rows.getChildAt(0), R.id.tv_title));
        assertEquals("+120.00", text(rows.getChildAt(0), R.id.tv_amount));
        rows.scrollToPosition(9);
        // Idling lets the scroll take effect in layout before the drag is dispatched.
        shadowOf(Looper.getMainLooper()).idle();
        pullUp(root.findViewById(R.id.srl_refreshlayout));
        // The pull-up loads the remaining 2 records.
        waitFor(() -> rows.getAdapter().getItemCount() == 12);

        // Not verified: the no-real-name dialog leads to the add-power page.
        tap(root, R.id.go_cash);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_go).performClick();
        assertEquals(AddChainActivity.class, TestApp.classOf(shadowOf(balance).getNextStartedActivity()));

        // With the flag set, the same tap starts the withdraw page. That launch is read from the
        // application's record of started activities.
        storage.putBoolean("is_idcard", true);
        tap(root, R.id.go_cash);
        Intent withdraw = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TakeCashActivity.class, TestApp.classOf(withdraw));
        // The balance travels as the string "780.00" in the map under "cash".
        assertEquals("780.00", ((SerializableMapBean) withdraw.getSerializableExtra("SerializableMap")).getMap().get("cash"));
    }
}
