/*
 * Presenter that loads the transfer account list through TransAccountListModel and hands it to the
 * attached TransAccountListView. It stops the view's refresh indicator whenever the request is
 * skipped for lack of network, and whenever a reply or failure arrives.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.TransAccount;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.TransAccountListModelIm;

/**
 * 转账列表presenter
 */

public class TransAccountListPresenterIm extends BasePresenter<MainContract.TransAccountListView> implements MainContract.TransAccountListPresenter {

    private MainContract.TransAccountListModel model = new TransAccountListModelIm();

    @Override
    public void getList() {
        if (!isViewAttached()) {
            return;
        }
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            // The refresh is finished here because no callback will run when the request is
            // skipped.
            mView.getSmartRefreshLayout().finishRefresh();
            return;
        }
        // Only the token is sent, and the reply is a TransAccount bean.
        model.accountNumList(mView.getToken(), new CallBack<TransAccount>() {
            @Override
            public void onsuccess(@NonNull TransAccount bean) {
                // Called before any check so that every reply, good or bad, ends the refresh.
                mView.getSmartRefreshLayout().finishRefresh();
                if (bean == null) {
                    ((MainContract.TransAccountListView) mView).toast("服务器异常，请稍后再试");
                    return;
                }
                // Codes 27000 to 27002 go to onError with the bean, other non-zero codes toast
                // getEm(), and ec 0 with no data toasts the generic server error.
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    ((MainContract.TransAccountListView) mView).onError(bean);
                    return;
                }
                if (bean.getEc() != 0) {
                    ((MainContract.TransAccountListView) mView).toast(bean.getEm());
                    return;
                }
                if (bean.getData() == null) {
                    ((MainContract.TransAccountListView) mView).toast("服务器异常，请稍后再试");
                    return;
                }
                ((MainContract.TransAccountListView) mView).getListSuccess(bean);
            }

            @Override
            public void fail(String message) {
                // Transport failures also end the refresh, and they show fixed server-error text
                // instead of the model's message.
                mView.getSmartRefreshLayout().finishRefresh();
                ((MainContract.TransAccountListView) mView).toast("服务器异常，请稍后再试");
            }
        });
    }
}
