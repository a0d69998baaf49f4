/*
 * Looks up the logistics record for one sn. It sends a GET with the token in one map and sn in the
 * other, runs it on the io scheduler, and delivers the parsed LogisticsBean or the failure message
 * to the CallBack on the main thread.
 */
package com.pelnemex.user.notold.modelsIm;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.LogisticsBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.net.RequestSubscriber;
import com.pelnemex.user.notold.net.RetrofitClient;
import com.pelnemex.user.notold.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class SeeLogisticsModelIm implements MainContract.SeeLogisticsModel {

    @Override
    public void seeLogistics(String token, String sn, CallBack callBack) {
        HashMap<String, Object> headmap = new HashMap<>();
        headmap.put("sn", sn);
        HashMap<String, Object> header = new HashMap<>();
        header.put("token", token);
        // header, which holds the token, is passed second and headmap, which holds sn, third. This
        // is the order the other getHeadRequest calls use for the token and the query fields.
        Observable<Object> observable = RetrofitClient.getInstance().getApi().getHeadRequest(UrlUtils.SEE_LOGISTICS, header, headmap);
        RequestSubscriber requestSubscriber = new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object t) {

                LogisticsBean data = new Gson().fromJson(new Gson().toJson(t), LogisticsBean.class);
                callBack.onsuccess(data);
            }

            @Override
            protected void onFailure(String msg) {
                callBack.fail(msg);
            }
        };
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestSubscriber);
    }
}
