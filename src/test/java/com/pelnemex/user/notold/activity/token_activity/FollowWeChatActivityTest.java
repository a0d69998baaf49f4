/*
 * Checks the follow-the-account task: the screen shows the account name and a hint, the copy
 * button puts that name on the clipboard, and submitting the code the backend issues for the user
 * marks them as following, both on the server and in local storage, before the screen closes. The
 * second test covers an empty code, refused at once on the device, and a wrong code, refused by
 * the server.
 */
package com.pelnemex.user.notold.activity.token_activity;

import static com.pelnemex.user.notold.TestApp.tap;
import static com.pelnemex.user.notold.TestApp.text;
import static com.pelnemex.user.notold.TestApp.type;
import static com.pelnemex.user.notold.TestApp.waitFor;
import static com.pelnemex.user.notold.TestApp.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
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
public class FollowWeChatActivityTest {

    @Test
    public void followingWithTheAccountsCodeIsConfirmed() {
        Users.User user = TestApp.signedIn();
        FollowWeChatActivity activity = Robolectric.buildActivity(FollowWeChatActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The title arrives from a load, so the test waits for it before reading the hint or
        // copying.
        waitFor(() -> "DA星球".equals(text(root, R.id.tv_wechat_title)));
        assertTrue(text(root, R.id.tv_tishi).contains("关注码"));
        tap(root, R.id.tv_copy);
        assertEquals("DA星球", ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());

        // The valid code is taken from the backend for this user, so the test never hard-codes it.
        type(root, R.id.et_code, TestApp.backend().home().followCode(user));
        tap(root, R.id.tv_commit);
        waitForToast("关注成功");
        waitFor(activity::isFinishing);
        assertTrue(user.wechat_followed);
        assertTrue(new DataStorageUtils(activity).getBoolean("is_follow"));
    }

    @Test
    public void anEmptyOrWrongCodeIsRefused() {
        Users.User user = TestApp.signedIn();
        FollowWeChatActivity activity = Robolectric.buildActivity(FollowWeChatActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        tap(root, R.id.tv_commit);
        // The empty-code toast is checked at once, without waiting, because it is raised before
        // any request is sent.
        assertEquals("请输入关注码", ShadowToast.getTextOfLatestToast());
        // The wrong code is picked to differ from the real one: "000000" unless that is the real
        // code, then "111111".
        type(root, R.id.et_code, "000000".equals(TestApp.backend().home().followCode(user)) ? "111111" : "000000");
        tap(root, R.id.tv_commit);
        waitForToast("关注码错误");
        // After the server refusal the user's flag stays unset.
        assertFalse(user.wechat_followed);
    }
}
