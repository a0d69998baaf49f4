/*
 * Sends two kinds of order request, requestOrder and payerRequestOrder, and reports the outcome to
 * the view. Each request carries the view's token and the map the view supplies. Both methods
 * check the guards in the same order (view attached, then network visible), handle replies the
 * same way and end in requestResult, which receives nothing from the bean. They differ only in
 * which model method they call and in that payerRequestOrder also rejects a reply whose data is
 * null.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.CatOrderRequestModelIm;

public class CatOrderRequestPresenterIm extends BasePresenter<MainContract.CatOrderRequestrView> implements MainContract.CatOrderRequestPresenter {

    /**
     * One model instance serves both request methods for the presenter's lifetime.
     */
    private MainContract.CatOrderRequestModel requestModel = new CatOrderRequestModelIm();

    @Override
    public void requestOrder() {
        if (!isViewAttached()){
            return;
        }

        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }

        // The map is read from the view at call time, so the view must have filled it before this
        // runs.
        requestModel.requestOrder(mView.getToken(),mView.getMap(), new CallBack<DataIsEmptyBean>() {
            @Override
            public void onsuccess(@NonNull DataIsEmptyBean bean) {
                if (bean == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                // these codes are handed to the view's error handling
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    mView.onError(bean);
                    return;
                }
                // With ec 0 this path reports success without looking at getData, unlike
                // payerRequestOrder.
                if (bean.getEc() != 0) {
                    mView.toast(bean.getEm());
                    return;
                }
                mView.requestResult();
            }

            @Override
            public void fail(String msg) {
                // The failure message is not used; the view always gets the same fixed
                // server-error toast.
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }

    @Override
    public void payerRequestOrder() {

        if (!isViewAttached()){
            return;
        }

        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }

        requestModel.payerRequestOrder(mView.getToken(),mView.getMap(), new CallBack<DataIsEmptyBean>() {
            @Override
            public void onsuccess(@NonNull DataIsEmptyBean bean) {
                if (bean == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                // These three codes are routed only to onError, with no toast, the same as in
                // requestOrder.
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    mView.onError(bean);
                    return;
                }
                if (bean.getEc() != 0) {
                    mView.toast(bean.getEm());
                    return;
                }
                // This null-data check is the one step requestOrder does not have.
                if (bean.getData() == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                mView.requestResult();
            }

            @Override
            public void fail(String msg) {

                mView.toast("服务器异常，请稍后再试");
            }
        });

    }
}
