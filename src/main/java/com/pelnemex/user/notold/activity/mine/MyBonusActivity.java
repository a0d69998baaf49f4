/*
 * Shows a bonus screen with an income figure, a rules link in the header and a paged list of bonus
 * records from BonusPresenterIm. initView does all of the setup, including the adapter and the
 * refresh wiring, and setListener is left empty. Records arrive in bonusDetais, which appends to
 * listBeans, so refresh clears that list before asking for the first page again. Any error sends
 * the user to the login screen.
 */
package com.pelnemex.user.notold.activity.mine;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.adapter.BonusRcAdapter;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.BonusBean;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.BonusPresenterIm;
import com.pelnemex.user.notold.views.JdSmartHead;

import java.util.ArrayList;

public class MyBonusActivity extends BaseMvpActivity<BonusPresenterIm> implements MainContract.BonusView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_right_cnt)
    TextView tvRightCn;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.srl_refreshlayout)
    SmartRefreshLayout srlRefreshlayout;
    @BindView(R.id.view_bar)
    View viewBar;
    @BindView(R.id.rl_title_down)
    RelativeLayout rlTitleDown;
    private BonusRcAdapter adapter;
    private MainContract.BonusPresenter presenter;
    /**
     * Rows given to BonusRcAdapter. bonusDetais appends each page here and onRefresh clears it.
     */
    private ArrayList<BonusBean.DataBean.ListBean> listBeans= new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_bonus;
    }

    @Override
    public void hiddenProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void initView() {
        tvTitle.setText("我的分红");
        tvRightCn.setVisibility(View.VISIBLE);
        // getString with a String key cannot be Android's resource lookup, which takes an int id,
        // so this reads a keyed value through the base activity.
        tvCash.setText(getString("income"));
        // The navigation bar, title strip and bar view all get color_F2F4F8, and the status bar
        // uses dark icons.
        immersionBar.statusBarDarkFont(true).navigationBarColor(R.color.color_F2F4F8).init();
        rlTitleDown.setBackgroundColor(getResources().getColor(R.color.color_F2F4F8));
        viewBar.setBackgroundColor(getResources().getColor(R.color.color_F2F4F8));
        presenter = new BonusPresenterIm();
        ((BonusPresenterIm) presenter).attachView(this);
        // true asks for the first page. Load-more passes false to fetch the following one.
        presenter.getBonusDetais(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new BonusRcAdapter(this,listBeans);
        recyclerview.setAdapter(adapter);
        srlRefreshlayout.setEnableRefresh(true);
        srlRefreshlayout.setEnableLoadMore(true);
        // With auto load-more off, the next page is fetched only when the user pulls up the
        // footer, not merely by scrolling to the end.
        srlRefreshlayout.setEnableAutoLoadMore(false);
        srlRefreshlayout.setRefreshFooter(new ClassicsFooter(this));
        srlRefreshlayout.setRefreshHeader(new JdSmartHead(this));
        srlRefreshlayout.setPrimaryColors(ContextCompat.getColor(this, R.color.user_base_text_purple_color1), ContextCompat.getColor(this, R.color.user_base_text_purple_color3));
        srlRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.getBonusDetais(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
              // Clearing first keeps the refreshed first page from being appended after the old
              // rows.
              listBeans.clear();
              adapter.notifyDataSetChanged();
              presenter.getBonusDetais(true);
            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onError(Object error) {
        // Every error leads to the login screen; the error object is not inspected.
        removeActivity(new LoginActivity());
        activityPageChanges(LoginActivity.class,null,false);
    }

    @OnClick({R.id.iv_left, R.id.tv_right_cnt, R.id.bonus_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right_cnt:
                // The rules link opens without a login check. Only bonus_sure checks isLogin().
                activityPageChanges(BonusRulesActivity.class, null, false);
                break;
            case R.id.bonus_sure:
                if(isLogin()){
                    activityPageChanges(BonusPowerActivity.class,null,false);
                }else {
                    activityPageChanges(LoginActivity.class,null,false);
                }
                break;
        }
    }

    @Override
    public String getToken() {
       // Assumes a login object was stored under "login_msg"; its token is what the presenter
       // contract asks for.
       LoginBean bean =(LoginBean) getObject("login_msg");
       return bean.getData().getToken();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return srlRefreshlayout;
    }

    @Override
    public void bonusDetais(BonusBean bean) {
        // The page is appended before visibility is decided, so the empty view shows only when no
        // rows have built up at all. An empty second page after 20 rows keeps the list visible.
        // Load-more is never switched off here.
        listBeans.addAll(bean.getData().getList());
        if(listBeans.size()==0){
            recyclerview.setVisibility(View.GONE);
            llNodata.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }else {
            recyclerview.setVisibility(View.VISIBLE);
            llNodata.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }
}
