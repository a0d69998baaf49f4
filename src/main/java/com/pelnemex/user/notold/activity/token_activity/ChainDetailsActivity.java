/*
 * Shows a user's chain list with a total power figure, loading pages through a presenter into a
 * RecyclerView inside a pull-to-refresh layout. initView attaches the presenter, asks for the
 * first load when logged in, and wires the refresh and load-more gestures. Each response comes
 * back through chainDetais, which appends to the shared chainLists that the adapter displays.
 * Refresh clears that list first, while load-more keeps it and appends. The last total power is
 * stored under the "total_power" key, so the next opening shows it before any response arrives.
 */
package com.pelnemex.user.notold.activity.token_activity;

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
import com.pelnemex.user.notold.adapter.ChainDetailRcAdapter;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.ChainDetailsBean;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.ChainDetailsPresenterIm;
import com.pelnemex.user.notold.views.JdSmartHead;

import java.util.ArrayList;

public class ChainDetailsActivity extends BaseMvpActivity<ChainDetailsPresenterIm> implements MainContract.ChainDetailView {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.srl_refreshlayout)
    SmartRefreshLayout srlRefreshlayout;
    @BindView(R.id.tv_chain_num)
    TextView tvChainNum;
    private MainContract.ChainDetailPresenter presenter;
    /**
     * Backing list of the adapter: chainDetais appends to it and onRefresh clears it, so every
     * change needs a notifyDataSetChanged.
     */
    private ArrayList<ChainDetailsBean.DataBean.ListBean> chainLists = new ArrayList<>();
    private ChainDetailRcAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chain_details;
    }

    @Override
    public void initView() {
        // Shows the cached total from an earlier response at once; chainDetais overwrites it when
        // new data arrives.
        if (getString("total_power") != null) {
            tvChainNum.setText(getString("total_power"));
        }
        immersionBar.navigationBarColor(R.color.color_FFFFFF)
                .init();
        presenter = new ChainDetailsPresenterIm();
        ((ChainDetailsPresenterIm) presenter).attachView(this);
        // The true flag is used for the first load and after a refresh has cleared the list;
        // load-more passes false.
        if (isLogin()) {
            presenter.getChainDetailsList(true);
        } else {
            activityPageChange(LoginActivity.class, null, -1, false);
        }
        adapter = new ChainDetailRcAdapter(ChainDetailsActivity.this, chainLists);
        LinearLayoutManager manager = new LinearLayoutManager(ChainDetailsActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
        srlRefreshlayout.setEnableRefresh(true);
        srlRefreshlayout.setEnableLoadMore(true);
        // More rows load only when the user pulls the footer, not when the list merely scrolls to
        // its end.
        srlRefreshlayout.setEnableAutoLoadMore(false);
        srlRefreshlayout.setRefreshFooter(new ClassicsFooter(ChainDetailsActivity.this));
        srlRefreshlayout.setRefreshHeader(new JdSmartHead(this));
        srlRefreshlayout.setPrimaryColors(ContextCompat.getColor(this, R.color.user_base_text_purple_color1), ContextCompat.getColor(this, R.color.user_base_text_purple_color3));
        srlRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (isLogin()) {
                    presenter.getChainDetailsList(false);
                } else {
                    activityPageChange(LoginActivity.class, null, -1, false);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clears and notifies before the request so stale rows vanish; chainDetais then
                // fills the empty list from the first result.
                chainLists.clear();
                adapter.notifyDataSetChanged();
                if (isLogin()) {
                    presenter.getChainDetailsList(true);
                } else {
                    activityPageChange(LoginActivity.class, null, -1, false);
                }
            }
        });
    }

    @Override
    public void setListener() {
    }

    @OnClick({R.id.rl_back, R.id.ll_add_chain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_add_chain:
                activityPageChanges(AddChainActivity.class, null, false);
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
    public void onError(Object error) {
        // Any error the presenter reports is handled as a lost session: a login screen opens
        // whatever the error object holds.
        removeActivity(new LoginActivity());
        activityPageChanges(LoginActivity.class, null, false);
    }

    @Override
    public String getToken() {
        // Reads the token from the LoginBean stored under "login_msg", so a login must have been
        // saved before this is called.
        return ((LoginBean) getObject("login_msg")).getData().getToken();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // Exposed through the view contract so code outside the activity can reach the refresh
        // layout.
        return srlRefreshlayout;
    }

    @Override
    public void chainDetais(ChainDetailsBean chainDetailsBean) {
        tvChainNum.setText("" + chainDetailsBean.getData().getPower());
        // Cached so initView can show this total on the next opening.
        putString("total_power", "" + chainDetailsBean.getData().getPower());
        // Appends rather than replaces, so pages add up: a first page of 10 and a second of 5
        // leave 15 rows.
        chainLists.addAll(chainDetailsBean.getData().getList());
        // Judged on the whole list, so an empty later page keeps the rows already shown; only an
        // empty list overall swaps in the no-data view.
        if (chainLists.size() != 0) {
            llNodata.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            llNodata.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);

        }
    }
}
