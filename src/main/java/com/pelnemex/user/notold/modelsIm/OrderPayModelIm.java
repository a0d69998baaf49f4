/*
 * Fetches payment data for an order and performs a cash payment, with the order's id sent as sn
 * and the token sent as a header. getAliSn and wechatPay are GET requests, while cashPay posts a
 * form that also carries the password. getAliSn and cashPay decode the response into
 * OrderPayMsgBean, and wechatPay decodes it into WechatPayBean. In each case the request runs on
 * an IO thread and the bean or error goes to CallBack on the main thread.
 */
package com.pelnemex.user.notold.modelsIm;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.OrderPayMsgBean;
import com.pelnemex.user.notold.bean.WechatPayBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.net.RequestSubscriber;
import com.pelnemex.user.notold.net.RetrofitClient;
import com.pelnemex.user.notold.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class OrderPayModelIm implements MainContract.OrderPayModel {
    @Override
    public void getAliSn(String token, String id, CallBack callBack) {
        HashMap<String,Object> map = new HashMap<>();
        // The order's id goes out as sn, the same key that the order-detail and order-list
        // deletion calls use.
        map.put("sn", id);
        HashMap<String, Object> headerMap = new HashMap<>();
        headerMap.put("token", token);
        Observable<Object> observable = RetrofitClient.getInstance().getApi().getHeadRequest(UrlUtils.ALIPAY_MSG, headerMap, map);
        RequestSubscriber mRequestSubscriber = new RequestSubscriber<Object>(){

            @Override
            protected void onSuccess(Object result) {
                // Gson re-encodes the untyped result and parses it as OrderPayMsgBean.
                Gson gson = new Gson();
                String json = gson.toJson(result);
                OrderPayMsgBean orderPayMsgBean = gson.fromJson(json, OrderPayMsgBean.class);
                callBack.onsuccess(orderPayMsgBean);
            }

            @Override
            protected void onFailure(String error) {
                callBack.fail(error);
            }
        };
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mRequestSubscriber);
    }

    @Override
    public void cashPay(String token, String id, String pwd, CallBack callBack) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("sn", id);
        // The pwd argument is placed in the form body as password, next to sn, and is sent in a
        // POST rather than the GET the other two calls use.
        map.put("password", pwd);
        HashMap<String, Object> headerMap = new HashMap<>();
        headerMap.put("token", token);
        Observable<Object> observable = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.CASH_PAY, headerMap, map);
        RequestSubscriber mRequestSubscriber = new RequestSubscriber<Object>(){

            @Override
            protected void onSuccess(Object result) {
                Gson gson = new Gson();
                String json = gson.toJson(result);
                // cashPay decodes into the same OrderPayMsgBean as getAliSn, so a callback shared
                // by both must know which call produced the bean.
                OrderPayMsgBean orderPayMsgBean = gson.fromJson(json, OrderPayMsgBean.class);
                callBack.onsuccess(orderPayMsgBean);
            }

            @Override
            protected void onFailure(String error) {
                callBack.fail(error);
            }
        };
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mRequestSubscriber);
    }

    @Override
    public void wechatPay(String token, String id, CallBack callBack) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("sn", id);
        HashMap<String, Object> headerMap = new HashMap<>();
        headerMap.put("token", token);
        // This is a GET like getAliSn, but its response is parsed as WechatPayBean instead.
        Observable<Object> observable = RetrofitClient.getInstance().getApi().getHeadRequest(UrlUtils.PAY_WECHAT, headerMap, map);
        RequestSubscriber mRequestSubscriber = new RequestSubscriber<Object>(){

            @Override
            protected void onSuccess(Object result) {
                Gson gson = new Gson();
                String json = gson.toJson(result);
                WechatPayBean wechatPayBean = gson.fromJson(json, WechatPayBean.class);
                callBack.onsuccess(wechatPayBean);
            }

            @Override
            protected void onFailure(String error) {
                callBack.fail(error);
            }
        };
        // As in every other model in this package, the network work runs on IO and the callbacks
        // run on the main thread.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mRequestSubscriber);
    }
}
