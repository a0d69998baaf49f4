/*
 * Shows the shop's product categories as swipeable tabs, each backed by a ProduceFragment.
 * initView attaches a presenter. For a logged-in user it asks that presenter for the category
 * list; otherwise it opens LoginActivity. The answer comes back through produceType, which builds
 * the tab pages and the pager adapter. A MessageEvent whose message is 0 requests the categories
 * again, but only while no adapter has been built. Every presenter error sends the user to
 * LoginActivity, and the search bar opens SearchActivity.
 */
package com.pelnemex.user.notold.fragment.main_fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.activity.shopping_mall.SearchActivity;
import com.pelnemex.user.notold.adapter.ShopIndexViewPagerAdapter;
import com.pelnemex.user.notold.base.BaseMvpFragment;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.MessageEvent;
import com.pelnemex.user.notold.bean.ProduceTypeBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.fragment.shop_fragment.ProduceFragment;
import com.pelnemex.user.notold.presentersIm.ShopIndexPresenterIm;
import com.uber.autodispose.AutoDisposeConverter;

import java.util.ArrayList;

/**
 * 描述：商店
 **/
public class ShopFragment extends BaseMvpFragment<ShopIndexPresenterIm> implements MainContract.ShopIndexView {
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private ProduceFragment produceFragment;
    private ShopIndexViewPagerAdapter adapter;
    /**
     * Tab pages, kept index-aligned with list, so entry i of each list belongs to the same tab.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Category beans that supply the tab titles, including the added first entry with id 0.
     */
    private ArrayList<ProduceTypeBean.DataBean.InfosBean> list = new ArrayList<>();
    private MainContract.ShopIndexPresenter presenter;


    @Override
    protected void initView(View view) {

        // The view is attached before any request is made, so the presenter's answer has a view to
        // call back.
        presenter = new ShopIndexPresenterIm();
        ((ShopIndexPresenterIm) presenter).attachView(this);
        if (isLogin()){
            presenter.getProduceType();
        }else {
            activityPageChange(LoginActivity.class,null,false);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_shop_fragment;
    }


    @OnClick(R.id.rl_search)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                activityPageChange(SearchActivity.class, null, false);
                break;
            default:
                break;
        }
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
        // Whatever o holds, the user is sent to the login screen.
        removeActivity(new LoginActivity());
        activityPageChange(LoginActivity.class, null, false);
    }
    @Override
    public String getToken() {
        // Expects a LoginBean stored under "login_msg" and returns the token inside it.
        LoginBean loginBean = (LoginBean) getObject("login_msg");
        return loginBean.getData().getToken();
    }

    /**
     * Builds the tabs from the added first entry, then one ProduceFragment per category in server
     * order, appending to list and mFragments in step. For categories with ids 3 and 7, the pager
     * gets three pages, ProduceFragment(0), ProduceFragment(3) and ProduceFragment(7), titled from
     * list[0] to list[2]. After the loop, produceFragment holds only the last page built.
     */
    @Override
    public void produceType(ProduceTypeBean typeBean) {
        // 首个标签页"热门"，id 为 0
        ProduceTypeBean.DataBean.InfosBean i = new ProduceTypeBean.DataBean.InfosBean();
        i.setName("热门");
        i.setId(0);
        list.add(i);
        produceFragment = new ProduceFragment(0);
        mFragments.add(produceFragment);
        for (ProduceTypeBean.DataBean.InfosBean bean : typeBean.getData().getInfos()) {
            produceFragment = new ProduceFragment(bean.getId());
            mFragments.add(produceFragment);
            list.add(bean);
        }
        // setViewPager builds the tab strip from the pager's adapter, so the adapter is set first.
        adapter = new ShopIndexViewPagerAdapter(mFragments, getChildFragmentManager(), list);
        viewPager.setAdapter(adapter);
        tablayout.setLayoutMode(0);
        tablayout.setViewPager(viewPager);
    }


    @Override
    public void onResume() {
        super.onResume();

    }
    /**
     * adapter stays null only while produceType has never run, for example when initView found no
     * login. In that case both lists are cleared, so the new fetch starts empty instead of
     * appending to leftovers, and the categories are requested again. Once tabs exist, the event
     * is ignored.
     */
    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        super.onEventMainThread(messageEvent);
        if (messageEvent.getMessage() == 0) {
            if (adapter==null){
                mFragments.clear();
                list.clear();
                presenter.getProduceType();
            }
        }
    }

}
