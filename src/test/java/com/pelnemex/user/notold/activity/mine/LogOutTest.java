/*
 * Logs out from the settings screen while a home screen is open and checks both sides: the session
 * is dropped locally and on the backend, a login screen is launched, and the home screen, still
 * alive, resets to its signed-out look.
 */
package com.pelnemex.user.notold.activity.mine;

import static com.pelnemex.user.notold.TestApp.click;
import static com.pelnemex.user.notold.TestApp.text;
import static com.pelnemex.user.notold.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.TestApp;
import com.pelnemex.user.notold.activity.MainActivity;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.utils.DataStorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Users;

@RunWith(RobolectricTestRunner.class)
public class LogOutTest {

    @Test
    public void logOutFromSettingsOpensLoginAndClearsHome() {
        Users.User user = TestApp.signedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.getWindow().getDecorView();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_mine);
        // The home screen stays created under the settings screen, so its views show how it reacts
        // to the logout.
        SetActivityActivity set = Robolectric.buildActivity(SetActivityActivity.class).setup().get();
        click(set.getWindow().getDecorView(), R.id.tv_exit);
        waitFor(set::isFinishing);

        assertNull(user.token);
        assertFalse(new DataStorageUtils(set).getBoolean("is_login"));
        // Other activities may have started before the login screen, so the loop drains the
        // application's queue until it finds LoginActivity or runs out. A null leaves the next
        // assertion to fail.
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && TestApp.classOf(next) != LoginActivity.class);
        assertEquals(LoginActivity.class, TestApp.classOf(next));
        // The home screen goes back to its first page, shows a zero balance, hides the water views
        // and shows the signed-out panel.
        assertEquals(0, ((ViewPager) home.findViewById(R.id.vp_content)).getCurrentItem());
        assertEquals("0", text(home, R.id.tv_gold));
        assertEquals(View.GONE, home.findViewById(R.id.water_views).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_no_login).getVisibility());
        // Tapping that panel opens the login screen from the home activity.
        click(home, R.id.rl_no_login);
        assertEquals(LoginActivity.class, TestApp.startedFrom(main));
    }
}
