package com.pelnemex.user.notold.bean;

import android.view.View;

/**
 * Told by WaterView when the user taps a ball on the home page, to collect it.
 */
public interface WaterGetInterface {

    void getWater(View view, GoldBean.DataBean.ListBean bean);
}
