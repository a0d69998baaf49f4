/*
 * Shows buy-in orders as four tabbed pages, each a BuyIntoOrderFragment, in a ViewPager driven by
 * a SlidingTabLayout. initView styles the title bar, builds the fragment list in tab order and
 * hands it, together with the titles, to ViewPagerAdapter. The title bar's right text opens
 * ShellCatOrderManageActivity when isLogin is true and the login screen otherwise. Any error
 * reported to this view also sends the user to LoginActivity.
 */
package com.pelnemex.user.notold.activity.buyinto;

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
import com.pelnemex.user.notold.activity.shellcat.ShellCatOrderManageActivity;
import com.pelnemex.user.notold.adapter.ViewPagerAdapter;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.fragment.trade_fragment.BuyIntoOrderFragment;

import java.util.ArrayList;

public class BuyIntoOrderManageActivity extends BaseMvpActivity {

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
     * Tab titles; their order must match the order of mFragments, since the adapter pairs them by
     * position.
     */
    private String[] mTitles = {"待付款", "已付款", "已完成", "申诉中"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Reassigned on each pass of the loop, so after initView it refers only to the last fragment
     * created.
     */
    private BuyIntoOrderFragment buyIntoOrderFragment;

    @Override
    public int getLayoutId() {
        // Reuses the layout named for the shell-cat order screen, so that layout must contain
        // every id bound above.
        return R.layout.activity_shell_cat_order_manage;
    }

    @Override
    public void initView() {
        tvTitle.setText("购入订单");
        tvRightCnt.setVisibility(View.VISIBLE);
        tvRightCnt.setText("出让订单");

        immersionBar
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_000000)
                .init();
        rlTitleDown.setBackgroundColor(getResources().getColor(R.color.color_F2F4F8));
        viewBar.setBackgroundColor(getResources().getColor(R.color.color_F2F4F8));

        // Fragment arguments follow the tab index: tabs 0, 1 and 2 get 0, 1 and 2, while tab 3
        // gets 30 instead of 3.
        for (int i = 0; i < mTitles.length; i++) {
            if (i == 3){
                buyIntoOrderFragment = new BuyIntoOrderFragment(30);
                mFragments.add(buyIntoOrderFragment);
            }else {
                buyIntoOrderFragment = new BuyIntoOrderFragment(i);
                mFragments.add(buyIntoOrderFragment);
            }
        }
        // The adapter must be set before setViewPager, which reads the pager's adapter to build
        // the tabs.
        adapter = new ViewPagerAdapter(mFragments, getSupportFragmentManager(), mTitles);
        viewPager.setAdapter(adapter);
        // 0 is ViewGroup.LAYOUT_MODE_CLIP_BOUNDS.
        tablayout.setLayoutMode(0);

        //与ViewPager关联
        tablayout.setViewPager(viewPager);
    }

    /**
     * No loading indicator is bound here, so both progress callbacks do nothing.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    /**
     * Every error sends the user to the login screen, whatever msg holds.
     */
    @Override
    public void onError(Object msg) {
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
                removeActivity(new ShellCatOrderManageActivity());
                // Closes this screen and returns to the previous one.
                finish();
                break;
            case R.id.tv_right_cnt:
                // Login is checked at click time, so a session that ended after this screen opened
                // leads to login instead.
                if (isLogin()) {
                    activityPageChanges(ShellCatOrderManageActivity.class, null, false);
                } else {
                    activityPageChanges(LoginActivity.class, null, false);
                }

                break;
        }
    }
}
