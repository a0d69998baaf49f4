/*
 * Sends two kinds of order request, each as a form post of a caller-built map with the token in a
 * header. requestOrder goes to BUYER_REQUEST and payerRequestOrder goes to PAYER_REQUEST. The two
 * methods differ only in that URL constant, and both report a DataIsEmptyBean or the error text
 * through the CallBack on the main thread. The class keeps no state, so the calls are independent.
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

public class CatOrderRequestModelIm implements MainContract.CatOrderRequestModel {
    @Override
    public void requestOrder(String token, HashMap<String, Object> map, CallBack callBack) {
        // The map is sent as is, so required keys and values are the caller's responsibility. This
        // method adds only the token header.
        HashMap<String, Object> headMap = new HashMap<>();
        headMap.put("token", token);
        Observable observable = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.BUYER_REQUEST, headMap, map);
        RequestSubscriber subscriber = new RequestSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                // The reply is only an acknowledgement, so it is mapped to DataIsEmptyBean.
                DataIsEmptyBean bean = new Gson().fromJson(new Gson().toJson(data), DataIsEmptyBean.class);
                callBack.onsuccess(bean);
            }

            @Override
            protected void onFailure(String errMessage) {
                callBack.fail(errMessage);
            }
        };
        // Network work runs on an IO thread and the results arrive on the main thread.
        observable.subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }


    @Override
    public void payerRequestOrder(String token, HashMap<String, Object> map, CallBack callBack) {
        HashMap<String, Object> headMap = new HashMap<>();
        headMap.put("token", token);
        // This is the only line that differs from requestOrder. Pointing it at BUYER_REQUEST would
        // silently make both methods send the same request.
        Observable observable = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.PAYER_REQUEST, headMap, map);
        RequestSubscriber subscriber = new RequestSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                DataIsEmptyBean bean = new Gson().fromJson(new Gson().toJson(data), DataIsEmptyBean.class);
                callBack.onsuccess(bean);
            }

            @Override
            protected void onFailure(String errMessage) {
                // The server's error text reaches the caller unchanged.
                callBack.fail(errMessage);
            }
        };
        observable.subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
