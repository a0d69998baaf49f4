/*
 * Runs a two-step authorization flow against the model: authAliCode fetches an authorization
 * payload for the view's token, and auth submits an auth code. Both methods return early if no
 * view is attached, and toast a network warning without sending a request if the view reports no
 * network. Each response goes through the same chain: a null bean or null data gives a generic
 * server-error toast, ec 27000, 27001 or 27002 is handed to the view's onError, any other non-zero
 * ec is shown as a toast, and only ec 0 with data reaches the view.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.AliAuthCodeBean;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.AddPowerModelIm;

public class AddPowerPresenterIm extends BasePresenter<MainContract.AddPowerView> implements MainContract.AddPowerPresenter {

    /**
     * Model that performs both requests; one instance per presenter, used by both methods.
     */
    private MainContract.AddPowerModel model = new AddPowerModelIm();

    @Override
    public void authAliCode() {
        // mView is dereferenced in every later step, so nothing runs without an attached view.
        if (!isViewAttached()) {
            return;
        }
        // Offline means no request is sent, so neither callback fires for this call.
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }

        // The token is read from the view at call time and the result arrives later through the
        // callback.
        model.authAliCode(mView.getToken(), new CallBack<AliAuthCodeBean>() {
            @Override
            public void onsuccess(@NonNull AliAuthCodeBean bean) {
                if (bean == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                // These three codes go to the view whole instead of as a toast, so the view
                // decides the reaction.
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    mView.onError(bean);
                    return;
                }
                // Any other non-zero code shows the server's own message em unchanged.
                if (bean.getEc() != 0) {
                    mView.toast(bean.getEm());
                    return;
                }
                // ec 0 alone is not enough: a success with null data is treated like a server
                // error.
                if (bean.getData() == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                mView.getAlipayCode(bean);

            }

            @Override
            public void fail(String message) {
                // Transport failure: the model's message is shown as is.
                mView.toast(message);
            }
        });


    }

    @Override
    public void auth(String authCode) {
        if (!isViewAttached()) {
            return;
        }
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        model.auth(mView.getToken(), authCode, new CallBack<DataIsEmptyBean>() {
            @Override
            public void onsuccess(@NonNull DataIsEmptyBean bean) {
                if (bean == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    mView.onError(bean);
                    return;
                }
                if (bean.getEc() != 0) {
                    // Unlike authAliCode, the server message gets a "认证失败：" (authentication
                    // failed) prefix here.
                    mView.toast("认证失败：" + bean.getEm());
                    return;
                }
                if (bean.getData() == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                mView.getAuth(bean);
            }

            @Override
            public void fail(String message) {
                mView.toast(message);
            }
        });
    }
}
