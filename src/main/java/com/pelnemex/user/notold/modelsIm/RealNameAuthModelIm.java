/*
 * Submits a real-name check by posting the name and number as a form with the token header. The
 * response is parsed as DataIsEmptyBean through a Gson round-trip and passed to CallBack on the
 * main thread, and a failure message goes to fail.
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

public class RealNameAuthModelIm implements MainContract.RealNameAuthModel {
    @Override
    public void realNameAuth(String token, String realName, String IdNumber, CallBack callBack) {
        HashMap<String,Object> parmasMap = new HashMap<>();
        // realName is sent under the key name and IdNumber under the key number; these are the
        // only two form fields the REALNAMEAUTH endpoint receives.
        parmasMap.put("name",realName);
        parmasMap.put("number",IdNumber);
        HashMap<String, Object> headerMap = new HashMap<>();
        headerMap.put("token", token);
        Observable<Object> request = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.REALNAMEAUTH, headerMap, parmasMap);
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
        // The POST runs on an IO thread, and the result is reported on the main thread.
        request.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mRequestSubscriber);
    }
}
