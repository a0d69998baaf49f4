/*
 * Checks the DA-details screen: two fragments each list records for the signed-in user, one for
 * all gold movements and one for transfers only. A transfer is first made through the app's own
 * transfer model, so the records, the stored balance and the transfer-detail screen all describe
 * the same 100 DA transfer with its 5 DA fee. The test then opens the detail from the transfer row
 * and finally checks that the game row starts the fishing game.
 */
package com.pelnemex.user.notold.activity.token_activity;

import static com.pelnemex.user.notold.TestApp.click;
import static com.pelnemex.user.notold.TestApp.startedFrom;
import static com.pelnemex.user.notold.TestApp.text;
import static com.pelnemex.user.notold.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.TestApp;
import com.pelnemex.user.notold.activity.transfer.TransferSuccessActivity;
import com.pelnemex.user.notold.bean.TransResult;
import com.pelnemex.user.notold.fragment.mine.DaDetailFragment;
import com.pelnemex.user.notold.fragment.mine.DaTransDetailFragment;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.TransferDaModelIm;
import com.pelnemex.user.notold.utils.DataStorageUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.HashMap;

import backend.Users;
import backend.Wallet;

@RunWith(RobolectricTestRunner.class)
public class FishDetailsActivityTest {

    /** Lets ButterKnife's click debouncer re-enable clicks for the tests after this one. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds the fragment of the given class among the screen's fragments and returns its list; if
     * no fragment matches, the AssertionError names the class.
     */
    private static RecyclerView list(FishDetailsActivity screen, Class<?> page) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView().findViewById(R.id.recyclerview);
        }
        throw new AssertionError(page);
    }

    /**
     * Measures and lays out the list at a fixed 1080 by 1920 size, so the RecyclerView has created
     * child views that getChildAt can return.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    @Test
    public void ticketRecordsTransfersAndATransfersDetailAndTheGameEntry() {
        Wallet wallet = TestApp.backend().wallet();
        Users.User user = TestApp.signedIn();
        user.pay_password = "123456";
        user.wallet_address = "0x" + "a".repeat(40);
        wallet.gold(user, new BigDecimal("500"), "收取DA");
        // The stored total is set to 500.00 to match the backend grant; the screen later rewrites
        // it from the records.
        new DataStorageUtils(RuntimeEnvironment.getApplication()).putString("total_gold", "500.00");
        // A transfer made through the app's own model: 100 DA plus 5 DA fee.
        String to = "0x" + "b".repeat(40);
        HashMap<String, Object> params = new HashMap<>();
        params.put("address", to);
        params.put("amount", "100");
        params.put("pay_pwd", "123456");
        // A one-element array lets the anonymous callback hand its result back to the test, which
        // polls until it is set.
        TransResult[] sent = new TransResult[1];
        new TransferDaModelIm().trans(user.token, params, new CallBack<TransResult>() {
            @Override
            public void onsuccess(TransResult result) {
                sent[0] = result;
            }

            @Override
            public void fail(String error) {
            }
        });
        waitFor(() -> sent[0] != null);
        FishDetailsActivity screen = Robolectric.buildActivity(FishDetailsActivity.class).setup().get();
        waitFor(() -> list(screen, DaDetailFragment.class).getAdapter().getItemCount() == 2);
        View gold = row(list(screen, DaDetailFragment.class), 0);
        assertEquals("DA转让", text(gold, R.id.tv_title));
        // The gold row shows the amount plus the fee, 100 + 5 = 105, and it is the first row,
        // above the earlier +500.00 grant.
        assertEquals("-105.00", text(gold, R.id.tv_gold));
        assertEquals("+500.00", text(row(list(screen, DaDetailFragment.class), 1), R.id.tv_gold));
        // The stored total is rewritten from the records: 500 − 105 leaves 395.00.
        assertEquals("395.00", new DataStorageUtils(screen).getString("total_gold"));

        waitFor(() -> list(screen, DaTransDetailFragment.class).getAdapter().getItemCount() == 1);
        View transfer = row(list(screen, DaTransDetailFragment.class), 0);
        // The transfer list shows only the 100 sent, without the fee.
        assertEquals("-100.00", text(transfer, R.id.tv_gold));
        transfer.findViewById(R.id.rl_item).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        View shown = Robolectric.buildActivity(TransferSuccessActivity.class, detail).setup().get().getWindow().getDecorView();
        assertEquals("100.00DA", text(shown, R.id.tv_money));
        assertEquals("5.00DA", text(shown, R.id.tv_fee));
        assertEquals(user.wallet_address, text(shown, R.id.tv_pay_address));
        assertEquals(to, text(shown, R.id.tv_receive_address));
        assertEquals("已发起转账，请查收", text(shown, R.id.tv_content));
        // The trade number shown is the hash returned by the transfer call, so it ties the screen
        // to that transfer.
        assertEquals(sent[0].getData().getTrans_hash(), text(shown, R.id.tv_trade_num));

        // Idling first lets the click debouncer accept the game-row click.
        shadowOf(Looper.getMainLooper()).idle();
        click(screen.getWindow().getDecorView(), R.id.rl_game);
        assertEquals(FishingGameActivity.class, startedFrom(screen));
    }
}
