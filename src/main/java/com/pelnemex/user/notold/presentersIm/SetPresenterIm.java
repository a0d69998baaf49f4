/*
 * Backs the settings screen: logout, app version lookup, and getting and binding a WeChat login.
 * Every entry point returns early when the view is detached. All but outLogin also toast a network
 * warning when offline, while outLogin returns silently. Logout, version lookup and binding go
 * through SetModel, and the access-token exchange uses the separate LoginModel. Most replies are
 * checked in one order: null, then the special codes, then any other non-zero code, then missing
 * data, then the view's success method.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.bean.VersionBean;
import com.pelnemex.user.notold.bean.WxLoginBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.LoginModelIm;
import com.pelnemex.user.notold.modelsIm.SetModelIm;

public class SetPresenterIm extends BasePresenter<MainContract.SetView> implements MainContract.SetPresenter {

    private MainContract.SetModel model;
    private MainContract.LoginModel loginModel;

    public SetPresenterIm() {
        model = new SetModelIm();
        loginModel = new LoginModelIm();
    }

    @Override
    public void outLogin() {
        if (!isViewAttached()) return;

        if (!mView.netIsVisible()) {
            return;
        }
        model.outLogin(mView.getToken(), new CallBack<DataIsEmptyBean>() {
            @Override
            public void onsuccess(@NonNull DataIsEmptyBean bean) {
                if (bean == null) {
                    mView.onError(bean);
                } else {
                    // Logout succeeds on code 0 alone; unlike the other calls here, neither the
                    // special codes nor the data field are checked.
                    if (bean.getEc() != 0) {
                        mView.toast(bean.getEm());
                    } else {
                        mView.outLogin();
                    }
                }
            }

            @Override
            public void fail(String message) {
                // Logout and version failures show the model's own message, whereas the WeChat
                // calls show a fixed text.
                mView.toast(message);
            }
        });
    }

    @Override
    public void getVersion() {
        if (!isViewAttached()) return;
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        model.getVersion(new CallBack<VersionBean>() {
            @Override
            public void onsuccess(@NonNull VersionBean bean) {
                if (bean == null) {
                    mView.toast("服务器异常，请稍后再试");
                } else {
                    // These three codes are tested before the generic non-zero case, so the view's
                    // onError handles them instead of a toast.
                    if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                        mView.onError(bean);
                    } else {
                        if (bean.getEc() != 0) {
                            mView.toast(bean.getEm());
                        } else if (bean.getData() == null) {
                            mView.toast("服务器异常，请稍后再试");
                        } else {
                            mView.verSion(bean);
                        }
                    }
                }
            }

            @Override
            public void fail(String message) {
                mView.toast(message);
            }
        });
    }

    @Override
    public void getAccess_Token(String code) {
        if (!isViewAttached()) return;
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        // Exchanges the WeChat authorization code through LoginModel; this reply is checked only
        // for an openid, with no error-code routing.
        loginModel.getAccess_Token(code, new CallBack<WxLoginBean>() {
            @Override
            public void onsuccess(WxLoginBean bean) {
                // A reply without an openid is dropped with no message to the user, so the view is
                // notified only when the exchange yielded an identity.
                if (bean.getOpenid() == null)
                    return;
                else {
                    mView.getAccess_Token(bean);
                }
            }

            @Override
            public void fail(String message) {
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }

    @Override
    public void bindWechat(String code) {
        if (!isViewAttached()) return;
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        // Binding sends the code together with the logged-in user's token, and success needs code
        // 0 and non-null data.
        model.bindWechat(mView.getToken(), code, new CallBack<DataIsEmptyBean>() {
            @Override
            public void onsuccess(@NonNull DataIsEmptyBean bean) {
                if (bean == null) {
                    mView.toast("服务器异常，请稍后再试");
                } else {
                    if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                        mView.onError(bean);
                    } else {
                        if (bean.getEc() != 0) {
                            mView.toast(bean.getEm());
                        } else if (bean.getData() == null) {
                            mView.toast("服务器异常，请稍后再试");
                        } else {
                            mView.bindWechatSucceed();
                        }
                    }
                }
            }

            @Override
            public void fail(String message) {
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }
}
