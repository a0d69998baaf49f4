/*
 * Trade screen that shows the unit price and cat count from stored strings, plus two
 * ShellCatFragment tabs. initView draws the cached values, builds the tabs, then attaches a
 * presenter. For a logged-in user it requests a fresh price, which comes back through unitPrice
 * and is both stored and shown. Each later time the fragment becomes visible, the price is
 * requested again. The rules row opens a web page, the shell button opens ShellCatActivity, and
 * every presenter error leads to LoginActivity.
 */
package com.pelnemex.user.notold.fragment.main_fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.activity.shellcat.ShellCatActivity;
import com.pelnemex.user.notold.adapter.ViewPagerAdapter;
import com.pelnemex.user.notold.agreement.AgreementWebViewAvtivity;
import com.pelnemex.user.notold.base.BaseMvpFragment;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.UnitPriceBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.fragment.trade_fragment.ShellCatFragment;
import com.pelnemex.user.notold.presentersIm.UnitPricePresenterIm;
import com.pelnemex.user.notold.utils.StringUtil;
import com.pelnemex.user.notold.utils.UrlUtils;
import com.uber.autodispose.AutoDisposeConverter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 描述：交易
 **/
public class TradeFragment extends BaseMvpFragment<UnitPricePresenterIm> implements MainContract.UnitPriceView {
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_single_price)
    TextView tvSinglePrice;
    @BindView(R.id.tv_cat_num)
    TextView tvCatNum;



    private ShellCatFragment shellCatFragment;
    private ViewPagerAdapter adapter;
    private MainContract.UnitPricePresenter presenter;
    /**
     * Tab titles, matched by index to the pages in mFragments.
     */
    private String mTitles [] = {"出让猫票","交易完成"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Gate for the refresh in setUserVisibleHint.
     */
    private boolean isSecond=false;

    @Override
    protected void initView(View view) {
        // Shows the price cached by an earlier unitPrice call; with nothing cached, the text view
        // keeps its layout value. A stored string must parse as a double.
        if (getString("unit_price")!=null){
            tvSinglePrice.setText(StringUtil.priceString(Double.parseDouble(getString("unit_price"))));
        }
        // total_gold is the value DaDetailFragment.fishDetails stores after it loads the coin
        // detail list.
        tvCatNum.setText(StringUtil.isStrNullToStr(getString("total_gold")));
        // The loop counts down, so page 0 is ShellCatFragment(1) under mTitles[0] and page 1 is
        // ShellCatFragment(0) under mTitles[1].
        for (int i =1;i>=0;i--){
            shellCatFragment = new ShellCatFragment(i);
            mFragments.add(shellCatFragment);
        }
        adapter = new ViewPagerAdapter(mFragments,getChildFragmentManager(),mTitles);
        viewPager.setAdapter(adapter);
        tablayout.setLayoutMode(0);
        tablayout.setViewPager(viewPager);

        // isSecond turns true only after the presenter exists. setUserVisibleHint can run before
        // initView and must not touch a null presenter. The price needs a login's token.
        presenter = new UnitPricePresenterIm();
        ((UnitPricePresenterIm) presenter).attachView(this);
        if (isLogin()) {
            presenter.getUnitPrice();
        }
        isSecond=true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_trade_fragment;
    }

    /**
     * Requests a price only when the fragment becomes visible, never when it is hidden, and only
     * after initView has finished and while a user is logged in. The first display is covered by
     * initView's own request.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        if (isVisibleToUser){
            if (isSecond && isLogin()){
                //第二次后刷新数据
                presenter.getUnitPrice();
            }
        }

        super.setUserVisibleHint(isVisibleToUser);
    }

    @OnClick({R.id.ll_rules, R.id.tv_shell})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_rules:
                // Extras for the web-view screen: the title, the page address from
                // UrlUtils.TRADE_RULES, and url set to 0.
                HashMap<String, Object> map = new HashMap<>();
                map.put("title", "交易规则");
                map.put("httpurl", UrlUtils.TRADE_RULES);
                map.put("url",0);
                activityPageChange(AgreementWebViewAvtivity.class, map, false);
                break;
            case R.id.tv_shell:
                activityPageChange(ShellCatActivity.class, null, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(Object o) {
        // Every error, whatever o holds, sends the user to the login screen.
        removeActivity(new LoginActivity());
        activityPageChange(LoginActivity.class, null, false);
    }

    /**
     * Saves the raw price string first, so the next initView can show it without a request, then
     * shows it formatted by StringUtil.priceString. A null price clears the text, and a
     * non-numeric one makes parseDouble throw NumberFormatException.
     */
    @Override
    public void unitPrice(UnitPriceBean unitPriceBean) {
        putString("unit_price",unitPriceBean.getData().getUnit_price());
        String price = unitPriceBean.getData().getUnit_price();
        tvSinglePrice.setText(price != null ? StringUtil.priceString(Double.parseDouble(price)) : price);
    }

    @Override
    public String getToken() {
        LoginBean loginBean = (LoginBean) getObject("login_msg");
        return loginBean.getData().getToken();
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
}
