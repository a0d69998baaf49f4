/*
 * Serves a buy-in screen with two independent requests: accountNumList loads an account list
 * through AccountNumListModelIm, and buyInto submits the caller's map through BuyIntoModelIm, each
 * with the view's token. Both check view attachment and network first, then check in order: a null
 * bean; codes 27000, 27001 and 27002, sent to onError with the bean; other nonzero codes, toasted
 * with em; null data, toasted; and only then the success call. Unlike the other presenters in this
 * package, failures toast the model's own message.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.AccountNumBean;
import com.pelnemex.user.notold.bean.BuyIntoBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.AccountNumListModelIm;
import com.pelnemex.user.notold.modelsIm.BuyIntoModelIm;

import java.util.HashMap;

public class BuyIntoPresenterIm extends BasePresenter<MainContract.BuyIntoView> implements MainContract.BuyIntoPresenter {
    private MainContract.AccountNumListModel accountNumListModel = new AccountNumListModelIm();
    private MainContract.BuyIntoModel buyIntoModel = new BuyIntoModelIm();

    @Override
    public void accountNumList() {
        //去校验对象是否存在
        if (!isViewAttached()) {
            return;
        }
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        // The second argument is always the literal string "1", passed alongside the token.
        accountNumListModel.accountNumList(mView.getToken(), "1", new CallBack<AccountNumBean>() {
            @Override
            public void onsuccess(@NonNull AccountNumBean bean) {
                //去校验是否为空
                if (bean == null) {
                    // A null bean is toasted here rather than sent to onError, so the screen only
                    // shows a message.
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                //去校验数据是否正确
                if (bean.getEc() == 27000 || bean.getEc() == 27001
                        || bean.getEc() == 27002) {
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
                mView.accountNumList(bean);
            }

            @Override
            public void fail(String message) {
                // The model's failure message is shown as is, so its wording depends on the model.
                mView.toast(message);
            }
        });
    }

    @Override
    public void buyInto(HashMap<String, Object> map) {
        //去校验对象是否存在
        if (!isViewAttached()) {
            return;
        }
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        // The caller's map is handed straight to the model, with the token as a separate argument;
        // its keys are whatever the caller built.
        buyIntoModel.buyInto(mView.getToken(), map, new CallBack<BuyIntoBean>() {
            @Override
            public void onsuccess(@NonNull BuyIntoBean bean) {
                //去校验是否为空
                if (bean == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                //去校验数据是否正确
                if (bean.getEc() == 27000 || bean.getEc() == 27001
                        || bean.getEc() == 27002) {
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
                // buySucceed gets the whole bean, whose data has just been checked to be non-null.
                mView.buySucceed(bean);
            }

            @Override
            public void fail(String message) {
                mView.toast(message);
            }
        });
    }
}
