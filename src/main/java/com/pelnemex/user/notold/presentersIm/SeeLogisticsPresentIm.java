/*
 * Loads the logistics details of one order, using the token and order id the view supplies, and
 * shows them. seeLogistics stops early when the view is detached or the network is down, closing
 * whichever refresh or load-more indicator isFresh names. The callback closes that same indicator
 * first. A null reply or missing data then goes to onError with a message, and the three special
 * codes go to onError with the reply. Any other non-zero code becomes a toast, and valid data
 * reaches logistics.
 */
package com.pelnemex.user.notold.presentersIm;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.LogisticsBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.SeeLogisticsModelIm;

public class SeeLogisticsPresentIm extends BasePresenter<MainContract.SeeLogisticsView> implements MainContract.SeeLogisticsPresenter {

    private MainContract.SeeLogisticsModel seeLogisticsModel;

    public SeeLogisticsPresentIm() {
        seeLogisticsModel = new SeeLogisticsModelIm();
    }

    @Override
    public void seeLogistics(final boolean isFresh) {
        if (!isViewAttached()) return;
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            if (isFresh)
                mView.getSmartRefreshLayout().finishRefresh();
            else mView.getSmartRefreshLayout().finishLoadMore();
            return;
        }
        seeLogisticsModel.seeLogistics(mView.getToken(), mView.getOrderid(), new CallBack<LogisticsBean>() {
            @Override
            public void onsuccess(LogisticsBean bean) {
                if (isFresh)
                    mView.getSmartRefreshLayout().finishRefresh();
                else mView.getSmartRefreshLayout().finishLoadMore();
                if (bean == null) {
                    mView.onError("服务器异常,请稍后再试");
                } else {
                    if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                        mView.onError(bean);
                    } else {
                        if (bean.getEc() != 0) {
                            mView.toast(bean.getEm());
                        } else if (bean.getData() == null) {
                            mView.onError("服务器异常,请稍后再试");
                        } else {
                            mView.logistics(bean);
                        }
                    }
                }
            }

            @Override
            public void fail(String message) {
                // A transport failure ends the indicator and shows a generic toast; unlike a null
                // reply, it does not go through onError.
                if (isFresh)
                    mView.getSmartRefreshLayout().finishRefresh();
                else mView.getSmartRefreshLayout().finishLoadMore();
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }
}
