/*
 * Fetches unit-price data with a GET to UrlUtils.UNIT_PRICE that carries only the token. It
 * converts the reply into a UnitPriceBean for the CallBack, and sends errors to callBack.fail.
 */
package com.pelnemex.user.notold.modelsIm;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.UnitPriceBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.net.RequestSubscriber;
import com.pelnemex.user.notold.net.RetrofitClient;
import com.pelnemex.user.notold.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class UnitPriceModelIm implements MainContract.UnitPriceModel {
    @Override
    public void getUinitPrice(String token, final CallBack callBack) {
        // params stays empty; the token map temp is the only data this request carries.
        HashMap<String,Object> params=new HashMap<>();
        HashMap<String,Object> temp=new HashMap<>();
        temp.put("token",token);
        Observable<Object> observable= RetrofitClient.getInstance().getApi().getHeadRequest(UrlUtils.UNIT_PRICE,temp,params);
        RequestSubscriber<Object> requestSubscriber=new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object obj) {
                Gson g = new Gson();
                // The untyped obj is serialised to JSON and parsed back as UnitPriceBean to get a
                // typed value for the callback.
                UnitPriceBean bean = g.fromJson(g.toJson(obj),UnitPriceBean.class);
                callBack.onsuccess(bean);
            }

            @Override
            protected void onFailure(String msg) {
                callBack.fail(msg);
            }
        };
        // The request is subscribed on the IO scheduler and observed on the main thread, so
        // callBack runs on the UI thread.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestSubscriber);
    }
}
