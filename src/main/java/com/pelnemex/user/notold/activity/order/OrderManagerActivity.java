/*
 * Shows the user's orders split over five tabs: all, awaiting payment, awaiting shipment, awaiting
 * receipt and finished. Each tab is a fragment in a ViewPager driven by a SlidingTabLayout.
 * initView builds the fragment list in the same order as mTitles and hands both to the adapter. If
 * the launch data carries "position", it then jumps to that tab. The back arrow closes the screen,
 * and onError sends the user to login.
 */
package com.pelnemex.user.notold.activity.order;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.adapter.ViewPagerAdapter;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.fragment.order_fragment.AllOrderFragment;
import com.pelnemex.user.notold.fragment.order_fragment.FinishOrderFragment;
import com.pelnemex.user.notold.fragment.order_fragment.WaitPayOrderFragment;
import com.pelnemex.user.notold.fragment.order_fragment.WaitReceiveFragment;
import com.pelnemex.user.notold.fragment.order_fragment.WaitSendFragment;

import java.util.ArrayList;

/**
 * 订单管理
 */

public class OrderManagerActivity extends BaseMvpActivity {
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tablayout)
	SlidingTabLayout tablayout;
	@BindView(R.id.view_pager)
	ViewPager viewPager;
	@BindView(R.id.view_bar)
	View viewBar;
	@BindView(R.id.rl_title_down)
	RelativeLayout rlTitleDown;

	private ViewPagerAdapter adapter;
	/**
	 * Tab titles are matched to mFragments by index in the adapter, so both must be reordered
	 * together.
	 */
	private String[] mTitles = {"全部", "待付款", "待发货", "待收货", "已完成"};
	private ArrayList<Fragment> mFragments = new ArrayList<>();
	private AllOrderFragment allOrderFragment;
	private WaitPayOrderFragment waitPayOrderFragment;
	private FinishOrderFragment finishOrderFragment;
	private WaitReceiveFragment waitReceiveFragment;
	private WaitSendFragment waitSendFragment;

	@Override
	public int getLayoutId() {
		return R.layout.activity_order_manager;
	}

	@Override
	public void initView() {
		tvTitle.setText("订单管理");
		immersionBar
				.statusBarDarkFont(true)
				.navigationBarColor(R.color.color_000000)
				.init();
		rlTitleDown.setBackgroundColor(getResources().getColor(R.color.color_F2F4F8));
		viewBar.setBackgroundColor(getResources().getColor(R.color.color_F2F4F8));

		//全部
		allOrderFragment = new AllOrderFragment();
		mFragments.add(allOrderFragment);
		//待付款
		waitPayOrderFragment = new WaitPayOrderFragment();
		mFragments.add(waitPayOrderFragment);
		//待发货
		waitSendFragment = new WaitSendFragment();
		mFragments.add(waitSendFragment);
		//待收货
		waitReceiveFragment = new WaitReceiveFragment();
		mFragments.add(waitReceiveFragment);
		//已完成
		finishOrderFragment = new FinishOrderFragment();
		mFragments.add(finishOrderFragment);

		// The adapter is built only after all five fragments are added, so the pager starts with
		// the full set of tabs.
		adapter = new ViewPagerAdapter(mFragments, getSupportFragmentManager(), mTitles);
		viewPager.setAdapter(adapter);

		tablayout.setLayoutMode(0);
		// The tab strip is attached after the adapter is set because it reads the tab count and
		// titles from the pager's adapter.
		tablayout.setViewPager(viewPager);

		// Without a "position" entry the screen stays on tab 0, the all-orders list.
		if (getMapData("position") == null) {
			return;
		}

		// The value is parsed through its string form, so an Integer 2 or the string "2" both
		// select tab 2, awaiting shipment; a non-numeric value throws NumberFormatException.
		tablayout.setCurrentTab(Integer.parseInt(String.valueOf(getMapData("position"))));

	}

	@Override
	public void showProgress() {

	}

	@Override
	public void hiddenProgress() {

	}

	@OnClick({R.id.iv_left})
	public void onClick(View view) {
		if (view.getId() == R.id.iv_left) {
			finish();
		}

	}

	@Override
	public void onError(Object tag) {
		// Hands a new LoginActivity to removeActivity, then opens the login screen through
		// activityPageChanges.
		removeActivity(new LoginActivity());
		activityPageChanges(LoginActivity.class, null, false);
	}

	@Override
	public void setListener() {

	}

}
