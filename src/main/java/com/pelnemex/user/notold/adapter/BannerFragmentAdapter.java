package com.pelnemex.user.notold.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * The product detail's picture/video pages. A state adapter, because a refresh builds new
 * fragments and a new adapter on the same manager: the old pages are removed, not reattached.
 */
public class BannerFragmentAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> list;

    public BannerFragmentAdapter(FragmentManager fm, ArrayList<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
