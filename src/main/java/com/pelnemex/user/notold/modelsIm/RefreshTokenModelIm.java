/*
 * Posts a token refresh, with the id in the form body and the current token in the header. The
 * response is decoded into a LoginBean and handed to CallBack on the main thread.
 */
package com.pelnemex.user.notold.modelsIm;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.net.RequestSubscriber;
import com.pelnemex.user.notold.net.RetrofitClient;
import com.pelnemex.user.notold.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class RefreshTokenModelIm implements MainContract.RefreshTokenModel {
    /**
     * Parameters come as id then token, the reverse of the token-first order the other models here
     * use. Swapping them at a call site still compiles but sends each value in the wrong place.
     */
    @Override
    public void refreshToken(String id, String token, CallBack callBack) {
        HashMap<String,Object> parmasMap = new HashMap<>();
        parmasMap.put("id",id);
        HashMap<String, Object> headerMap = new HashMap<>();
        headerMap.put("token", token);
        Observable<Object> request = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.REFRESH_TOKEN, headerMap,parmasMap);
        RequestSubscriber subscriber = new RequestSubscriber<Object>(){

            @Override
            protected void onSuccess(Object result) {
                Gson gson = new Gson();
                String json = gson.toJson(result);
                // The refreshed response is parsed as LoginBean, so the caller receives that bean
                // type rather than a bare token string.
                LoginBean loginBean = gson.fromJson(json, LoginBean.class);
                callBack.onsuccess(loginBean);
            }

            @Override
            protected void onFailure(String error) {
                callBack.fail(error);
            }
        };
        request.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
