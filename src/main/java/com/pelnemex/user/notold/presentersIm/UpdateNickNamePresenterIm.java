/*
 * Sends the nickname read from the view to the model under the current token, and tells the view
 * to apply it once the server answers with ec 0 and data. Unlike the transfer and unit-price
 * presenters, a null reply or missing data is only toasted. Codes 27000–27002 reach onError with
 * no extra toast. Network or attachment problems stop the call before the model is used.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.UpDateNickNameModelIm;

public class UpdateNickNamePresenterIm extends BasePresenter<MainContract.UpdateNickNameView>implements MainContract.UpdateNickNamePresenter {
    private MainContract.UpDateNickNameModel model;
    public UpdateNickNamePresenterIm() {
        model = new UpDateNickNameModelIm();
    }
    @Override
    public void updateNickName() {
        if (!isViewAttached()) return;
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        // The nickname is read from the view when the request starts, so edits made while it is in
        // flight are not sent.
        model.updataNickName(mView.getToken(), mView.getNickName(), new CallBack<DataIsEmptyBean>() {
            @Override
            public void onsuccess(@NonNull DataIsEmptyBean dataIsEmptyBean) {
                if (dataIsEmptyBean == null) {
                    mView.toast("服务器异常，请稍后再试");
                } else {
                    // codes 27000-27002 go to the view's error handler
                    if (dataIsEmptyBean.getEc() == 27000 || dataIsEmptyBean.getEc() == 27001 || dataIsEmptyBean.getEc() == 27002) {
                        // Only onError is called for these codes; no toast of em follows here.
                        mView.onError(dataIsEmptyBean);
                    } else if (dataIsEmptyBean.getEc() != 0) {
                        mView.toast(dataIsEmptyBean.getEm());
                    } else if (dataIsEmptyBean.getData() == null) {
                        mView.toast("服务器异常，请稍后再试");
                    } else {
                        // setNickName takes no argument. The reply's data is checked for presence
                        // but not passed on.
                        mView.setNickName();
                    }
                }
            }

            @Override
            public void fail(String error) {
                // The model's own error text is shown as given, unlike the fixed message used for
                // a null reply.
                mView.toast(error);
            }
        });
    }
}
