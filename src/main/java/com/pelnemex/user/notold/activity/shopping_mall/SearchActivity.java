/*
 * Searches for products and shows the results in a paged list. Tapping search or pulling to
 * refresh clears the shared list and asks the presenter for results with true. Loading more asks
 * with false. The presenter reads the keyword, the login token and the refresh layout back through
 * getKeyWord, getToken and getSmartRefreshLayout. It then calls getShopList with each page, which
 * is appended to the list, or calls onError. initView must run before any search, because it
 * creates the presenter and the adapter.
 */
package com.pelnemex.user.notold.activity.shopping_mall;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.adapter.SearchListRcAdapter;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.ShopListBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.SearchShopListPresenterIm;
import com.pelnemex.user.notold.views.JdSmartHead;

import java.util.ArrayList;

/**
 * Product search: a keyword box, and the matching products in a paged list. A row opens the
 * product page.
 */
public class SearchActivity extends BaseMvpActivity<SearchShopListPresenterIm> implements MainContract.SearchShopListView {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.srl_refreshlayout)
    SmartRefreshLayout srlRefreshlayout;
    private SearchListRcAdapter adapter;
    /**
     * Created in initView. A search click or refresh before that would dereference null.
     */
    private MainContract.SearchShopListPresenter presenter;
    /**
     * Shared with the adapter. Change it only in place so the adapter keeps seeing the same list.
     */
    private ArrayList<ShopListBean.DataBean.InfosBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        immersionBar.statusBarDarkFont(true)
                .navigationBarColor(R.color.color_000000)
                .init();
        presenter = new SearchShopListPresenterIm();
        ((SearchShopListPresenterIm) presenter).attachView(this);
        // Results are shown in a vertical list backed by the shared list field.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new SearchListRcAdapter(this, list);
        recyclerview.setAdapter(adapter);
        srlRefreshlayout.setEnableRefresh(true);
        srlRefreshlayout.setEnableLoadMore(true);
        // Auto load-more is off, so the next page loads only when the user pulls up.
        srlRefreshlayout.setEnableAutoLoadMore(false);
        srlRefreshlayout.setRefreshFooter(new ClassicsFooter(this));
        srlRefreshlayout.setRefreshHeader(new JdSmartHead(this));
        srlRefreshlayout.setPrimaryColors(ContextCompat.getColor(this, R.color.user_base_text_purple_color1), ContextCompat.getColor(this, R.color.user_base_text_purple_color3));
        srlRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // false asks for more results without clearing anything, so the new rows are added
                // after the existing ones.
                presenter.getShopList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Cleared before the reload because getShopList always appends.
                list.clear();
                adapter.notifyDataSetChanged();
                // true is used after the list has been emptied, here and for the search button.
                presenter.getShopList(true);
            }
        });
    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.iv_left, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_search:
                // The keyboard is hidden before the list is emptied and reloaded.
                hideSoftInput(etSearch.getWindowToken());
                list.clear();
                adapter.notifyDataSetChanged();
                presenter.getShopList(true);
                break;
        }
    }

    @Override
    public String getToken() {
        // Expects login_msg to hold a LoginBean with data. If getObject returns null, this throws
        // NullPointerException.
        return ((LoginBean) getObject("login_msg")).getData().getToken();
    }

    @Override
    public String getKeyWord() {
        // The keyword is trimmed, so surrounding spaces are not sent to the presenter.
        return etSearch.getText().toString().trim();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // Exposes the refresh layout to the presenter.
        return srlRefreshlayout;
    }

    @Override
    public void getShopList(ShopListBean bean) {
        // Pages are appended. The empty view shows only when the whole list is empty.
        list.addAll(bean.getData().getInfos());
        // For example, an empty first result shows the empty view. An empty later page after ten
        // rows keeps the list visible, because the check uses the whole list and not the page.
        if (list.size() == 0) {
            recyclerview.setVisibility(View.GONE);
            llNodata.setVisibility(View.VISIBLE);
        } else {
            recyclerview.setVisibility(View.VISIBLE);
            llNodata.setVisibility(View.GONE);
        }
        // The adapter holds the same list object, so notifying it is enough to show the appended
        // rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    /**
     * Any error sends the user to the login screen.
     */
    @Override
    public void onError(Object o) {
        // removeActivity is called before the login screen opens.
        removeActivity(new LoginActivity());
        activityPageChanges(LoginActivity.class, null, false);
    }
}
