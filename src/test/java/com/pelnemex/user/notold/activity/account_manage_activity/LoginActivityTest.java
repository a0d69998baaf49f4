/*
 * Tests the login screen. A correct phone and password finish the login screens that home started,
 * store the login, and let home and the shop page reload. The form's checks each answer with their
 * own toast, in order, before any request is sent. A wrong password is refused by the server, and
 * the screen stays open. Accounts are made directly on the backend with new phone numbers, so
 * tests do not share them.
 */
package com.pelnemex.user.notold.activity.account_manage_activity;

import static com.pelnemex.user.notold.TestApp.click;
import static com.pelnemex.user.notold.TestApp.tap;
import static com.pelnemex.user.notold.TestApp.type;
import static com.pelnemex.user.notold.TestApp.waitFor;
import static com.pelnemex.user.notold.TestApp.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.TestApp;
import com.pelnemex.user.notold.activity.MainActivity;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.fragment.main_fragment.ShopFragment;
import com.pelnemex.user.notold.fragment.main_fragment.ShopFragmentTest;
import com.pelnemex.user.notold.utils.DataStorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Users;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void logInWithPhoneAndPasswordOverTheHome() {
        // Screens left open by other tests would otherwise also receive the messages this login
        // posts.
        TestApp.newEventBus();
        Users.User user = TestApp.backend().users().create(TestApp.newPhone(), "abc12345");
        // Signed out, home and the shop page built beside it each open a login screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The two intents home started are built in order. The later screen gets the typed form,
        // and the earlier one stays beneath it.
        LoginActivity under = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View root = login.getWindow().getDecorView();
        type(root, R.id.et_phone, user.phone);
        type(root, R.id.et_pwd, "abc12345");
        // click leaves the looper alone; waitFor runs it while the login reply comes back.
        click(root, R.id.tv_login);
        waitFor(login::isFinishing);
        // The screen beneath was never touched, yet it finishes too. So a successful login closes
        // every open login screen.
        assertTrue(under.isFinishing());

        DataStorageUtils storage = new DataStorageUtils(login);
        assertTrue(storage.getBoolean("is_login"));
        // The token stored on the device is the one the backend issued for this account.
        assertEquals(user.token, ((LoginBean) storage.getBean("login_msg")).getData().getToken());
        // MainFragment reloads the user on message 0
        waitFor(() -> user.phone.equals(storage.getString("phone")));
        // and the shop page beside home loads its products.
        ViewPager shop = ShopFragmentTest.fragment(main, ShopFragment.class).getView().findViewById(R.id.view_pager);
        // The pager's adapter can still be null right after login, so the test waits for it before
        // building page 0.
        waitFor(() -> shop.getAdapter() != null);
        RecyclerView grid = ((Fragment) shop.getAdapter().instantiateItem(shop, 0)).getView().findViewById(R.id.recyclerview);
        // A view holder at position 0 means at least one product row has been bound in the grid.
        waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
    }

    @Test
    public void theFormIsCheckedAndAWrongPasswordRefused() {
        Users.User user = TestApp.backend().users().create(TestApp.newPhone(), "abc12345");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View root = login.getWindow().getDecorView();
        // Each tap idles the looper, so the toast for that step is already shown. The steps are:
        // empty phone, a ten-digit phone, empty password, then a seven-character password that
        // breaks the 8 to 16 rule.
        tap(root, R.id.tv_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(root, R.id.et_phone, "1234567890");
        tap(root, R.id.tv_login);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(root, R.id.et_phone, user.phone);
        tap(root, R.id.tv_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(root, R.id.et_pwd, "abc1234");
        tap(root, R.id.tv_login);
        assertEquals("请输入8-16位数字或字母组成的密码", ShadowToast.getTextOfLatestToast());

        // Nine characters pass the local check, so the request reaches the server. The server
        // refuses it, and is_login stays false.
        type(root, R.id.et_pwd, "abc123456");
        tap(root, R.id.tv_login);
        waitForToast("手机号或密码错误");
        assertFalse(login.isFinishing());
        assertFalse(new DataStorageUtils(login).getBoolean("is_login"));
    }
}
