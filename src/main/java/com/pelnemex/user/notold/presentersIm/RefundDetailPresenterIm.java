/*
 * Loads one refund's details and lets the user cancel that refund, both keyed by the view's token
 * and id. getDetail is driven by a pull-to-refresh layout. isFresh says whether a refresh or a
 * load-more gesture started the call, and each exit after the attach check closes that same
 * gesture. cancelRequest uses the same guard-then-call pattern without touching the layout. Both
 * sort replies in the same order: null, three listed codes, other nonzero codes, missing data,
 * then success.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.bean.RefundDetailBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.RefundDetailModelIm;

public class RefundDetailPresenterIm extends BasePresenter<MainContract.RefundDetailView> implements MainContract.RefundDetailPresenter{
    private MainContract.RefundDetailModel model=new RefundDetailModelIm();

    @Override
    public void getDetail(boolean isFresh) {
        if (!isViewAttached()){
            return;
        }
        // The gesture is closed even though no request is sent, so the layout's indicator does not
        // keep spinning.
        if (!mView.netIsVisible()){
            mView.toast("当前网络连接异常,请检查网络设置");
            if (isFresh){
                mView.getSmartRefreshLayout().finishRefresh();
            }else{
                mView.getSmartRefreshLayout().finishLoadMore();
            }
            return;
        }

        model.getDetail(mView.getToken(), mView.getId(), new CallBack<RefundDetailBean>() {
            @Override
            public void onsuccess(@NonNull RefundDetailBean bean) {
                // The gesture is finished before the bean is inspected, so it ends whatever the
                // reply holds.
                if (isFresh){
                    mView.getSmartRefreshLayout().finishRefresh();
                }else{
                    mView.getSmartRefreshLayout().finishLoadMore();
                }
                if (bean==null){
                    // A null reply goes to the view's onError(String) overload rather than to a
                    // toast.
                    mView.onError("服务器异常,请稍后再试");
                }else{
                    if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                        // For these codes the view gets both onError(bean) and a toast of em.
                        // cancelRequest below calls only onError(bean).
                        mView.onError(bean);
                        mView.toast(bean.getEm());
                    } else if (bean.getEc() != 0) {
                        mView.toast(bean.getEm());
                    } else if (bean.getData() == null) {
                        mView.toast("服务器异常，请稍后再试");
                    } else {
                        mView.refundDetail(bean);
                    }
                }
            }

            @Override
            public void fail(String message) {
                // The gesture is closed here too, since a failed call also ends the refresh or
                // load-more.
                if (isFresh){
                    mView.getSmartRefreshLayout().finishRefresh();
                }else{
                    mView.getSmartRefreshLayout().finishLoadMore();
                }
                mView.toast("服务器异常，请稍后再试");
            }
        });

    }

    @Override
    public void cancelRequest() {
        if (!isViewAttached()){
            return;
        }
        if (!mView.netIsVisible()){
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }

        // Cancelling uses the same token and id as the detail load, and a success hands the whole
        // bean to the view's cancelRequest.
        model.cancelRequest(mView.getToken(), mView.getId(), new CallBack<DataIsEmptyBean>() {
            @Override
            public void onsuccess(@NonNull DataIsEmptyBean bean) {
                if (bean==null){
                    mView.onError("服务器异常,请稍后再试");
                }else{
                    if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                        mView.onError(bean);
                    } else if (bean.getEc() != 0) {
                        mView.toast(bean.getEm());
                    } else if (bean.getData() == null) {
                        mView.toast("服务器异常，请稍后再试");
                    } else {
                        mView.cancelRequest(bean);
                    }
                }
            }

            @Override
            public void fail(String message) {
                mView .toast("服务器异常，请稍后再试");
            }
        });
    }
}
