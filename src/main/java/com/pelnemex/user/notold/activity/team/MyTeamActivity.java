/*
 * Shows the user's team level: initView attaches a TeamInfoPresenterIm to this activity and asks
 * it for team info, and the result comes back through gameResult. gameResult fills a five-cell
 * star row through setStar, then picks the badge image and four description texts for the level.
 * The star row depends on setListener having given the RecyclerView a horizontal layout manager.
 * The booleans list is kept as a field so the same object can be refilled on every result.
 */
package com.pelnemex.user.notold.activity.team;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.adapter.StarRcAdapter;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.TeamInfoBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.TeamInfoPresenterIm;

import java.util.ArrayList;

/**
 * 我的团队
 */
public class MyTeamActivity extends BaseMvpActivity<TeamInfoPresenterIm> implements MainContract.TeamInfoView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_level_name)
    TextView tvLevelName;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_input_title)
    TextView tvInputTitle;
    @BindView(R.id.tv_input_content)
    TextView tvInputContent;
    @BindView(R.id.tv_content_first)
    TextView tvContentFirst;
    @BindView(R.id.tv_content_second)
    TextView tvContentSecond;
    /**
     * Created and attached in initView, so it is null before that runs.
     */
    private MainContract.TeamInfoPresenter presenter;
    private StarRcAdapter adapter;
    /**
     * One entry per star cell, true meaning lit; this same list object is handed to the adapter,
     * so it is refilled in place and never replaced.
     */
    private ArrayList<Boolean> booleans = new ArrayList<>();

    /**
     * Errors and progress callbacks do nothing here, so a failed request leaves the level views as
     * they were.
     */
    @Override
    public void onError(Object o) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_team;
    }

    @Override
    public void initView() {
        immersionBar.statusBarDarkFont(true).navigationBarColor(R.color.color_000000).init();
        tvTitle.setText("我的团队");
        // The view is attached before getInfo is called, so the presenter has this activity to
        // answer through gameResult.
        presenter = new TeamInfoPresenterIm();
        ((TeamInfoPresenterIm) presenter).attachView(this);
        presenter.getInfo();
    }

    @Override
    public void setListener() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        // Horizontal orientation lays the five star cells side by side; the adapter itself is only
        // attached later, by setStar.
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(mLinearLayoutManager);

    }

    @OnClick({R.id.iv_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    /**
     * 设置等级
     */
    private void setStar(int num) {
        // Clearing first keeps the list at exactly five entries per call instead of growing.
        booleans.clear();
        for (int i = 0; i < 5; i++) {
            // Cells 0 through num are lit, so a level shows one star more than its number: num 2
            // gives true, true, true, false, false; num 0 lights one star, num 4 or more lights
            // all five, and a negative num lights none.
            if (i <= num) {
                booleans.add(true);
            } else {
                booleans.add(false);
            }
        }

        // Only the first result builds the adapter; later results reuse it and just notify it that
        // the list was refilled.
        if (adapter == null) {
            adapter = new StarRcAdapter(this, booleans, num);
            recyclerview.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public String getToken() {
        // Expects a LoginBean to have been stored under login_msg, as neither the cast result nor
        // getData is checked.
        LoginBean loginBean = (LoginBean) getObject("login_msg");
        return loginBean.getData().getToken();
    }

    @Override
    public void gameResult(TeamInfoBean teamInfoBean) {
        // Stars are set for any level value, but the badge and texts below change only for levels
        // 0 to 4; any other value leaves them as previously shown.
        setStar(teamInfoBean.getData().getLv());
        //等级
        if (teamInfoBean.getData().getLv() == 0) {
            ivLevel.setImageDrawable(getResources().getDrawable(R.mipmap.tuandui_ptyh));
            tvLevelName.setText("普通用户");
            tvInputTitle.setText("暂无相关权益");
            tvInputContent.setText("您现在是普通用户，暂无法享受权益");
            tvContentFirst.setText("1.基本条件：购买产品包一份；");
            tvContentSecond.setText("2.升级收益：推荐好友享分红。");
        }
        // Levels 1 to 3 each state the benefit held now, then in the two lower lines what reaching
        // the next level requires and what it pays.
        if (teamInfoBean.getData().getLv() == 1) {
            ivLevel.setImageDrawable(getResources().getDrawable(R.mipmap.tuandui_vip));
            tvLevelName.setText("VIP");
            tvInputTitle.setText("推荐返现权益");
            tvInputContent.setText("推荐好友或帮助团队成员推荐好友购买产品立享返现");
            tvContentFirst.setText("1.基本条件：帮助好友推荐两位及以上好友成功购买产品；");
            tvContentSecond.setText("2.升级收益：分摊全网总销售额的2%。");
        }
        if (teamInfoBean.getData().getLv() == 2) {
            ivLevel.setImageDrawable(getResources().getDrawable(R.mipmap.tuandui_jpxs));
            tvLevelName.setText("金牌销售");
            tvInputTitle.setText("分摊权益");
            tvInputContent.setText("分摊全网总销售额的2%");
            tvContentFirst.setText("1.基本条件：拥有有效金牌销售7名及以上；");
            tvContentSecond.setText("2.升级收益：分摊全网总销售额的3%。");
        }
        if (teamInfoBean.getData().getLv() == 3) {
            ivLevel.setImageDrawable(getResources().getDrawable(R.mipmap.tuandui_xszg));
            tvLevelName.setText("销售主管");
            tvInputTitle.setText("分摊权益");
            tvInputContent.setText("分摊全网总销售额的3%");
            tvContentFirst.setText("1.基本条件：拥有有效销售主管7名及以上；");
            tvContentSecond.setText("2.升级收益：分摊全网总销售额的5%。");
        }
        // Level 4 is the top level: the first line says so and the second is blanked so no text
        // from an earlier result stays visible.
        if (teamInfoBean.getData().getLv() == 4) {
            ivLevel.setImageDrawable(getResources().getDrawable(R.mipmap.tuandui_xszj));
            tvLevelName.setText("销售总监");
            tvInputTitle.setText("分摊权益");
            tvInputContent.setText("分摊全网总销售额的5%");
            tvContentFirst.setText("当前已是最高等级");
            tvContentSecond.setText("");
        }
    }
}
