/*
 * Drives the refund request screen. upload sends local picture files to the model with the token.
 * request submits the form fields from the view's getHashMap together with a list of picture
 * strings. Each method checks attachment and network first, then sorts the reply: null, three
 * listed codes, other nonzero codes, missing data, and finally the view's request() or
 * uploadPic(bean) on success. Only upload shows and hides a progress indicator.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.bean.UploadBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.RequestRefundModelIm;

import java.io.File;
import java.util.ArrayList;

public class RequestRefundPresenterIm extends BasePresenter<MainContract.RequestFefundView> implements MainContract.RequestRefundPresenter {
    private MainContract.RequestFefundModel model = new RequestRefundModelIm();

    @Override
    public void request(ArrayList<String> pictures) {
        if (!isViewAttached()) {
            return;
        }
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        // Unlike upload, this submit shows no progress, so the view gets no busy state while it
        // runs.
        model.request(mView.getToken(), mView.getHashMap(), pictures, new CallBack<DataIsEmptyBean>() {
            @Override
            public void onsuccess(@NonNull DataIsEmptyBean bean) {
                if (bean == null) {
                    mView.onError("服务器异常,请稍后再试");
                } else {
                    // For these codes request toasts em after onError(bean); upload below calls
                    // only onError(bean).
                    if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                        mView.onError(bean);
                        mView.toast(bean.getEm());
                    } else if (bean.getEc() != 0) {
                        mView.toast(bean.getEm());
                    } else if (bean.getData() == null) {
                        mView.toast("服务器异常，请稍后再试");
                    } else {
                        mView.request();
                    }
                }
            }

            @Override
            public void fail(String message) {
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }

    @Override
    public void upload(ArrayList<File> pictures) {
        if (!isViewAttached()) {
            return;
        }
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        mView.showProgress();
        model.upload(mView.getToken(), pictures, new CallBack<UploadBean>() {
            @Override
            public void onsuccess(UploadBean bean) {
                // Progress is hidden first in both callbacks, so it closes whatever the reply
                // holds.
                mView.hiddenProgress();
                if (bean == null) {
                    mView.onError("服务器异常,请稍后再试");
                } else {
                    if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                        mView.onError(bean);
                    } else if (bean.getEc() != 0) {
                        mView.toast(bean.getEm());
                    } else if (bean.getData() == null) {
                        mView.toast("服务器异常，请稍后再试");
                    } else {
                        // The whole UploadBean goes to the view; this presenter keeps nothing from
                        // it for a later request call.
                        mView.uploadPic(bean);
                    }
                }
            }

            @Override
            public void fail(String message) {
                mView.hiddenProgress();
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }
}
