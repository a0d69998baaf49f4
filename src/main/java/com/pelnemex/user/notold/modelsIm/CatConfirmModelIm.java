/*
 * Places a cat order. The caller's form map and a token header are posted to ADD_CAT, and the
 * reply is reshaped into a ShellCatBean for the CallBack. The request runs on an IO thread and the
 * result arrives on the main thread.
 */
package com.pelnemex.user.notold.modelsIm;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.ShellCatBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.net.RequestSubscriber;
import com.pelnemex.user.notold.net.RetrofitClient;
import com.pelnemex.user.notold.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class CatConfirmModelIm implements MainContract.CatConfirmModel {
    @Override
    public void addCatOrder(String token, HashMap<String, Object> map, CallBack callBack) {
        // The caller owns the form map and its keys. This method adds only the token header.
        HashMap<String, Object> headMap = new HashMap<>();
        headMap.put("token", token);
        Observable observable = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.ADD_CAT, headMap, map);
        RequestSubscriber subscriber = new RequestSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                // Gson serializes the response object to JSON and parses it into ShellCatBean, so
                // the bean's field names must match the reply's JSON keys.
                ShellCatBean bean = new Gson().fromJson(new Gson().toJson(data), ShellCatBean.class);
                callBack.onsuccess(bean);
            }

            @Override
            protected void onFailure(String errMessage) {
                callBack.fail(errMessage);
            }
        };
        // The call runs off the UI thread, and onSuccess and onFailure come back on the main
        // thread.
        observable.subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
