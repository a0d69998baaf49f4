/*
 * Exercises the home tab of MainActivity. The backend is moved forward three hours for a user with
 * 150 power, and the test waits for three balls and a rank promotion dialog. It collects one ball
 * and checks the gold on the backend and on screen. It then publishes a newer version and pulls to
 * refresh, expecting an update dialog whose button opens a download link. home finds the page's
 * view and pull fakes the swipe. The finally block restores the earlier version, so later tests do
 * not see 1.1.
 */
package com.pelnemex.user.notold.fragment;

import static com.pelnemex.user.notold.TestApp.tap;
import static com.pelnemex.user.notold.TestApp.text;
import static com.pelnemex.user.notold.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.TestApp;
import com.pelnemex.user.notold.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import backend.Home;
import backend.Users;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    /**
     * Returns the view of the first MainFragment the activity's fragment manager holds. The test
     * fails if none is attached.
     */
    static View home(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) return f.getView();
        }
        throw new AssertionError("no home page");
    }

    /** A finger pulling the page down and letting go. */
    static void pull(View layout) {
        // Every event uses the same down and event time t.
        long t = SystemClock.uptimeMillis();
        // Each pair is an action and a y position at x 50: down at 10, moves to 600 and 1200, and
        // up at 1200.
        int[][] moves = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_MOVE, 1200}, {MotionEvent.ACTION_UP, 1200}};
        // Events go straight to the layout's onTouchEvent, skipping parent dispatch and
        // interception.
        for (int[] m : moves) layout.onTouchEvent(MotionEvent.obtain(t, t, m[0], 50, m[1], 0));
    }

    @Test
    public void homeShowsBallsCollectsOneAndPromptsRankAndUpdate() {
        Users.User user = TestApp.signedIn();
        user.power = 150;
        Home home = TestApp.backend().home();
        // Advances the backend three hours for this user. The test then expects three balls.
        home.passHours(user, 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = home(main);
        ViewGroup balls = root.findViewById(R.id.water_views);
        // Waits for both the balls and the backend recording rank level 1, which comes with the
        // promotion dialog checked below.
        waitFor(() -> balls.getChildCount() == 3 && user.shown_rank_lv == 1);
        assertEquals("150", text(root, R.id.tv_total_power));
        assertEquals("0.00", text(root, R.id.tv_gold));
        assertTrue(text(root, R.id.marquee_text).startsWith("欢迎来到DA星球"));
        assertEquals("恭喜您，晋升为精英", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));

        // A ball's text is its amount. Gold starts at 0.00, so after the collection both the
        // user's gold and tv_gold must equal that amount exactly.
        String amount = ((android.widget.TextView) balls.getChildAt(0)).getText().toString();
        balls.getChildAt(0).performClick();
        waitFor(() -> balls.getChildCount() == 2);
        assertEquals(0, user.gold.compareTo(new BigDecimal(amount)));
        assertEquals(0, new BigDecimal(text(root, R.id.tv_gold)).compareTo(new BigDecimal(amount)));

        home.publishVersion("1.1", "新版本说明");
        try {
            pull(root.findViewById(R.id.srl_refreshlayout));
            waitFor(() -> "新版本说明".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content)));
            Dialog update = ShadowDialog.getLatestDialog();
            tap(update.getWindow().getDecorView(), R.id.tv_update);
            Intent browser = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertTrue(browser.getDataString().endsWith("download/notold.apk"));
            assertTrue(!update.isShowing());
        } finally {
            // Restores version 1.0 and its notes even when an assertion above fails.
            home.publishVersion("1.0", "1.修复已知问题\n2.优化使用体验");
        }
    }
}
