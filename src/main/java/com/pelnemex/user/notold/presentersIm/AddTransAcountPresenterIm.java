/*
 * Adds, edits and deletes the user's transfer accounts through the model, each call sending the
 * token read from the view. Add and edit both take their fields from the view's getMap, while
 * delete takes only an id. The three methods share one pattern: they stop if no view is attached,
 * toast a network warning instead of sending when offline, and run the response through the same
 * checks. Null bean or null data gives a generic server-error toast, ec 27000 to 27002 goes to
 * onError, another non-zero ec shows the server message, and only ec 0 with data reaches the view.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.AddAddressBean;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.AddTransAccountModelIm;

public class AddTransAcountPresenterIm extends BasePresenter<MainContract.AddTransAccountView> implements MainContract.AddTransAcountPresenter {
    /**
     * Model that sends the add, edit and delete requests; shared by all three methods.
     */
    private MainContract.AddTransAccountModel model = new AddTransAccountModelIm();

    @Override
    public void AddAcountNum() {
        // The later steps read mView, so the method is a no-op while detached.
        if (!isViewAttached()) {
            return;
        }
        // When offline the user gets a toast and no request or callback happens.
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        // getMap supplies the form values at call time, so the view must hold the entered fields
        // before this is called.
        model.addAccountNum(mView.getToken(), mView.getMap(), new CallBack<AddAddressBean>() {
            @Override
            public void onsuccess(@NonNull AddAddressBean bean) {
                if (bean == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                // These three codes are passed whole to onError rather than toasted.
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
                // Only this path hands the response bean to the view; the edit and delete
                // successes carry nothing.
                mView.addSuccess(bean);
            }

            @Override
            public void fail(String message) {
                mView.toast(message);
            }
        });


    }

    @Override
    public void eidtAccountNum() {
        if (!isViewAttached()) {
            return;
        }
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        model.editAccountNum(mView.getToken(), mView.getMap(), new CallBack<DataIsEmptyBean>() {
            @Override
            public void onsuccess(@NonNull DataIsEmptyBean bean) {
                if (bean == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    mView.onError(bean);
                    return;
                }
                if (bean.getEc() != 0) {
                    mView.toast(bean.getEm());
                    return;
                }
                // Data must still be non-null even though editSuccess receives no bean.
                if (bean.getData() == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                // Reached only with ec 0 and non-null data.
                mView.editSuccess();
            }

            @Override
            public void fail(String message) {
                mView.toast(message);
            }
        });
    }

    @Override
    public void delAccount(String id) {
        if (!isViewAttached()) {
            return;
        }
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        model.delAccount(mView.getToken(), id, new CallBack<DataIsEmptyBean>() {
            @Override
            public void onsuccess(@NonNull DataIsEmptyBean bean) {
                if (bean == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                if (bean.getEc() == 27000 || bean.getEc() == 27001 || bean.getEc() == 27002) {
                    mView.onError(bean);
                    return;
                }
                if (bean.getEc() != 0) {
                    mView.toast(bean.getEm());
                    return;
                }
                // As with edit, a success without data is treated as a server error.
                if (bean.getData() == null) {
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                // Tells the view the deletion succeeded; no bean is passed.
                mView.delAccount();
            }

            @Override
            public void fail(String message) {
                mView.toast(message);
            }
        });
    }
}
