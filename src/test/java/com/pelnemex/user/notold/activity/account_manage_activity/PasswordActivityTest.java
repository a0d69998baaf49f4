/*
 * Tests the password reset screen from two entry points. From settings, the stored phone is filled
 * in, a code read from the backend sets a new password, and afterwards only the new password logs
 * in. From the login screen, the phone already typed is carried over to the reset screen.
 */
package com.pelnemex.user.notold.activity.account_manage_activity;

import static com.pelnemex.user.notold.TestApp.click;
import static com.pelnemex.user.notold.TestApp.text;
import static com.pelnemex.user.notold.TestApp.type;
import static com.pelnemex.user.notold.TestApp.waitFor;
import static com.pelnemex.user.notold.TestApp.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.TestApp;
import com.pelnemex.user.notold.activity.mine.SetActivityActivity;
import com.pelnemex.user.notold.utils.DataStorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Users;

@RunWith(RobolectricTestRunner.class)
public class PasswordActivityTest {

    /** The screen some click started, from an activity or the application (new task). */
    private static PasswordActivity opened() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The test fails here if the click started any other screen, before a wrong activity would
        // be built.
        assertEquals(PasswordActivity.class, TestApp.classOf(intent));
        return Robolectric.buildActivity(PasswordActivity.class, intent).setup().get();
    }

    @Test
    public void resetFromSettingsThenOnlyTheNewPasswordLogsIn() {
        Users.User user = TestApp.signedIn();
        // Settings reads the phone from storage, and signedIn stores only the login bean and the
        // flag.
        new DataStorageUtils(RuntimeEnvironment.getApplication()).putString("phone", user.phone);
        SetActivityActivity set = Robolectric.buildActivity(SetActivityActivity.class).setup().get();
        click(set.getWindow().getDecorView(), R.id.rl_login_pwd);
        PasswordActivity password = opened();
        View root = password.getWindow().getDecorView();
        assertEquals(user.phone, text(root, R.id.et_phone));

        click(root, R.id.tv_get_code);
        waitForToast("验证码发送成功");
        // The code is read from the backend the way a user would read it from the SMS.
        type(root, R.id.et_code, TestApp.backend().users().smsCode(user.phone, 2));
        type(root, R.id.et_pwd, "new12345");
        click(root, R.id.tv_sure);
        waitForToast("密码修改成功");
        assertTrue(password.isFinishing());

        // A fresh login screen checks the change on the server: the old password gets the error
        // toast, and the new one finishes the screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View loginRoot = login.getWindow().getDecorView();
        type(loginRoot, R.id.et_phone, user.phone);
        type(loginRoot, R.id.et_pwd, "abc12345");
        click(loginRoot, R.id.tv_login);
        waitForToast("手机号或密码错误");
        type(loginRoot, R.id.et_pwd, "new12345");
        click(loginRoot, R.id.tv_login);
        waitFor(login::isFinishing);
    }

    @Test
    public void fromTheLoginScreenWithThePhoneTyped() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View root = login.getWindow().getDecorView();
        type(root, R.id.et_phone, "13912345678");
        // TestApp.tap idles the looper, so the reset screen's intent is recorded before opened
        // reads it.
        TestApp.tap(root, R.id.tv_forget);
        assertEquals("13912345678", text(opened().getWindow().getDecorView(), R.id.et_phone));
    }
}
