/*
 * Shows a paged two-column product grid for one category, plus an image carousel that is made
 * visible only for category 0. The category comes from the arguments and reaches the presenter
 * through cate_id. Data is requested only when the user is logged in; otherwise, and after any
 * error, the user is sent to LoginActivity. The presenter answers through getShopList, which
 * appends a page, and getBanner, which fills the carousel. Pull-to-refresh clears the grid and
 * starts again, and load-more appends the next result.
 */
package com.pelnemex.user.notold.fragment.shop_fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.adapter.ShopListRcAdapter;
import com.pelnemex.user.notold.agreement.AgreementWebViewAvtivity;
import com.pelnemex.user.notold.base.BaseMvpFragment;
import com.pelnemex.user.notold.bean.BannerBean;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.ShopListBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.ShopListPresenterIm;
import com.pelnemex.user.notold.utils.BannerImageLoader;
import com.pelnemex.user.notold.utils.GridSpacingItemDecoration;
import com.pelnemex.user.notold.views.JdSmartHead;
import com.uber.autodispose.AutoDisposeConverter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * function:产品列表
 */
@SuppressLint("ValidFragment")
public class ProduceFragment extends BaseMvpFragment<ShopListPresenterIm> implements MainContract.ShopListView {
    @BindView(R.id.srl_refreshlayout)
    SmartRefreshLayout srlRefreshlayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    private MainContract.ShopListPresenter presenter;
    private ShopListRcAdapter adapter;
    /**
     * Backing list shared with the adapter. It is cleared only by refresh, so each getShopList
     * callback adds to what is already shown.
     */
    private ArrayList<ShopListBean.DataBean.InfosBean> shops = new ArrayList<>();
    /**
     * The category read from the arguments, returned as text by cate_id. 0 also turns the carousel
     * on.
     */
    private int type = 0;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Carousel image URLs, added to by getBanner. The size checks before each banner request stop
     * a refresh from adding the same images a second time.
     */
    private ArrayList<String> banners = new ArrayList<>();

    public ProduceFragment() {
    }

    @SuppressLint("ValidFragment")
    public ProduceFragment(int type) {
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_produce_fragment;
    }


    @Override
    protected void initView(View view) {
        type = getArguments().getInt("type");
        // Only the carousel's visibility depends on type; the banner request below is still made
        // for every category.
        if (type == 0) {
            banner.setVisibility(View.VISIBLE);
        } else {
            banner.setVisibility(View.GONE);

        }
        srlRefreshlayout.setEnableRefresh(true);
        srlRefreshlayout.setEnableLoadMore(true);
        // With auto-load off, the next page is fetched only when the user pulls up past the
        // footer.
        srlRefreshlayout.setEnableAutoLoadMore(false);//自动加载更多
        srlRefreshlayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        srlRefreshlayout.setRefreshHeader(new JdSmartHead(getActivity()));
        srlRefreshlayout.setPrimaryColors(ContextCompat.getColor(getActivity(), R.color.user_base_text_purple_color1),
                ContextCompat.getColor(getActivity(), R.color.user_base_text_purple_color3));
        srlRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                presenter.getShopList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // When logged out, the refresh animation is stopped and no request is made.
                if (!isLogin()) {
                    refreshlayout.finishRefresh();
                    return;
                }
                // Clearing before the request means the addAll in getShopList starts from an empty
                // list.
                shops.clear();
                adapter.notifyDataSetChanged();
                presenter.getShopList(true);
                if (banners.size() == 0) {
                    presenter.getBanner(true);
                }
            }
        });
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        // The adapter receives the same 2 as the grid's span count and the same 25 values as the
        // spacing decoration.
        adapter = new ShopListRcAdapter(getActivity(), 2, 25, 25, shops);
        recyclerview.setAdapter(adapter);
        recyclerview.addItemDecoration(new GridSpacingItemDecoration(25, 25));

        // The presenter is created after the adapter and list exist, so any callback it triggers
        // can update them.
        presenter = new ShopListPresenterIm();
        ((ShopListPresenterIm) presenter).attachView(this);
        if (isLogin()) {
            presenter.getShopList(true);
            if (banners.size() == 0) {
                presenter.getBanner(true);
            }
        } else {
            activityPageChange(LoginActivity.class, null, false);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    @Override
    public void onError(Object o) {
        // Every error is handled the same way, by routing to LoginActivity.
        removeActivity(new LoginActivity());
        activityPageChange(LoginActivity.class, null, false);
    }


    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return null;
    }

    @Override
    public String getToken() {
        // Reads the token from the LoginBean stored under "login_msg".
        return ((LoginBean) getObject("login_msg")).getData().getToken();
    }

    @Override
    public String cate_id() {
        return String.valueOf(type);
    }

    @Override
    public String getKeyWord() {
        //搜索关键词
        return "";
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return srlRefreshlayout;
    }

    /**
     * Emptiness is judged on the whole list after appending, so an empty first page shows the
     * no-data view, while an empty later page leaves the earlier items visible.
     */
    @Override
    public void getShopList(ShopListBean bean) {
        shops.addAll(bean.getData().getInfos());
        if (shops.size() == 0) {
            llNodata.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        } else {
            llNodata.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Nothing is configured when the response has no items. Otherwise each item's image URL is
     * appended in order, and the carousel is set to switch every 5000 ms and then started.
     */
    @Override
    public void getBanner(BannerBean bannerBean) {
        if (bannerBean.getData().getInfos().size() != 0) {
            for (int i = 0; i < bannerBean.getData().getInfos().size(); i++) {
                banners.add(bannerBean.getData().getInfos().get(i).getImg());
            }
            banner.setDelayTime(5000);
            banner.setImages(banners);
            banner.setImageLoader(new BannerImageLoader());
            //设置banner的样式
            banner.setBannerStyle(1);
            //设置指示器的位置
            banner.setIndicatorGravity(7);
            //开始滚动
            banner.start();
            //监听
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {

                    // A click opens the item's jump value in the web view only if it contains
                    // "http" anywhere. Other values are ignored.
                    if (bannerBean.getData().getInfos().get(position).getJump().indexOf("http") != -1) {
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("url", bannerBean.getData().getInfos().get(position).getJump());
                        activityPageChange(AgreementWebViewAvtivity.class, map, false);
                    }
                }
            });
        }

    }
}
