/*
 * Shows tracking for one shipment. The presenter is asked for tracking data on start and again on
 * each pull to refresh, and it answers through logistics. That method fills the courier name and
 * tracking number and shows either the trace list or the empty view. The presenter reads its
 * inputs through getToken and getOrderid, the latter from the sn entry of getMapData, and gets the
 * refresh layout through getSmartRefreshLayout. The copy button passes the shown tracking number
 * to copyText.
 */
package com.pelnemex.user.notold.activity.order;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.pelnemex.user.notold.adapter.LogisticsListRcAdapter;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.LogisticsBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.SeeLogisticsPresentIm;
import com.pelnemex.user.notold.utils.StringUtil;
import com.pelnemex.user.notold.views.JdSmartHead;

public class LogisticsActivity extends BaseMvpActivity<SeeLogisticsPresentIm> implements MainContract.SeeLogisticsView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.srl_refreshlayout)
    SmartRefreshLayout srlRefreshlayout;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    /**
     * Rebuilt on every response, so each refresh replaces the list instead of merging into it.
     */
    private LogisticsListRcAdapter adapter;
    private MainContract.SeeLogisticsPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    public void initView() {
        tvTitle.setText("物流跟踪");
        immersionBar.statusBarDarkFont(true)
                .navigationBarColor(R.color.color_FFFFFF)
                .init();

        // Attach the view before the first request so the presenter has a view to report to.
        presenter = new SeeLogisticsPresentIm();
        ((SeeLogisticsPresentIm) presenter).attachView(this);

        if (String.valueOf(getMapData("sn")) != null)
            presenter.seeLogistics(true);
    }

    @Override
    public void setListener() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

        // Only pull to refresh is enabled; load more and auto load more are off, which is why
        // onLoadMore is empty.
        srlRefreshlayout.setEnableRefresh(true);
        srlRefreshlayout.setEnableLoadMore(false);
        srlRefreshlayout.setEnableAutoLoadMore(false);
        srlRefreshlayout.setRefreshFooter(new ClassicsFooter(this));
        srlRefreshlayout.setRefreshHeader(new JdSmartHead(this));
        //设置 Header 背景色
        srlRefreshlayout.setPrimaryColors(ContextCompat.getColor(this, R.color.user_base_text_purple_color1), ContextCompat.getColor(this, R.color.user_base_text_purple_color3));

        srlRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Each refresh refetches the whole tracking record with the same flag as the first
                // load.
                presenter.seeLogistics(true);
            }
        });
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    /**
     * Any presenter error sends the user to the login screen.
     */
    @Override
    public void onError(Object tag) {
        removeActivity(new LoginActivity());
        activityPageChanges(LoginActivity.class, null, false);
    }

    @OnClick({R.id.iv_left, R.id.tv_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_copy:
                // Copies whatever tvNum shows, which is the number from the last response.
                copyText(tvNum.getText().toString());
                toast("复制成功");
                break;
        }
    }

    @Override
    public String getToken() {
        // Reads the stored login_msg object; the cast assumes it is a LoginBean.
        return ((LoginBean) getObject("login_msg")).getData().getToken();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return srlRefreshlayout;
    }

    @Override
    public String getOrderid() {
        // Order key for the request: the sn entry of getMapData, as text.
        return String.valueOf(getMapData("sn"));
    }

    @Override
    public void logistics(LogisticsBean logisticsBean) {
        // Courier and number are set before the traces are checked, so they show even when there
        // are no traces.
        tvCompany.setText(StringUtil.isStrNullToStr(logisticsBean.getData().getCompany()));
        tvNum.setText(StringUtil.isStrNullToStr(logisticsBean.getData().getDelivery_sn()));

        // A null trace list and an empty one both end in the empty view; the null check comes
        // first so size() is never called on null.
        if (logisticsBean.getData().getTraces() == null) {
            llNodata.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
            return;
        }

        if (logisticsBean.getData().getTraces().size() == 0) {
            llNodata.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        } else {
            llNodata.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);

            // A new adapter is built from the response's trace list for each non-empty result.
            adapter = new LogisticsListRcAdapter(LogisticsActivity.this, logisticsBean.getData().getTraces());
            recyclerview.setAdapter(adapter);
        }
    }

}
