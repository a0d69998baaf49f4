/*
 * Checks the bonus history screen and the qualification screen against bonus payments and VIP
 * expiry dates on the backend. qualification() opens a fresh qualification screen on each call, so
 * each assertion reflects the backend state at that moment.
 */
package com.pelnemex.user.notold.activity.mine;

import static com.pelnemex.user.notold.TestApp.tap;
import static com.pelnemex.user.notold.TestApp.text;
import static com.pelnemex.user.notold.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.TestApp;
import com.pelnemex.user.notold.utils.DataStorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import backend.Home;
import backend.Users;

@RunWith(RobolectricTestRunner.class)
public class MyBonusActivityTest {

    /** A VIP membership for 30 more days, as the server stores it. */
    static void vip(Users.User user) {
        // Setting the expiry thirty days ahead keeps the membership unexpired for the whole test.
        user.vip_expire_at = LocalDateTime.now().plusDays(30).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static String qualification() {
        BonusPowerActivity activity = Robolectric.buildActivity(BonusPowerActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The label fills in after an asynchronous load, so empty text means it has not loaded
        // yet.
        waitFor(() -> !text(root, R.id.tv_qualified).isEmpty());
        return text(root, R.id.tv_qualified);
    }

    @Test
    public void bonusHistoryListsPaymentsAndLinksRulesAndQualification() {
        Users.User user = TestApp.signedIn();
        Home home = TestApp.backend().home();
        // Payments of 12.50 and 3.20 add up to the 15.70 that both the stored income and the
        // backend total must show.
        home.payBonus(user, "12.50", "全网分红");
        home.payBonus(user, "3.20", "全网分红");
        // The stored income is set to the same 15.70, so the balance label matches whichever of
        // the two sources it reads.
        new DataStorageUtils(org.robolectric.RuntimeEnvironment.getApplication()).putString("income", "15.70");
        MyBonusActivity activity = Robolectric.buildActivity(MyBonusActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.recyclerview);
        // Two payments give two history rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("15.70", text(root, R.id.tv_cash));
        assertEquals("15.70", user.total_income.toPlainString());
        tap(root, R.id.tv_right_cnt);
        assertEquals(BonusRulesActivity.class, TestApp.classOf(shadowOf(activity).getNextStartedActivity()));
        tap(root, R.id.bonus_sure);
        assertEquals(BonusPowerActivity.class, TestApp.classOf(shadowOf(activity).getNextStartedActivity()));
        assertEquals("您暂未获得分红资格", qualification());
    }

    @Test
    public void aVipWithTwoVipInviteesQualifiesForTheBonus() {
        Users.User user = TestApp.signedIn();
        vip(user);
        Users.User[] members = new Users.User[2];
        for (int i = 0; i < 2; i++) {
            members[i] = TestApp.backend().users().create(TestApp.newPhone(), "abc12345");
            members[i].inviter = user.id;
        }
        vip(members[0]);
        // One VIP invitee is not enough, and the second one reaches the required two.
        assertEquals("您暂未获得分红资格", qualification());
        vip(members[1]);
        assertEquals("您已获得分红资格", qualification());
    }
}
