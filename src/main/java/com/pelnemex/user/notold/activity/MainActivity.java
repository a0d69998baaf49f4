/*
 * Hosts four pages in a pager and keeps it in step with a bottom navigation bar in both
 * directions. Tapping a navigation item moves the pager to its page. A page change selects the
 * matching item. initView builds the fragment list and the adapter, and sends users without the
 * stored "is_login" flag to LoginActivity. onError also sends users to LoginActivity, and bus
 * events with codes 100, 320 and 500 select a tab through the navigation bar.
 */
package com.pelnemex.user.notold.activity;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import butterknife.BindView;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.adapter.MainFragmentpagerAdapter;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.MessageEvent;
import com.pelnemex.user.notold.fragment.MainFragment;
import com.pelnemex.user.notold.fragment.main_fragment.MineFragment;
import com.pelnemex.user.notold.fragment.main_fragment.NoShopFragment;
import com.pelnemex.user.notold.fragment.main_fragment.ShopFragment;
import com.pelnemex.user.notold.fragment.main_fragment.TradeFragment;
import com.pelnemex.user.notold.views.ScrollViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseMvpActivity {
    @BindView(R.id.vp_content)
    ScrollViewPager vpContent;

    @BindView(R.id.navigation)
    BottomNavigationView navigation;

    private MainFragment mainFragment;

    private ShopFragment shopFragment;

    private NoShopFragment noShopFragment;

    private TradeFragment tradeFragment;

    private MineFragment mineFragment;

    /**
     * The order of this list fixes the page indices 0 to 3, which both switch statements below map
     * to the navigation item ids, so adding or reordering pages means updating all three places.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        immersionBar.navigationBarColor(R.color.color_FFFFFF).init();

        // Every item shows its text label, whatever the number of items.
        navigation.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);

        disableShiftMode(navigation);

        // Pages appear in list order: home, shop, trade, mine. noShopFragment is built but not
        // added.
        mainFragment = new MainFragment();
        fragmentList.add(mainFragment);
        shopFragment = new ShopFragment();
        noShopFragment = new NoShopFragment();
        fragmentList.add(shopFragment);
        tradeFragment = new TradeFragment();
        fragmentList.add(tradeFragment);

        mineFragment = new MineFragment();
        fragmentList.add(mineFragment);
        // The pager shows fragmentList.get(i) at index i, so only the four fragments added above
        // are reachable.
        MainFragmentpagerAdapter mainFragmentpagerAdapter = new MainFragmentpagerAdapter(getSupportFragmentManager(), fragmentList);
        vpContent.setAdapter(mainFragmentpagerAdapter);
        vpContent.setScanScroll(false);
        vpContent.setCurrentItem(0);

        // getBoolean reads the stored login flag; when it is false the activity moves to
        // LoginActivity by the same two calls that onError uses.
        if (!getBoolean("is_login")) {
            removeActivity(new LoginActivity());
            activityPageChanges(LoginActivity.class, null, false);
        }
    }

    @Override
    public void setListener() {
        // Passing null turns off icon tinting, so each icon keeps its own drawable colours for
        // checked and unchecked states.
        navigation.setItemIconTintList(null);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the item fires mOnNavigationItemSelectedListener, which sets the pager
                // to the page it is already on; positions outside 0 to 3 leave the bar unchanged.
                switch (position) {
                    case 0:
                        navigation.setSelectedItemId(R.id.navigation_home);
                        break;

                    case 1:
                        navigation.setSelectedItemId(R.id.navigation_shop);
                        break;

                    case 2:
                        navigation.setSelectedItemId(R.id.navigation_trade);
                        break;

                    case 3:
                        navigation.setSelectedItemId(R.id.navigation_mine);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Returning true shows the item as selected; an unknown id returns false and the
            // selection stays where it was.
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    vpContent.setCurrentItem(0);
                    return true;
                case R.id.navigation_shop:
                    vpContent.setCurrentItem(1);
                    return true;
                case R.id.navigation_trade:
                    vpContent.setCurrentItem(2);
                    return true;

                case R.id.navigation_mine:
                    vpContent.setCurrentItem(3);
                    return true;
            }
            return false;
        }

    };

    /** Turns off the shifting animation of the bottom navigation items via reflection. */
    @SuppressLint("RestrictedApi")
    public static void disableShiftMode(BottomNavigationView view) {
        // The cast assumes the bar's first child is its menu view.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            // If the menu view's class has no field of this name, the catch below only prints the
            // stack trace and the bar keeps its default shifting behaviour.
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            // Re-applying each item's own checked state makes every item refresh its display under
            // the changed mode.
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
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
        // Any error reported to this view sends the user to LoginActivity.
        removeActivity(new LoginActivity());
        activityPageChanges(LoginActivity.class, null, false);
    }

    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        super.onEventMainThread(messageEvent);
        // Event 100 selects the shop tab, 320 the trade tab and 500 home. Going through the
        // navigation view lets the item listener move the pager.
        if (messageEvent.getMessage() == 100) {
            navigation.setSelectedItemId(R.id.navigation_shop);
        }

        if (messageEvent.getMessage() == 320) {
            navigation.setSelectedItemId(R.id.navigation_trade);
        }

        if (messageEvent.getMessage() == 500) {
            navigation.setSelectedItemId(R.id.navigation_home);
        }
    }
}
