/*
 * Serves two token-based requests for the VIP screen. getVipMsg loads VipMsg details, and getAliSn
 * fetches an OrderPayMsgBean; on success each is handed to the matching view method. Both methods
 * return when no view is attached and toast a fixed network message when the view reports no
 * network. They share one model created in the constructor. Replies are checked in the same order:
 * null, codes 27000–27002 to onError only, other non-zero ec toasted as em, ec 0 without data
 * toasted as a server error, then success.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.OrderPayMsgBean;
import com.pelnemex.user.notold.bean.VipMsg;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.VipenterModelIm;

public class VipCenterPresenterIm extends BasePresenter<MainContract.VipCenterView>implements MainContract.VipCenterPresenter {
    private MainContract.VipCenterModel model;
    public VipCenterPresenterIm() {
        model = new VipenterModelIm();
    }
    @Override
    public void getVipMsg() {
        if (!isViewAttached())return;
        if (!mView.netIsVisible()){
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        // The token is read from the view at call time.
        model.getVipMsg(mView.getToken(), new CallBack<VipMsg>() {
            @Override
            public void onsuccess(@NonNull VipMsg vipMsg) {
                if (vipMsg == null) {
                    mView.toast("服务器异常，请稍后再试");
                } else {
                    // codes 27000-27002 go to the view's error handler
                    if (vipMsg.getEc() == 27000 || vipMsg.getEc() == 27001 || vipMsg.getEc() == 27002) {
                        // For ec 27000, 27001 or 27002, the whole VipMsg goes to onError and
                        // nothing is toasted.
                        mView.onError(vipMsg);
                    } else if (vipMsg.getEc() != 0) {
                        mView.toast(vipMsg.getEm());
                    } else if (vipMsg.getData() == null) {
                        // ec 0 with no data is shown as a server error, not passed to vipMsg.
                        mView.toast("服务器异常，请稍后再试");
                    } else {
                        mView.vipMsg(vipMsg);
                    }
                }
            }

            @Override
            public void fail(String error) {
                // The failure text from the model is toasted unchanged.
                mView.toast(error);
            }
        });
    }

    @Override
    public void getAliSn() {
        if (!isViewAttached())return;
        if (!mView.netIsVisible()){
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        // This uses the same token source as getVipMsg but its own callback type, OrderPayMsgBean.
        model.getAliSn(mView.getToken(), new CallBack<OrderPayMsgBean>() {
            @Override
            public void onsuccess(@NonNull OrderPayMsgBean orderPayMsgBean) {
                if (orderPayMsgBean == null) {
                    mView.toast("服务器异常，请稍后再试");
                } else {
                    // These are the same three codes as in getVipMsg: only onError is called, with
                    // the whole bean.
                    if (orderPayMsgBean.getEc() == 27000 || orderPayMsgBean.getEc() == 27001 || orderPayMsgBean.getEc() == 27002) {
                        mView.onError(orderPayMsgBean);
                    } else if (orderPayMsgBean.getEc() != 0) {
                        mView.toast(orderPayMsgBean.getEm());
                    } else if (orderPayMsgBean.getData() == null) {
                        mView.toast("服务器异常，请稍后再试");
                    } else {
                        // Reached only when ec is 0 and data is present.
                        mView.aliSn(orderPayMsgBean);
                    }
                }
            }

            @Override
            public void fail(String error) {
                // As in getVipMsg, the model's error text is shown directly.
                mView.toast(error);
            }
        });
    }
}
