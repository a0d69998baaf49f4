/*
 * Requests the product type list for a view through shopIndexModel, sending no token or view
 * values. getProduceType() returns early when isViewAttached() is false and toasts a network
 * message when the view reports no network. In the callback, a null bean or null data toasts a
 * fixed message, and codes 27000–27002 pass the bean to onError. Other non-zero codes toast the
 * server's em text, and only code 0 with data reaches produceType(bean).
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.ProduceTypeBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.ShopIndexModelIm;
import com.pelnemex.user.notold.modelsIm.ShopListModelIm;

public class ShopIndexPresenterIm extends BasePresenter<MainContract.ShopIndexView> implements MainContract.ShopIndexPresenter {

    private MainContract.ShopListModel shopListModel;
    /**
     * Sends the product type request in getProduceType().
     */
    private MainContract.ShopIndexModel shopIndexModel;

    public ShopIndexPresenterIm() {
        super();
        shopListModel = new ShopListModelIm();
        shopIndexModel = new ShopIndexModelIm();
    }

    @Override
    public void getProduceType() {
        if (!isViewAttached()) {
            return;
        }
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }

        shopIndexModel.getProduceType(new CallBack<ProduceTypeBean>() {
            @Override
            public void onsuccess(@NonNull ProduceTypeBean bean) {

                if (bean == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                // These three codes hand the whole bean to onError rather than only toasting em.
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    mView.onError(bean);
                } else if (bean.getEc() != 0) {
                    mView.toast(bean.getEm());
                } else {
                    if (bean.getData() == null) {
                        mView.toast("服务器异常，请稍后再试");
                    } else {
                        mView.produceType(bean);
                    }
                }
            }

            @Override
            public void fail(String message) {
                // The model's failure message is replaced by a fixed text.
                mView.toast("服务器异常，请稍后再试");
            }
        });

    }
}
