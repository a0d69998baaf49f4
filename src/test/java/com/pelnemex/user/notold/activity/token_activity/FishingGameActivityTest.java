/*
 * Checks the fishing game: each round costs 10 tickets times the chosen multiplier, the backend
 * draw is fixed to a win or a loss, and the round's result dialog, the ticket total and the stored
 * "total_gold" all follow. The fish button is disabled while a round is in flight and stays
 * disabled once the tickets no longer cover a round, including on a newly opened screen. The
 * shared wallet's fixed draw is reset after each test so later tests draw at random again.
 */
package com.pelnemex.user.notold.activity.token_activity;

import static com.pelnemex.user.notold.TestApp.click;
import static com.pelnemex.user.notold.TestApp.text;
import static com.pelnemex.user.notold.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.TestApp;
import com.pelnemex.user.notold.utils.DataStorageUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;

import backend.Users;
import backend.Wallet;

@RunWith(RobolectricTestRunner.class)
public class FishingGameActivityTest {

    private final Wallet wallet = TestApp.backend().wallet();

    /** Draws at random again, and lets ButterKnife's click debouncer re-enable clicks. */
    @After
    public void drawAtRandom() {
        wallet.fixDraw(null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Grants the gold and writes the matching stored total before the screen is built, then waits
     * for the per-round price label as the sign that loading finished.
     */
    private FishingGameActivity open(int gold) {
        Users.User user = TestApp.signedIn();
        wallet.gold(user, BigDecimal.valueOf(gold), "测试");
        new DataStorageUtils(RuntimeEnvironment.getApplication()).putString("total_gold", gold + ".00");
        FishingGameActivity game = Robolectric.buildActivity(FishingGameActivity.class).setup().get();
        waitFor(() -> text(game.getWindow().getDecorView(), R.id.tv_evel).equals("10猫票/次"));
        return game;
    }

    /** Plays one round and closes its result dialog; the dialog's text. */
    private String play(FishingGameActivity game, boolean win) {
        View root = game.getWindow().getDecorView();
        // Fixing the draw before the click decides this round's outcome.
        wallet.fixDraw(win);
        shadowOf(Looper.getMainLooper()).idle();
        click(root, R.id.iv_fish);
        assertFalse("blocked while the round is in flight", root.findViewById(R.id.iv_fish).isEnabled());
        // The previous dialog is remembered so the wait below needs a new dialog, not the one left
        // from an earlier round.
        Dialog before = ShadowDialog.getLatestDialog();
        waitFor(() -> {
            // Each poll advances the main looper by 200 ms, so the round's delayed steps run until
            // its dialog shows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        View prize = dialog.findViewById(R.id.tv_prize);
        // A losing round's dialog has no prize view, so the text is empty and the caller can
        // assert "".
        String shown = prize == null ? "" : ((android.widget.TextView) prize).getText().toString();
        dialog.findViewById(R.id.iv_finish).performClick();
        return shown;
    }

    @Test
    public void aWinAndALossAtTheChosenMultiplierUpdateTheTickets() {
        FishingGameActivity game = open(100);
        View root = game.getWindow().getDecorView();
        // The second multiplier button is chosen, so each round costs 2 × 10 = 20 tickets.
        assertEquals("2倍", text(root, R.id.tv_second));
        click(root, R.id.tv_second);

        assertEquals("获得120猫票x2", play(game, true));
        // After the win: 100 − 20 stake + 120 prize = 200.00.
        assertEquals("我的猫票: 200.00", text(root, R.id.tv_total_cat));
        assertEquals("", play(game, false));
        // After the loss: 200 − 20 stake = 180.00, and the stored total matches it.
        assertEquals("我的猫票: 180.00", text(root, R.id.tv_total_cat));
        assertEquals("180.00", new DataStorageUtils(game).getString("total_gold"));
        assertTrue(root.findViewById(R.id.iv_fish).isEnabled());
    }

    @Test
    public void theButtonStaysBlockedOnceTheTicketsNoLongerPayARound() {
        // With 15 tickets and no multiplier chosen, one round of 10 leaves 5, which no longer pays
        // for a round.
        FishingGameActivity game = open(15);
        View root = game.getWindow().getDecorView();
        assertTrue(root.findViewById(R.id.iv_fish).isEnabled());
        play(game, false);
        assertEquals("我的猫票: 5.00", text(root, R.id.tv_total_cat));
        assertFalse(root.findViewById(R.id.iv_fish).isEnabled());

        // Reopened, the screen judges by the tickets the last round left.
        FishingGameActivity again = Robolectric.buildActivity(FishingGameActivity.class).setup().get();
        View root2 = again.getWindow().getDecorView();
        waitFor(() -> text(root2, R.id.tv_evel).equals("10猫票/次"));
        assertFalse(root2.findViewById(R.id.iv_fish).isEnabled());
    }
}
