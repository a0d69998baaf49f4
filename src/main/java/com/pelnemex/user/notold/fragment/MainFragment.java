/*
 * Drives the home screen: on creation and on each pull-to-refresh it asks the presenter for the
 * user profile, and the profile reply then requests the collectable balls that fill the ball view,
 * the totals and the scrolling notice. The presenter replies through userMsg, getAllGold,
 * colletGold and verSion, and userMsg always ends by requesting the balls, so a profile fetch
 * comes first whenever no profile is cached. A tap on a ball goes through getWater, which saves
 * the ball's view and item in fields that colletGold reads when the server confirms the
 * collection. Event-bus messages and UpdateBall restart the same chain after the login state
 * changes, and the version and rank dialogs check each other so they do not overlap.
 */
package com.pelnemex.user.notold.fragment;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.ProjectIntroduceActivity;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.activity.token_activity.AddChainActivity;
import com.pelnemex.user.notold.activity.token_activity.ChainDetailsActivity;
import com.pelnemex.user.notold.activity.token_activity.FishDetailsActivity;
import com.pelnemex.user.notold.activity.token_activity.InviteGoodFriendActivity;
import com.pelnemex.user.notold.base.BaseMvpFragment;
import com.pelnemex.user.notold.bean.CollectGold;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.bean.GoldBean;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.MessageEvent;
import com.pelnemex.user.notold.bean.UserMsgBean;
import com.pelnemex.user.notold.bean.VersionBean;
import com.pelnemex.user.notold.bean.WaterGetInterface;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.WaterInterface;
import com.pelnemex.user.notold.presentersIm.HomePagePresenterIm;
import com.pelnemex.user.notold.utils.MyDialog;
import com.pelnemex.user.notold.utils.VersionUtil;
import com.pelnemex.user.notold.views.JdSmartHead;
import com.pelnemex.user.notold.views.WaterView;
import com.uber.autodispose.AutoDisposeConverter;
import com.xiaweizi.marquee.MarqueeTextView;

import java.math.BigDecimal;
import java.util.ArrayList;

public class MainFragment extends BaseMvpFragment<HomePagePresenterIm> implements WaterInterface, WaterGetInterface, MainContract.HomePageView {

    @BindView(R.id.marquee_text)
    MarqueeTextView marqueeText;
    @BindView(R.id.srl_refreshlayout)
    SmartRefreshLayout srlRefreshlayout;
    @BindView(R.id.water_views)
    WaterView waterViews;
    @BindView(R.id.tv_total_power)
    TextView tvTotalPower;
    @BindView(R.id.tv_gold)
    TextView tvGold;
    @BindView(R.id.rl_no_login)
    LinearLayout rlNoLogin;
    @BindView(R.id.tv_login_text)
    TextView tvLoginText;


    /**
     * Profile from the last userMsg reply; while it is null, a pull-to-refresh fetches the profile
     * again instead of going straight to the balls.
     */
    private UserMsgBean userMsgBean;
    /**
     * Item of the most recently tapped ball, held until colletGold handles the server reply; a
     * second tap before that reply overwrites it.
     */
    private GoldBean.DataBean.ListBean dataSetBean;
    /**
     * View of the tapped ball, handed back to the ball view together with dataSetBean so the ball
     * view can update that ball.
     */
    private View goldeView;
    /**
     * Typed as the contract interface, so initView casts it back to the implementation to attach
     * this fragment as its view.
     */
    private MainContract.HomePagePresenter presenter;
    /**
     * Backing list for the ball view; it is cleared before each reload and refilled only in
     * getAllGold.
     */
    private ArrayList<GoldBean.DataBean.ListBean> goldlist = new ArrayList<>();
    /**
     * Version dialog; once it has been created, level shows no rank dialog.
     */
    private MyDialog mMyDialog;
    /**
     * Rank-up dialog; verSion dismisses it before it opens the version dialog.
     */
    private MyDialog levelDialog;

