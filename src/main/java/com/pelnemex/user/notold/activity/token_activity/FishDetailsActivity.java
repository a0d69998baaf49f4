/*
 * Shows the user's gold total above two tabbed record lists and offers actions to transfer or to
 * play a game. initView builds the two fragments and a pager adapter that pairs them by index with
 * the tab titles, then attaches the presenter. The gold text is reloaded from the "total_gold" key
 * on every resume. The sell action asks the presenter for transfer info, whose answer arrives in
 * transferDaInfo and opens the transfer screen.
 */
package com.pelnemex.user.notold.activity.token_activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.activity.transfer.TransferDaActivity;
import com.pelnemex.user.notold.adapter.ViewPagerAdapter;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.TransferDaInfo;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.fragment.mine.DaDetailFragment;
import com.pelnemex.user.notold.fragment.mine.DaTransDetailFragment;
import com.pelnemex.user.notold.presentersIm.FishDetailPresenterIm;

import java.util.ArrayList;

public class FishDetailsActivity extends BaseMvpActivity<FishDetailPresenterIm> implements MainContract.FishDetailsView {
    @BindView(R.id.tv_gold_num)
    TextView tvGoldNum;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private ViewPagerAdapter adapter;
    private DaDetailFragment fragment;
    private DaTransDetailFragment transDetailFragment;
    /**
     * Titles pair by index with mFragments: the first tab shows all records, the second transfer
     * records.
     */
    private String[] mTitles = {"全部记录", "转让记录"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MainContract.FishDetailsPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fish_details;
    }

    @Override
    public void initView() {
        immersionBar.navigationBarColor(R.color.color_000000)
                .init();
        fragment = new DaDetailFragment();
        mFragments.add(fragment);
        transDetailFragment = new DaTransDetailFragment();
        mFragments.add(transDetailFragment);
        // Both fragments are added before the adapter is built, so the pager has both pages from
        // the start.
        adapter = new ViewPagerAdapter(mFragments, getSupportFragmentManager(), mTitles);
        viewPager.setAdapter(adapter);
        tablayout.setLayoutMode(0);
        // Must follow setAdapter, since the tab layout builds its tabs from the pager's adapter.
        tablayout.setViewPager(viewPager);
        presenter = new FishDetailPresenterIm();
        ((FishDetailPresenterIm) presenter).attachView(this);
    }

    @Override
    public void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on each resume, so a value stored under "total_gold" while this screen was hidden
        // appears when it returns to the front.
        if (getString("total_gold") != null) {
            tvGoldNum.setText(getString("total_gold"));
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    @Override
    public void onError(Object error) {
        // Treats every presenter error as needing a new login, whatever the error object holds.
        removeActivity(new LoginActivity());
        activityPageChanges(LoginActivity.class, null, false);
    }

    @OnClick({R.id.rl_back, R.id.rl_sell, R.id.rl_game})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_sell:
                if (isLogin()) {
                    // Does not open the transfer screen itself; transferDaInfo does that once the
                    // presenter replies.
                    presenter.transferInfo();
                } else {
                    activityPageChanges(LoginActivity.class, null, false);
                }
                break;
            case R.id.rl_game:
                if (isLogin()) {
                    activityPageChanges(FishingGameActivity.class, null, false);
                } else {
                    activityPageChanges(LoginActivity.class, null, false);
                }
                break;
        }
    }

    @Override
    public void transferDaInfo(TransferDaInfo transferDaInfo) {
        // The received info is not passed on; the call only signals that the transfer screen may
        // open.
        activityPageChanges(TransferDaActivity.class, null, false);
    }

    @Override
    public String getToken() {
        return ((LoginBean) getObject("login_msg")).getData().getToken();
    }
}
