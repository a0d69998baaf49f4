/*
 * Paged list of transfer entries, built like DaDetailFragment but backed by DaInfo data and
 * DaDetailRcAdapter. initView attaches a FishDetailsPresenterIm, sets up pull-to-refresh and
 * load-more, and requests the first page through getTransList. Each page arrives in trandList,
 * which appends to transLists and shows either the list or the empty view. fishDetails does
 * nothing here, and presenter errors are ignored.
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
import com.pelnemex.user.notold.adapter.DaDetailRcAdapter;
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
 * 描述：meow币转赠明细 列表
 **/
@SuppressLint("ValidFragment")
public class DaTransDetailFragment extends BaseMvpFragment<FishDetailsPresenterIm> implements MainContract.FishDetailView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.srl_refreshlayout)
    SmartRefreshLayout srlRefreshlayout;
    /**
     * Rows given to DaDetailRcAdapter; pages are appended to it, and only refresh empties it.
     */
    private ArrayList<DaInfo.DataBean.ListBean> transLists = new ArrayList<>();

    private DaDetailRcAdapter tranDetailRcAdapter;
    private MainContract.FishDetailPresenter presenter;

    @Override
    protected void initView(View view) {

        presenter = new FishDetailsPresenterIm();
        ((FishDetailsPresenterIm) presenter).attachView(this);

        tranDetailRcAdapter = new DaDetailRcAdapter(getActivity(), transLists);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        srlRefreshlayout.setEnableRefresh(true);
        srlRefreshlayout.setEnableLoadMore(true);
        // Load-more waits for an explicit pull-up instead of starting automatically at the list
        // end.
        srlRefreshlayout.setEnableAutoLoadMore(false);
        srlRefreshlayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        srlRefreshlayout.setRefreshHeader(new JdSmartHead(getActivity()));
        srlRefreshlayout.setPrimaryColors(ContextCompat.getColor(getActivity(), R.color.user_base_text_purple_color1), ContextCompat.getColor(getActivity(), R.color.user_base_text_purple_color3));
        srlRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // false is used for load-more, true for the first load and for refresh.
                presenter.getTransList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Empties the rows and redraws before asking for page one again, so old rows
                // cannot mix with the new first page.
                transLists.clear();
                tranDetailRcAdapter.notifyDataSetChanged();
                presenter.getTransList(true);
            }
        });

        recyclerview.setAdapter(tranDetailRcAdapter);
        presenter.getTransList(true);//初始化第一页数据
    }



    @Override
    protected int getLayoutId() {
        // Uses the same layout as DaDetailFragment, so both bind the same three ids.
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

    @Override
    public void fishDetails(FishDetailsBean bean) {
    }

    /**
     * Chooses the view by the accumulated size, not the page size. An empty load-more page after
     * 20 rows keeps the list showing, while an empty refresh leaves size 0 and shows the empty
     * view.
     */
    @Override
    public void trandList(DaInfo bean) {
        transLists.addAll(bean.getData().getList());
        if (transLists.size() != 0) {
            llNodata.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            tranDetailRcAdapter.notifyDataSetChanged();
        } else {
            llNodata.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        }
    }

}
