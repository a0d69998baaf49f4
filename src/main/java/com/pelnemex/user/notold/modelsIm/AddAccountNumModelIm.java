/*
 * Adds, edits and deletes accounts through three postHeadForm calls that share one pattern: the
 * token goes into a header map, the body into a params map, and an anonymous RequestSubscriber
 * turns the reply into a bean for the CallBack. Adding yields an AddAddressBean, the same type the
 * address add uses, while editing and deleting yield a DataIsEmptyBean. Each call subscribes on io
 * and delivers on the Android main thread.
 */
package com.pelnemex.user.notold.modelsIm;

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
 * 添加账号实现类
 */

public class AddAccountNumModelIm implements MainContract.AddAccountNumModel {
    @Override
    public void addAccountNum(String token, HashMap<String, Object> params, final CallBack callBack) {
        // The caller's params map is sent as the form body unchanged; only the token is added, and
        // it goes in the headers, not the body.
        HashMap<String, Object> headMap = new HashMap<>();
        headMap.put("token", token);
        Observable<Object> addAccountNum = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.ADD_ACCOUNT_NUM, headMap, params);
        RequestSubscriber<Object> requestObserver = new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object o) {
                // The reply is re-serialized to JSON and parsed as AddAddressBean, so its shape
                // must match that class.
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
        // Edit uses the same kind of caller-built params as add but targets
        // UrlUtils.EDIT_ACCOUNT_NUM.
        Observable<Object> editAccount = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.EDIT_ACCOUNT_NUM, headMap, params);
        RequestSubscriber<Object> requestObserver = new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object o) {
                // An edit reply is parsed as DataIsEmptyBean rather than AddAddressBean.
                DataIsEmptyBean dataIsEmptyBean = new Gson().fromJson(new Gson().toJson(o), DataIsEmptyBean.class);
                callBack.onsuccess(dataIsEmptyBean);
            }

            @Override
            protected void onFailure(String returnCode) {
                callBack.fail(returnCode);
            }
        };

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
        // Delete builds its own params with the single key id, so callers pass only the id string.
        params.put("id", id);
        Observable<Object> delAccount = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.DEL_ACCOUNT_NUM, headMap, params);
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

        // As with add and edit, delivery is on the main thread, so callBack can touch views.
        delAccount.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestObserver);
    }
}
