/*
 * Backs the buyer's order list. One paged GET loads orders filtered by status, and two POST
 * actions act on a single order by its sn: marking it paid and cancelling a taking request. Every
 * call sends the token in a header map, subscribes a RequestSubscriber that Gson-converts the
 * reply, and reports through the given CallBack on the main thread. alreadyPay and cancelRequest
 * hit the same URLs with the same fields as their namesakes in BuyIntoDetailsModelIm.
 */
package com.pelnemex.user.notold.modelsIm;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.bean.ShellCatOrderBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.net.RequestSubscriber;
import com.pelnemex.user.notold.net.RetrofitClient;
import com.pelnemex.user.notold.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class BuyIntoOrderModelIm implements MainContract.BuyIntoOrderModel {
 //  买币订单接口
    @Override
    public void getOrderList(String token, int page, int status, CallBack callBack) {
        // page and status are passed through untouched. The page size is fixed at 10, so a caller
        // judging whether more pages exist should compare the returned count against 10.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", 10);
        // status is an int filter whose values the server defines. The method forwards it as given
        // and does no range check.
        map.put("status", status);
        HashMap<String, Object> headMap = new HashMap<>();
        headMap.put("token", token);
        Observable headRequest = RetrofitClient.getInstance().getApi().getHeadRequest(UrlUtils.BUYINTO_LIST, headMap, map);
        RequestSubscriber subscriber = new RequestSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                // The list reply is parsed into ShellCatOrderBean through a Gson JSON round trip.
                // Items missing from the JSON leave the matching bean fields unset.
                ShellCatOrderBean listBean = new Gson().fromJson(new Gson().toJson(data), ShellCatOrderBean.class);
                callBack.onsuccess(listBean);
            }

            @Override
            protected void onFailure(String errMessage) {
                callBack.fail(errMessage);
            }
        };
        headRequest.subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

 // 已支付接口
    @Override
    public void alreadyPay(String token, String sn, String psw, CallBack callBack) {
        // Posts sn and the password as form fields. A wrong password surfaces only as the server's
        // error text in fail.
        HashMap<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("password", psw);
        HashMap<String, Object> headMap = new HashMap<>();
        headMap.put("token", token);
        Observable observable = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.ALREADY_PAY, headMap, map);
        RequestSubscriber subscriber = new RequestSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                // An acknowledgement only: the bean carries no order data back.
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

   // 取消接单请求
    @Override
    public void cancelRequest(String token, String sn, CallBack callBack) {
        // Cancels the taking request on order sn. The reply is mapped to DataIsEmptyBean like the
        // other actions.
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
        // The request runs on an IO thread and the callbacks run on the main thread.
        observable.subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
