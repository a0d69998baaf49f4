/*
 * Presenter that fetches team information through a TeamInfoModel and, once the reply passes the
 * usual checks, hands it to gameResult on the attached TeamInfoView.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.TeamInfoBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.TeamInfoModelIm;

public class TeamInfoPresenterIm extends BasePresenter<MainContract.TeamInfoView> implements MainContract.TeamInfoPresenter {

    private MainContract.TeamInfoModel model = new TeamInfoModelIm();

    @Override
    public void getInfo() {
        // Without an attached view mView can't be used, so the call is dropped silently.
        if (!isViewAttached()) {
            return;
        }
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }

        model.getInfo(mView.getToken(), new CallBack<TeamInfoBean>() {
            @Override
            public void onsuccess(@NonNull TeamInfoBean bean) {
                if (bean == null) {
                    ((MainContract.TeamInfoView) mView).toast("服务器异常，请稍后再试");
                    return;
                }
                // The three codes 27000 to 27002 go to onError with the bean, other non-zero codes
                // toast the server's message, and ec 0 with null data toasts a generic server
                // error.
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    ((MainContract.TeamInfoView) mView).onError(bean);
                    return;
                }
                if (bean.getEc() != 0) {
                    ((MainContract.TeamInfoView) mView).toast(bean.getEm());
                    return;
                }

                if (bean.getData() == null) {
                    ((MainContract.TeamInfoView) mView).toast("服务器异常，请稍后再试");
                    return;
                }
                ((MainContract.TeamInfoView) mView).gameResult(bean);

            }

            // The model's failure message is ignored here, and the fixed server-error text is
            // shown instead.
            @Override
            public void fail(String message) {
                ((MainContract.TeamInfoView) mView).toast("服务器异常，请稍后再试");
            }
        });
    }
}
