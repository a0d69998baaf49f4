/*
 * Fetches an account-number list for a view through a model built in the constructor.
 * accountNumList() returns early when isViewAttached() is false, toasts a network message when the
 * view reports no network, and otherwise sends the view's token with a fixed "1" argument. In the
 * callback, a null bean or null data is toasted rather than sent to onError. Codes 27000–27002 go
 * to onError with the bean, other non-zero codes toast em, and code 0 with data reaches
 * accountNumList(bean).
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.AccountNumBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.AccountNumListModelIm;

public class ShellCatPresenterIm extends BasePresenter<MainContract.ShellCatView> implements MainContract.ShellCatPresenter {

    private MainContract.AccountNumListModel accountNumListModel;

    public ShellCatPresenterIm() {
        super();
        accountNumListModel = new AccountNumListModelIm();
    }

    @Override
    public void accountNumList() {
        if (!isViewAttached()) {
            return;
        }
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }

        accountNumListModel.accountNumList(mView.getToken(), "1", new CallBack<AccountNumBean>() {

            @Override
            public void onsuccess(@NonNull AccountNumBean bean) {

                if (bean == null) {
                    mView.toast( "服务器异常，请稍后再试");
                    return;
                }
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    mView.onError(bean);
                } else if (bean.getEc() != 0) {
                    mView.toast(bean.getEm());
                } else {
                    if (bean.getData() == null) {
                        mView.toast("服务器异常，请稍后再试");
                    } else {
                        mView.accountNumList(bean);
                    }
                }
            }

            @Override
            public void fail(String message) {
                // Unlike the fixed texts on the other error paths, the model's own failure message
                // is shown as given.
                mView.toast(message);
            }
        });

    }
}
