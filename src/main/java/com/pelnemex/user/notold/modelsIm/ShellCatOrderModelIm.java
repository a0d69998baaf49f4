/*
 * Handles the user's order list with one paged GET and three form POSTs that each act on a single
 * order by its sn. Every method puts the token in its own map, passed second, and the request
 * fields in the map passed third. It then subscribes on the io scheduler and reports on the main
 * thread. A Gson round trip converts the untyped reply into ShellCatOrderBean for the list or
 * DataIsEmptyBean for the actions. No state is shared, so the methods can be called in any order.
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

public class ShellCatOrderModelIm implements MainContract.ShellCatOrderModel {
    @Override
    public void getOrderList(String token, int page, int status, CallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", 10);
        // page and status go out as query fields and size is fixed at 10. status is passed through
        // unchanged, so the server decides what each value means.
        map.put("status", status);
        HashMap<String, Object> headmap = new HashMap<>();
        headmap.put("token",token);
        // getHeadRequest gets the token map second and the query map third.
        Observable<Object> observable = RetrofitClient.getInstance().getApi().getHeadRequest(UrlUtils.SHELLCAT_MYLIST, headmap ,map);
        RequestSubscriber requestSubscriber = new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object t) {

                // The list page is parsed into ShellCatOrderBean. A field missing from the reply
                // keeps whatever default the bean gives it.
                ShellCatOrderBean data = new Gson().fromJson(new Gson().toJson(t), ShellCatOrderBean.class);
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

    @Override
    public void cancelShellOrder(String token, String sn, CallBack callBack) {
        HashMap<String, Object> headmap = new HashMap<>();
        headmap.put("sn", sn);
        HashMap<String, Object> headtoken = new HashMap<>();
        headtoken.put("token", token);
        // Despite its name, headmap is the form body that holds sn, and headtoken carries the
        // token in the second slot.
        Observable<Object> observable = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.CANCEL_SHELL_ORDER, headtoken, headmap);
        RequestSubscriber requestSubscriber = new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object t) {

                // The actions expect no payload, so the reply is read into DataIsEmptyBean.
                // Reaching onSuccess is itself the success signal.
                DataIsEmptyBean data = new Gson().fromJson(new Gson().toJson(t), DataIsEmptyBean.class);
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

    @Override
    public void confirm(String token, String sn, CallBack callBack) {
        HashMap<String, Object> headmap = new HashMap<>();
        headmap.put("sn", sn);
        HashMap<String, Object> headtoken = new HashMap<>();
        headtoken.put("token", token);
        // Same request shape as cancelShellOrder, posting sn with the token, but to the CONFIRM
        // endpoint.
        Observable<Object> observable = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.CONFIRM, headtoken, headmap);
        RequestSubscriber requestSubscriber = new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object t) {

                DataIsEmptyBean data = new Gson().fromJson(new Gson().toJson(t), DataIsEmptyBean.class);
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

    @Override
    public void cancelRequest(String token, String sn, CallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        HashMap<String, Object> headmap = new HashMap<>();
        headmap.put("token", token);
        // cancelRequest builds the same sn form as the two methods above. Only the endpoint
        // differs, and here the map names match their slots, with the token second.
        Observable<Object> observable = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.CANCEL_REQUESTS, headmap, map);
        RequestSubscriber requestSubscriber = new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object t) {

                DataIsEmptyBean data = new Gson().fromJson(new Gson().toJson(t), DataIsEmptyBean.class);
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
