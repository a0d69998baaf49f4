/*
 * Shows a team screen: a header with a name and a rank badge, and a paged list of member rows
 * loaded through MyBallPresenterIm. initView attaches the presenter and asks for the first page.
 * setListener builds the adapter over the list field and wires pull-to-refresh and load-more back
 * to the presenter. Every page arrives in teamMsg, which appends to that same list, so refresh
 * clears it first. The invite, rule and team-level links open LoginActivity instead of their
 * target whenever isLogin() is false.
 */
package com.pelnemex.user.notold.activity.mine;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.activity.token_activity.InviteGoodFriendActivity;
import com.pelnemex.user.notold.activity.team.MyTeamActivity;
import com.pelnemex.user.notold.adapter.BallRcAdapter;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.TeamBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.MyBallPresenterIm;
import com.pelnemex.user.notold.utils.StringUtil;
import com.pelnemex.user.notold.views.JdSmartHead;

import java.util.ArrayList;

public class MyBallActivity extends BaseMvpActivity<MyBallPresenterIm> implements MainContract.MyBallView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.srl_refreshlayout)
    SmartRefreshLayout srlRefreshlayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_top_level)
    ImageView ivTopLevel;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.view1)
    View view1;
    private MainContract.MyBallPresenter presenter;
    /**
     * Rows handed to BallRcAdapter. teamMsg appends each page here and onRefresh empties it, and
     * each change is followed by notifyDataSetChanged.
     */
    private ArrayList<TeamBean.DataBean.ListBean> list = new ArrayList<>();
    private BallRcAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_ball;
    }

    @Override
    public void hiddenProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void initView() {
        immersionBar.navigationBarColor(R.color.color_FFFFFF).init();
        // presenter is typed as the contract interface, so the cast is needed to reach attachView.
        // The view is attached before the first getInfo call.
        presenter = new MyBallPresenterIm();
        ((MyBallPresenterIm) presenter).attachView(this);
        // true asks for the first page. Refresh passes the same flag, and load-more passes false.
        presenter.getInfo(true);
    }

    @Override
    public void setListener() {
        // teamMsg calls notifyDataSetChanged on this adapter, so it relies on setListener having
        // created it.
        adapter=new BallRcAdapter(this,list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        srlRefreshlayout.setEnableRefresh(true);
        srlRefreshlayout.setEnableLoadMore(true);
        srlRefreshlayout.setRefreshFooter(new ClassicsFooter(this));
        // The header is a JdSmartHead with setTextColor applied, and the footer is a
        // ClassicsFooter. Both are tinted by the two primary colors set below.
        JdSmartHead head=new JdSmartHead(this);
        head.setTextColor();
        srlRefreshlayout.setRefreshHeader(head);
        srlRefreshlayout.setPrimaryColors(ContextCompat.getColor(this, R.color.user_base_text_purple_color1), ContextCompat.getColor(this, R.color.user_base_text_purple_color3));
        srlRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
               // false keeps the current rows, so teamMsg adds the next page after them.
               presenter.getInfo(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing before getInfo(true) stops the fresh first page from being appended
                // after the old rows. Notifying right away empties the visible list while the
                // request runs.
                list.clear();
                adapter.notifyDataSetChanged();
                presenter.getInfo(true);
            }
        });
    }

    @Override
    public void onError(Object error) {

    }

    @Override
    public String getToken() {
        // Reads the login object stored under "login_msg". The cast and getData() assume a
        // logged-in session has saved one there.
        LoginBean bean = (LoginBean) getObject("login_msg");
        return bean.getData().getToken();
    }

    @Override
    public void teamMsg(TeamBean teamBean) {
        tvName.setText(StringUtil.isStrNullToStr(teamBean.getData().getName()));
        // Ranks 0 to 4 each choose a different ivLevel image, and ivTopLevel always gets
        // level_pic. Any other value leaves both images unchanged. For example, rank 2 shows
        // zhuanjia.
        switch (teamBean.getData().getRank_lv()){
            case 0:
                ivTopLevel.setImageDrawable(getResources().getDrawable(R.mipmap.level_pic));
                ivLevel.setImageDrawable(getResources().getDrawable(R.mipmap.xingrui));
                break;
            case 1:
                ivTopLevel.setImageDrawable(getResources().getDrawable(R.mipmap.level_pic));
                ivLevel.setImageDrawable(getResources().getDrawable(R.mipmap.jingying));
                break;
            case 2:
                ivTopLevel.setImageDrawable(getResources().getDrawable(R.mipmap.level_pic));
                ivLevel.setImageDrawable(getResources().getDrawable(R.mipmap.zhuanjia));
                break;
            case 3:
                ivTopLevel.setImageDrawable(getResources().getDrawable(R.mipmap.level_pic));
                ivLevel.setImageDrawable(getResources().getDrawable(R.mipmap.dashi));
                break;
            case 4:
                ivTopLevel.setImageDrawable(getResources().getDrawable(R.mipmap.level_pic));
                ivLevel.setImageDrawable(getResources().getDrawable(R.mipmap.wangzhe));
                break;
        }
        // An empty page switches load-more off and a non-empty page switches it back on. The
        // footer is therefore offered only while pages keep returning rows.
        if (teamBean.getData().getList().size() ==0) {
           srlRefreshlayout.setEnableLoadMore(false);
        } else {
            srlRefreshlayout.setEnableLoadMore(true);
        }
        list.addAll(teamBean.getData().getList());
        adapter.notifyDataSetChanged();
        // Visibility follows the whole accumulated list, not the last page. An empty second page
        // after 10 rows still shows the list, while an empty first page shows llNodata and keeps
        // load-more off.
        if(list.size()!=0){
            recyclerview.setVisibility(View.VISIBLE);
            llNodata.setVisibility(View.GONE);
        }else {
            recyclerview.setVisibility(View.GONE);
            llNodata.setVisibility(View.VISIBLE);
            srlRefreshlayout.setEnableLoadMore(false);
        }
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return srlRefreshlayout;
    }

    @OnClick({R.id.rl_back, R.id.tv_invite, R.id.tv_rule, R.id.tv_team_level})
    public void onClick(View view) {
        // Back closes the screen. The other three cases open their target only if isLogin() is
        // true, and otherwise open LoginActivity; every call passes null and false.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_invite:
                if(isLogin()){
                    activityPageChanges(InviteGoodFriendActivity.class, null, false);
                }else {
                    activityPageChanges(LoginActivity.class, null, false);
                }
                break;
            case R.id.tv_rule:
                if(isLogin()){
                    activityPageChanges(TeamRuleActivity.class, null, false);
                }else {
                    activityPageChanges(LoginActivity.class, null, false);
                }
                break;
            case R.id.tv_team_level:
                if(isLogin()){
                    activityPageChanges(MyTeamActivity.class, null, false);
                }else {
                    activityPageChanges(LoginActivity.class, null, false);
                }
                break;
        }
    }
}
