/*
 * Handles two Alipay-named endpoints. authAliCode requests UrlUtils.ALIPAY_GRANT with only a token
 * header and an empty params map and returns an AliAuthCodeBean. auth posts an auth_code form
 * field to UrlUtils.ALIPAY_VERIFY and returns a DataIsEmptyBean. Both deliver to the CallBack on
 * the Android main thread through an anonymous RequestSubscriber.
 */
package com.pelnemex.user.notold.modelsIm;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.AliAuthCodeBean;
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
 * 添加授权实现类
 */

public class AddPowerModelIm implements MainContract.AddPowerModel {


    @Override
    public void authAliCode(String token, final CallBack callBack) {

        // The endpoint gets no parameters, but getHeadRequest takes a params map, so an empty one
        // is passed.
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, Object> headMap = new HashMap<>();
        headMap.put("token", token);
        Observable<Object> requestObservable = RetrofitClient.getInstance().getApi().getHeadRequest(UrlUtils.ALIPAY_GRANT, headMap, params);
        RequestSubscriber<Object> requestSubscriber = new RequestSubscriber<Object>() {
            @Override
            protected void onFailure(String returnCode) {
                callBack.fail(returnCode);
            }

            @Override
            protected void onSuccess(Object o) {
                // The untyped reply is round-tripped through JSON into AliAuthCodeBean.
                AliAuthCodeBean aliAuthCodeBean = new Gson().fromJson(new Gson().toJson(o), AliAuthCodeBean.class);

                callBack.onsuccess(aliAuthCodeBean);
            }
        };

        requestObservable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestSubscriber);
    }

    @Override
    public void auth(String token, String auth_code, final CallBack callBack) {

        HashMap<String, Object> params = new HashMap<>();
        // auth_code is sent under that exact key; the caller supplies it, and nothing in this
        // method fetches it.
        params.put("auth_code", auth_code);
        HashMap<String, Object> headMap = new HashMap<>();
        headMap.put("token", token);
        Observable<Object> requestObservable = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.ALIPAY_VERIFY, headMap, params);
        RequestSubscriber<Object> requestSubscriber = new RequestSubscriber<Object>() {
            @Override
            protected void onFailure(String returnCode) {
                callBack.fail(returnCode);
            }

            @Override
            protected void onSuccess(Object o) {

                // Only a DataIsEmptyBean is parsed from the verify reply.
                DataIsEmptyBean dataIsEmptyBean = new Gson().fromJson(new Gson().toJson(o), DataIsEmptyBean.class);

                callBack.onsuccess(dataIsEmptyBean);
            }
        };

        // Same threading as authAliCode: io for the request, main thread for callbacks.
        requestObservable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestSubscriber);
    }
}
