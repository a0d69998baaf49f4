/*
 * Checks the rows of the settings screen. Each row either flips a stored preference, starts a page
 * with extras in a SerializableMapBean, or reacts to backend state such as identity verification,
 * a bound WeChat account or a newer published version. Stored flags are set before the activity is
 * built because the screen reads them during setup.
 */
package com.pelnemex.user.notold.activity.mine;

import static com.pelnemex.user.notold.TestApp.tap;
import static com.pelnemex.user.notold.TestApp.text;
import static com.pelnemex.user.notold.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.TestApp;
import com.pelnemex.user.notold.activity.account_manage_activity.PasswordActivity;
import com.pelnemex.user.notold.activity.account_number.AccountNumberManageActivity;
import com.pelnemex.user.notold.activity.address_manage.AddressManagerActivity;
import com.pelnemex.user.notold.activity.produce.SetPayPwdActivity;
import com.pelnemex.user.notold.activity.token_activity.RealNameAuthActivity;
import com.pelnemex.user.notold.bean.MessageEvent;
import com.pelnemex.user.notold.bean.SerializableMapBean;
import com.pelnemex.user.notold.utils.DataStorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.Home;
import backend.Users;

@RunWith(RobolectricTestRunner.class)
public class SetActivityActivityTest {

    /**
     * Pulls the map out of the SerializableMap extra that the settings rows attach to the pages
     * they start.
     */
    private static Map<String, Object> mapOf(Intent intent) {
        return ((SerializableMapBean) intent.getSerializableExtra("SerializableMap")).getMap();
    }

    @Test
    public void settingsRowsToggleSoundAndOpenTheirPages() {
        TestApp.signedIn();
        DataStorageUtils storage = new DataStorageUtils(RuntimeEnvironment.getApplication());
        storage.putString("phone", "13900001111");
        storage.putBoolean("is_idcard", false);
        storage.putBoolean("set_sound", false);
        // With no newer-version flag, the screen shows the current version text and keeps the
        // version row disabled.
        storage.remove("is_new_version");
        SetActivityActivity set = Robolectric.buildActivity(SetActivityActivity.class).setup().get();
        View root = set.getWindow().getDecorView();
        waitFor(() -> "Version 1.0".equals(text(root, R.id.tv_null_version)));
        assertFalse(root.findViewById(R.id.rl_version).isEnabled());

        // Each tap on the sound icon flips the stored set_sound flag.
        tap(root, R.id.iv_sound);
        assertTrue(storage.getBoolean("set_sound"));
        tap(root, R.id.iv_sound);
        assertFalse(storage.getBoolean("set_sound"));

        tap(root, R.id.rl_auth);
        assertEquals(RealNameAuthActivity.class, TestApp.classOf(shadowOf(set).getNextStartedActivity()));
        tap(root, R.id.rl_pay_pwd);
        assertEquals(SetPayPwdActivity.class, TestApp.classOf(shadowOf(set).getNextStartedActivity()));
        // The next three pages are read from the application's started-activity queue instead of
        // the activity's.
        org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        tap(root, R.id.rl_login_pwd);
        Intent pwd = app.getNextStartedActivity();
        assertEquals(PasswordActivity.class, TestApp.classOf(pwd));
        // The login password page gets the stored phone, the account page gets account_type "0",
        // and the address page gets click as the integer 1.
        assertEquals("13900001111", mapOf(pwd).get("phone"));
        tap(root, R.id.rl_money_account);
        Intent accounts = app.getNextStartedActivity();
        assertEquals(AccountNumberManageActivity.class, TestApp.classOf(accounts));
        assertEquals("0", mapOf(accounts).get("account_type"));
        tap(root, R.id.rl_address);
        Intent addresses = app.getNextStartedActivity();
        assertEquals(AddressManagerActivity.class, TestApp.classOf(addresses));
        assertEquals(1, mapOf(addresses).get("click"));
    }

    @Test
    public void aVerifiedUserHasNoAuthLinkBindsWechatAndOpensANewVersion() {
        Users.User user = TestApp.signedIn();
        DataStorageUtils storage = new DataStorageUtils(RuntimeEnvironment.getApplication());
        // A verified user gets a disabled auth row.
        storage.putBoolean("is_idcard", true);
        storage.remove("is_new_version");
        Home home = TestApp.backend().home();
        // Publishing 1.2 makes a newer version available. The finally block restores 1.0 and its
        // notes, because the other test waits for the "Version 1.0" text.
        home.publishVersion("1.2", "修复问题");
        try {
            SetActivityActivity set = Robolectric.buildActivity(SetActivityActivity.class).setup().get();
            View root = set.getWindow().getDecorView();
            assertFalse(root.findViewById(R.id.rl_auth).isEnabled());
            MessageEvent<String> wechat = new MessageEvent<>();
            // Message code 250 carries the auth code that the backend exchanges for the openid
            // bound to this user.
            wechat.setMessage(250);
            wechat.setData(TestApp.backend().users().wechatAuthCode("openid-" + user.id));
            // what WXEntryActivity posts with WeChat's code, handed to this screen alone: screens of earlier tests still listen
            set.onEventMainThread(wechat);
            // Binding shows the already-bound label and stores the openid on the backend user.
            waitFor(() -> root.findViewById(R.id.tv_aready_bind).getVisibility() == View.VISIBLE);
            assertEquals("openid-" + user.id, user.wechat_openid);
            // The version row is enabled once the newer version is known, and tapping it shows the
            // release notes in a dialog.
            waitFor(() -> root.findViewById(R.id.rl_version).isEnabled());
            assertEquals(View.VISIBLE, root.findViewById(R.id.rl_hasversion).getVisibility());
            tap(root, R.id.rl_version);
            assertEquals("修复问题", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));
        } finally {
            home.publishVersion("1.0", "1.修复已知问题\n2.优化使用体验");
        }
    }
}
