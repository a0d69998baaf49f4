/*
 * Requests transfer information for the user behind the view's token and hands it to the view.
 * transferInfo checks that a view is attached and the network is up, then calls the transfer
 * model. The callback filters out a null reply, the three special codes, other nonzero codes and
 * missing data before passing the full info to transferDaInfo.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.TransferDaInfo;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.TransferDaModelIm;

public class FishDetailPresenterIm extends BasePresenter<MainContract.FishDetailsView> implements MainContract.FishDetailsPresenter {

    private MainContract.TransferDaModel transferDaModel = new TransferDaModelIm();


    @Override
    public void transferInfo() {

        if (!isViewAttached()){
            return;
        }
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }

        // Only the token is sent; no other parameter comes from the view.
        transferDaModel.transferDaInfo(mView.getToken(), new CallBack<TransferDaInfo>() {
            @Override
            public void onsuccess(@NonNull TransferDaInfo info) {
                if (info == null) {
                    mView.toast("服务器异常,请稍后再试");
                    return;
                }
                // these codes are handed to the view's error handling
                if (info.getEc() == 27000 || info.getEc() == 27001 || info.getEc() == 27002) {
                    // For these codes the view gets both onError and a toast with the server's
                    // message, unlike the other presenters, which call only onError.
                    mView.onError(info);
                    mView.toast(info.getEm());
                    return;
                }
                if (info.getEc() != 0) {
                    mView.toast(info.getEm());
                    return;
                }
                // A zero code with null data is still reported as a server error, so
                // transferDaInfo always receives info with data present.
                if (info.getData() == null) {
                    mView.toast("服务器异常,请稍后再试");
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
