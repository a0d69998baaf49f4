/*
 * Starts payment for the order the view identifies by its sn, through getAliSn, cashPay (which
 * also sends the password from mView.getPassWord()) and wechatPay. Each method needs an attached
 * view and a reachable network, then calls the one payment model and screens the reply the same
 * way: null bean, ec 27000 to 27002 to onError(bean), other nonzero ec as the em text, null data,
 * and only then the view's callback. Apart from the model created in the constructor, nothing is
 * kept between calls.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.OrderPayMsgBean;
import com.pelnemex.user.notold.bean.WechatPayBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.OrderPayModelIm;

public class OrderPayPresenterIm extends BasePresenter<MainContract.OrderPayView> implements MainContract.OrderPayPresenter {

    private MainContract.OrderPayModel model;

    public OrderPayPresenterIm() {
        this.model = new OrderPayModelIm();
    }

    @Override
    public void getAliSn() {
        if (!isViewAttached()) {
            return;
        }
        // Offline calls return after a toast; no request is made and nothing else changes.
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        model.getAliSn(mView.getToken(), mView.getSn(), new CallBack<OrderPayMsgBean>() {
            @Override
            public void onsuccess(@NonNull OrderPayMsgBean bean) {
                if (bean == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                // The three codes go before the generic nonzero check, since they are nonzero and
                // would otherwise only be toasted.
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    mView.onError(bean);
                } else if (bean.getEc() != 0) {
                    mView.toast(bean.getEm());
                } else {
                    if (bean.getData() == null) {
                        mView.toast("服务器异常，请稍后再试");
                        return;
                    }
                    mView.aliSn(bean);
                }
            }

            @Override
            public void fail(String msg) {
                // Transport failures show the model's own msg text.
                mView.toast(msg);
            }
        });
    }

    @Override
    public void cashPay() {
        if (!isViewAttached()) {
            return;
        }
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        model.cashPay(mView.getToken(), mView.getSn(), mView.getPassWord(), new CallBack<OrderPayMsgBean>() {
            @Override
            public void onsuccess(@NonNull OrderPayMsgBean bean) {
                if (bean == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    mView.onError(bean);
                } else if (bean.getEc() != 0) {
                    mView.toast(bean.getEm());
                } else {
                    if (bean.getData() == null) {
                        mView.toast("服务器异常，请稍后再试");
                        return;
                    }
                    mView.casgPay();
                }
            }

            @Override
            public void fail(String msg) {
                mView.toast(msg);
            }
        });
    }

    @Override
    public void wechatPay() {
        if (!isViewAttached()) {
            return;
        }
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        model.wechatPay(mView.getToken(), mView.getSn(), new CallBack<WechatPayBean>() {
            @Override
            public void onsuccess(@NonNull WechatPayBean bean) {
                if (bean == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    mView.onError(bean);
                } else if (bean.getEc() != 0) {
                    mView.toast(bean.getEm());
                } else {
                    if (bean.getData() == null) {
                        mView.toast("服务器异常，请稍后再试");
                        return;
                    }
                    mView.wechatPay(bean);
                }
            }

            @Override
            public void fail(String msg) {
                // As in the other payment methods, the failure text comes straight from the model.
                mView.toast(msg);
            }
        });
    }
}
