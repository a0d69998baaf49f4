package com.pelnemex.user.notold.base;

/**
 * Presenter base: holds the view that the screen attaches.
 */
public class BasePresenter<V> {

    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    protected boolean isViewAttached() {
        return mView != null;
    }
}
