/*
 * Fetches two paged lists for the signed-in user, each as one asynchronous request. Both methods
 * send the token as a header, send the page plus a fixed size as query values, and hand the parsed
 * result to the CallBack. The success path turns the untyped response into FishDetailsBean or
 * DaInfo. The failure path passes the message on unchanged.
 */
package com.pelnemex.user.notold.modelsIm;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.DaInfo;
import com.pelnemex.user.notold.bean.FishDetailsBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.net.RequestSubscriber;
import com.pelnemex.user.notold.net.RetrofitClient;
import com.pelnemex.user.notold.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class FishDetailModelIm implements MainContract.FishDetailModel {
    @Override
    public void getFishDetailsList(String token, int page, final CallBack callBack) {
        // The size is fixed at 10. Callers can only move the page, so no method here lets a screen
        // ask for a different page size.
        HashMap map = new HashMap();
        map.put("page", page);
        map.put("size", 10);
        HashMap head = new HashMap();
        head.put("token", token);
        Observable observable = RetrofitClient.getInstance().getApi().getHeadRequest(UrlUtils.GET_GOLD_DETAILS,head,map);
        RequestSubscriber subscriber = new RequestSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                // data arrives as an untyped object, so it is written back to JSON and parsed into
                // the bean. JSON fields the bean lacks are dropped, and bean fields the JSON lacks
                // keep their Java defaults.
                FishDetailsBean fishDetails = new Gson().fromJson(new Gson().toJson(data),FishDetailsBean.class);
                callBack.onsuccess(fishDetails);
            }

            @Override
            protected void onFailure(String message) {
                callBack.fail(message);
            }
        };
        // The request runs on the IO scheduler, and onSuccess and onFailure run on the Android
        // main thread, so the CallBack may touch views directly. Without observeOn they would run
        // on a background thread.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
        subscribe(subscriber);
    }

    @Override
    public void getTransList(String token, int page, final CallBack callBack) {
        HashMap map = new HashMap();
        map.put("page", page);
        map.put("size", 10);
        HashMap head = new HashMap();
        head.put("token", token);
        // Same steps as getFishDetailsList, but this one calls GET_DA_DETAILS and parses the
        // result into DaInfo.
        Observable observable = RetrofitClient.getInstance().getApi().getHeadRequest(UrlUtils.GET_DA_DETAILS,head,map);
        RequestSubscriber subscriber = new RequestSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                DaInfo daInfo = new Gson().fromJson(new Gson().toJson(data),DaInfo.class);
                callBack.onsuccess(daInfo);
            }

            @Override
            protected void onFailure(String message) {
                callBack.fail(message);
            }
        };
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(subscriber);
    }
}
