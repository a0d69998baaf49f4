/*
 * Wraps four order-level requests: loading one order's details by GET, and three form POSTs that
 * cancel a request, cancel the order or confirm receipt. Every method sends the token as a header
 * and the id argument as its single parameter. Each then follows the same pipeline: a Retrofit
 * Observable runs on an IO thread, the result is delivered on the main thread, a Gson round-trip
 * turns it into a bean, and the bean or error message goes to CallBack. Only the detail call
 * yields an OrderDetailBean; the three actions all decode into DataIsEmptyBean.
 */
package com.pelnemex.user.notold.modelsIm;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.bean.OrderDetailBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.net.RequestSubscriber;
import com.pelnemex.user.notold.net.RetrofitClient;
import com.pelnemex.user.notold.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class OrderDetailModelIm implements MainContract.OrderDetailModel {
    @Override
    public void getOrderDetail(String token, String id, CallBack callBack) {
        HashMap<String,Object> map = new HashMap<>();
        // The id argument is sent under the key sn, as in cancelOrder and confirmReceive; only
        // cancelRequest sends it under id.
        map.put("sn", id);
        HashMap<String, Object> headerMap = new HashMap<>();
        headerMap.put("token", token);
        Observable<Object> observable = RetrofitClient.getInstance().getApi().getHeadRequest(UrlUtils.ORDERD_DETAIL, headerMap, map);
        RequestSubscriber mRequestSubscriber = new RequestSubscriber<Object>(){

            @Override
            protected void onSuccess(Object result) {
                // Re-encoding the untyped result with Gson and parsing it as OrderDetailBean
                // converts whatever structure the subscriber received into the typed bean the
                // caller expects; fields absent from the JSON are left unset by Gson.
                Gson gson = new Gson();
                String json = gson.toJson(result);
                OrderDetailBean orderDetailBean = gson.fromJson(json, OrderDetailBean.class);
                callBack.onsuccess(orderDetailBean);
            }

            @Override
            protected void onFailure(String error) {
                callBack.fail(error);
            }
        };
        // subscribeOn moves the network call off the calling thread, observeOn brings onSuccess
        // and onFailure back to the main thread, and unsubscribeOn runs disposal on IO as well.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mRequestSubscriber);
    }

    @Override
    public void cancelRequest(String token, String id, CallBack callBack) {
        HashMap<String,Object> map = new HashMap<>();
        // Unlike the other three calls here, this one sends the id under the key id;
        // RefundDetailModelIm.cancelRequest posts to the same CANCEL_REQUEST endpoint with the
        // same key.
        map.put("id", id);
        HashMap<String, Object> headerMap = new HashMap<>();
        headerMap.put("token", token);
        Observable<Object> observable = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.CANCEL_REQUEST, headerMap, map);
        RequestSubscriber mRequestSubscriber = new RequestSubscriber<Object>(){

            @Override
            protected void onSuccess(Object result) {
                Gson gson = new Gson();
                String json = gson.toJson(result);
                // cancelOrder and confirmReceive also decode into DataIsEmptyBean, so a caller
                // cannot tell the three actions apart by result type and must know which method it
                // called.
                DataIsEmptyBean dataIsEmptyBean = gson.fromJson(json, DataIsEmptyBean.class);
                callBack.onsuccess(dataIsEmptyBean);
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
    public void cancelOrder(String token, String id, CallBack callBack) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("sn", id);
        HashMap<String, Object> headerMap = new HashMap<>();
        headerMap.put("token", token);
        // This uses the same sn key as the detail lookup, but it is posted as a form to the
        // cancel-order endpoint.
        Observable<Object> observable = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.CANCEL_ORDER, headerMap, map);
        RequestSubscriber mRequestSubscriber = new RequestSubscriber<Object>(){

            @Override
            protected void onSuccess(Object result) {
                Gson gson = new Gson();
                String json = gson.toJson(result);
                DataIsEmptyBean dataIsEmptyBean = gson.fromJson(json, DataIsEmptyBean.class);
                callBack.onsuccess(dataIsEmptyBean);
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
    public void confirmReceive(String token, String id, CallBack callBack) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("sn", id);
        HashMap<String, Object> headerMap = new HashMap<>();
        headerMap.put("token", token);
        // Confirming receipt has the same form-POST shape as cancelOrder; only the endpoint
        // constant differs.
        Observable<Object> observable = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.CONFIRM_RECEIVE, headerMap, map);
        RequestSubscriber mRequestSubscriber = new RequestSubscriber<Object>(){

            @Override
            protected void onSuccess(Object result) {
                Gson gson = new Gson();
                String json = gson.toJson(result);
                DataIsEmptyBean dataIsEmptyBean = gson.fromJson(json, DataIsEmptyBean.class);
                callBack.onsuccess(dataIsEmptyBean);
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
}
