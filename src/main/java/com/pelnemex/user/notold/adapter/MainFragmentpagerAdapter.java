/*
 * Gives the main ViewPager the fragments at each index of the list it was given.
 * FragmentPagerAdapter keeps created pages in the manager and asks getItem only for a page it has
 * not made yet.
 */
package com.pelnemex.user.notold.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The main screen's pages, one per bottom navigation tab, in list order.
 */
public class MainFragmentpagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> list;

    public MainFragmentpagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // The index must be below the list size.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
