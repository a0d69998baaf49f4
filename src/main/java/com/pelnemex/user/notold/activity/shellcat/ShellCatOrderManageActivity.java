/*
 * Builds the sell-side order pager: one fragment per status tab, a ViewPagerAdapter over those
 * fragments, and a SlidingTabLayout tied to the pager. The back button asks the base to drop a
 * buy-side order screen before finishing. The title link opens the buy-side screen for a logged-in
 * user and the login screen otherwise. An error reply sends the user to log in again.
 */
package com.pelnemex.user.notold.activity.shellcat;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.activity.buyinto.BuyIntoOrderManageActivity;
import com.pelnemex.user.notold.adapter.ViewPagerAdapter;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.fragment.trade_fragment.ShellCatOrderFragment;

import java.util.ArrayList;

/**
 * Sell-side order screen, the twin of BuyIntoOrderManageActivity: one ShellCatOrderFragment per
 * tab. The right-hand title text opens BuyIntoOrderManageActivity. The row adapters cast their
 * context to this class for activityPageChange and takephone.
 */
public class ShellCatOrderManageActivity extends BaseMvpActivity {

    @BindView(R.id.view_bar)
    View viewBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_cnt)
    TextView tvRightCnt;
    @BindView(R.id.rl_title_down)
    RelativeLayout rlTitleDown;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    //tabbar
    private ViewPagerAdapter adapter;
    /**
     * Titles and the list status each tab sends. 0 is the on-sale mode of ShellCatOrderRcAdapter;
     * the other tabs show each order by its own status.
     */
    private String[] mTitles = {"出售中", "待付款", "已付款", "已完成", "申诉中"};
    /**
     * Paired with mTitles by index, so both arrays must keep the same length: initView loops over
     * mTitles.length and reads mStatus[i].
     */
    private int[] mStatus = {0, 1, 2, 3, 30};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        // Shares the layout with BuyIntoOrderManageActivity.
        return R.layout.activity_shell_cat_order_manage;
    }

    @Override
    public void initView() {
        tvTitle.setText("出让订单");
        tvRightCnt.setVisibility(View.VISIBLE);
        tvRightCnt.setText("购入订单");

        immersionBar
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_000000)
                .init();
        // The title area and the status-bar spacer get the same grey, which is why dark status-bar
        // icons are set above.
        rlTitleDown.setBackgroundColor(getResources().getColor(R.color.color_F2F4F8));
        viewBar.setBackgroundColor(getResources().getColor(R.color.color_F2F4F8));

        for (int i = 0; i < mTitles.length; i++) {
            // For example, i = 4 gives the tab "申诉中" a fragment built with status 30.
            mFragments.add(new ShellCatOrderFragment(mStatus[i]));
        }
        adapter = new ViewPagerAdapter(mFragments, getSupportFragmentManager(), mTitles);
        viewPager.setAdapter(adapter);
        // 0 is ViewGroup's clip-bounds layout mode.
        tablayout.setLayoutMode(0);

        //与ViewPager关联
        tablayout.setViewPager(viewPager);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    @Override
    public void onError(Object msg) {
        // Any login screen already open is removed first, so the user does not end up with two
        // stacked.
        removeActivity(new LoginActivity());
        activityPageChanges(LoginActivity.class, null, false);
    }

    @Override
    public void setListener() {
    }


    @OnClick({R.id.iv_left, R.id.tv_right_cnt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                //返回
                removeActivity(new BuyIntoOrderManageActivity());
                finish();
                break;
            case R.id.tv_right_cnt:
                // Checked on each tap rather than once at start, so a login made after this screen
                // opened still counts.
                if (isLogin()) {
                    activityPageChanges(BuyIntoOrderManageActivity.class, null, false);
                } else {
                    activityPageChanges(LoginActivity.class, null, false);
                }
                break;
        }
    }
}
