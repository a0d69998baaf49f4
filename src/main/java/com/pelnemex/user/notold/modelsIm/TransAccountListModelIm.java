/*
 * Loads the user's transfer-account list with a GET to UrlUtils.TRANS_ACCOUNT_LIST that sends only
 * the token. It logs the reply as JSON, parses it into a TransAccount and passes it to the
 * CallBack. Failures go to callBack.fail.
 */
package com.pelnemex.user.notold.modelsIm;

import android.util.Log;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.TransAccount;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.net.RequestSubscriber;
import com.pelnemex.user.notold.net.RetrofitClient;
import com.pelnemex.user.notold.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class TransAccountListModelIm implements MainContract.TransAccountListModel {
    @Override
    public void accountNumList(String token, final CallBack callBack) {
        // params is sent empty; the token travels in temp instead.
        HashMap<String,Object> params=new HashMap<String,Object>();
        HashMap<String,Object> temp=new HashMap<String,Object>();
        temp.put("token",token);
        Observable<Object> observable= RetrofitClient.getInstance().getApi().getHeadRequest(UrlUtils.TRANS_ACCOUNT_LIST,temp,params);
        RequestSubscriber<Object> requestSubscriber=new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object obj) {
                Gson gson = new Gson();
                // The JSON string is built once and used for both the log line and the parse, so
                // the logged text is exactly what Gson reads into TransAccount.
                String result=gson.toJson(obj);
                // The full response body is written to logcat at info level under the tag "nijie".
                Log.i("nijie", result);
                TransAccount bean=gson.fromJson(result,TransAccount.class);
                callBack.onsuccess(bean);
            }

            @Override
            protected void onFailure(String msg) {
                callBack.fail(msg);
            }
        };
        // The network call runs on the IO scheduler and callBack runs on the Android main thread.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestSubscriber);
    }
}
