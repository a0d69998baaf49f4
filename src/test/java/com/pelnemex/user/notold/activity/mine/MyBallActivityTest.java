/*
 * Checks the team screen, which lists users whose inviter is the signed-in user, one page at a
 * time. The first test builds a team larger than one page and follows the rule and level links.
 * The second shows the empty state for a user with no invitees.
 */
package com.pelnemex.user.notold.activity.mine;

import static com.pelnemex.user.notold.TestApp.tap;
import static com.pelnemex.user.notold.TestApp.text;
import static com.pelnemex.user.notold.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.TestApp;
import com.pelnemex.user.notold.activity.team.MyTeamActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Users;

@RunWith(RobolectricTestRunner.class)
public class MyBallActivityTest {

    @Test
    public void teamListShowsTheFirstPageOfMembersAndLinksRulesAndLevel() {
        Users.User user = TestApp.signedIn();
        // A power of 600 is what selects the zhuanjia level icon asserted below.
        user.power = 600;
        for (int i = 0; i < 7; i++) TestApp.backend().users().create(TestApp.newPhone(), "abc12345").inviter = user.id;
        MyBallActivity activity = Robolectric.buildActivity(MyBallActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.recyclerview);
        // Seven invitees exist but only five rows load, so the first page holds five.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        assertEquals(user.name, text(root, R.id.tv_name));
        assertEquals(R.mipmap.zhuanjia, shadowOf(((ImageView) root.findViewById(R.id.iv_level)).getDrawable()).getCreatedFromResId());

        tap(root, R.id.tv_rule);
        // Each link starts its screen directly from this activity, and the test reads it from that
        // activity's started-activity queue.
        assertEquals(TeamRuleActivity.class, TestApp.classOf(shadowOf(activity).getNextStartedActivity()));
        tap(root, R.id.tv_team_level);
        assertEquals(MyTeamActivity.class, TestApp.classOf(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void aUserWithoutTeamSeesTheEmptyView() {
        TestApp.signedIn();
        MyBallActivity activity = Robolectric.buildActivity(MyBallActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> root.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.recyclerview).getVisibility());
    }
}
