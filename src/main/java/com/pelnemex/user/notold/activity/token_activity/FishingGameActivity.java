/*
 * Runs a fishing mini-game screen: it shows the ticket balance, lets the user pick one of three
 * stake multipliers, plays rounds through a presenter, then shows a result animation and a result
 * dialog. initView starts the intro GIF, posts message 0 for when that GIF ends, and asks the
 * presenter for game data. fishGameData then fills the multiplier labels, the per-round cost and
 * the play button state. A click on iv_fish calls presenter.fishGame, and gameResult stores the
 * new balance, shows the win or loss GIF and posts message 1 or 2, timed to that GIF's length. The
 * handler turns those messages into the idle GIF or a dialog, and each dialog's close button
 * brings the idle GIF back; onDestroy drops any message still pending.
 */
package com.pelnemex.user.notold.activity.token_activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.FishGameBean;
import com.pelnemex.user.notold.bean.FishGameDataBean;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.FishGamePresenterIm;
import com.pelnemex.user.notold.utils.MyDialog;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class FishingGameActivity extends BaseMvpActivity<FishGamePresenterIm> implements MainContract.FishGameView {

    @BindView(R.id.iv_start)
    GifImageView ivStart;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.iv_fish)
    ImageView ivFish;
    @BindView(R.id.tv_third)
    TextView tvThird;
    @BindView(R.id.tv_total_cat)
    TextView tvTotalCat;
    @BindView(R.id.tv_evel)
    TextView tvEvel;
    /**
     * Durations in milliseconds of the intro, win and loss GIFs. Each is read right after its GIF
     * is set and becomes the delay before the next handler message.
     */
    private int longTimeFirst, longTimePrize, longTimeNoPrize;
    private ImageView iv_finish;
    private ImageView iv_no_prize_finish;

    private TextView tv_prize;
    private MyDialog mMyDialog;

    private FishGameBean fishGameBean;
    private FishGameDataBean fishGameDataBean;
    private MainContract.FishGamePresenter presenter;

    /**
     * Stake multiplier returned by getTimes. It stays 1 until fishGameData loads, then follows the
     * selected tab, and it also scales the prize text in prizeDialog.
     */
    private int times = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fishing_game;
    }

    @Override
    public void initView() {
        immersionBar.statusBarDarkFont(true)
                .navigationBarColor(R.color.color_000000)
                .init();

        // Shows the balance last stored under total_gold, which gameResult writes, until
        // fishGameData replaces it with the server value.
        tvTotalCat.setText("我的猫票: " + getString("total_gold"));

        // The cast holds while ivStart shows the layout's GIF. Message 0 fires after one loop of
        // it and swaps in the idle animation.
        longTimeFirst = ((GifDrawable) ivStart.getDrawable()).getDuration();
        Message msg = Message.obtain();
        msg.what = 0;
        handler.sendMessageDelayed(msg, longTimeFirst);

        // The view is attached before fishGameData is requested, because the response is delivered
        // back to this activity.
        presenter = new FishGamePresenterIm();
        ((FishGamePresenterIm) presenter).attachView(this);

        presenter.fishGameData();
    }

    @Override
    public void setListener() {


    }

    /**
     * Routes clicks from the back arrow, the play button and the three multiplier tabs. Once data
     * has loaded, iv_fish is disabled while the balance is below the cost, so a round only starts
     * when it is affordable.
     */
    @OnClick({R.id.iv_left, R.id.iv_fish, R.id.tv_first, R.id.tv_second, R.id.tv_third})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_fish:

                presenter.fishGame();

                break;

            case R.id.iv_left:

                finish();

                break;

            // Each tab case first highlights its own tab and dims the other two, so the highlight
            // changes even before data loads. times changes only if infos is long enough to reach
            // that tab's index; otherwise the previous multiplier stays.
            case R.id.tv_first:

                tvFirst.setBackground(getResources().getDrawable(R.mipmap.erbei_pre));
                tvFirst.setTextColor(getResources().getColor(R.color.color_000000));

                tvSecond.setBackground(getResources().getDrawable(R.mipmap.erbei_unpre));
                tvSecond.setTextColor(getResources().getColor(R.color.color_FFFFFF));

                tvThird.setBackground(getResources().getDrawable(R.mipmap.erbei_unpre));
                tvThird.setTextColor(getResources().getColor(R.color.color_FFFFFF));

                if (fishGameDataBean == null) return;

                if (fishGameDataBean.getData().getInfos().size() < 1) return;

                times = fishGameDataBean.getData().getInfos().get(0);

                break;

            case R.id.tv_second:

                tvFirst.setBackground(getResources().getDrawable(R.mipmap.erbei_unpre));
                tvFirst.setTextColor(getResources().getColor(R.color.color_FFFFFF));

                tvSecond.setBackground(getResources().getDrawable(R.mipmap.erbei_pre));
                tvSecond.setTextColor(getResources().getColor(R.color.color_000000));

                tvThird.setBackground(getResources().getDrawable(R.mipmap.erbei_unpre));
                tvThird.setTextColor(getResources().getColor(R.color.color_FFFFFF));

                if (fishGameDataBean == null) return;

                if (fishGameDataBean.getData().getInfos().size() < 2) return;

                times = fishGameDataBean.getData().getInfos().get(1);

                break;

            case R.id.tv_third:

                tvFirst.setBackground(getResources().getDrawable(R.mipmap.erbei_unpre));
                tvFirst.setTextColor(getResources().getColor(R.color.color_FFFFFF));

                tvSecond.setBackground(getResources().getDrawable(R.mipmap.erbei_unpre));
                tvSecond.setTextColor(getResources().getColor(R.color.color_FFFFFF));

                tvThird.setBackground(getResources().getDrawable(R.mipmap.erbei_pre));
                tvThird.setTextColor(getResources().getColor(R.color.color_000000));

                if (fishGameDataBean == null) return;

                if (fishGameDataBean.getData().getInfos().size() < 3) return;

                times = fishGameDataBean.getData().getInfos().get(2);

                break;

        }

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    @Override
    public void onError(Object data) {

    }

    @Override
    public int getTimes() {
        return times;
    }

    /**
     * Reads the token from the LoginBean stored under login_msg.
     */
    @Override
    public String getToken() {
        LoginBean loginBean = (LoginBean) getObject("login_msg");
        return loginBean.getData().getToken();
    }

    @Override
    public void fishGameData(FishGameDataBean fishGameData) {
        tvTotalCat.setText("我的猫票: " + fishGameData.getData().getGold());

        // Kept so that the tab clicks and gameResult can read infos and cost later.
        fishGameDataBean = fishGameData;

        tvEvel.setText(fishGameData.getData().getCost() + "猫票/次");

        // Labels and the default multiplier are set only when exactly three multipliers arrive;
        // with any other count the tabs keep their layout text and times is left as it was.
        // Example: infos [1, 2, 5] labels the tabs 1倍, 2倍 and 5倍 and sets times to 1.
        if (fishGameData.getData().getInfos().size() == 3) {

            tvFirst.setText(fishGameData.getData().getInfos().get(0) + "倍");
            times = fishGameData.getData().getInfos().get(0);

            tvSecond.setText(fishGameData.getData().getInfos().get(1) + "倍");

            tvThird.setText(fishGameData.getData().getInfos().get(2) + "倍");

        }

        // Both sides are parsed as doubles so that the balance just delivered can be compared with
        // the cost. A non-numeric balance throws NumberFormatException. Example: a balance of
        // "50" against a cost of 60 shows game_botton_null.
        if (Double.parseDouble(String.valueOf(fishGameData.getData().getGold()))
                < Double.parseDouble(String.valueOf(fishGameData.getData().getCost()))) {
            ivFish.setImageDrawable(getResources().getDrawable(R.mipmap.game_botton_null));
            ivFish.setEnabled(false);
        } else {
            ivFish.setImageDrawable(getResources().getDrawable(R.mipmap.game_botton));
            ivFish.setEnabled(true);
        }
    }

    @Override
    public void gameResult(FishGameBean fishGameBeen) {
        fishGameBean = fishGameBeen;
        // Persists the new balance so that the next initView starts from it.
        putString("total_gold", fishGameBeen.getData().getGold());

        // The balance returned by the round decides whether another round is affordable. This
        // reads fishGameDataBean; until fishGameData has been delivered the button stays enabled.
        if (fishGameDataBean != null && Double.parseDouble(fishGameBeen.getData().getGold())
                < Double.parseDouble(String.valueOf(fishGameDataBean.getData().getCost()))) {
            ivFish.setImageDrawable(getResources().getDrawable(R.mipmap.game_botton_null));
            ivFish.setEnabled(false);
        } else {
            ivFish.setImageDrawable(getResources().getDrawable(R.mipmap.game_botton));
            ivFish.setEnabled(true);
        }

        // The result GIF is set first so that getDuration below measures that GIF. When its loop
        // ends, message 1 or 2 opens the matching dialog.
        if (fishGameBeen.getData().isWin()) {

            setGift(3);

            longTimePrize = ((GifDrawable) ivStart.getDrawable()).getDuration();
            Message msg = Message.obtain();
            msg.what = 1;
            handler.sendMessageDelayed(msg, longTimePrize);

        } else {

            setGift(4);

            longTimeNoPrize = ((GifDrawable) ivStart.getDrawable()).getDuration();
            Message msg = Message.obtain();
            msg.what = 2;
            handler.sendMessageDelayed(msg, longTimeNoPrize);

        }

    }


    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * its messages run on the UI thread, where the views can be touched.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1://中奖弹窗
                    prizeDialog();
                    break;

                case 2://未中奖弹窗
                    noPrizeDialog();
                    break;

                // Ends the intro by loading the idle GIF, the same as setGift(2). If loading
                // throws, the image is cleared.
                case 0://等待
                    GifDrawable gifDrawable = null;
                    try {
                        gifDrawable = new GifDrawable(getResources(), R.mipmap.wait);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ivStart.setImageDrawable(gifDrawable);

                    break;

            }

        }

    };

    @Override
    public ImageView getImageFish() {
        return ivFish;
    }

    @Override
    protected void onDestroy() {
        // Drops pending messages 0, 1 and 2, so that no GIF swap or dialog is attempted after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Shows the win dialog; only message 1 calls it. The balance label is updated from the round
     * result first.
     */
    private void prizeDialog() {

        tvTotalCat.setText("我的猫票: " + fishGameBean.getData().getGold());

        View view = getLayoutInflater().inflate(R.layout.layout_fish_game_prize_dialog, null);
        // The dialog cannot be cancelled, so iv_finish is the only way out, and that button also
        // restores the idle GIF.
        final MyDialog dialog = mMyDialog = new MyDialog(this, 0, 0, view, R.style.DialogTheme);
        mMyDialog.setCancelable(false);
        mMyDialog.show();

        tv_prize = view.findViewById(R.id.tv_prize);

        // Example: a times value of 2 gives 获得120猫票x2, which is 60 per unit of multiplier.
        tv_prize.setText("获得" + times * 60 + "猫票x" + times);

        iv_finish = view.findViewById(R.id.iv_finish);
        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                setGift(2);

            }
        });

    }

    /**
     * Loss counterpart of prizeDialog, with no prize line. Closing it also restores the idle GIF.
     */
    private void noPrizeDialog() {

        tvTotalCat.setText("我的猫票: " + fishGameBean.getData().getGold());

        View view = getLayoutInflater().inflate(R.layout.layout_fish_game_noprize_dialog, null);
        final MyDialog dialog = mMyDialog = new MyDialog(this, 0, 0, view, R.style.DialogTheme);
        mMyDialog.setCancelable(false);
        mMyDialog.show();

        iv_no_prize_finish = view.findViewById(R.id.iv_finish);
        iv_no_prize_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setGift(2);
            }
        });

    }


    /**
     * Swaps ivStart's animation: 1 is start, 2 idle, 3 win and 4 loss. Any other index, or a
     * resource that fails to load, leaves gifDrawable null and clears the image.
     */
    private void setGift(int index) {
        GifDrawable gifDrawable = null;
        try {

            if (index == 1) {//运动图
                gifDrawable = new GifDrawable(getResources(), R.mipmap.start);
            } else if (index == 2) {//静态图
                gifDrawable = new GifDrawable(getResources(), R.mipmap.wait);
            } else if (index == 3) {//中奖图
                gifDrawable = new GifDrawable(getResources(), R.mipmap.prize);
            } else if (index == 4) {//未中奖图
                gifDrawable = new GifDrawable(getResources(), R.mipmap.no_prize);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        ivStart.setImageDrawable(gifDrawable);
    }

}
