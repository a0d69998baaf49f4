package com.pelnemex.user.notold.base;

/**
 * Fragment base for MVP screens; each screen keeps and attaches its own presenter.
 */
public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseFragment implements BaseView {

}
