/*
 * Runs the real-name verification request. realNameAuth checks that the view is attached, that the
 * network is up and that the ID number has a valid shape. It then shows progress and passes the
 * token, name and ID number to the model. The callback hides progress and sends the reply to one
 * of three places: a toast, onError(bean) for three listed codes, or realNameAuth(bean) on
 * success.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.RealNameAuthModelIm;

public class RealNameAuthPresenterIm extends BasePresenter<MainContract.RealNameAuthView> implements MainContract.RealNameAuthPresenter {
    private MainContract.RealNameAuthModel model = new RealNameAuthModelIm();

    @Override
    public void realNameAuth() {
        if (!isViewAttached()) {
            return;
        }
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        // Accepts 15 digits, or 17 digits followed by a digit or X/x. An 18-character entry ending
        // in lowercase x passes, while 16 digits fails. The name is not checked here.
        if(!mView.getIdCard().matches("^\\d{15}$|^\\d{17}[0-9Xx]$")){
            mView.toast("请输入正确的身份证号");
            return;
        }
        mView.showProgress();
        model.realNameAuth(mView.getToken(),mView.getName(), mView.getIdCard(), new CallBack<DataIsEmptyBean>() {
            @Override
            public void onsuccess(@NonNull DataIsEmptyBean bean) {
                mView.hiddenProgress();
                if (bean == null) {
                    mView.toast("服务器异常，请稍后再试");
                } else {
                    // These three codes are tested before the general ec != 0 branch because they
                    // are nonzero too and would otherwise only get a toast.
                    if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                        mView.onError(bean);
                    } else if (bean.getEc() != 0) {
                        mView.toast(bean.getEm());
                    } else if (bean.getData() == null) {
                        mView.toast("服务器异常，请稍后再试");
                    } else {
                        mView.realNameAuth(bean);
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
