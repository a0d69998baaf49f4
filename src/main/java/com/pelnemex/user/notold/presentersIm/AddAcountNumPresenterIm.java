/*
 * Adds, edits and deletes account entries for an AddAccountNumView. Each action returns at once if
 * the view is detached and toasts a network warning if offline. It then calls the model with the
 * view's token and either the view's form map or an account id. Replies pass the same ladder: a
 * null bean or null data gives a generic server error, codes 27000 to 27002 go to onError, other
 * non-zero codes toast em, and only a clean reply reaches the view's success callback.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.AddAddressBean;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.AddAccountNumModelIm;

public class AddAcountNumPresenterIm extends BasePresenter<MainContract.AddAccountNumView> implements MainContract.AddAcountNumPresenter {

    /**
     * One model per presenter, shared by all three actions.
     */
    private MainContract.AddAccountNumModel model =new AddAccountNumModelIm();

    @Override
    public void AddAcountNum() {
        if (!isViewAttached())return;
        if (!mView.netIsVisible()){
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        // The form map is read from the view at call time, so it must be filled before
        // AddAcountNum runs; the reply bean is passed on to addSuccess.
        model.addAccountNum(mView.getToken(),((MainContract.AddAccountNumView)mView).getMap(), new CallBack<AddAddressBean>() {
            @Override
            public void onsuccess(@NonNull AddAddressBean bean) {
                if (bean==null){
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }

                if (bean.getEc() == 27000 ||
                        bean.getEc() == 27001 ||
                        bean.getEc() == 27002){
                    mView.onError(bean);
                    return;
                }

                if (bean.getEc()!=0){
                    mView.toast(bean.getEm());
                    return;
                }
                // Even with ec 0, a null data field counts as a server error and addSuccess is not
                // called.
                if (bean.getData()==null){
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                mView.addSuccess(bean);
            }

            @Override
            public void fail(String message) {
                // Transport failures show the model's own message rather than the generic text.
                mView.toast(message);
            }
        });
    }

    @Override
    public void eidtAccountNum() {
        if (!isViewAttached())return;
        if (!mView.netIsVisible()){
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        // Edit sends the same view map as add; only the model call and result type differ, and
        // editSuccess receives no data.
        model.editAccountNum(mView.getToken(), ((MainContract.AddAccountNumView)mView).getMap(), new CallBack<DataIsEmptyBean>() {
            @Override
            public void onsuccess(@NonNull DataIsEmptyBean bean) {
                if (bean==null){
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }

                if (bean.getEc() == 27000 ||
                        bean.getEc() == 27001 ||
                        bean.getEc() == 27002){
                    mView.onError(bean);
                    return;
                }

                if (bean.getEc()!=0){
                    mView.toast(bean.getEm());
                    return;
                }
                if (bean.getData()==null){
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                mView.editSuccess();
            }

            @Override
            public void fail(String message) {
                mView.toast(message);
            }
        });
    }

    @Override
    public void delAccount(String accountId) {
        if (!isViewAttached())return;
        if (!mView.netIsVisible()){
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        // Delete sends only the account id, not the form map.
        model.delAccount(mView.getToken(), accountId, new CallBack<DataIsEmptyBean>() {
            @Override
            public void onsuccess(@NonNull DataIsEmptyBean bean) {
                if (bean==null){
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }

                if (bean.getEc() == 27000 ||
                        bean.getEc() == 27001 ||
                        bean.getEc() == 27002){
                    mView.onError(bean);
                    return;
                }

                if (bean.getEc()!=0){
                    mView.toast(bean.getEm());
                    return;
                }
                if (bean.getData()==null){
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                mView.delAccount();
            }

            @Override
            public void fail(String message) {
                mView.toast(message);
            }
        });
    }
}
