/*
 * Fetches the user's bonus qualification for the view, using the token, after checking for an
 * attached view and a network. Null bean or null data gives the generic server-error toast, ec
 * 27000 to 27002 goes to onError, other non-zero codes show the server message, and ec 0 with data
 * reaches getQuafied on the view.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.BonusQualifiedBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.BonusQualifiedModelIm;

public class BonusQualifiedPresenterIm extends BasePresenter<MainContract.BonusQualifiedView> implements MainContract.BonusQualifiedPresenter {

    /**
     * Model that performs the qualification request.
     */
    private MainContract.BonusQualifiedModel model = new BonusQualifiedModelIm();

    @Override
    public void getQuafied() {
        if (!isViewAttached()) {
            return;
        }
        // Offline means a toast and no request, so neither callback fires.
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        model.getQuafied(mView.getToken(), new CallBack<BonusQualifiedBean>() {
            @Override
            public void onsuccess(@NonNull BonusQualifiedBean bean) {
                if (bean == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                // These three codes go to the view's onError instead of a toast.
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    mView.onError(bean);
                    return;
                }
                if (bean.getEc() != 0) {
                    mView.toast(bean.getEm());
                    return;
                }
                // Success also requires non-null data before the view is updated.
                if (bean.getData() == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                mView.getQuafied(bean);
            }

            @Override
            public void fail(String message) {
                // The model's failure message is not shown; the user always sees the generic
                // server-error text.
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }
}
