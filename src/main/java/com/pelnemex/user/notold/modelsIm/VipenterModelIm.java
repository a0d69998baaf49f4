/*
 * Serves two GET calls, each sending only the token and reporting a typed bean through a CallBack.
 * getVipMsg reads UrlUtils.VIP_MSG, logs the reply and parses a VipMsg. getAliSn reads
 * UrlUtils.BUY_VIP and parses an OrderPayMsgBean. The two calls share no state and can be made in
 * any order.
 */
package com.pelnemex.user.notold.modelsIm;

import android.util.Log;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.OrderPayMsgBean;
import com.pelnemex.user.notold.bean.VipMsg;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.net.RequestSubscriber;
import com.pelnemex.user.notold.net.RetrofitClient;
import com.pelnemex.user.notold.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class VipenterModelIm implements MainContract.VipCenterModel {
    @Override
    public void getVipMsg(String token, final CallBack callBack) {
        // params stays empty; the token in temp is the only data sent.
        HashMap<String,Object> params=new HashMap<>();
        HashMap<String,Object> temp=new HashMap<>();
        temp.put("token",token);
        Observable<Object> observable= RetrofitClient.getInstance().getApi().getHeadRequest(UrlUtils.VIP_MSG,temp,params);
        RequestSubscriber<Object> requestSubscriber=new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object obj) {
                Gson g = new Gson();
                // obj is serialised once for this log line under the tag "nijie" and again for the
                // parse below. Both produce the same JSON text.
                Log.i("nijie",g.toJson(obj));
                // The JSON round trip converts the untyped obj into a VipMsg. Fields missing from
                // the reply stay at their defaults.
                VipMsg bean = g.fromJson(g.toJson(obj),VipMsg.class);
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
    public void getAliSn(String token, final CallBack callBack) {
        // This GET also sends no params; the token in temp is its only data.
        HashMap<String,Object> params=new HashMap<String,Object>();
        HashMap<String,Object> temp=new HashMap<String,Object>();
        temp.put("token",token);
        Observable<Object> observable= RetrofitClient.getInstance().getApi().getHeadRequest(UrlUtils.BUY_VIP,temp,params);
        RequestSubscriber<Object> requestSubscriber=new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object obj) {
                Gson gson = new Gson();
                // The reply is parsed into OrderPayMsgBean, so onsuccess receives that type rather
                // than a VipMsg.
                OrderPayMsgBean bean= gson.fromJson(gson.toJson(obj),OrderPayMsgBean.class);
                callBack.onsuccess(bean);
            }

            @Override
            protected void onFailure(String msg) {
                callBack.fail(msg);
            }
        };
        // This is the same scheduler chain as in getVipMsg, written on one line: the request runs
        // on IO and the callback runs on the main thread.
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(requestSubscriber);
    }
}
