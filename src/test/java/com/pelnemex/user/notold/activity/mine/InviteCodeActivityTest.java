/*
 * Binds an inviter by code through the invite screen and checks the backend's refusals, using a
 * fresh activity for each submission. The checks are the toasts, the user's inviter field and the
 * stored has_invite flag.
 */
package com.pelnemex.user.notold.activity.mine;

import static com.pelnemex.user.notold.TestApp.tap;
import static com.pelnemex.user.notold.TestApp.type;
import static com.pelnemex.user.notold.TestApp.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.TestApp;
import com.pelnemex.user.notold.utils.DataStorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Users;

@RunWith(RobolectricTestRunner.class)
public class InviteCodeActivityTest {

    /**
     * Recorded toasts are reset first, so waitForToast can only match the toast of this submission
     * and not one left by an earlier call.
     */
    private View submit(String code) {
        ShadowToast.reset();
        InviteCodeActivity activity = Robolectric.buildActivity(InviteCodeActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        type(root, R.id.et_code, code);
        tap(root, R.id.tv_sure);
        return root;
    }

    @Test
    public void bindingAnInvitersCodeJoinsTheirTeam() {
        Users.User inviter = TestApp.backend().users().create(TestApp.newPhone(), "abc12345");
        Users.User user = TestApp.signedIn();
        // A code submitted in lower case still binds, so code matching ignores case.
        submit(inviter.invite_code.toLowerCase());
        waitForToast("邀请码填写成功");
        assertEquals(Integer.valueOf(inviter.id), user.inviter);
        assertTrue(new DataStorageUtils(RuntimeEnvironment.getApplication()).getBoolean("has_invite"));
        // A second bind is refused once an inviter is set.
        submit(inviter.invite_code);
        waitForToast("您已绑定邀请人");
    }

    @Test
    public void anUnknownCodeOrOnesOwnTeamsCodeIsRefused() {
        Users.User user = TestApp.signedIn();
        submit("ZZZZZZZ");
        waitForToast("邀请码不存在");
        Users.User member = TestApp.backend().users().create(TestApp.newPhone(), "abc12345");
        member.inviter = user.id;
        // A direct invitee's code and the user's own code both get the same refusal.
        submit(member.invite_code);
        waitForToast("不能填写自己或下级的邀请码");
        submit(user.invite_code);
        waitForToast("不能填写自己或下级的邀请码");
    }
}
