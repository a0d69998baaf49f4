package com.pelnemex.user.notold.activity;

import static com.pelnemex.user.notold.TestApp.startedFrom;
import static com.pelnemex.user.notold.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelnemex.user.notold.TestApp;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.utils.DataStorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.Users;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void anExpiredTokenIsRefreshedAndStoredAnew() {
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

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> startedFrom(start) == MainActivity.class);

        LoginBean stored = (LoginBean) storage.getBean("login_msg");
        assertNotEquals(oldToken, stored.getData().getToken());
        assertEquals(user.token, stored.getData().getToken());
    }
}
