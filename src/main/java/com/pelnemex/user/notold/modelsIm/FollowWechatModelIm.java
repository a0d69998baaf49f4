/*
 * Loads information about a WeChat account and records a follow request for the signed-in user.
 * wechatInfo sends a GET with only the token header. followWechat posts a form with one id field.
 * Each response is converted from untyped data into WechatInfoBean or FollowWechatBean through a
 * Gson round trip and delivered to the CallBack on the Android main thread. Errors reach
 * CallBack.fail as a message.
 */
package com.pelnemex.user.notold.modelsIm;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.FollowWechatBean;
import com.pelnemex.user.notold.bean.WechatInfoBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.net.RequestSubscriber;
import com.pelnemex.user.notold.net.RetrofitClient;
import com.pelnemex.user.notold.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class FollowWechatModelIm implements MainContract.FollowWechatModel {
    @Override
    public void wechatInfo(String token, final CallBack callBack) {
        HashMap map = new HashMap();
        HashMap head = new HashMap();
        head.put("token",token);
        // No query values are needed, so an empty map is passed to satisfy getHeadRequest.
        Observable observable = RetrofitClient.getInstance().getApi().getHeadRequest(UrlUtils.WECHAT_MSG,head,map);
        RequestSubscriber subscriber = new RequestSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                WechatInfoBean wechatInfoBean = new Gson().fromJson(new Gson().toJson(data),WechatInfoBean.class);
                callBack.onsuccess(wechatInfoBean);
            }

            @Override
            protected void onFailure(String message) {
                callBack.fail(message);
            }
        };
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void followWechat(String token, String form, final CallBack callBack) {
        HashMap map = new HashMap();
        // The parameter named form is a plain String and is sent as the id field. It is not a map
        // of form fields.
        map.put("id",form);
        HashMap head = new HashMap();
        head.put("token",token);
        Observable observable = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.FOLLOW_WECHAT,head,map);
        RequestSubscriber subscriber = new RequestSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                // The untyped response is re-serialized and parsed into FollowWechatBean. Fields
                // absent from the JSON stay at their defaults.
                FollowWechatBean followWechatBean = new Gson().fromJson(new Gson().toJson(data),FollowWechatBean.class);
                callBack.onsuccess(followWechatBean);
            }

            @Override
            protected void onFailure(String message) {
                callBack.fail(message);
            }
        };
        // The request runs on the IO scheduler, and the result returns on the Android main thread.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
