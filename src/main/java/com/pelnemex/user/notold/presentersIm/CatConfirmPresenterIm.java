/*
 * Submits an order described by a caller-supplied map and routes the server reply to the view.
 * addCatOrder checks that a view is attached and that the network is up, then calls the model with
 * the view's token. The callback sorts each reply into one of four outcomes: a server-error toast,
 * the view's error handling, a toast with the server message, or addResult with the whole bean.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.ShellCatBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.CatConfirmModelIm;

import java.util.HashMap;

public class CatConfirmPresenterIm extends BasePresenter<MainContract.CatConfirmView> implements MainContract.CatConfirmPresenter {

    private MainContract.CatConfirmModel model = new CatConfirmModelIm();

    @Override
    public void addCatOrder(HashMap<String,Object> map) {
        // Returning here skips the request entirely, so a detached view gets no feedback at all.
        if (!isViewAttached()){
            return;
        }

        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }

        model.addCatOrder(mView.getToken(),map, new CallBack<ShellCatBean>() {
            @Override
            public void onsuccess(@NonNull ShellCatBean bean) {
                if (bean == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                // these codes are handed to the view's error handling
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    mView.onError(bean);
                    return;
                }
                // Any other nonzero code is shown using the server's own message text.
                if (bean.getEc() != 0) {
                    mView.toast(bean.getEm());
                    return;
                }
                // A zero code with no data still counts as failure, so only ec 0 with non-null
                // data reaches addResult.
                if (bean.getData() == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                mView.addResult(bean);
            }

            @Override
            public void fail(String msg) {
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }
}
