/*
 * Lists the user's shell-cat orders for one status in a pull-to-refresh RecyclerView and sends row
 * actions to ShellCatOrderPresenterIm. The status arrives through the fragment arguments. initView
 * reads it and hands it to the adapter, and getStatus hands it to the presenter contract. Refresh,
 * the first load and a 701 MessageEvent empty orderBeans and request the list with true, while
 * load-more requests with false, and OrderList appends whatever arrives. Cancel, confirm and
 * cancel-request successes post a 701 event rather than editing the list themselves. Any presenter
 * error sends the user to LoginActivity.
 */
package com.pelnemex.user.notold.fragment.trade_fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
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
import com.pelnemex.user.notold.activity.shellcat.ShellCatActivity;
import com.pelnemex.user.notold.adapter.ShellCatOrderRcAdapter;
import com.pelnemex.user.notold.base.BaseMvpFragment;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.MessageEvent;
import com.pelnemex.user.notold.bean.ShellCatOrderBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.ShellCarAdapterListener;
import com.pelnemex.user.notold.presentersIm.ShellCatOrderPresenterIm;
import com.pelnemex.user.notold.views.JdSmartHead;
import com.uber.autodispose.AutoDisposeConverter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Suppresses lint's ValidFragment check, which flags the constructor that takes an int.
 */
