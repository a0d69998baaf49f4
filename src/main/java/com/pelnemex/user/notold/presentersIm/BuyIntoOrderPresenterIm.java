/*
 * Drives a paged order list plus two per-order actions, all through one BuyIntoOrderModelIm using
 * the view's token. getOrderList keeps the current page in a field, and its isFresh flag picks
 * both the page to request and which indicator of the view's refresh layout to close, refresh or
 * load-more. alreadyPay and cancelRequest ignore paging and the refresh layout. Each callback
 * checks for a null bean, sends the codes 27000, 27001 and 27002 to onError with the bean, toasts
 * other nonzero codes with em, and checks for null data before calling the view.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.bean.ShellCatOrderBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.BuyIntoOrderModelIm;

public class BuyIntoOrderPresenterIm extends BasePresenter<MainContract.BuyIntoOrderView> implements MainContract.BuyIntoOrderPresenter {
    private MainContract.BuyIntoOrderModel model = new BuyIntoOrderModelIm();
    /**
     * Holds the page of the most recent list request. It starts at 1 and is changed only by
     * getOrderList and its callbacks.
     */
    private int page = 1;

    @Override
    public void getOrderList(boolean isFresh) {
        //去校验对象是否存在
        if (!isViewAttached()) {
            return;
        }
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            // With no network nothing is sent, so page is left as it was, and the indicator
            // matching isFresh is closed right away.
            if (isFresh)
                mView.getSmartRefreshLayout().finishRefresh();
            else
                mView.getSmartRefreshLayout().finishLoadMore();
            return;
        }
        // page changes before the request goes out: a refresh sets it to 1 and a load-more adds
        // one, so the second load-more after a refresh asks for page 3. A load-more that fails or
        // gets a nonzero code moves it back; a refresh resets it.
        if (isFresh)
            page = 1;
        else
            page++;
        // The view's status is read when the request is built and sent with the new page; for
        // example, a refresh asks for page 1 with the current status.
        model.getOrderList(mView.getToken(), page, mView.getStatus(), new CallBack<ShellCatOrderBean>() {
            @Override
            public void onsuccess(@NonNull ShellCatOrderBean bean) {
                // isFresh is read inside the callback to close the same indicator that started
                // this request, before any check, so every outcome ends the refresh or load-more.
                if (isFresh)
                    mView.getSmartRefreshLayout().finishRefresh();
                else
                    mView.getSmartRefreshLayout().finishLoadMore();
                //去校验是否为空
                if (bean == null) {
                    mView.onError("服务器异常,请稍后再试");
                    return;
                }
                //去校验数据是否正确
                if (bean.getEc() == 27000 || bean.getEc() == 27001
                        || bean.getEc() == 27002) {
                    // Rolling page back on a failed load-more lets the next load-more ask for the
                    // same page again. For example, at page 3 a load-more sends 4, gets ec 27000,
                    // and returns to 3.
                    if (!isFresh)
                        page--;
                    mView.onError(bean);
                    return;
                }
                if (bean.getEc() != 0) {
                    if (!isFresh)
                        page--;
                    mView.toast(bean.getEm());
                    return;
                }
                if (bean.getData() == null) {
                    mView.toast("服务器异常,请稍后再试");
                    return;
                }
                // OrderList receives the whole bean for both refresh and load-more; this call does
                // not pass isFresh along.
                mView.OrderList(bean);
            }

            @Override
            public void fail(String message) {
                if (isFresh)
                    mView.getSmartRefreshLayout().finishRefresh();
                else
                    mView.getSmartRefreshLayout().finishLoadMore();
                // A transport failure on load-more also undoes the increment, so page returns to
                // the value it had before this request.
                if (!isFresh)
                    page--;
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }

    /**
     * Like cancelRequest below, this uses no paging state. On success the view gets alreadyPay
     * with no data, and a failure message from the model is replaced by a fixed server-error text.
     */
    @Override
    public void alreadyPay(String orderId, String payType) {
        //去校验对象是否存在
        if (!isViewAttached()) {
            return;
        }
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        model.alreadyPay(mView.getToken(), orderId, payType, new CallBack<DataIsEmptyBean>() {
            @Override
            public void onsuccess(@NonNull DataIsEmptyBean bean) {
                //去校验是否为空
                if (bean == null) {
                    mView.onError("服务器异常,请稍后再试");
                    return;
                }
                //去校验数据是否正确
                if (bean.getEc() == 27000 || bean.getEc() == 27001
                        || bean.getEc() == 27002) {
                    mView.onError(bean);
                    return;
                }
                if (bean.getEc() != 0) {
                    mView.toast(bean.getEm());
                    return;
                }
                if (bean.getData() == null) {
                    mView.toast("服务器异常,请稍后再试");
                    return;
                }
                mView.alreadyPay();
            }

            @Override
            public void fail(String message) {
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }

    @Override
    public void cancelRequest(String orderId) {
        //去校验对象是否存在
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
                //去校验是否为空
                if (bean == null) {
                    mView.onError("服务器异常,请稍后再试");
                    return;
                }
                //去校验数据是否正确
                if (bean.getEc() == 27000 || bean.getEc() == 27001
                        || bean.getEc() == 27002) {
                    mView.onError(bean);
                    return;
                }
                if (bean.getEc() != 0) {
                    mView.toast(bean.getEm());
                    return;
                }
                if (bean.getData() == null) {
                    mView.toast("服务器异常,请稍后再试");
                    return;
                }
                mView.cancelRequestSucceed();
            }

            @Override
            public void fail(String message) {
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }
}
