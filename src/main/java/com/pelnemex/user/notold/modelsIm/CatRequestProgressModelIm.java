/*
 * Loads the progress of one request, identified by its sn. A GET carries sn as a parameter and the
 * token as a header, and the reply is turned into a CatRequestProgressBean for the CallBack. The
 * call runs on an IO thread and reports on the main thread.
 */
package com.pelnemex.user.notold.modelsIm;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.CatRequestProgressBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.net.RequestSubscriber;
import com.pelnemex.user.notold.net.RetrofitClient;
import com.pelnemex.user.notold.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class CatRequestProgressModelIm implements MainContract.CatRequestProgressModel {
    @Override
    public void getDetail(String token, String sn, CallBack callBack) {
        // sn is the only parameter, and it is forwarded as given with no null check.
        HashMap<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        HashMap<String, Object> headMap = new HashMap<>();
        headMap.put("token", token);
        Observable headRequest = RetrofitClient.getInstance().getApi().getHeadRequest(UrlUtils.REQUEST_PROGRESS, headMap, map);
        RequestSubscriber subscriber = new RequestSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                // The untyped reply is serialized to JSON and parsed into CatRequestProgressBean.
                // Any JSON key the bean lacks is dropped.
                CatRequestProgressBean bean = new Gson().fromJson(new Gson().toJson(data), CatRequestProgressBean.class);
                callBack.onsuccess(bean);
            }

            @Override
            protected void onFailure(String errMessage) {
                callBack.fail(errMessage);
            }
        };
        // The request runs off the UI thread, and both callbacks are delivered on the main thread.
        headRequest.subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
