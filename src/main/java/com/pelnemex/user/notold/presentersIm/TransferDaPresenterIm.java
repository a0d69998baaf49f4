/*
 * Runs two token-based requests for the transfer screen: transferInfo loads transfer details, and
 * trans submits a transfer built from the view's data map. Each method returns silently when no
 * view is attached. When the view reports no network, it toasts a fixed message and stops.
 * Otherwise it calls the model, whose callback sorts the reply by its ec code before anything
 * reaches the view. The single model instance built in the constructor serves both calls.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.TransResult;
import com.pelnemex.user.notold.bean.TransferDaInfo;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.TransferDaModelIm;

public class TransferDaPresenterIm extends BasePresenter<MainContract.TransferDaView>implements MainContract.TransferDaPresenter {
    private MainContract.TransferDaModel model;
    public TransferDaPresenterIm() {
        model = new TransferDaModelIm();
    }
    @Override
    public void transferInfo() {
        if (!isViewAttached()) return;
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        // The token is read from the view when the request starts, not when the reply arrives.
        model.transferDaInfo(mView.getToken(), new CallBack<TransferDaInfo>() {
            @Override
            public void onsuccess(@NonNull TransferDaInfo transferDaInfo) {
                if (transferDaInfo == null) {
                    mView.onError("服务器异常,请稍后再试");
                } else {
                    // codes 27000-27002 go to the view's error handler
                    if (transferDaInfo.getEc() == 27000 || transferDaInfo.getEc() == 27001 || transferDaInfo.getEc() == 27002) {
                        // For example, ec 27001 sends the whole bean to onError and also toasts
                        // em. An ec of 5 skips this branch and only toasts em.
                        mView.onError(transferDaInfo);
                        mView.toast(transferDaInfo.getEm());
                    } else if (transferDaInfo.getEc() != 0) {
                        mView.toast(transferDaInfo.getEm());
                    } else if (transferDaInfo.getData() == null) {
                        // This branch is reached only with ec 0, so a success code with no data
                        // payload is still reported as a server error.
                        mView.onError("服务器异常,请稍后再试");
                    } else {
                        mView.transferDaInfo(transferDaInfo);
                    }
                }
            }

            @Override
            public void fail(String error) {
                // The model's error text is ignored; the user sees the same fixed server message
                // for every failure.
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }

    @Override
    public void trans() {
        if (!isViewAttached()) return;
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        // The request body is whatever getDataMap returns at this moment, passed to the model
        // together with the token.
        model.trans(mView.getToken(), mView.getDataMap(), new CallBack<TransResult>() {
            @Override
            public void onsuccess(@NonNull TransResult transResult) {
                if (transResult == null) {
                    mView.onError("服务器异常,请稍后再试");
                } else {
                    // These are the same three codes as in transferInfo: each one gets onError
                    // with the result plus a toast of em.
                    if (transResult.getEc() == 27000 || transResult.getEc() == 27001 || transResult.getEc() == 27002) {
                        mView.onError(transResult);
                        mView.toast(transResult.getEm());
                    } else if (transResult.getEc() != 0) {
                        mView.toast(transResult.getEm());
                    } else if (transResult.getData() == null) {
                        // An ec of 0 without data counts as a server error, not a result.
                        mView.onError("服务器异常,请稍后再试");
                    } else {
                        mView.transResult(transResult);
                    }
                }
            }

            @Override
            public void fail(String error) {
                // As in transferInfo, the error string passed in is not shown.
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }
}
