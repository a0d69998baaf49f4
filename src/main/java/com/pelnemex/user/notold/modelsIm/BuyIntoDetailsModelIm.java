/*
 * Wraps five buyer-side calls on one order, each keyed by its sn: loading its details, marking it
 * paid, deleting it, cancelling a taking request and cancelling the order. Each method puts sn
 * (and for payment the password) in a parameter map, puts the token in a header map, gets an
 * Observable from the shared Retrofit client, and subscribes a RequestSubscriber. That subscriber
 * converts the reply and forwards it, or the error text, to the given CallBack. Only orderDetail
 * is a GET; the other four post form fields. The class holds no fields.
 */
package com.pelnemex.user.notold.modelsIm;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.bean.TradeDetailBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.net.RequestSubscriber;
import com.pelnemex.user.notold.net.RetrofitClient;
import com.pelnemex.user.notold.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class BuyIntoDetailsModelIm implements MainContract.BuyIntoDetailsModel {
    /**
     * Yields a TradeDetailBean. It is the only method here whose result carries order data rather
     * than a bare acknowledgement.
     */
    @Override
    public void orderDetail(String token, String sn, CallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        HashMap<String, Object> headMap = new HashMap<>();
        headMap.put("token", token);
        Observable headRequest = RetrofitClient.getInstance().getApi().getHeadRequest(UrlUtils.ORDER_DETAIL, headMap, map);
        RequestSubscriber subscriber = new RequestSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                // The untyped response goes through a Gson round trip, first to JSON and then into
                // TradeDetailBean. Any JSON field without a matching bean field is dropped, and
                // bean fields absent from the reply stay unset.
                TradeDetailBean listBean = new Gson().fromJson(new Gson().toJson(data), TradeDetailBean.class);
                callBack.onsuccess(listBean);
            }

            @Override
            protected void onFailure(String errMessage) {
                callBack.fail(errMessage);
            }
        };
        // The request runs on an IO thread and the callbacks run on the main thread. This is the
        // same scheduling used by every call in this class.
        headRequest.subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Posts sn and the password as form fields to ALREADY_PAY. The success result is only a
     * DataIsEmptyBean, so callers learn no more than that the server accepted the call.
     */
    @Override
    public void alreadyPay(String token, String sn, String psw, CallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        // The password is forwarded as given under the key "password". Nothing here checks it for
        // null or empty; the server's reply decides, and a rejection comes back through fail.
        map.put("password", psw);
        HashMap<String, Object> headMap = new HashMap<>();
        headMap.put("token", token);
        Observable observable = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.ALREADY_PAY, headMap, map);
        RequestSubscriber subscriber = new RequestSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                // Every action call in this class maps its reply to DataIsEmptyBean, so a caller
                // can share one success handler across them.
                DataIsEmptyBean bean = new Gson().fromJson(new Gson().toJson(data), DataIsEmptyBean.class);
                callBack.onsuccess(bean);
            }

            @Override
            protected void onFailure(String errMessage) {
                // The error text from RequestSubscriber is passed through unchanged.
                callBack.fail(errMessage);
            }
        };
        observable.subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    //买方删除订单
    @Override
    public void delOrder(String token, String sn, CallBack callBack) {
        // Same shape as alreadyPay without the password: sn is the only form field and the token
        // rides in the header.
        HashMap<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        HashMap<String, Object> headMap = new HashMap<>();
        headMap.put("token", token);
        Observable observable = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.BUYER_DEL_ORDER, headMap, map);
        RequestSubscriber subscriber = new RequestSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                DataIsEmptyBean bean = new Gson().fromJson(new Gson().toJson(data), DataIsEmptyBean.class);
                callBack.onsuccess(bean);
            }

            @Override
            protected void onFailure(String errMessage) {
                callBack.fail(errMessage);
            }
        };
        observable.subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    //取消接单请求
    @Override
    public void cancelRequest(String token, String sn, CallBack callBack) {
        // Posts sn to BUYER_CANCEL_REQUESTS. The method is identical to cancelRequest in
        // BuyIntoOrderModelIm, so a change to one likely belongs in both.
        HashMap<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        HashMap<String, Object> headMap = new HashMap<>();
        headMap.put("token", token);
        Observable observable = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.BUYER_CANCEL_REQUESTS, headMap, map);
        RequestSubscriber subscriber = new RequestSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                DataIsEmptyBean bean = new Gson().fromJson(new Gson().toJson(data), DataIsEmptyBean.class);
                callBack.onsuccess(bean);
            }

            @Override
            protected void onFailure(String errMessage) {
                callBack.fail(errMessage);
            }
        };
        observable.subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    //买方取消订单
    @Override
    public void cancelOrder(String token, String sn, CallBack callBack) {
        // Differs from cancelRequest only in the URL constant (BUYER_CANCEL_ORDER). Swapping the
        // two constants would quietly trigger the other action with no compile error.
        HashMap<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        HashMap<String, Object> headMap = new HashMap<>();
        headMap.put("token", token);
        Observable observable = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.BUYER_CANCEL_ORDER, headMap, map);
        RequestSubscriber subscriber = new RequestSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                DataIsEmptyBean bean = new Gson().fromJson(new Gson().toJson(data), DataIsEmptyBean.class);
                callBack.onsuccess(bean);
            }

            @Override
            protected void onFailure(String errMessage) {
                callBack.fail(errMessage);
            }
        };
        observable.subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
