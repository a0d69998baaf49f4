/*
 * Shows ShellCatListBean entries in a vertical RecyclerView inside a SmartRefreshLayout. The
 * refresh layout uses the same header, footer and colours as the order list, with refresh and
 * manual load-more enabled. The adapter gets infosBeans, which starts empty, and the fixed value 0
 * as its third argument. Any error sends the user to LoginActivity.
 */
package com.pelnemex.user.notold.fragment.trade_fragment;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.adapter.ShellCatRcAdapter;
import com.pelnemex.user.notold.base.BaseMvpFragment;
import com.pelnemex.user.notold.bean.ShellCatListBean;
import com.pelnemex.user.notold.views.JdSmartHead;
import com.uber.autodispose.AutoDisposeConverter;

import java.util.ArrayList;

public class TradeFinishFragment extends BaseMvpFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.srl_refreshlayout)
    SmartRefreshLayout srlRefreshlayout;

    private ShellCatRcAdapter adapter;
    private ArrayList<ShellCatListBean.DataBean.InfosBean> infosBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.layout_trade_finish_fragment;
    }

    @Override
    protected void initView(View view) {


        srlRefreshlayout.setEnableRefresh(true);
        srlRefreshlayout.setEnableLoadMore(true);

        // Load-more waits for a pull-up gesture instead of firing on reaching the bottom of the
        // list.
        srlRefreshlayout.setEnableAutoLoadMore(false);
        srlRefreshlayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        srlRefreshlayout.setRefreshHeader(new JdSmartHead(getActivity()));
        srlRefreshlayout.setPrimaryColors(ContextCompat.getColor(getActivity(), R.color.user_base_text_purple_color1),
                ContextCompat.getColor(getActivity(), R.color.user_base_text_purple_color3));




        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        // The adapter must be given its list before being set on the RecyclerView, and it is built
        // only after the layout manager is set.
        adapter = new ShellCatRcAdapter(getActivity(), infosBeans, 0);
        recyclerview.setAdapter(adapter);

    }

    @Override
    public void onError(Object throwable) {

        // Every error is handled the same way, by switching to LoginActivity whatever the
        // throwable is.
        removeActivity(new LoginActivity());
        activityPageChange(LoginActivity.class, null, false);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return null;
    }
}
