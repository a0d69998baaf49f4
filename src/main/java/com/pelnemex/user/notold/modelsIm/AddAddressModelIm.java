/*
 * Adds, edits and deletes addresses with postHeadForm against UrlUtils.ADD_ADDRESS, EDIT_ADDRESS
 * and DEL_ADDRESS. Each method puts the token in a header map, sends a params map, and lets an
 * anonymous RequestSubscriber convert the untyped reply into a bean for the CallBack:
 * AddAddressBean for add, DataIsEmptyBean for edit and delete. Replies reach the CallBack on the
 * Android main thread.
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
 * 添加地址
 */

public class AddAddressModelIm implements MainContract.AddAddressModel {
    @Override
    public void addAddressList(String token, HashMap<String, Object> params, final CallBack callBack) {
        // The token travels as a header; the caller's params map is the whole form body, so it
        // must already hold every address field the endpoint needs.
        HashMap<String, Object> headMap = new HashMap<>();
        headMap.put("token", token);
        Observable<Object> addAddressList = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.ADD_ADDRESS, headMap, params);
        RequestSubscriber<Object> requestObserver = new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object o) {
                // Gson round trip from the untyped reply to AddAddressBean; reply fields absent
                // from the class are dropped.
                AddAddressBean addAddressBean = new Gson().fromJson(new Gson().toJson(o), AddAddressBean.class);
                callBack.onsuccess(addAddressBean);
            }

            @Override
            protected void onFailure(String returnCode) {
                callBack.fail(returnCode);
            }
        };
        // subscribeOn(io) keeps the request off the UI thread, and observeOn(mainThread) moves the
        // result back onto it.
        addAddressList.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestObserver);

    }

    @Override
    public void editAddress(String token, HashMap<String, Object> params, final CallBack callBack) {
        HashMap<String, Object> headMap = new HashMap<>();
        headMap.put("token", token);
        // Edit reuses caller-built params but posts to UrlUtils.EDIT_ADDRESS.
        Observable<Object> editAddress = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.EDIT_ADDRESS, headMap, params);
        RequestSubscriber<Object> requestObserver = new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object o) {
                // Edit replies are parsed as DataIsEmptyBean, not AddAddressBean.
                DataIsEmptyBean dataIsEmptyBean = new Gson().fromJson(new Gson().toJson(o), DataIsEmptyBean.class);
                callBack.onsuccess(dataIsEmptyBean);
            }

            @Override
            protected void onFailure(String returnCode) {
                callBack.fail(returnCode);
            }
        };

        editAddress.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestObserver);
    }

    @Override
    public void delAddress(String token, String id, final CallBack callBack) {
        HashMap<String, Object> headMap = new HashMap<>();
        headMap.put("token", token);
        HashMap<String, Object> params = new HashMap<>();
        // Delete needs only the id, placed in a fresh params map under the key id.
        params.put("id", id);
        Observable<Object> delAddress = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.DEL_ADDRESS, headMap, params);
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

        // Network I/O runs on the io scheduler and callbacks on the main thread, matching add and
        // edit.
        delAddress.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestObserver);

    }
}
