/*
 * Adds, edits and deletes transfer accounts via postHeadForm to UrlUtils.ADD_TRANS_ACCOUNT,
 * EDIT_TRANS_ACCOUNT and DEL_TRANS_ACCOUNT. It mirrors AddAccountNumModelIm call for call: the
 * token goes in a header map and form fields in a params map. Gson converts the untyped reply into
 * AddAddressBean for add and DataIsEmptyBean for edit and delete, and the CallBack is invoked on
 * the Android main thread. Only the add path logs its reply.
 */
package com.pelnemex.user.notold.modelsIm;

import android.util.Log;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.AddAddressBean;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.net.RequestSubscriber;
import com.pelnemex.user.notold.net.RetrofitClient;
import com.pelnemex.user.notold.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 添加转账账号实现类
 */

public class AddTransAccountModelIm implements MainContract.AddTransAccountModel {
    @Override
    public void addAccountNum(String token, HashMap<String, Object> params, final CallBack callBack) {
        // The caller's params map is posted as-is; this method adds nothing to it, and the token
        // stays out of the body.
        HashMap<String, Object> headMap = new HashMap<>();
        headMap.put("token", token);
        Observable<Object> addAccountNum = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.ADD_TRANS_ACCOUNT, headMap, params);
        RequestSubscriber<Object> requestObserver = new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object o) {
                // Logs the whole add reply as JSON at info level under the tag tracer before
                // parsing.
                Log.i("tracer", new Gson().toJson(o));
                // Parsed as AddAddressBean, the same bean the address and account adds return.
                AddAddressBean addAddressBean = new Gson().fromJson(new Gson().toJson(o), AddAddressBean.class);
                callBack.onsuccess(addAddressBean);
            }

            @Override
            protected void onFailure(String returnCode) {
                callBack.fail(returnCode);
            }
        };
        addAccountNum.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestObserver);
    }

    @Override
    public void editAccountNum(String token, HashMap<String, Object> params, final CallBack callBack) {
        HashMap<String, Object> headMap = new HashMap<>();
        headMap.put("token", token);
        // Edit targets UrlUtils.EDIT_TRANS_ACCOUNT with the caller's params.
        Observable<Object> editAccount = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.EDIT_TRANS_ACCOUNT, headMap, params);
        RequestSubscriber<Object> requestObserver = new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object o) {
                // Edit replies are parsed as DataIsEmptyBean.
                DataIsEmptyBean dataIsEmptyBean = new Gson().fromJson(new Gson().toJson(o), DataIsEmptyBean.class);
                callBack.onsuccess(dataIsEmptyBean);
            }

            @Override
            protected void onFailure(String returnCode) {
                callBack.fail(returnCode);
            }
        };

        // Without observeOn(mainThread) the CallBack would run on an io thread.
        editAccount.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestObserver);
    }

    @Override
    public void delAccount(String token, String id, final CallBack callBack) {
        HashMap<String, Object> headMap = new HashMap<>();
        headMap.put("token", token);
        HashMap<String, Object> params = new HashMap<>();
        // Delete builds its params itself, holding only the id key.
        params.put("id", id);
        Observable<Object> delAccount = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.DEL_TRANS_ACCOUNT, headMap, params);
        RequestSubscriber<Object> requestObserver = new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object o) {
                DataIsEmptyBean dataIsEmptyBean = new Gson().fromJson(new Gson().toJson(o), DataIsEmptyBean.class);

                callBack.onsuccess(dataIsEmptyBean);
            }

            @Override
            protected void onFailure(String returnCode) {
                callBack.fail(returnCode);
            }
        };

        // The request runs on io and results arrive on the main thread, as in add and edit.
        delAccount.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestObserver);

    }
}
