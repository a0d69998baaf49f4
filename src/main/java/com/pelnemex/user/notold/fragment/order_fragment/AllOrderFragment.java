/*
 * Shows a paged, pull-to-refresh list of orders that the user can delete from. initView wires the
 * list and the refresh layout, then creates the presenter and requests page one; results come back
 * through orderList, which appends to the shared orderLists buffer, and through del, which removes
 * the row saved in del_position. Each full reload clears orderLists and notifies the adapter
 * before asking for page one. Any error sends the user to the login page.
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

/**
 * 所有订单列表
 */
public class AllOrderFragment extends BaseMvpFragment<OrderManagePresenterIm> implements MainContract.OrderManageView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.srl_refreshlayout)
    SmartRefreshLayout srlRefreshlayout;
    /**
     * Each change this class makes to orderLists is followed by notifyDataSetChanged on this
     * adapter, so the rows on screen track the buffer.
     */
    private OrderListRcAdapter adapter;

    private MainContract.OrderManagePresenter presenter;

    /**
     * Rows in display order: emptied on each full reload, and extended by each page that orderList
     * receives.
     */
    private ArrayList<OrderListBean.DataBean.InfosBean> orderLists = new ArrayList<>();
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.tv_go)
    TextView tvGo;

    /**
     * Row index of the last delete request; it stays -1 until the first one, which keeps del from
     * removing anything.
     */
    private int del_position = -1;

    @Override
    public int getStatus() {
        return 99;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_order_fragment;
    }

    @Override
    protected void initView(View view) {
        Glide.with(getContext()).load(R.mipmap.loading).diskCacheStrategy(DiskCacheStrategy.SOURCE).transform(new GlideRoundTransform(getContext(), 10)).into(ivLoading);
        tvGo.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        // The clicked row's index is saved before delOrder is called with that order's sn, so del
        // can later remove the same row.
        adapter = new OrderListRcAdapter(getActivity(), orderLists, new AdapterListener() {
            @Override
            public void position(int i) {
                del_position = i;
                presenter.delOrder(orderLists.get(i).getSn());
            }
        });
        recyclerview.setAdapter(adapter);
        srlRefreshlayout.setEnableRefresh(true);//启用下拉刷新
        srlRefreshlayout.setEnableLoadMore(true);//启用加载
        // With auto load off, the next page loads only when the user pulls up past the footer.
        srlRefreshlayout.setEnableAutoLoadMore(false);
        srlRefreshlayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        srlRefreshlayout.setRefreshHeader(new JdSmartHead(getActivity()));
        srlRefreshlayout.setPrimaryColors(ContextCompat.getColor(getActivity(), R.color.user_base_text_purple_color1), ContextCompat.getColor(getActivity(), R.color.user_base_text_purple_color3));//修改头部或尾部配色
        srlRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // getOrderList(false) is the append path: nothing is cleared, so orderList adds
                // the new rows after those already shown.
                presenter.getOrderList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing and notifying before the request keeps the reloaded rows from landing
                // after stale ones, and keeps the adapter from drawing rows that are gone.
                orderLists.clear();
                adapter.notifyDataSetChanged();
                presenter.getOrderList(true);
            }
        });
        presenter = new OrderManagePresenterIm();
        ((OrderManagePresenterIm) presenter).attachView(this);
        presenter.getOrderList(true);
        showProgress();
    }

    @Override
    public void onError(Object error) {
        // Every error, whatever its value, ends on the login page; removeActivity runs first with
        // a new LoginActivity.
        removeActivity(new LoginActivity());
        activityPageChange(LoginActivity.class, null, false);
    }

    @Override
    public void showProgress() {
        ivLoading.setVisibility(View.VISIBLE);

    }

    @Override
    public void hiddenProgress() {
        ivLoading.setVisibility(View.GONE);
    }

    @Override
    public String getToken() {
        // If getObject finds nothing under "login_msg", the getData call throws
        // NullPointerException.
        LoginBean loginBean = (LoginBean) getObject("login_msg");
        return loginBean.getData().getToken();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return srlRefreshlayout;
    }

    @Override
    public void orderList(OrderListBean orderListBean) {
        // Because results append, the no-data panel shows only when the whole buffer is empty; for
        // example, a page of 0 rows after 10 shown rows keeps the list visible.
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
        // Example: a delete on row 2 sets del_position to 2, and this removes orderLists element
        // 2.
        if (del_position != -1) {
            orderLists.remove(del_position);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        // The base handler runs first; codes 77 and 0 then take the same clear, notify and reload
        // path as a pull-down refresh.
        super.onEventMainThread(event);
        if (event.getMessage() == 77) {//刷新所有订单列表
            orderLists.clear();
            adapter.notifyDataSetChanged();
            presenter.getOrderList(true);
        } else if (event.getMessage() == 0) {//刷新所有订单列表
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
