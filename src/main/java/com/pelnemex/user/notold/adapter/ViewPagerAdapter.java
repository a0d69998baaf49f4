/*
 * Serves fragments by index and titles them from a parallel array that the tab strip reads.
 */
package com.pelnemex.user.notold.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Tab pages: fragment i is titled titles[i]. The tab strip reads the titles from here.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> list;
    private String[] titles;

    public ViewPagerAdapter(ArrayList<Fragment> list, FragmentManager fm, String[] titles) {
        super(fm);
        this.list = list;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must have an entry for every fragment, or this index throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
