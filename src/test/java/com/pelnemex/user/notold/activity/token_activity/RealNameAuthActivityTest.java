/*
 * Checks the real-name form: the name and ID number are typed and submitted, and the server's
 * verdict comes back as a toast. A valid number is stored on the user and in local storage and the
 * screen closes. A number of the wrong length is refused on the device without a request, and a
 * number already used by another account is refused by the server, leaving that account's name in
 * place.
 */
package com.pelnemex.user.notold.activity.token_activity;

import static com.pelnemex.user.notold.TestApp.tap;
import static com.pelnemex.user.notold.TestApp.type;
import static com.pelnemex.user.notold.TestApp.waitFor;
import static com.pelnemex.user.notold.TestApp.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.TestApp;
import com.pelnemex.user.notold.utils.DataStorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Users;

@RunWith(RobolectricTestRunner.class)
public class RealNameAuthActivityTest {

    /**
     * Clears old toasts first, so a toast from an earlier submit cannot satisfy a later check,
     * then fills a fresh screen and submits it.
     */
    private static RealNameAuthActivity submit(String name, String number) {
        ShadowToast.reset();
        RealNameAuthActivity activity = Robolectric.buildActivity(RealNameAuthActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        type(root, R.id.et_real_name, name);
        type(root, R.id.et_id_card, number);
        tap(root, R.id.tv_commit);
        return activity;
    }

    @Test
    public void aValidIdIsVerifiedByTheServer() {
        Users.User user = TestApp.signedIn();
        RealNameAuthActivity activity = submit("张三", "11010519491231002X");
        waitForToast("实名认证成功");
        waitFor(activity::isFinishing);
        assertEquals("张三", user.idcard_name);
        DataStorageUtils storage = new DataStorageUtils(activity);
        assertTrue(storage.getBoolean("is_idcard"));
        assertEquals("张三", storage.getString("idcard_name"));
    }

    @Test
    public void aMalformedOrTakenIdIsRefused() {
        Users.User first = TestApp.signedIn();
        submit("李四", "110105194912310021");
        waitForToast("实名认证成功");
        // Signing in again makes a second user current, so the next submits are made for that
        // account.
        Users.User user = TestApp.signedIn();
        RealNameAuthActivity activity = submit("王五", "1101051949123");
        // The 13-digit number fails the local check, so the toast is there at once and the screen
        // stays open.
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        submit("王五", "110105194912310021");
        // The same number the first user verified is refused by the server for the second user.
        waitForToast("该身份证已被其他账号认证");
        assertNull(user.idcard_name);
        assertEquals("李四", first.idcard_name);
    }
}
