package com.pelnemex.user.notold.base;

import com.uber.autodispose.AutoDisposeConverter;

/**
 * Activity base for MVP screens; each screen keeps and attaches its own presenter.
 */
public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity implements BaseView {

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return null;
    }
}
