/*
 * Fetches the profile and the transfer info for the mine screen, each with the token from the
 * view, and routes the reply to a view callback or a toast. Both methods stop early when no view
 * is attached or the network check fails. They then read ec in a fixed order: the codes 27000,
 * 27001 and 27002 go to onError with the whole bean, any other non-zero ec shows em, and a missing
 * data field counts as a server error.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.TransferDaInfo;
import com.pelnemex.user.notold.bean.UserMsgBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.HomePageModelIm;
import com.pelnemex.user.notold.modelsIm.TransferDaModelIm;

public class MinePresenterIm extends BasePresenter<MainContract.MineView> implements MainContract.MinePresenter {
    /**
     * Two models serve the two requests: this one for the profile, and transferDaModel for the
     * transfer info.
     */
    private MainContract.HomePageModel model = new HomePageModelIm();
    private MainContract.TransferDaModel transferDaModel = new TransferDaModelIm();

    /**
     * 获取个人信息
     */
    @Override
    public void getUserMsg() {
        if (!isViewAttached()) {
            return;
        }

//        判断网络是否可用
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        model.getUserMsg(mView.getToken(), new CallBack<UserMsgBean>() {
            @Override
            public void onsuccess(@NonNull UserMsgBean bean) {
                if (bean == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }

                // These three codes are tested before the general non-zero check, so they reach
                // onError rather than a plain toast of em.
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    mView.onError(bean);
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

                mView.userMsg(bean);

            }

            @Override
            public void fail(String s) {
                // The model's failure text is shown as is, whereas transferInfo shows a fixed
                // message.
                mView.toast(s);

            }
        });

    }

    @Override
    public void transferInfo() {
        if (!isViewAttached()) {
            return;
        }

//        判断网络是否可用
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        transferDaModel.transferDaInfo(mView.getToken(), new CallBack<TransferDaInfo>() {
            @Override
            public void onsuccess(@NonNull TransferDaInfo info) {

                // Here a null reply or null data goes to the string form of onError instead of a
                // toast.
                if (info == null) {
                    mView.onError("服务器异常,请稍后再试");
                    return;
                }

                if (info.getEc() == 27000 || info.getEc() == 27001 || info.getEc() == 27002) {
                    // For these codes the view gets both onError with the bean and a toast of em.
                    mView.onError(info);
                    mView.toast(info.getEm());
                    return;
                }

                if (info.getEc() != 0) {
                    mView.toast(info.getEm());
                    return;
                }

                if (info.getData() == null) {
                    mView.onError("服务器异常,请稍后再试");
                    return;
                }

                mView.transferDaInfo(info);


            }

            @Override
            public void fail(String msg) {
                mView.toast("服务器异常，请稍后再试");

            }
        });

    }

}
