/*
 * Loads the address list. An empty params map and a token header go to UrlUtils.ADDRESS_LIST
 * through getHeadRequest. The reply is converted into an AddressBean and handed to the CallBack on
 * the Android main thread.
 */
package com.pelnemex.user.notold.modelsIm;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.AddressBean;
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
 * 地址管理实现类
 */

public class AddressManageModelIm implements MainContract.AddressManageModel {

    @Override
    public void addressList(String token, final CallBack callBack) {

        // The list takes no query parameters, so params stays empty and only the token header
        // varies between calls.
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, Object> headMap = new HashMap<>();
        headMap.put("token", token);
        Observable<Object> headRequest = RetrofitClient.getInstance().getApi().getHeadRequest(UrlUtils.ADDRESS_LIST, headMap, params);
        RequestSubscriber<Object> requestSubscriber = new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object o) {
                // The untyped reply is written to JSON and read back as AddressBean.
                AddressBean addressBean = new Gson().fromJson(new Gson().toJson(o), AddressBean.class);
                callBack.onsuccess(addressBean);
            }

            @Override
            protected void onFailure(String returnCode) {
                callBack.fail(returnCode);
            }
        };
        // io for the request, main thread for delivery.
        headRequest.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestSubscriber);

    }
}
