/*
 * Requests an SMS code for a phone number and posts a payment-password form. getMessageCode is a
 * GET without a token. setPwd is a form POST with the token in the second map. The two calls are
 * independent here: the code does not enforce their order, and any link between them must come
 * from the fields the caller puts in the map. Both run on the io scheduler and deliver a
 * DataIsEmptyBean or the error message to the CallBack on the main thread.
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

public class SetPayPwdModelIm implements MainContract.SetPayPwdModel {
    @Override
    public void getMessageCode(String phone, CallBack callBack) {
        HashMap<String, Object> headmap = new HashMap<>();
        headmap.put("phone", phone);
        // reason is fixed at 4 for this code request, and the phone is sent exactly as given.
        headmap.put("reason", 4);
        Observable<Object> observable = RetrofitClient.getInstance().getApi().getRequest(UrlUtils.MSM_CODE, headmap);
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
    public void setPwd(String token, HashMap<String, Object> map, CallBack callBack) {

        HashMap<String, Object> headmap = new HashMap<>();
        headmap.put("token", token);
        // The caller's map is sent unchanged as the whole form body, so every field the endpoint
        // needs must already be in it.
        Observable<Object> observable = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.SET_PAY_PWD, headmap, map);
        RequestSubscriber requestSubscriber = new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object t) {

                // The caller only learns success or failure, because the body is read as
                // DataIsEmptyBean.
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
