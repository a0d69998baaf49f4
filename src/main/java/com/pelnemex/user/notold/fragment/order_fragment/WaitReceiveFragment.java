/*
 * Shows a pull-to-refresh list of orders, filled through an OrderManagePresenterIm that initView
 * creates and attaches. initView connects the RecyclerView and SmartRefreshLayout to the shared
 * orderLists and then makes the first getOrderList(true) request. orderList appends each
 * OrderListBean it receives and switches between the list and the no-data panel. A pull-down, or a
 * MessageEvent carrying 99, clears orderLists and calls getOrderList(true); a pull-up calls
 * getOrderList(false) and keeps the rows already shown. onError sends the user to LoginActivity.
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

public class WaitReceiveFragment extends BaseMvpFragment<OrderManagePresenterIm> implements MainContract.OrderManageView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Passed to the adapter in initView, so every change to it below is followed by
     * notifyDataSetChanged. It grows across load-more calls and is emptied only on a refresh.
     */
    private ArrayList<OrderListBean.DataBean.InfosBean> orderLists = new ArrayList<>();
    private OrderListRcAdapter adapter;
    /**
     * Typed as the contract interface but always built as OrderManagePresenterIm, which is why
     * initView casts it to attach this view.
     */
    private MainContract.OrderManagePresenter presenter;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.srl_refreshlayout)
    SmartRefreshLayout srlRefreshlayout;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.tv_go)
    TextView tvGo;
    @Override
    protected int getLayoutId() {
        return R.layout.layout_order_fragment;
    }

    @Override
    protected void initView(View contentView) {
        Glide.with(getContext()).load(R.mipmap.loading).diskCacheStrategy(DiskCacheStrategy.SOURCE).transform(new GlideRoundTransform(getContext(), 10)).into(ivLoading);
        // tvGo belongs to layout_order_fragment, which WaitSendFragment also uses, but this list
        // has no use for it.
        tvGo.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        adapter = new OrderListRcAdapter(getActivity(), orderLists, new AdapterListener() {

            @Override
            public void position(int position) {


            }
        });
        recyclerview.setAdapter(adapter);

        srlRefreshlayout.setEnableRefresh(true);
        srlRefreshlayout.setEnableLoadMore(true);
        // With auto load-more off, the next request fires only on a pull-up gesture, not when the
        // list is scrolled to its end.
        srlRefreshlayout.setEnableAutoLoadMore(false);
        srlRefreshlayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        srlRefreshlayout.setRefreshHeader(new JdSmartHead(getActivity()));
        srlRefreshlayout.setPrimaryColors(ContextCompat.getColor(getActivity(), R.color.user_base_text_purple_color1),
                ContextCompat.getColor(getActivity(), R.color.user_base_text_purple_color3));
        // The listener reads the presenter field only when a gesture fires, after the assignment
        // further down in this method has run.
        srlRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Passing false leaves orderLists untouched, so whatever orderList next receives
                // is added after the current rows.
                presenter.getOrderList(false);
            }


            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clearing before the request keeps a refresh from duplicating rows, because
                // orderList only appends.
                orderLists.clear();
                adapter.notifyDataSetChanged();
                presenter.getOrderList(true);

            }

        });
        // The presenter has this view attached before the first getOrderList call below.
        presenter = new OrderManagePresenterIm();
        ((OrderManagePresenterIm) presenter).attachView(this);
        presenter.getOrderList(true);

        showProgress();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    @Override
    public void onError(Object message) {
        // Every error leaves this screen for LoginActivity; the message argument is not read.
        removeActivity(new LoginActivity());
        activityPageChange(LoginActivity.class, null, false);
    }

    @Override
    public String getToken() {
        // Expects a LoginBean stored under "login_msg" with non-null data; otherwise the cast or
        // getData call throws.
        LoginBean loginBean = (LoginBean) getObject("login_msg");
        return loginBean.getData().getToken();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return srlRefreshlayout;
    }

    @Override
    public int getStatus() {
        // Fixed status for this fragment; WaitSendFragment returns 1 here and otherwise differs
        // mainly in the event value it reacts to.
        return 2;
    }

    @Override
    public void orderList(OrderListBean orderListBean) {
        // Appends, never replaces: a load-more that brings nothing on top of 10 rows leaves the
        // size at 10 and the list visible, so only an empty result after a clear shows the no-data
        // panel.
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
        super.onEventMainThread(event);
        int message = event.getMessage();
        // Value 99 runs the same clear-and-reload as a pull-down refresh; any other value reaches
        // only the superclass handler.
        if (message == 99) {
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
