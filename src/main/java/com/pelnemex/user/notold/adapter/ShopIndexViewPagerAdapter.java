/*
 * Pairs each category fragment with the category at the same index for the tab title. The two
 * lists must line up index for index, and types needs at least as many entries as list.
 */
package com.pelnemex.user.notold.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelnemex.user.notold.bean.ProduceTypeBean;

import java.util.ArrayList;

/**
 * The shop's category tabs: fragment i lists the products of type i, titled with that type's name.
 */
public class ShopIndexViewPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> list;
    private ArrayList<ProduceTypeBean.DataBean.InfosBean> types;

    public ShopIndexViewPagerAdapter(ArrayList<Fragment> list, FragmentManager fm, ArrayList<ProduceTypeBean.DataBean.InfosBean> types) {
        super(fm);
        this.list = list;
        this.types = types;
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
        // The title comes from types at the same index, so a shorter types list throws here for
        // the extra pages.
        return types.get(position).getName();
    }
}
