/*
 * Registers a new phone number through the screen that the login page starts. It types in the SMS
 * code held by the backend, then logs in with the new account on the login screen that stayed open
 * underneath.
 */
package com.pelnemex.user.notold.activity.account_manage_activity;

import static com.pelnemex.user.notold.TestApp.click;
import static com.pelnemex.user.notold.TestApp.text;
import static com.pelnemex.user.notold.TestApp.type;
import static com.pelnemex.user.notold.TestApp.waitFor;
import static com.pelnemex.user.notold.TestApp.waitForToast;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Users;

@RunWith(RobolectricTestRunner.class)
public class RegistActivityTest {

    @Test
    public void registerFromTheLoginScreenThenLogIn() {
        Users users = TestApp.backend().users();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View loginRoot = login.getWindow().getDecorView();
        click(loginRoot, R.id.tv_regist);
        // The controller is kept so the registration screen can be checked for finishing after the
        // sign-up.
        ActivityController<RegistActivity> controller = Robolectric.buildActivity(RegistActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        View root = controller.get().getWindow().getDecorView();

        String phone = TestApp.newPhone();
        type(root, R.id.et_phone, phone);
        click(root, R.id.tv_get_code);
        waitForToast("短信验证码发送成功");
        // The button reading 59s shows the countdown has started, and it stays disabled while
        // counting. waitFor runs the looper until the label changes.
        waitFor(() -> text(root, R.id.tv_get_code).equals("59s"));
        assertFalse(root.findViewById(R.id.tv_get_code).isEnabled());

        // The code the backend holds for this phone is typed in, as the user would copy it.
        type(root, R.id.et_code, users.smsCode(phone, 0));
        type(root, R.id.et_pwd, "abc12345");
        click(root, R.id.tv_regist);
        waitForToast("注册成功");
        assertTrue(controller.get().isFinishing());

        // Registering never finished the login screen, so the test logs in on that same screen.
        type(loginRoot, R.id.et_phone, phone);
        type(loginRoot, R.id.et_pwd, "abc12345");
        click(loginRoot, R.id.tv_login);
        waitFor(login::isFinishing);
    }
}
