/*
 * Checks how the team screen names the signed-in user's level: it follows the user's VIP expiry
 * and the number of VIP users whose inviter is this user. Each check builds a fresh activity
 * through level(), because the level is read when the screen loads, so backend changes made in
 * between are seen only by a new screen.
 */
package com.pelnemex.user.notold.activity.team;

import static com.pelnemex.user.notold.TestApp.text;
import static com.pelnemex.user.notold.TestApp.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import backend.Users;

@RunWith(RobolectricTestRunner.class)
public class MyTeamActivityTest {

    /**
     * The adapter being set on the list serves as the sign that the team data has arrived, and
     * only then is the level label read.
     */
    private static String level() {
        MyTeamActivity activity = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> ((RecyclerView) root.findViewById(R.id.recyclerview)).getAdapter() != null);
        return text(root, R.id.tv_level_name);
    }

    @Test
    public void teamLevelFollowsVipAndTheVipInvitees() {
        Users.User user = TestApp.signedIn();
        assertEquals("普通用户", level());
        // The expiry is written in the same "yyyy-MM-dd HH:mm:ss" form the backend stores, one
        // year ahead, so the user counts as VIP.
        String year = LocalDateTime.now().plusYears(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        user.vip_expire_at = year;
        assertEquals("VIP", level());
        // Two invitees, each linked through inviter and each with a future VIP expiry, move the
        // level from "VIP" to the next name.
        for (int i = 0; i < 2; i++) {
            Users.User member = TestApp.backend().users().create(TestApp.newPhone(), "abc12345");
            member.inviter = user.id;
            member.vip_expire_at = year;
        }
        assertEquals("金牌销售", level());
        // With an expiry in the past the user falls back to the base level even though the two VIP
        // invitees remain.
        user.vip_expire_at = "2000-01-01 00:00:00";
        assertEquals("普通用户", level());
    }
}
