/*
 * Handles a follow-by-code flow: wechatInfo loads info for the screen, and followWechat sends the
 * code the user entered together with the token. Both methods need an attached view and a network,
 * and read the reply's ec the same way: three codes go to onError, 0 with data is success, and
 * anything else shows the server's em text. A successful follow shows a confirmation toast and
 * then calls followSucceed with the bean.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.FollowWechatBean;
import com.pelnemex.user.notold.bean.WechatInfoBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.FollowWechatModelIm;

public class FollowWechatPresenterIm extends BasePresenter<MainContract.FollowWechatView> implements MainContract.FollowWechatPresenter {

    private MainContract.FollowWechatModel model;

    public FollowWechatPresenterIm() {
        model = new FollowWechatModelIm();
    }

    @Override
    public void wechatInfo() {
        if (!isViewAttached()) return;
        if (mView.netIsVisible()) {
            model.wechatInfo(mView.getToken(), new CallBack<WechatInfoBean>() {
                @Override
                public void onsuccess(@NonNull WechatInfoBean bean) {
                    if (bean == null) {
                        mView.toast("服务器异常，请稍后再试");
                        return;
                    }
                    if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                        mView.onError(bean);
                    } else if (bean.getEc() == 0) {
                        // A success code with no data is treated like a server failure, so
                        // wechatInfo on the view receives only beans with data.
                        if (bean.getData() == null) {
                            mView.toast("服务器异常，请稍后再试");
                            return;
                        }
                        mView.wechatInfo(bean);
                    } else {
                        mView.toast(bean.getEm());
                    }

                }

                @Override
                public void fail(String error) {
                    mView.toast("服务器异常，请稍后再试");
                }
            });
        } else {
            // With no network, the method returns after a toast and sends nothing.
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
    }

    @Override
    public void followWechat() {
        if (!isViewAttached()) return;
        if (mView.netIsVisible()) {
            // The network check comes first, so with no network the empty-code prompt never shows.
            // An empty code is refused here without a request, and getWechatCode must not return
            // null because isEmpty is called on its result.
            if (mView.getWechatCode().isEmpty()) {
                mView.toast("请输入关注码");
                return;
            } else {
                // getWechatCode is called again rather than reused from the check, so the code
                // sent is whatever the view returns at this moment.
                model.followWechat(mView.getToken(), mView.getWechatCode(), new CallBack<FollowWechatBean>() {
                    @Override
                    public void onsuccess(@NonNull FollowWechatBean bean) {
                        if (bean == null) {
                            mView.toast("服务器异常，请稍后再试");
                            return;
                        }
                        if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                            mView.onError(bean);
                        } else if (bean.getEc() == 0) {
                            // followSucceed runs only after this check, so it always receives a
                            // bean with data.
                            if (bean.getData() == null) {
                                mView.toast("服务器异常，请稍后再试");
                                return;
                            }
                            mView.toast("关注成功");
                            mView.followSucceed(bean);
                        } else {
                            mView.toast(bean.getEm());
                        }

                    }

                    @Override
                    public void fail(String error) {
                        // The model's error text is dropped, and the user sees only the generic
                        // server-error toast.
                        mView.toast("服务器异常，请稍后再试");
                    }
                });
            }
        } else {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
    }
}
