/*
 * Drives a paged order list and three single-order actions (cancel, confirm, cancel request) for a
 * view, sending each request through a model built in the constructor. Each public method returns
 * early when isViewAttached() is false. Next it toasts a network message and stops when the view
 * reports no network, and only then passes the view's token to the model. Every callback sorts
 * replies the same way: a null bean or null data goes to onError with a message, and codes
 * 27000–27002 go to onError with the bean. Other non-zero codes toast the server's em text, and
 * code 0 with data reaches the view. The page counter is the only state kept between calls.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.bean.ShellCatOrderBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.ShellCatOrderModelIm;

public class ShellCatOrderPresenterIm extends BasePresenter<MainContract.ShellCatOrderView> implements MainContract.ShellCatOrderPresenter {

    /**
     * Page of the last requested order list; starts at 1, reset by a refresh and advanced by a
     * load-more just before the request is sent.
     */
    private int page = 1;
    /**
     * Built once in the constructor; every request in this presenter goes through it.
     */
    private MainContract.ShellCatOrderModel model;

    public ShellCatOrderPresenterIm() {
        super();
        model = new ShellCatOrderModelIm();
    }

    @Override
    public void getOrderList(boolean isFresh) {
        if (!isViewAttached()) {
            return;
        }
        // When offline, the refresh or load-more spinner matching isFresh is still stopped so the
        // list does not stay stuck loading, and page is left unchanged.
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            if (isFresh) {
                mView.getSmartRefreshLayout().finishRefresh();
            } else {
                mView.getSmartRefreshLayout().finishLoadMore();
            }
            return;
        }
        // Page moves only after both checks pass, so an early return never changes it. Example:
        // after pages 1 and 2 loaded, a load-more sends 3 and a refresh sends 1.
        if (isFresh) {
            page = 1;
        } else {
            ++page;
        }

        // isFresh is read inside the callback, so it must stay effectively final; the request also
        // carries the view's status filter.
        model.getOrderList(mView.getToken(), page, mView.getStatus(), new CallBack<ShellCatOrderBean>() {
            @Override
            public void onsuccess(@NonNull ShellCatOrderBean bean) {
                // The spinner is stopped before any result check, so it ends on every reply,
                // including null and error beans.
                if (isFresh) {
                    mView.getSmartRefreshLayout().finishRefresh();
                } else {
                    mView.getSmartRefreshLayout().finishLoadMore();
                }
                if (bean == null) {
                    mView.onError("服务器异常,请稍后再试");
                    return;
                }
                // These three codes hand the whole bean to onError, unlike other non-zero codes,
                // which only toast the server's em message.
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    mView.onError(bean);
                } else if (bean.getEc() != 0) {
                    mView.toast(bean.getEm());
                } else {
                    if (bean.getData() == null) {
                        mView.onError("服务器异常,请稍后再试");
                    } else {
                        mView.OrderList(bean);
                    }
                }
            }

            @Override
            public void fail(String message) {
                if (isFresh) {
                    mView.getSmartRefreshLayout().finishRefresh();
                } else {
                    mView.getSmartRefreshLayout().finishLoadMore();
                    // A failed load-more steps page back so the next load-more asks for the same
                    // page again: page 3 fails, page returns to 2, the next call sends 3. A failed
                    // refresh leaves page at 1.
                    --page;
                }
                // The model's failure message is ignored; a fixed text is shown instead.
                mView.toast("服务器异常，请稍后再试");
            }
        });

    }

    /**
     * 取消订单
     */
    @Override
    public void cancelShellOrder(String orderId) {
        if (!isViewAttached()) {
            return;
        }
        // Single-order actions have no spinner to stop, so when offline they only toast and
        // return.
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }

        model.cancelShellOrder(mView.getToken(), orderId, new CallBack<DataIsEmptyBean>() {
            @Override
            public void onsuccess(@NonNull DataIsEmptyBean bean) {
                if (bean == null) {
                    mView.onError("服务器异常,请稍后再试");
                    return;
                }
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    mView.onError(bean);
                } else if (bean.getEc() != 0) {
                    mView.toast(bean.getEm());
                } else {
                    // Even a success code with null data goes to onError, so cancelSucceed only
                    // receives a bean whose data is non-null.
                    if (bean.getData() == null) {
                        mView.onError("服务器异常,请稍后再试");
                    } else {
                        mView.cancelSucceed(bean);
                    }
                }
            }

            @Override
            public void fail(String message) {
                mView.toast("服务器异常，请稍后再试");
            }
        });

    }

    /**
     * 确认订单
     */
    @Override
    public void confirm(String orderId) {
        if (!isViewAttached()) {
            return;
        }
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }

        model.confirm(mView.getToken(), orderId, new CallBack<DataIsEmptyBean>() {
            @Override
            public void onsuccess(@NonNull DataIsEmptyBean bean) {
                if (bean == null) {
                    mView.onError("服务器异常,请稍后再试");
                    return;
                }
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    mView.onError(bean);
                } else if (bean.getEc() != 0) {
                    mView.toast(bean.getEm());
                } else {
                    if (bean.getData() == null) {
                        mView.onError("服务器异常,请稍后再试");
                    } else {
                        // The view gets no bean here; only the success signal is passed on.
                        mView.confirm();
                    }
                }
            }

            @Override
            public void fail(String message) {
                mView.toast("服务器异常，请稍后再试");
            }
        });

    }

    @Override
    public void cancelRequest(String orderId) {
        if (!isViewAttached()) {
            return;
        }
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }

        model.cancelRequest(mView.getToken(), orderId, new CallBack<DataIsEmptyBean>() {
            @Override
            public void onsuccess(@NonNull DataIsEmptyBean bean) {
                if (bean == null) {
                    mView.onError("服务器异常,请稍后再试");
                    return;
                }
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    mView.onError(bean);
                } else if (bean.getEc() != 0) {
                    mView.toast(bean.getEm());
                } else {
                    if (bean.getData() == null) {
                        mView.onError("服务器异常,请稍后再试");
                    } else {
                        // Same checks as cancelShellOrder; on success the view is told without a
                        // bean.
                        mView.cancelRequestSucceed();
                    }
                }
            }

            @Override
            public void fail(String message) {
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }

}
