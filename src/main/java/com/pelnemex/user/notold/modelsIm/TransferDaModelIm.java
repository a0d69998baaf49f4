/*
 * Offers two independent calls that share only the token-in-temp pattern. transferDaInfo sends a
 * GET to UrlUtils.TRANSFER_MSG with no params and parses a TransferDaInfo. trans posts
 * caller-supplied form params to UrlUtils.TRANS and parses a TransResult. Each logs its raw JSON
 * reply under the tag "nijies" before parsing it, and reports through the given CallBack. No
 * fields are kept, so the calls carry no shared state.
 */
package com.pelnemex.user.notold.modelsIm;

import android.util.Log;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.TransResult;
import com.pelnemex.user.notold.bean.TransferDaInfo;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.net.RequestSubscriber;
import com.pelnemex.user.notold.net.RetrofitClient;
import com.pelnemex.user.notold.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class TransferDaModelIm implements MainContract.TransferDaModel {
    @Override
    public void transferDaInfo(String token, final CallBack callBack) {
        // params is empty because this request identifies the user only by the token in temp.
        HashMap<String,Object> params=new HashMap<String, Object>();
        HashMap<String,Object> temp=new HashMap<String, Object>();
        temp.put("token",token);
        Observable<Object> observable= RetrofitClient.getInstance().getApi().getHeadRequest(UrlUtils.TRANSFER_MSG,temp,params);
        RequestSubscriber<Object> requestSubscriber =new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object obj) {
                Gson g = new Gson();
                // The reply is turned into JSON once, and that string is both logged and parsed
                // into TransferDaInfo.
                String s = g.toJson(obj);
                Log.i("nijies",s);
                TransferDaInfo bean = g.fromJson(s,TransferDaInfo.class);
                callBack.onsuccess(bean);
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

    @Override
    public void trans(String token, HashMap<String, Object> params, final CallBack callBack) {
        // Unlike transferDaInfo, this method takes params from the caller, which passes them to
        // postHeadForm without checking them. Only the token is added here, in a separate map.
        HashMap<String,Object> temp=new HashMap<String, Object>();
        temp.put("token",token);
        Observable<Object> observable= RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.TRANS,temp,params);
        RequestSubscriber<Object> requestSubscriber=new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object obj) {
                Gson g = new Gson();
                String result = g.toJson(obj);
                Log.i("nijies", result);
                // The same JSON string that was logged is parsed into TransResult. Fields absent
                // from the reply stay at their defaults.
                TransResult bean=g.fromJson(result,TransResult.class);
                callBack.onsuccess(bean);
            }

            @Override
            protected void onFailure(String msg) {
                callBack.fail(msg);
            }
        };
        // The request runs on the IO scheduler and the result is delivered on the Android main
        // thread.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestSubscriber);
    }
}