@SuppressLint("ValidFragment")
public class ShellCatOrderFragment extends BaseMvpFragment<ShellCatOrderPresenterIm> implements MainContract.ShellCatOrderView {



    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_go)
    TextView tvGo;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.srl_refreshlayout)
    SmartRefreshLayout srlRefreshlayout;

    //我的订单的适配器
    private ShellCatOrderRcAdapter adapter;
    private MainContract.ShellCatOrderPresenter presenter;

    /**
     * The list given to the adapter. The refresh paths empty it and OrderList appends to it, so it
     * holds every page loaded since the last clear.
     */
    private ArrayList<ShellCatOrderBean.DataBean.InfosBean> orderBeans=new ArrayList<>();
    /**
     * Read from the arguments that the constructor sets, so a fragment that the system restores
     * keeps it. getStatus() passes it to the adapter and to the presenter contract.
     */
    private int status;
    private int select_position=-1;
    @Override
    protected int getLayoutId() {
        return R.layout.layout_order_fragment;
    }


    public ShellCatOrderFragment() {
    }

    /**
     * Puts status in the arguments Bundle rather than a field, and initView reads it back from
     * there.
     */
    public ShellCatOrderFragment(int status) {
        Bundle arguments = new Bundle();
        arguments.putInt("status", status);
        setArguments(arguments);
    }

    @Override
    protected void initView(View view) {
        // Must run before the adapter is built below, because getStatus() is passed to the
        // adapter's constructor.
        status = getArguments().getInt("status");

        tvGo.setVisibility(View.VISIBLE);
        tvGo.setText("去出让");

        srlRefreshlayout.setEnableRefresh(true);
        srlRefreshlayout.setEnableLoadMore(true);

        // Load-more fires only when the user pulls up, not automatically on reaching the bottom of
        // the list.
        srlRefreshlayout.setEnableAutoLoadMore(false);
        srlRefreshlayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        srlRefreshlayout.setRefreshHeader(new JdSmartHead(getActivity()));
        srlRefreshlayout.setPrimaryColors(ContextCompat.getColor(getActivity(),R.color.user_base_text_purple_color1),
                ContextCompat.getColor(getActivity(),R.color.user_base_text_purple_color3));

        srlRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

                // Passes false, the only call that does so, and OrderList adds the result after
                // the rows already shown.
                presenter.getOrderList(false);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {


                // Clearing and notifying before the request stops the adapter drawing rows that
                // are gone, and stops OrderList's addAll from stacking the new first page onto old
                // rows.
                orderBeans.clear();
                adapter.notifyDataSetChanged();
                presenter.getOrderList(true);


            }
        });


        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        adapter = new ShellCatOrderRcAdapter(getActivity(), orderBeans, new ShellCarAdapterListener() {
            @Override
            public void postion(int position,int status) {

                select_position=position;

                // The code from the adapter picks the action for the tapped row's sn. 0 cancels
                // the order, 1 confirms it and 30 cancels a request, while any other value does
                // nothing.
                switch (status){
                    case 0:
                        presenter.cancelShellOrder(orderBeans.get(position).getSn());
                        break;
                    case 1:
                        presenter.confirm(orderBeans.get(position).getSn());
                        break;
                    case 30:
                        //取消申请
                        presenter.cancelRequest(orderBeans.get(position).getSn());

                        break;


                }
            }
        }, getStatus());

        recyclerview.setAdapter(adapter);

        // The adapter and refresh callbacks read presenter only when they are invoked, so it has
        // to be attached here, before the getOrderList call below and before any user action.
        presenter = new ShellCatOrderPresenterIm();
        ((ShellCatOrderPresenterIm) presenter).attachView(this);


        // Loads the first page when the view is set up.
        presenter.getOrderList(true);



    }



    @Override
    public void onError(Object throwable) {

        // Every error, whatever the throwable, is handled by sending the user to LoginActivity.
        removeActivity(new LoginActivity());
        activityPageChange(LoginActivity.class, null, false);
    }



    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden) {
            toast(""+status);

        }
    }

    @OnClick(R.id.tv_go)
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_go:

                // The 去出让 button is the only bound click, and it opens ShellCatActivity.
                activityPageChange(ShellCatActivity.class, null, false);


                break;

        }
    }

    @Override
    public String getToken() {
        // The object stored under "login_msg" must be a LoginBean, otherwise the cast throws
        // ClassCastException.
        return ((LoginBean) getObject("login_msg")).getData().getToken();
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return srlRefreshlayout;
    }

    @Override
    public void OrderList(ShellCatOrderBean bean) {


        for (int i = 0; i < bean.getData().getInfos().size(); i++) {

            bean.getData().getInfos().get(i).isIn_appeal();

        }

        // Appends rather than replaces, so callers that want a fresh list clear orderBeans first.
        orderBeans.addAll(bean.getData().getInfos());

        // Visibility follows the whole accumulated list, not only this page. A refresh that clears
        // to 0 and gets 0 infos shows the no-data view, while a load-more that returns 0 rows with
        // 5 already listed keeps the list visible. The empty branch skips notifying because each
        // clearing path already notified the adapter.
        if(orderBeans.size()!=0){
            llNodata.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
        else {
            llNodata.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        }

    }



    @Override
    public void cancelSucceed(DataIsEmptyBean bean) {


        // Success is broadcast as message 701 instead of changing a row here. A subscriber such as
        // onEventMainThread below then reloads from the server.
        MessageEvent<Integer> event = new MessageEvent<Integer>();
        event.setMessage(701);
        EventBus.getDefault().post(event);

    }

    @Override
    public void confirm() {

        // Posts the same 701 broadcast as cancelSucceed.
        MessageEvent<Integer> event = new MessageEvent<Integer>();
        event.setMessage(701);

        EventBus.getDefault().post(event);

    }

    @Override
    public void cancelRequestSucceed() {

        // Posts the same 701 broadcast as cancelSucceed and confirm.
        MessageEvent<Integer> event = new MessageEvent<Integer>();
        event.setMessage(701);

        EventBus.getDefault().post(event);
    }

    @Override
    public void showProgress() {


    }

    @Override
    public void hiddenProgress() {


    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);


        // Handles only 701, in the same order as the refresh path: empty the list, notify the
        // adapter, then request the first page.
        if (event.getMessage()==701){
            orderBeans.clear();
            adapter.notifyDataSetChanged();
            presenter.getOrderList(true);

        }


    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return null;
    }
}
