/*
 * Checks the login input held by the attached view, drives the login model, and turns each reply
 * into a toast or a view callback. login stops at the first failed check and shows a toast; the
 * checks, in order, are view attachment, network, phone presence, phone format through
 * StringUtil.isMobileNO, password presence and password length. Only after all of them pass does
 * it show progress and send the request. getAccess_Token exchanges a code for a WxLoginBean, and
 * wx_Login sends a code and state and reports a LoginBean.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.WxLoginBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.LoginModelIm;
import com.pelnemex.user.notold.utils.StringUtil;

public class LoginPresenterIm extends BasePresenter<MainContract.LoginView> implements MainContract.LoginPresenter {
    /**
     * Created with the presenter, so every request from this instance goes through the same
     * LoginModelIm.
     */
    private MainContract.LoginModel model = new LoginModelIm();

    /**
     * 请求登录
     */
    @Override
    public void login() {
        // Nothing runs while no view is attached, since every later step reads input from mView or
        // writes to it.
        if (!isViewAttached()) {
            return;
        }

//        判断网络是否可用
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }

//        判断手机号码是否为空
        if (mView.getPhone().isEmpty()) {
            mView.toast("请输入手机号");
            return;
        }
//        判断手机号码是否合法
        if (!StringUtil.isMobileNO(mView.getPhone())) {
            mView.toast("请输入正确的手机号");
            return;
        }
        //        判断密码是否为空
        if (mView.getPws().isEmpty()) {
            mView.toast("请输入密码");
            return;
        }
        // Only the length is tested: 7 characters are rejected, 8 through 16 pass whatever they
        // contain, and 17 are rejected.
        if ((mView.getPws().length() < 8 || mView.getPws().length() > 16)) {
            mView.toast("请输入8-16位数字或字母组成的密码");
            return;
        }
        mView.showProgress();
        // Progress is hidden first on every reply. After that, a non-zero ec shows the server's em
        // text and a null data field counts as a server error.
        model.login(mView.getPhone(), mView.getPws(), new CallBack<LoginBean>() {
            @Override
            public void onsuccess(@NonNull LoginBean bean) {
                mView.hiddenProgress();
                if (bean == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }

                if (bean.getEc() != 0) {
                    mView.toast(bean.getEm());
                    return;
                }

                if (bean.getData() == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }

                mView.loginSuccess(bean);
            }

            @Override
            public void fail(String msg) {
                mView.hiddenProgress();
                // Every failure reported by the model shows the same generic server message,
                // whatever msg holds.
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }

    @Override
    public void wx_Login(String code, String state) {
        // Unlike login, this reply is not checked for null data, so any bean with ec 0 reaches
        // loginSuccess.
        model.wxLogin(code, state, new CallBack<LoginBean>() {
            @Override
            public void onsuccess(LoginBean bean) {
                mView.hiddenProgress();
                if (bean == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }

                if (bean.getEc() != 0) {
                    mView.toast(bean.getEm());
                    return;
                }

                mView.loginSuccess(bean);
            }

            @Override
            public void fail(String msg) {
                mView.hiddenProgress();
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }

    @Override
    public void getAccess_Token(String code) {
        if (!isViewAttached()) {
            return;
        }

//        判断网络是否可用
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        mView.showProgress();

        model.getAccess_Token(code, new CallBack<WxLoginBean>() {
            @Override
            public void onsuccess(WxLoginBean bean) {
                // A response without an openid is dropped with no toast; only the progress is hidden.
                if (bean.getOpenid() == null) {
                    mView.hiddenProgress();
                    return;
                }
                // When an openid is present, progress is left shown here and the view receives the
                // whole bean.
                mView.getAccess_Token(bean);
            }

            @Override
            public void fail(String msg) {
                mView.hiddenProgress();
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }
}
