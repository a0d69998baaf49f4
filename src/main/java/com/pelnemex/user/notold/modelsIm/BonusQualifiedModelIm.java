/*
 * Asks the server whether the signed-in user qualifies for the bonus. The token travels in a
 * header with an empty parameter map, and the reply is reshaped into a BonusQualifiedBean for the
 * caller's CallBack. The network call runs on an IO thread, and both success and failure are
 * delivered on the Android main thread.
 */
package com.pelnemex.user.notold.modelsIm;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.BonusQualifiedBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.net.RequestSubscriber;
import com.pelnemex.user.notold.net.RetrofitClient;
import com.pelnemex.user.notold.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class BonusQualifiedModelIm implements MainContract.BonusQualifiedModel {
    @Override
    public void getQuafied(String token, CallBack callBack) {
        // The endpoint takes no parameters, but getHeadRequest still needs a parameter map, so an
        // empty one is passed.
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> headMap = new HashMap<>();
        headMap.put("token", token);
        Observable headRequest = RetrofitClient.getInstance().getApi().getHeadRequest(UrlUtils.BUNOS_QULITIFIED
                , headMap, map);
        RequestSubscriber subscriber = new RequestSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                // Gson serializes the loosely typed response object back to JSON and parses that
                // into the bean, so fields line up by their JSON names.
                BonusQualifiedBean qualifiedBean = new Gson().fromJson(new Gson().toJson(data), BonusQualifiedBean.class);
                callBack.onsuccess(qualifiedBean);
            }

            @Override
            protected void onFailure(String errMessage) {
                callBack.fail(errMessage);
            }
        };
        // Subscribing on an IO thread keeps the request off the UI thread. observeOn switches
        // onSuccess and onFailure to the main thread, so the CallBack can touch views directly.
        headRequest.subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
