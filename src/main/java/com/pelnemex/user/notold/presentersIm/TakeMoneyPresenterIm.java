/*
 * Presenter for the withdrawal screen: it sends a withdrawal request and loads the user's account
 * list, each through its own model, and reports the result to the attached TakeMoneyView. Both
 * methods follow the same steps: return silently if no view is attached, toast a network error if
 * the view reports no connection, otherwise call the model with the view's token and sort the
 * asynchronous reply into an error branch or the success callback.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.AccountNumBean;
import com.pelnemex.user.notold.bean.TakeMoneyReturnBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.AccountNumListModelIm;
import com.pelnemex.user.notold.modelsIm.TakeMoneyModelIm;

import java.util.HashMap;

/**
 * 提现
 */

public class TakeMoneyPresenterIm extends BasePresenter<MainContract.TakeMoneyView> implements MainContract.TakeMoneyPresenter {

    /**
     * Supplies the account list, and is created once per presenter instance.
     */
    private MainContract.AccountNumListModel model = new AccountNumListModelIm();
    private MainContract.TakeMoneyModel takeMoneyModel = new TakeMoneyModelIm();

    @Override
    public void takeMoney(HashMap<String, Object> map) {
        // mView can only be used while a view is attached, so nothing runs before this check
        // passes, not even a toast.
        if (!isViewAttached()) {
            return;
        }
        // Checked before the model call so that no request is sent while offline; the user gets a
        // toast and the method ends.
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        // The map goes to the model unchanged, along with the view's token, and the reply arrives
        // later in onsuccess or fail.
        takeMoneyModel.takeMoney(mView.getToken(), map, new CallBack<TakeMoneyReturnBean>() {
            @Override
            public void onsuccess(@NonNull TakeMoneyReturnBean bean) {
                if (bean == null) {
                    ((MainContract.TakeMoneyView) mView).toast("服务器异常，请稍后再试");
                    return;
                }
                // Codes 27000, 27001 and 27002 go to onError with the whole bean instead of a
                // toast; any other non-zero code, say ec 5, toasts getEm().
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    ((MainContract.TakeMoneyView) mView).onError(bean);
                    return;
                }
                if (bean.getEc() != 0) {
                    ((MainContract.TakeMoneyView) mView).toast(bean.getEm());
                    return;
                }
                // A reply with ec 0 but no data is still treated as a server error, so
                // tokeMoneySucceed only ever receives a bean that carries data.
                if (bean.getData() == null) {
                    ((MainContract.TakeMoneyView) mView).toast("服务器异常，请稍后再试");
                    return;
                }
                ((MainContract.TakeMoneyView) mView).tokeMoneySucceed(bean);
            }

            @Override
            public void fail(String message) {
                ((MainContract.TakeMoneyView) mView).toast(message);
            }
        });
    }

    @Override
    public void getAccountNumberList() {
        if (!isViewAttached()) {
            return;
        }
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        // The fixed second argument "0" is sent with the token, and the reply is checked in the
        // same order as in takeMoney before setData is called.
        model.accountNumList(mView.getToken(), "0", new CallBack<AccountNumBean>() {
            @Override
            public void onsuccess(@NonNull AccountNumBean bean) {
                if (bean == null) {
                    ((MainContract.TakeMoneyView) mView).toast("服务器异常，请稍后再试");
                    return;
                }
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    ((MainContract.TakeMoneyView) mView).onError(bean);
                    return;
                }
                if (bean.getEc() != 0) {
                    ((MainContract.TakeMoneyView) mView).toast(bean.getEm());
                    return;
                }
                if (bean.getData() == null) {
                    ((MainContract.TakeMoneyView) mView).toast("服务器异常，请稍后再试");
                    return;
                }
                ((MainContract.TakeMoneyView) mView).setData(bean);
            }

            @Override
            public void fail(String message) {
                ((MainContract.TakeMoneyView) mView).toast(message);
            }
        });
    }
}
