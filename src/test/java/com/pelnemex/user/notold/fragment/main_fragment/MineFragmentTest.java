/*
 * Tests the mine tab. For a signed-in VIP user it checks the name, invite code, address, gold,
 * power and VIP icon. It checks that the copy button puts the address on the clipboard. It also
 * checks that the order, bonus and DA transfer rows start their screens, with orders opened at
 * position 2. For a logged-out user it attaches the fragment to a bare host and expects an empty
 * name and a redirect to login from a protected row. mine switches the bottom navigation and
 * returns the fragment's view.
 */
package com.pelnemex.user.notold.fragment.main_fragment;

import static com.pelnemex.user.notold.TestApp.tap;
import static com.pelnemex.user.notold.TestApp.text;
import static com.pelnemex.user.notold.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.TestApp;
import com.pelnemex.user.notold.activity.MainActivity;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.activity.mine.MyBonusActivity;
import com.pelnemex.user.notold.activity.order.OrderManagerActivity;
import com.pelnemex.user.notold.activity.transfer.TransferDaActivity;
import com.pelnemex.user.notold.bean.SerializableMapBean;
import com.pelnemex.user.notold.utils.DataStorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Users;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    static View mine(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_mine);
        // The condition is already true. The call is made only for the pending work waitFor runs
        // before checking, so the tab switch can settle before fragments are searched.
        TestApp.waitFor(() -> true);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return f.getView();
        }
        throw new AssertionError("no mine page");
    }

    @Test
    public void minePageShowsTheAccountCopiesTheAddressAndOpensItsPages() {
        Users.User user = TestApp.signedIn();
        user.wallet_address = "DA7f3c9e01";
        user.is_vip = true;
        user.power = 42;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = mine(main);
        waitFor(() -> user.name.equals(text(root, R.id.tv_name)));
        assertEquals("邀请码: " + user.invite_code, text(root, R.id.tv_code));
        assertEquals("地址: DA7f3c9e01", text(root, R.id.tv_address));
        assertEquals("0.00", text(root, R.id.tv_cat));
        assertEquals("42", text(root, R.id.tv_power));
        // is_vip set above should give the icon created from R.mipmap.my_vip.
        assertEquals(R.mipmap.my_vip, shadowOf(((ImageView) root.findViewById(R.id.iv_vip)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_code).getVisibility());

        tap(root, R.id.iv_copy);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("DA7f3c9e01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // Clears earlier starts, so each check below reads the activity its own tap started.
        shadowOf(main).clearNextStartedActivities();
        tap(root, R.id.rl_wait_send);
        Intent orders = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderManagerActivity.class, TestApp.classOf(orders));
        // The order screen gets its page index through the SerializableMap extra, under
        // "position".
        assertEquals(2, ((SerializableMapBean) orders.getSerializableExtra("SerializableMap")).getMap().get("position"));
        tap(root, R.id.rl_bonus);
        assertEquals(MyBonusActivity.class, TestApp.classOf(shadowOf(main).getNextStartedActivity()));
        tap(root, R.id.tv_da_trans);
        waitFor(() -> TestApp.startedFrom(main) == TransferDaActivity.class);
    }

    @Test
    public void aLoggedOutUserOpensTheMinePageWithoutARequest() {
        // Removing login_msg and clearing is_login sets up the logged-out state before the
        // fragment is created.
        DataStorageUtils storage = new DataStorageUtils(RuntimeEnvironment.getApplication());
        storage.remove("login_msg");
        storage.putBoolean("is_login", false);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        // commitNow attaches the fragment synchronously, so it can be checked as resumed straight
        // away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        assertTrue(mine.isResumed());
        assertEquals("", text(mine.getView(), R.id.tv_name));
        tap(mine.getView(), R.id.rl_bonus);
        // The bonus row needs a login, so it opens LoginActivity instead of the bonus page.
        assertEquals(LoginActivity.class, TestApp.classOf(shadowOf(host).getNextStartedActivity()));
    }
}
