/*
 * Shows a paged, pull-to-refresh order list for status 0. initView wires the views, shows the
 * no-data panel up front, creates the presenter and requests page one. orderList then appends each
 * page to orderLists and switches between the panel and the list. Only event code 0 triggers a
 * full reload.
 */
package com.pelnemex.user.notold.fragment.order_fragment;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.adapter.OrderListRcAdapter;
import com.pelnemex.user.notold.base.BaseMvpFragment;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.MessageEvent;
import com.pelnemex.user.notold.bean.OrderListBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.AdapterListener;
import com.pelnemex.user.notold.presentersIm.OrderManagePresenterIm;
import com.pelnemex.user.notold.utils.GlideRoundTransform;
import com.pelnemex.user.notold.views.JdSmartHead;
import com.uber.autodispose.AutoDisposeConverter;

import java.util.ArrayList;

public class WaitPayOrderFragment extends BaseMvpFragment<OrderManagePresenterIm> implements MainContract.OrderManageView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.srl_refreshlayout)
    SmartRefreshLayout srlRefreshlayout;
    /**
     * This class notifies the adapter after every change it makes to orderLists.
     */
    private OrderListRcAdapter adapter;
    /**
     * Set only at the end of initView; refresh callbacks registered before then reach it when they
     * fire.
     */
    private MainContract.OrderManagePresenter presenter;

    /**
     * Rows in display order; cleared on each full reload and appended to page by page.
     */
    private ArrayList<OrderListBean.DataBean.InfosBean> orderLists = new ArrayList<>();
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.tv_go)
    TextView tvGo;

    /**
     * Reports 0 as this list's status through the view contract.
     */
    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_order_fragment;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    @Override
    protected void initView(View view) {
        // Loads the loading image into ivLoading through a GlideRoundTransform built with 10,
        // caching the source on disk.
        Glide.with(getContext()).load(R.mipmap.loading).diskCacheStrategy(DiskCacheStrategy.SOURCE).transform(new GlideRoundTransform(getContext(), 10)).into(ivLoading);
        tvGo.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        adapter = new OrderListRcAdapter(getActivity(), orderLists, new AdapterListener() {
            @Override
            public void position(int i) {
            }
        });
        recyclerview.setAdapter(adapter);
        // The no-data panel starts visible, so an unfilled screen shows it until orderList
        // receives rows and hides it.
        llNodata.setVisibility(View.VISIBLE);
        srlRefreshlayout.setEnableRefresh(true);//启用下拉刷新
        srlRefreshlayout.setEnableLoadMore(true);//启用加载
        // With auto load off, the next page loads only when the user pulls up the footer.
        srlRefreshlayout.setEnableAutoLoadMore(false);
        srlRefreshlayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        srlRefreshlayout.setRefreshHeader(new JdSmartHead(getActivity()));
        srlRefreshlayout.setPrimaryColors(ContextCompat.getColor(getActivity(), R.color.user_base_text_purple_color1), ContextCompat.getColor(getActivity(), R.color.user_base_text_purple_color3));//修改头部或尾部配色
        srlRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Append path: the buffer is kept, so orderList adds the next rows after the
                // current ones.
                presenter.getOrderList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clear and notify first, so page one does not follow stale rows and the adapter
                // never draws removed items.
                orderLists.clear();
                adapter.notifyDataSetChanged();
                presenter.getOrderList(true);
            }
        });
        presenter = new OrderManagePresenterIm();
        ((OrderManagePresenterIm) presenter).attachView(this);
        // Page one is requested as soon as the presenter is attached.
        presenter.getOrderList(true);
        showProgress();
    }

    @Override
    public void onError(Object error) {
        // Every error, whatever its value, leads to the login page after removeActivity gets a new
        // LoginActivity.
        removeActivity(new LoginActivity());
        activityPageChange(LoginActivity.class, null, false);
    }

    @Override
    public String getToken() {
        // A missing "login_msg" entry makes the getData call throw NullPointerException.
        LoginBean loginBean = (LoginBean) getObject("login_msg");
        return loginBean.getData().getToken();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return srlRefreshlayout;
    }

    @Override
    public void orderList(OrderListBean orderListBean) {
        // Pages append, so the no-data panel shows only if the buffer is empty overall; a page of
        // 0 rows after 8 shown rows keeps the list visible.
        orderLists.addAll(orderListBean.getData().getInfos());
        if (orderLists.size() == 0) {
            llNodata.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        } else {
            llNodata.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void del() {

    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        // The base handler runs first; only code 0 clears and reloads, and other codes leave the
        // list unchanged.
        super.onEventMainThread(event);
        if (event.getMessage() == 0) {//刷新订单列表
            orderLists.clear();
            adapter.notifyDataSetChanged();
            presenter.getOrderList(true);
        }
    }


    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return null;
    }


}
