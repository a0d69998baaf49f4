/*
 * Submits an invite code for the signed-in user as a POST form with the token header and one
 * invite_code field. The untyped response is converted into DataIsEmptyBean through a Gson round
 * trip. The request runs on the IO scheduler, and the result or failure message is delivered to
 * the CallBack on the Android main thread.
 */
package com.pelnemex.user.notold.modelsIm;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.net.RequestSubscriber;
import com.pelnemex.user.notold.net.RetrofitClient;
import com.pelnemex.user.notold.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class InviteCodeModelIm implements MainContract.InviteCodeModel {
    @Override
    public void commitInviteCode(String token, String code, final CallBack callBack) {
        HashMap map = new HashMap();
        // code is sent as given, so empty or null codes are not filtered here.
        map.put("invite_code",code);
        HashMap head = new HashMap();
        head.put("token",token);
        Observable observable = RetrofitClient.getInstance().getApi().
                postHeadForm(UrlUtils.SET_INVITE_CODE,head,map);
        RequestSubscriber subscriber = new RequestSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                // Only success matters, so the response is parsed into DataIsEmptyBean.
                DataIsEmptyBean dataIsEmptyBean = new Gson().fromJson(new Gson().toJson(data),DataIsEmptyBean.class);
                callBack.onsuccess(dataIsEmptyBean);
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
}
