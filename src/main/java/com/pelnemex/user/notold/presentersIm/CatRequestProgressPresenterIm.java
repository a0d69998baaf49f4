/*
 * Fetches the detail of one request, identified by the sn the view supplies, and passes the reply
 * to the view. getDetail checks that a view is attached and the network is up, then calls the
 * model with the token and sn. The callback turns a null bean, a nonzero code or missing data into
 * a toast or an onError call. Only a complete reply reaches getDetails.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.CatRequestProgressBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.CatRequestProgressModelIm;

public class CatRequestProgressPresenterIm extends BasePresenter<MainContract.CatRequestProgressView> implements MainContract.CatRequestProgressPresenter {
    private MainContract.CatRequestProgressModel model = new  CatRequestProgressModelIm();


    @Override
    public void getDetail() {
        if (!isViewAttached()){
            return;
        }
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        // The sn is read from the view when getDetail runs, so the view must already hold it.
        model.getDetail(mView.getToken(), mView.getSn(), new CallBack<CatRequestProgressBean>() {
            @Override
            public void onsuccess(@NonNull CatRequestProgressBean bean) {
                if (bean == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                // these codes are handed to the view's error handling
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    mView.onError(bean);
                    return;
                }

                // Nonzero codes other than the three routed above are shown with the server's
                // message.
                if (bean.getEc() != 0) {
                    mView.toast(bean.getEm());
                    return;
                }
                if (bean.getData() == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                // The whole bean is handed back, not just its data, and only when ec is 0 and data
                // is non-null.
                mView.getDetails(bean);
            }

            @Override
            public void fail(String msg) {
                mView.toast("服务器异常，请稍后再试");
            }
        });

    }
}
