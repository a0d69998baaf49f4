/*
 * Fetches the unit price for the current token and routes the reply to the view. getUnitPrice
 * returns early when no view is attached, and it toasts a fixed network message when the view
 * reports no connection. Only then does it ask the model. The callback then checks, in order, for
 * a null reply, codes 27000–27002, any other non-zero ec, and missing data. Success goes to
 * unitPrice.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.UnitPriceBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.UnitPriceModelIm;

public class UnitPricePresenterIm extends BasePresenter<MainContract.UnitPriceView>implements MainContract.UnitPricePresenter {
    private MainContract.UnitPriceModel model;
    public UnitPricePresenterIm() {
        model = new UnitPriceModelIm();
    }
    @Override
    public void getUnitPrice() {
        if (!isViewAttached()) return;
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        // The token is taken from the view when the request is sent.
        model.getUinitPrice(mView.getToken(), new CallBack<UnitPriceBean>() {
            @Override
            public void onsuccess(@NonNull UnitPriceBean unitPriceBean) {
                if (unitPriceBean == null) {
                    mView.onError("服务器异常,请稍后再试");
                } else {
                    // codes 27000-27002 go to the view's error handler
                    if (unitPriceBean.getEc() == 27000 || unitPriceBean.getEc() == 27001 || unitPriceBean.getEc() == 27002) {
                        // These codes cause two view calls in this order: onError with the bean,
                        // then a toast of em.
                        mView.onError(unitPriceBean);
                        mView.toast(unitPriceBean.getEm());
                    } else if (unitPriceBean.getEc() != 0) {
                        // Non-zero codes outside 27000–27002, such as 1, only toast em and leave
                        // the view's data untouched.
                        mView.toast(unitPriceBean.getEm());
                    } else if (unitPriceBean.getData() == null) {
                        // With ec 0 but no data, the view gets a generic server-error message
                        // through onError instead of unitPrice.
                        mView.onError("服务器异常,请稍后再试");
                    } else {
                        mView.unitPrice(unitPriceBean);
                    }
                }
            }

            @Override
            public void fail(String error) {
                // The error text from the model is dropped in favour of a fixed server message.
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }
}
