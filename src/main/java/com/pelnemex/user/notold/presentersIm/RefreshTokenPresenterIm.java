/*
 * Refreshes the session token through the model and reports the outcome to the view. Unlike the
 * sign-in flows, it shows no progress, and most failure paths call onError() so the view can leave
 * its waiting state. Success needs ec 0 and non-null data, and hands the whole LoginBean to
 * token().
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.RefreshTokenModelIm;

public class RefreshTokenPresenterIm extends BasePresenter<MainContract.RefreshTokenView> implements MainContract.RefreshTokenPresenter {
    private MainContract.RefreshTokenModel model=new RefreshTokenModelIm();

    @Override
    public void refresh(String token, String refreshToken) {
        if (!isViewAttached()) {
            return;
        }
        // onError() is called as well as the toast, so a caller waiting on the refresh gets an
        // answer even though no request is sent.
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            mView.onError();
            return;
        }

         model.refreshToken(token, refreshToken,new CallBack<LoginBean>() {
             @Override
             public void onsuccess(@NonNull LoginBean bean) {
                 // A null reply only toasts; onError is not called on this path.
                 if (bean==null){
                     mView.toast("服务器异常，请稍后再试");
                 }else{
                     if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                         mView.onError(bean);
                         mView.toast(bean.getEm());
                     } else if (bean.getEc() != 0) {
                         mView.onError();
                     } else if (bean.getData() == null) {
                         mView.toast("服务器异常，请稍后再试");
                         mView.onError();
                     } else {
                         mView.token(bean);
                     }
                 }
             }

             @Override
             public void fail(String message) {
                 mView.toast("服务器异常，请稍后再试");
                 mView.onError();
             }
         });

    }
}
