/*
 * Requests the saved address list and submits an order for the order confirm view, both with the
 * view's token. Each method stops when no view is attached or the network check fails. Each reply
 * passes through the same checks in order: a null reply, then the codes 27000, 27001 and 27002
 * sent to onError, then any other non-zero ec shown as a toast of em, then null data. Only a reply
 * that passes all of these reaches the view.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.AddressBean;
import com.pelnemex.user.notold.bean.ConfirmOrderBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.OrderConfirmModelIm;

import java.util.HashMap;

public class OrderConfirmPresenterIm extends BasePresenter<MainContract.OrderConfirmView> implements MainContract.OrderConfirmPresenter {
    private MainContract.OrderConfirmModel model = new OrderConfirmModelIm();

    /**
     * 请求地址列表
     */
    @Override
    public void getAddressList() {
        if (!isViewAttached()) {
            return;
        }
//        判断网络是否可用
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        model.getAddressList(mView.getToken(), new CallBack<AddressBean>() {
            @Override
            public void onsuccess(@NonNull AddressBean bean) {
                if (bean == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }

                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    mView.onError(bean);
                    return;
                }

                if (bean.getEc() != 0) {
                    mView.toast(bean.getEm());
                    return;
                }

                if (bean.getData() == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }

                mView.addressList(bean);
            }

            // On failure the model's own message is shown unchanged.
            @Override
            public void fail(String s) {
                mView.toast(s);
            }
        });
    }

    @Override
    public void confirmOrder(HashMap<String, Object> parmMap) {
        if (!isViewAttached()) {
            return;
        }
//        判断网络是否可用
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        model.confirmOrder(mView.getToken(), parmMap, new CallBack<ConfirmOrderBean>() {
            @Override
            public void onsuccess(@NonNull ConfirmOrderBean bean) {
                if (bean == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }

                // These codes are checked before the general ec test, so they reach onError with
                // the bean instead of a toast.
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    mView.onError(bean);
                    return;
                }

                if (bean.getEc() != 0) {
                    mView.toast(bean.getEm());
                    return;
                }

                if (bean.getData() == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }

                // Only a reply with ec 0 and non-null data reaches confirmOrder on the view.
                mView.confirmOrder(bean);
            }

            @Override
            public void fail(String s) {
                mView.toast(s);

            }
        });
    }
}
