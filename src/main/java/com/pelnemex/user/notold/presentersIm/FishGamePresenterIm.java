/*
 * Drives a fishing game screen: fishGameData fetches the game's data for display, and fishGame
 * submits a play with the view's token and times and shows the result. Both methods need an
 * attached view and a network, and both read the reply's ec code: three values go to onError, 0
 * with data is success, and any other value shows the server's message. fishGame disables the
 * view's fish image before sending and turns it back on in every failure path. Only a successful
 * result or an ec handed to onError leaves the image disabled.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.FishGameBean;
import com.pelnemex.user.notold.bean.FishGameDataBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.FishGameModelIm;

public class FishGamePresenterIm extends BasePresenter<MainContract.FishGameView> implements MainContract.FishGamePresenter {

    private MainContract.FishGameModel model;

    public FishGamePresenterIm() {
        model = new FishGameModelIm();
    }

    @Override
    public void fishGameData() {
        if (!isViewAttached()) return;
        if (mView.netIsVisible()) {
            model.fishGameData(mView.getToken(), new CallBack<FishGameDataBean>() {
                @Override
                public void onsuccess(@NonNull FishGameDataBean bean) {
                    // The reply checks run in a fixed order, null first, then ec, then data; each
                    // failed check ends with a toast and delivers nothing.
                    if (bean == null) {
                        mView.toast("服务器异常，请稍后再试");
                        return;
                    }
                    if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                        mView.onError(bean);
                    } else if (bean.getEc() == 0) {
                        if (bean.getData() == null) {
                            mView.toast("服务器异常，请稍后再试");
                            return;
                        }
                        mView.fishGameData(bean);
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
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
    }

    @Override
    public void fishGame() {
        if (!isViewAttached()) return;
        if (mView.netIsVisible()) {
            // This is set before the request is sent, so the image is already disabled while
            // the call is in flight.
            mView.getImageFish().setEnabled(false);
            // getTimes is read when the request is built, not when the reply arrives.
            model.fishGame(mView.getToken(), mView.getTimes(), new CallBack<FishGameBean>() {
                @Override
                public void onsuccess(@NonNull FishGameBean bean) {
                    if (bean == null) {
                        // Re-enabling the image after an empty reply lets the player try again.
                        mView.getImageFish().setEnabled(true);
                        mView.toast("服务器异常，请稍后再试");
                        return;
                    }
                    if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                        // This branch does not re-enable the image.
                        mView.onError(bean);
                    } else if (bean.getEc() == 0) {
                        if (bean.getData() == null) {
                            mView.getImageFish().setEnabled(true);
                            mView.toast("服务器异常，请稍后再试");
                            return;
                        }
                        // On success the image stays disabled, and the bean goes to gameResult
                        // with no further step here.
                        mView.gameResult(bean);
                    } else {
                        mView.getImageFish().setEnabled(true);
                        mView.toast(bean.getEm());
                    }
                }

                @Override
                public void fail(String error) {
                    mView.getImageFish().setEnabled(true);
                    mView.toast("服务器异常，请稍后再试");
                }
            });
        } else {
            // No request is made. The image was never disabled on this path, because that happens
            // only after the network check.
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
    }
}
