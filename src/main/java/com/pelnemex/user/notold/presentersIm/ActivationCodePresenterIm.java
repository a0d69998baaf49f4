/*
 * Submits the activation code typed into the view, together with the view's token, after checking
 * that the view is attached and the network is up, and hands a reply with ec 0 and non-null data
 * to activationResult.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.ActivationResult;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.ActivationCodeModelIm;

public class ActivationCodePresenterIm extends BasePresenter<MainContract.ActivationCodeView> implements MainContract.ActivationCodePresenter {

    private MainContract.ActivationCodeModel model = new ActivationCodeModelIm();

    @Override
    public void activation() {

        if (!isViewAttached()) return;
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }

        model.activation(mView.getToken(), mView.getCode(), new CallBack<ActivationResult>() {

            @Override
            public void onsuccess(@NonNull ActivationResult bean) {

                if (bean == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }

                // These three codes go to onError with the whole bean; any other non-zero ec
                // toasts the server's em message.
                if (bean.getEc() == 27000 ||
                        bean.getEc() == 27001 ||
                        bean.getEc() == 27002) {
                    mView.onError(bean);
                    return;
                }

                if (bean.getEc() != 0) {
                    mView.toast(bean.getEm());
                    return;
                }
                // An ec of 0 with null data is still reported as a server error.
                if (bean.getData() == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                mView.activationResult(bean);


            }

            @Override
            public void fail(String message) {
                // Failures show the generic server-error text and drop the model's message, unlike
                // the account and address presenters.
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }
}
