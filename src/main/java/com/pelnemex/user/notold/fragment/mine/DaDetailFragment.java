/*
 * Paged list of coin detail entries with pull-to-refresh and load-more. initView attaches a
 * FishDetailsPresenterIm, sets up the refresh layout and asks for the first page. Each page
 * arrives in fishDetails, which stores the total under "total_gold", appends the entries to
 * goldLists and switches between the list and the empty view. trandList does nothing here;
 * DaTransDetailFragment uses it with the same presenter. Errors are ignored.
 */
package com.pelnemex.user.notold.fragment.mine;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.adapter.FishDetailRcAdapter;
import com.pelnemex.user.notold.base.BaseMvpFragment;
import com.pelnemex.user.notold.bean.DaInfo;
import com.pelnemex.user.notold.bean.FishDetailsBean;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.FishDetailsPresenterIm;
import com.pelnemex.user.notold.views.JdSmartHead;
import com.uber.autodispose.AutoDisposeConverter;

import java.util.ArrayList;

/**
 * 描述：meow币明细 列表
 **/
@SuppressLint("ValidFragment")
public class DaDetailFragment extends BaseMvpFragment<FishDetailsPresenterIm> implements MainContract.FishDetailView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.srl_refreshlayout)
    SmartRefreshLayout srlRefreshlayout;
    private FishDetailsBean fishDetailsBean;
    private FishDetailRcAdapter adapter;
    /**
     * Backing list shared with FishDetailRcAdapter; pages are appended to it, and only refresh
     * clears it.
     */
    private ArrayList<FishDetailsBean.DataBean.ListBean> goldLists = new ArrayList<>();
    private MainContract.FishDetailPresenter presenter;


    @Override
    protected void initView(View view) {
        presenter = new FishDetailsPresenterIm();//获取 金币明细
        ((FishDetailsPresenterIm) presenter).attachView(this);

        adapter = new FishDetailRcAdapter(getActivity(), goldLists);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        srlRefreshlayout.setEnableRefresh(true);
        srlRefreshlayout.setEnableLoadMore(true);
        // Load-more runs only when the user pulls up past the end, not automatically on reaching
        // it.
        srlRefreshlayout.setEnableAutoLoadMore(false);
        srlRefreshlayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        srlRefreshlayout.setRefreshHeader(new JdSmartHead(getActivity()));
        srlRefreshlayout.setPrimaryColors(ContextCompat.getColor(getActivity(), R.color.user_base_text_purple_color1), ContextCompat.getColor(getActivity(), R.color.user_base_text_purple_color3));
        srlRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.getFishDetailsList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                goldLists.clear();
                adapter.notifyDataSetChanged();
                presenter.getFishDetailsList(true);
            }
        });
        recyclerview.setAdapter(adapter);
        // The first request uses true, the same argument as refresh.
        presenter.getFishDetailsList(true);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_da_detail_fragment;
    }


    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return null;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    @Override
    public void onError(Object o) {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return srlRefreshlayout;
    }

    @Override
    public String getToken() {
        LoginBean loginBean = (LoginBean) getObject("login_msg");
        return loginBean.getData().getToken();
    }

    /**
     * Appends the page, then picks the view by the size of the whole list. With 10 rows shown and
     * an empty next page, the list stays visible. After a refresh that returns nothing, size is 0
     * and the empty view replaces the list. The adapter is notified only when rows exist, because
     * the refresh path already notified after clearing.
     */
    @Override
    public void fishDetails(FishDetailsBean bean) {
        // TradeFragment.initView reads this value for its cat count.
        putString("total_gold", bean.getData().getGold()); //保存数据 主页数据显示
        fishDetailsBean = bean;
        goldLists.addAll(bean.getData().getList());
        if (goldLists.size() != 0) {
            llNodata.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            llNodata.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);

        }

    }

    @Override
    public void trandList(DaInfo daInfo) {

    }


}
