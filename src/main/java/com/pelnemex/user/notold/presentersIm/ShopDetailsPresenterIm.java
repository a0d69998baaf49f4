/*
 * Loads one shop's detail for a view, keyed by the view's getId() and sent without a token,
 * through a model built in the constructor. detail() stops early when isViewAttached() is false.
 * When offline it toasts a network message and still ends the refresh and hides the progress
 * indicator, so the loading UI never stays visible.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.ShopDetailBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.ShopDetailModelIm;

public class ShopDetailsPresenterIm extends BasePresenter<MainContract.ShopDetailView> implements MainContract.ShopDetailPresenter {

    private MainContract.ShopDetailModel model;

    public ShopDetailsPresenterIm() {
        super();
        model = new ShopDetailModelIm();
    }

    @Override
    public void detail() {
        if (!isViewAttached()) {
            return;
        }
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            mView.getSmartRefreshLayout().finishRefresh();
            mView.hiddenProgress();
            return;
        }

        model.getDetail(mView.getId(), new CallBack<ShopDetailBean>() {
            @Override
            public void onsuccess(@NonNull ShopDetailBean bean) {
                // Refresh and progress are both ended before the bean is checked, so every reply,
                // including null and error beans, clears the loading UI.
                mView.getSmartRefreshLayout().finishRefresh();
                mView.hiddenProgress();
                if (bean == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                // Codes 27000–27002 pass the bean to onError; other non-zero codes toast em; code
                // 0 with null data toasts a fixed message, so details() only receives beans with
                // data.
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    mView.onError(bean);
                } else if (bean.getEc() != 0) {
                    mView.toast(bean.getEm());
                } else {
                    if (bean.getData() == null) {
                        mView.toast("服务器异常，请稍后再试");
                    } else {
                        mView.details(bean);
                    }
                }
            }

            @Override
            public void fail(String message) {
                // The failure path repeats the same two UI calls so loading ends here too, and
                // shows a fixed message instead of the model's.
                mView.getSmartRefreshLayout().finishRefresh();
                mView.hiddenProgress();
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }
}