    /**
     * Joined notice text for the marquee; while it is empty, onStop and onResume leave the marquee
     * alone.
     */
    private String marqueeTexts = "";

    @Override
    protected int getLayoutId() {
        return R.layout.layout_main_fragment;
    }

    @Override
    protected void initView(View view) {

        // The presenter is created and attached before any request, so every reply has a view to
        // call back into.
        presenter = new HomePagePresenterIm();
        ((HomePagePresenterIm) presenter).attachView(this);

        // Only a logged-in user has a stored login_msg entry to read a token from; when logged
        // out, nothing is fetched here.
        if (isLogin()) {
            presenter.getUserMsg(String.valueOf(((LoginBean) getObject("login_msg")).getData().getToken()));
            presenter.getVersion();
        }

        srlRefreshlayout.setEnableRefresh(true);
        // Pull-down refresh only: load-more is turned off, so the footer and the empty onLoadMore
        // go unused.
        srlRefreshlayout.setEnableLoadMore(false);
        srlRefreshlayout.setEnableAutoLoadMore(false);
        srlRefreshlayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        JdSmartHead jdSmartHead = new JdSmartHead(getActivity());
        jdSmartHead.setTextColor();
        srlRefreshlayout.setRefreshHeader(jdSmartHead);

        srlRefreshlayout.setPrimaryColors(ContextCompat.getColor(getActivity(), R.color.user_base_text_purple_color1),
                ContextCompat.getColor(getActivity(), R.color.user_base_text_purple_color3));

        srlRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A logged-out refresh ends at once because there is nothing to fetch. When logged
                // in and no profile is cached, only the profile is requested and its reply loads
                // the balls; otherwise the balls and the version are reloaded directly.
                if (isLogin()) {
                    goldlist.clear();
                    if (userMsgBean == null) {
                        presenter.getUserMsg(String.valueOf(((LoginBean) getObject("login_msg")).getData().getToken()));
                    } else {
                        presenter.getAllGold();
                        presenter.getVersion();
                    }
                } else {
                    refreshLayout.finishRefresh();
                }
            }
        });

        // The fragment registers itself as both callbacks of the ball view, so ball taps and value
        // changes come back to its overridden methods.
        waterViews.setWaterInterface(this);
        waterViews.setWaterGetInterface(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        // The marquee is touched only after notice text has been set, the same check that onResume
        // uses.
        if (marqueeText != null && !marqueeTexts.isEmpty()) {
            marqueeText.stopScroll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (marqueeText != null && !marqueeTexts.isEmpty()) {
            // Scrolling is resumed only when it is paused.
            if (marqueeText.isPaused()) {
                marqueeText.resumeScroll();
            }
        }

    }

    @Override
    public void onError(Object o) {
        // When an error comes back through this callback, the ball view is marked finished and the
        // user is sent to the login screen.
        waterViews.setIsfinish();
        removeActivity(new LoginActivity());
        activityPageChange(LoginActivity.class, null, false);
    }

    @OnClick({R.id.ll_invite, R.id.rl_fish, R.id.iv_introduce, R.id.ll_power, R.id.rl_chain, R.id.rl_no_login})
    public void onClick(View view) {
        // Every target except rl_no_login opens its own screen when logged in and the login screen
        // otherwise; rl_no_login acts only when logged out.
        switch (view.getId()) {
            case R.id.ll_power:
                if (isLogin()) {
                    activityPageChange(AddChainActivity.class, null, false);
                } else {
                    activityPageChange(LoginActivity.class, null, false);
                }
                break;
            case R.id.rl_chain:
                if (isLogin()) {
                    activityPageChange(ChainDetailsActivity.class, null, false);
                } else {
                    activityPageChange(LoginActivity.class, null, false);
                }
                break;
            case R.id.rl_fish:
                if (isLogin()) {
                    activityPageChange(FishDetailsActivity.class, null, false);
                } else {
                    activityPageChange(LoginActivity.class, null, false);
                }
                break;
            case R.id.ll_invite:
                if (isLogin()) {
                    activityPageChange(InviteGoodFriendActivity.class, null, false);
                } else {
                    activityPageChange(LoginActivity.class, null, false);
                }
                break;
            case R.id.iv_introduce:
                if (isLogin()) {
                    activityPageChange(ProjectIntroduceActivity.class, null, false);
                } else {
                    activityPageChange(LoginActivity.class, null, false);
                }
                break;
            case R.id.rl_no_login:
                if (!isLogin()) {
                    activityPageChange(LoginActivity.class, null, false);
                }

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
    public String getToken() {
        // Reads the token from the stored login_msg object, the same source that the profile
        // requests in this class use.
        return ((LoginBean) getObject("login_msg")).getData().getToken();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return srlRefreshlayout;
    }

    @Override
    public void userMsg(UserMsgBean userMsgBean) {
        // Caches the profile so later refreshes skip the profile fetch, then copies its fields
        // into stored entries under fixed keys.
        this.userMsgBean = userMsgBean;
        putObject("user_msg", userMsgBean.getData());
        putString("total_gold", userMsgBean.getData().getGold());
        putString("total_power", String.valueOf(userMsgBean.getData().getPower()));
        putBoolean("is_idcard", userMsgBean.getData().isIdcard_binded());
        putBoolean("is_follow", userMsgBean.getData().isWechat_followed());
        putBoolean("is_aliauth", userMsgBean.getData().isAlipay_certified());
        putString("idcard_name", userMsgBean.getData().getIdcard_name());
        putBoolean("has_invite", userMsgBean.getData().isHas_inviter());
        putString("cash", String.valueOf(userMsgBean.getData().getCash()));
        putBoolean("has_password", userMsgBean.getData().isHas_paypwd());
        putString("phone", userMsgBean.getData().getPhone());
        putString("income", userMsgBean.getData().getTotal_income());
        putBoolean("wechat_bind", userMsgBean.getData().isWechat_binded());
        // Goes straight on to the ball request, so each profile reply also reloads the balls.
        goldlist.clear();
        presenter.getAllGold();
    }

    @Override
    public void notice(DataIsEmptyBean bean) {

    }

    @Override
    public void getAllGold(GoldBean bean) {
        // A popup that carries a rank name means a promotion: the rank level is sent back through
        // notice and the rank dialog is shown.
        if (bean.getData().getPopup_info() != null) {
            if (bean.getData().getPopup_info().getRank() != null) {
                presenter.notice(bean.getData().getPopup_info().getRank_lv() + "");
                level(bean.getData().getPopup_info());
            }
        }

        // The list is replaced, not appended to, so a repeated reply never duplicates balls.
        goldlist.clear();
        goldlist.addAll(bean.getData().getList());
        waterViews.setWaters(goldlist);
        tvGold.setText(bean.getData().getGold());
        tvTotalPower.setText(String.valueOf(bean.getData().getPower()));
        // The stored total follows the displayed text, which notifyView later parses and adds to.
        putString("total_gold", tvGold.getText().toString());

        // With no balls, both the ball area and the login prompt are hidden and the prompt text is
        // set to a fixed message; otherwise the balls are shown.
        if (bean.getData().getList().size() == 0 && goldlist.size() == 0) {

            waterViews.setVisibility(View.GONE);
            rlNoLogin.setVisibility(View.GONE);
            tvLoginText.setText("DA生成中");

        } else {

            waterViews.setVisibility(View.VISIBLE);
            rlNoLogin.setVisibility(View.GONE);
        }

        // Notices are joined with a run of spaces between them; for example, a and b give a, the
        // spaces, then b. An empty notice list leaves the text empty.
        marqueeTexts = "";
        for (String str : bean.getData().getNotices()) {
            if (marqueeTexts.isEmpty()) {
                marqueeTexts += str;
            } else {
                marqueeTexts += "                "+ str;
            }
        }
        marqueeText.setText(marqueeTexts);

        // Scrolling is started only from the paused state.
        if (marqueeText.isPaused()) {
            marqueeText.startScroll();
        }

    }

    @Override
    public void colletGold(CollectGold gold) {
        // Stores the server's new total, then lets the ball view update the ball saved by
        // getWater, passing it the stored sound setting.
        putString("total_gold", String.valueOf(gold.getData().getGold()));
        waterViews.updateWater(getBoolean("set_sound"), goldeView, dataSetBean);
    }


    //版本更新
    @Override
    public void verSion(VersionBean versionBean) {
        // The reply is stored before any check, so it is kept even when no dialog is shown.
        putObject("is_new_version", versionBean);
        VersionUtil versionUtil = new VersionUtil(getContext());
        // Without a local version name, no comparison is made and no dialog is shown.
        if (versionUtil.getVersionName().isEmpty()) {
            return;
        }
        // Dots are stripped from the server version, so "1.2.3" becomes 123. Any other non-digit
        // character makes parseInt throw NumberFormatException. The dialog is shown when isNewer
        // returns true.
        if (versionUtil.isNewer(versionUtil.getVersionForInt(versionUtil.getVersionName()), Integer.parseInt(versionBean.getData().getVersion().replace(".", "")))) {

            // Only one dialog at a time: an open rank dialog is closed first, and once this dialog
            // has been created, level will not open another.
            if (levelDialog != null) {
                levelDialog.dismiss();
            }
            View versionView = getLayoutInflater().inflate(R.layout.layout_new_version, null);
            mMyDialog = new MyDialog(getActivity(), 0, 0, versionView, R.style.DialogTheme);
            // Not cancelable, so only the update and close buttons dismiss it.
            mMyDialog.setCancelable(false);
            mMyDialog.show();
            TextView tv_content = (TextView) versionView.findViewById(R.id.tv_content);
            tv_content.setText(versionBean.getData().getTxt());

            TextView tv_update = (TextView) versionView.findViewById(R.id.tv_update);
            tv_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The update button passes the download URL to openBrowser and then closes the
                    // dialog.
                    openBrowser(versionBean.getData().getDownload_url());
                    mMyDialog.dismiss();
                }
            });
            ImageView tv_cancel = (ImageView) versionView.findViewById(R.id.iv_cancel);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mMyDialog.dismiss();
                }
            });

        }
    }

    /**
     * Shows a non-cancelable rank-up dialog, but returns at once if a version dialog has been
     * created, because mMyDialog is not reset in this class.
     */
    public void level(GoldBean.DataBean.LevelBean levelBean) {
        if (mMyDialog != null) {
            return;
        }
        View levelView = getLayoutInflater().inflate(R.layout.layout_level, null);
        levelDialog = new MyDialog(getActivity(), 0, 0, levelView, R.style.DialogTheme);
        levelDialog.setCancelable(false);
        levelDialog.show();
        TextView tv_content = (TextView) levelView.findViewById(R.id.tv_content);
        ImageView iv_level = (ImageView) levelView.findViewById(R.id.iv_level);
        // Rank levels 0 to 4 each pick their own image; any other level leaves the image view as
        // it was inflated.
        if (levelBean.getRank_lv() == 0) {
            iv_level.setImageDrawable(getResources().getDrawable(R.mipmap.xingrui));
        } else if (levelBean.getRank_lv() == 1) {
            iv_level.setImageDrawable(getResources().getDrawable(R.mipmap.jingying));
        } else if (levelBean.getRank_lv() == 2) {
            iv_level.setImageDrawable(getResources().getDrawable(R.mipmap.zhuanjia));
        } else if (levelBean.getRank_lv() == 3) {
            iv_level.setImageDrawable(getResources().getDrawable(R.mipmap.dashi));
        } else if (levelBean.getRank_lv() == 4) {
            iv_level.setImageDrawable(getResources().getDrawable(R.mipmap.wangzhe));
        }
        // The message is a fixed promotion phrase followed by the rank name.
        tv_content.setText("恭喜您，晋升为" + levelBean.getRank());

        TextView tv_update = (TextView) levelView.findViewById(R.id.tv_update);
        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelDialog.dismiss();
            }
        });


    }

    /**
     * 获取小水球的view
     */
    @Override
    public WaterView getWaterView() {
        return waterViews;
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // Message 0 removes the login screen, shows the logged-in views and restarts the
        // profile-then-balls chain.
        if (event.getMessage() == 0) {

            removeActivity(new LoginActivity());
            goldlist.clear();
            rlNoLogin.setVisibility(View.GONE);
            waterViews.setVisibility(View.VISIBLE);
            tvGold.setVisibility(View.VISIBLE);
            tvTotalPower.setVisibility(View.VISIBLE);
            presenter.getUserMsg(String.valueOf(((LoginBean) getObject("login_msg")).getData().getToken()));
        }

        // Message 1 reloads only the balls, while 600 reloads the profile and, through its reply,
        // the balls as well.
        if (event.getMessage() == 1) {
            presenter.getAllGold();
        }

        if (event.getMessage() == 600) {
            presenter.getUserMsg(String.valueOf(((LoginBean) getObject("login_msg")).getData().getToken()));
        }

        // Message 500 applies the current login state again through setVisible.
        if (event.getMessage() == 500) {
            goldlist.clear();
            setVisible();
        }
    }

    /**
     * 小球点击的接口
     *
     * @param view
     * @param dataBean
     */
    @Override
    public void getWater(View view, GoldBean.DataBean.ListBean dataBean) {
        // The view and item are kept for colletGold, which needs them when the collect reply
        // arrives.
        dataSetBean = dataBean;
        goldeView = view;
        presenter.collectSingleGold(dataBean.getId());
    }

    /**
     * 提供数据给小水球用来更新当前总值数据
     *
     * @param amount
     */
    @Override
    public void notifyView(double amount) {


        // The amount is added with BigDecimal so the decimal sum avoids binary rounding; for
        // example 1.1 plus 2.2 shows 3.3. The displayed text must parse as a number, or
        // parseDouble throws.
        BigDecimal totalGold = BigDecimal.valueOf(Double.parseDouble(tvGold.getText().toString()));
        BigDecimal bigRand = new BigDecimal(String.valueOf(amount));
        tvGold.setText(totalGold.add(BigDecimal.valueOf(bigRand.doubleValue())).toString());
        putString("total_gold", tvGold.getText().toString());
    }


    @Override
    public void UpdateBall() {
        // Clears the balls, applies the login state again and requests the balls; when logged in,
        // setVisible also fetches the profile, whose reply requests the balls once more.
        goldlist.clear();
        setVisible();
        presenter.getAllGold();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return null;
    }


    //刷新界面
    public void setVisible() {
        // Logged out: both totals show "0", the ball area is hidden and the login prompt shows.
        if (isLogin()) {

            // Logged in: the totals and the ball area are shown, the login prompt is hidden and
            // the profile chain is restarted.
            tvGold.setVisibility(View.VISIBLE);
            tvTotalPower.setVisibility(View.VISIBLE);
            rlNoLogin.setVisibility(View.GONE);
            waterViews.setVisibility(View.VISIBLE);
            goldlist.clear();
            presenter.getUserMsg(String.valueOf(((LoginBean) getObject("login_msg")).getData().getToken()));
        } else {
            tvLoginText.setText(getString(R.string.login_take));
            waterViews.setVisibility(View.GONE);
            rlNoLogin.setVisibility(View.VISIBLE);
            tvGold.setText("0");
            tvTotalPower.setText("0");
        }
    }

}
