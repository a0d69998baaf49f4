/*
 * Runs five order operations, each keyed by a serial number sn and reporting through a CallBack.
 * Every method builds the same pair of maps, {"sn": sn} as params and {"token": token} in temp,
 * then picks an endpoint and a bean type. orderDetail and shellOrderDetail read with
 * getHeadRequest and parse a TradeDetailBean or a ShellOrderDetailBean. cancelShellOrder, delOrder
 * and cancelRequest post with postHeadForm and all parse a DataIsEmptyBean. The class holds no
 * fields, so the methods can be called in any order and each call sends its own request.
 */
package com.pelnemex.user.notold.modelsIm;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.bean.ShellOrderDetailBean;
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

public class TradeDetailModelIm implements MainContract.TradeDetailModel {
    @Override
    public void orderDetail(String token, String sn, final CallBack callBack) {
        // For example, sn "A1" and token "t" give params {"sn":"A1"} and temp {"token":"t"}, and
        // both maps go to UrlUtils.ORDER_DETAIL.
        HashMap<String,Object> params=new HashMap<>();
        params.put("sn",sn);
        HashMap<String,Object> temp=new HashMap<>();
        temp.put("token",token);
        Observable<Object> observable= RetrofitClient.getInstance().getApi().getHeadRequest(UrlUtils.ORDER_DETAIL, temp, params);
        RequestSubscriber<Object> requestSubscriber = new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object obj) {
                Gson gson = new Gson();
                // The untyped response is serialised to JSON and parsed into TradeDetailBean.
                // Fields missing from the JSON keep their defaults.
                TradeDetailBean bean = gson.fromJson(gson.toJson(obj),TradeDetailBean.class);
                callBack.onsuccess(bean);
            }

            @Override
            protected void onFailure(String msg) {
                callBack.fail(msg);
            }
        };
        // The request runs on the IO scheduler and the callback runs on the Android main thread.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestSubscriber);
    }

    /**
     * Has the same shape as orderDetail but reads UrlUtils.SHELL_ORDER_DETAIL and parses a
     * ShellOrderDetailBean instead.
     */
    @Override
    public void shellOrderDetail(String token, String sn, final CallBack callBack) {
        HashMap<String,Object> params=new HashMap<>();
        params.put("sn",sn);
        HashMap<String,Object> temp=new HashMap<>();
        temp.put("token",token);
        Observable<Object> observable= RetrofitClient.getInstance().getApi().getHeadRequest(UrlUtils.SHELL_ORDER_DETAIL, temp, params);
        RequestSubscriber<Object> requestSubscriber = new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object obj) {
                Gson gson = new Gson();
                // The bean type here differs from orderDetail's, so callers must cast onsuccess's
                // argument to ShellOrderDetailBean.
                ShellOrderDetailBean bean = gson.fromJson(gson.toJson(obj),ShellOrderDetailBean.class);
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

    /**
     * Sends sn by postHeadForm to UrlUtils.CANCEL_SHELL_ORDER rather than reading with
     * getHeadRequest.
     */
    @Override
    public void cancelShellOrder(String token, String sn, final CallBack callBack) {
        HashMap<String,Object> params=new HashMap<>();
        params.put("sn",sn);
        HashMap<String,Object> temp=new HashMap<>();
        temp.put("token",token);
        Observable<Object> observable= RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.CANCEL_SHELL_ORDER,temp,params);
        RequestSubscriber<Object> requestSubscriber = new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object obj) {
                Gson gson = new Gson();
                // All three posting methods parse into DataIsEmptyBean, so the type of the success
                // value alone does not tell a caller which operation finished.
                DataIsEmptyBean bean = gson.fromJson(gson.toJson(obj),DataIsEmptyBean.class);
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

    /**
     * Repeats cancelShellOrder's steps with UrlUtils.DEL_ORDER as the target, so only the endpoint
     * differs between the two.
     */
    @Override
    public void delOrder(String token, String sn, final CallBack callBack) {
        HashMap<String,Object> params=new HashMap<>();
        params.put("sn",sn);
        HashMap<String,Object> temp=new HashMap<>();
        temp.put("token",token);
        Observable<Object> observable= RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.DEL_ORDER,temp,params);
        RequestSubscriber<Object> requestSubscriber = new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object obj) {
                Gson gson = new Gson();
                DataIsEmptyBean bean = gson.fromJson(gson.toJson(obj),DataIsEmptyBean.class);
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

    /**
     * Posts sn to UrlUtils.CANCEL_REQUESTS and reports a DataIsEmptyBean on success, like the
     * other two write operations.
     */
    @Override
    public void cancelRequest(String token, String sn, final CallBack callBack) {
        HashMap<String,Object> params=new HashMap<>();
        params.put("sn",sn);
        HashMap<String,Object> temp=new HashMap<>();
        temp.put("token",token);
        Observable<Object> observable= RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.CANCEL_REQUESTS,temp,params);
        RequestSubscriber<Object> requestSubscriber = new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object obj) {
                Gson gson = new Gson();
                DataIsEmptyBean bean = gson.fromJson(gson.toJson(obj),DataIsEmptyBean.class);
                callBack.onsuccess(bean);
            }

            @Override
            protected void onFailure(String msg) {
                callBack.fail(msg);
            }
        };
        // The subscription is not stored, so each call sends its own request and nothing here can
        // cancel it. Two quick calls send two posts.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestSubscriber);
    }
}
