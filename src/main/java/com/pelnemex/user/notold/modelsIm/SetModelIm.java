/*
 * Implements MainContract.SetModel with three independent requests: logging out, checking the app
 * version and binding a WeChat openid. Each one builds its parameter maps, fires one Retrofit call
 * on the io scheduler and reports on the main thread. Gson converts the untyped reply into
 * DataIsEmptyBean or VersionBean before it reaches the CallBack. No state is kept between calls,
 * so they can be made in any order.
 */
package com.pelnemex.user.notold.modelsIm;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.bean.VersionBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.net.RequestSubscriber;
import com.pelnemex.user.notold.net.RetrofitClient;
import com.pelnemex.user.notold.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class SetModelIm implements MainContract.SetModel {
    @Override
    public void outLogin(String token, CallBack callBack) {
        // The form body is empty, so only the token map travels with the logout POST.
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> headmap = new HashMap<>();
        headmap.put("token", token);
        Observable<Object> observable = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.LOG_OUT, headmap, map);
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
    public void getVersion(CallBack callBack) {
        HashMap<String, Object> headmap = new HashMap<>();
        // The version check carries no token, and client is always sent as 2.
        headmap.put("client", 2);
        Observable<Object> observable = RetrofitClient.getInstance().getApi().getRequest(UrlUtils.VERSION, headmap);
        RequestSubscriber requestSubscriber = new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object t) {

                // VersionBean is filled by the JSON round trip, so its field names must match the
                // response keys for values to arrive.
                VersionBean data = new Gson().fromJson(new Gson().toJson(t), VersionBean.class);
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
    public void bindWechat(String token, String wechat_openid, CallBack callBack) {
        HashMap<String, Object> headmap = new HashMap<>();
        headmap.put("wechat_openid", wechat_openid);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        // Here map holds the token and headmap the openid, passed in that order. The token takes
        // the second slot and the openid goes in the form body, the same layout as outLogin.
        Observable<Object> observable = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.BIND_WECHAT, map, headmap);
        RequestSubscriber requestSubscriber = new RequestSubscriber<Object >() {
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
