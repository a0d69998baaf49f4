/*
 * Drives the splash screen down each of its paths. An expired token is replaced with a new one
 * from the server, and a valid token goes straight home. Signed out, the splash opens home, and
 * home then opens the login screen. A login flag with no stored login, or an expired token while
 * offline, still ends on home with the flag cleared. Time moves by idling the paused main looper
 * for set durations.
 */
package com.pelnemex.user.notold.activity;

import static com.pelnemex.user.notold.TestApp.startedFrom;
import static com.pelnemex.user.notold.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.pelnemex.user.notold.TestApp;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.utils.DataStorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.Users;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void anExpiredTokenIsRefreshedAndStoredAnew() {
        // A negative lifetime makes the token issued at sign-in already expired. The finally
        // restores seven days in seconds (7 × 24 × 3600 = 604800), so later accounts get valid
        // tokens even if signing in throws.
        TestApp.backend().users().tokenLifetime = -60;
        Users.User user;
        try {
            user = TestApp.signedIn();
        } finally {
            TestApp.backend().users().tokenLifetime = 7 * 24 * 3600;
        }
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        DataStorageUtils storage = new DataStorageUtils(start);
        String oldToken = ((LoginBean) storage.getBean("login_msg")).getData().getToken();

        // Three seconds covers the splash wait. waitFor then keeps running the looper while the
        // refresh reply arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> startedFrom(start) == MainActivity.class);

        LoginBean stored = (LoginBean) storage.getBean("login_msg");
        assertNotEquals(oldToken, stored.getData().getToken());
        // The backend's record of the user now holds the new token, and the app stored that same
        // one.
        assertEquals(user.token, stored.getData().getToken());
    }

    @Test
    public void loggedOutTheHomeOpensWithTheLoginScreenOnTop() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Nothing has started at two seconds, and home has started by three. So the splash moves
        // on somewhere between those two marks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(startedFrom(start));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class, startedFrom(start));

        // Home is built from the intent the splash sent. Signed out, it starts the login screen as
        // soon as it is set up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        assertEquals(LoginActivity.class, startedFrom(main));
    }

    @Test
    public void aValidTokenGoesStraightHome() {
        Users.User user = TestApp.signedIn();
        String token = user.token;
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class, startedFrom(start));
        // The token is unchanged, so a valid token is used as it is and not refreshed.
        assertEquals(token, user.token);
    }

    @Test
    public void theSplashNeverStaysForGood() {
        // is_login without a stored login
        DataStorageUtils storage = new DataStorageUtils(RuntimeEnvironment.getApplication());
        // The login flag is set, but no login_msg bean is stored behind it.
        storage.putBoolean("is_login", true);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class, TestApp.classOf(shadowOf(start).getNextStartedActivity()));
        // After the splash moves on, the flag reads false.
        assertFalse(storage.getBoolean("is_login"));

        // an expired token while offline
        TestApp.backend().users().tokenLifetime = -60;
        try {
            TestApp.signedIn();
        } finally {
            TestApp.backend().users().tokenLifetime = 7 * 24 * 3600;
        }
        ConnectivityManager network = (ConnectivityManager) start.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the device reports no connection while the stored token is
        // expired.
        shadowOf(network).setActiveNetworkInfo(null);
        StartActivity offline = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class, startedFrom(offline));
        assertFalse(storage.getBoolean("is_login"));
    }
}
