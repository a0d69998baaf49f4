/*
 * Shows the fixed layout layout_no_shop_fragment and nothing else. It uses BaseMvpFragment with no
 * presenter type, builds no views of its own, and its error and progress callbacks do nothing.
 */
package com.pelnemex.user.notold.fragment.main_fragment;

import android.view.View;

import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.base.BaseMvpFragment;
import com.uber.autodispose.AutoDisposeConverter;

public class NoShopFragment extends BaseMvpFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.layout_no_shop_fragment;
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    public void onError(Object o) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return null;
    }
}
