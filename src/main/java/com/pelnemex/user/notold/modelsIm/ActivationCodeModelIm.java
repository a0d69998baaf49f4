/*
 * Redeems an activation code. The token is sent as a header and the code as a form parameter to
 * UrlUtils.ACTIVATION_VIP via postHeadForm. The reply is logged, converted into an
 * ActivationResult and passed to the CallBack.
 */
package com.pelnemex.user.notold.modelsIm;

import android.util.Log;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.ActivationResult;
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
 * 激活码实现类
 */

public class ActivationCodeModelIm implements MainContract.ActivationCodeModel {
    @Override
    public void activation(String token, String code, final CallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", code);
        HashMap<String, Object> headMap = new HashMap<>();
        headMap.put("token", token);
        Observable<Object> requestObservable = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.ACTIVATION_VIP, headMap, params);
        RequestSubscriber<Object> requestSubscriber = new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object o) {
                // Logs the full reply as JSON at info level under the tag tracers before it is
                // parsed.
                Log.i("tracers", new Gson().toJson(o));

                // Round-trips the untyped reply through JSON to get a typed ActivationResult.
                ActivationResult activationResult = new Gson().fromJson(new Gson().toJson(o), ActivationResult.class);

                callBack.onsuccess(activationResult);
            }

            @Override
            protected void onFailure(String returnCode) {

                callBack.fail(returnCode);
            }
        };
        // Subscribes on io and observes on the main thread, so both callback methods run on the UI
        // thread.
        requestObservable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestSubscriber);
    }
}
