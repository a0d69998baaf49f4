/*
 * Adds, edits and deletes addresses for an AddAddressView, following the same guard-then-model
 * pattern as the account presenter. Detached views are ignored and offline shows a network
 * warning. Each reply is checked for a null bean, codes 27000 to 27002, other non-zero ec and null
 * data before the matching success callback fires. Adding also validates the phone number locally,
 * and edit takes its field map from the caller rather than the view.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.AddAddressBean;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.AddAddressModelIm;
import com.pelnemex.user.notold.utils.StringUtil;

import java.util.HashMap;

public class AddAddressPresenterIm extends BasePresenter<MainContract.AddAddressView> implements MainContract.AddAddressPresenter {

    private MainContract.AddAddressModel model = new AddAddressModelIm();
    @Override
    public void AddAddressList() {
        if (!isViewAttached())return;
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        // Phone validation runs after the network check, so offline users see the network warning
        // first; an invalid number never reaches the model.
        if (!StringUtil.isMobileNO(mView.getPhone())){
            mView.toast("请输入正确的手机号");
            return;
        }
        // The request body is built by the view's pakageData, and the resulting bean goes to
        // addressList.
        model.addAddressList(mView.getToken(), ((MainContract.AddAddressView)mView).pakageData(), new CallBack<AddAddressBean>() {
            @Override
            public void onsuccess(@NonNull AddAddressBean bean) {
                if (bean==null){
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }

                // These three codes go to onError with the whole bean instead of a toast.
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
                // A reply with ec 0 but null data is still shown as a server error.
                if (bean.getData()==null){
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                mView.addressList(bean);
            }

            @Override
            public void fail(String message) {
                mView.toast(message);
            }
        });
    }

    /**
     * Unlike add, edit neither reads the view's form nor validates the phone; the caller's map is
     * handed to the model unchanged by this presenter.
     */
    @Override
    public void editAddress(HashMap<String,Object> map) {
        if (!isViewAttached())return;
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        model.editAddress(mView.getToken(), map, new CallBack<DataIsEmptyBean>() {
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
                // Success carries no data back; the view only gets the signal.
                mView.editAddress();

            }

            @Override
            public void fail(String message) {
                mView.toast(message);
            }
        });
    }

    /**
     * Deletion sends just the address id with the token.
     */
    @Override
    public void delAddress(String id) {
        if (!isViewAttached())return;
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        model.delAddress(mView.getToken(), id, new CallBack<DataIsEmptyBean>() {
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
                mView.delAddress();

            }

            @Override
            public void fail(String message) {
                // As elsewhere in this class, failure toasts the model's message directly.
                mView.toast(message);
            }
        });
    }
}
