/*
 * Checks the power-details screen and the add-power task screen it links to. Power granted through
 * the backend wallet appears as a total and as a list of records, newest first, and the add button
 * opens the task screen. Each task row there either reflects stored state, opens its own screen,
 * reports a refusal, or closes the screen and switches the main screen's pager. MainActivity is
 * built first, after a fresh event bus, so it exists when the shopping task asks for the page
 * switch.
 */
package com.pelnemex.user.notold.activity.token_activity;

import static com.pelnemex.user.notold.TestApp.click;
import static com.pelnemex.user.notold.TestApp.text;
import static com.pelnemex.user.notold.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.TestApp;
import com.pelnemex.user.notold.activity.MainActivity;
import com.pelnemex.user.notold.utils.DataStorageUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Users;
import backend.Wallet;

@RunWith(RobolectricTestRunner.class)
public class ChainDetailsActivityTest {

    /** Lets ButterKnife's click debouncer re-enable clicks for the tests after this one. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper before clicking so the click debouncer lets the tap through, then
     * returns the class of the activity the tap started.
     */
    private static Class<?> tap(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        click(screen.getWindow().getDecorView(), id);
        return TestApp.classOf(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void powerRecordsAndTheAddPowerTasks() {
        Wallet wallet = TestApp.backend().wallet();
        Users.User user = TestApp.signedIn();
        TestApp.newEventBus();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        wallet.power(user, 20, "实名认证");
        wallet.power(user, 5, "邀请好友");
        ChainDetailsActivity details = Robolectric.buildActivity(ChainDetailsActivity.class).setup().get();
        View root = details.getWindow().getDecorView();
        // The total is the sum of both grants: 20 plus 5 gives "25".
        waitFor(() -> text(root, R.id.tv_chain_num).equals("25"));
        RecyclerView list = root.findViewById(R.id.recyclerview);
        waitFor(() -> list.getChildCount() == 2);
        // The later grant comes first, so the list is ordered newest first.
        assertEquals("邀请好友", text(list.getChildAt(0), R.id.tv_title));
        assertEquals("+5", text(list.getChildAt(0), R.id.tv_gold));
        assertEquals(AddChainActivity.class, tap(details, R.id.ll_add_chain));

        // The real-name flag is read from local storage when the task screen is created, so it is
        // set before that screen is built.
        new DataStorageUtils(details).putBoolean("is_idcard", true);
        AddChainActivity tasks = Robolectric.buildActivity(AddChainActivity.class).setup().get();
        View rows = tasks.getWindow().getDecorView();
        assertFalse(rows.findViewById(R.id.rl_real_name).isEnabled());
        assertEquals("已完成", text(rows, R.id.tv_real_name));
        assertEquals("去关注", text(rows, R.id.tv_wechat));
        assertEquals(FollowWeChatActivity.class, tap(tasks, R.id.rl_follow));
        assertEquals(InviteGoodFriendActivity.class, tap(tasks, R.id.rl_invite));

        // The Alipay stand-in refuses the authorisation: nothing is verified.
        assertTrue(rows.findViewById(R.id.rl_alipay).isEnabled());
        shadowOf(Looper.getMainLooper()).idle();
        click(rows, R.id.rl_alipay);
        TestApp.waitForToast("授权失败");
        assertFalse(user.alipay_certified);
        // The refused authorisation leaves the user's flag unset and the power total at 25, the
        // same as before.
        assertEquals(25, user.power);

        click(rows, R.id.rl_shopping);
        // The shopping task finishes the task screen and moves the main screen's pager to page 1.
        assertTrue(tasks.isFinishing());
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_content)).getCurrentItem());
    }
}
