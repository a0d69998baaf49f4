/*
 * Submits a buy order. The caller builds the form map, this class adds the token header, posts
 * both to BUY_INTO, and hands the reply to the CallBack as a BuyIntoBean. The network call runs on
 * an IO thread and the results arrive on the main thread.
 */
package com.pelnemex.user.notold.modelsIm;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.BuyIntoBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.net.RequestSubscriber;
import com.pelnemex.user.notold.net.RetrofitClient;
import com.pelnemex.user.notold.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class BuyIntoModelIm implements MainContract.BuyIntoModel {
  // 购买请求
    @Override
    public void buyInto(String token, HashMap<String, Object> map, CallBack callBack) {
        // Only the header is built here. The form fields come fully formed from the caller, so
        // their keys must already match what BUY_INTO expects.
        HashMap<String, Object> headMap = new HashMap<>();
        headMap.put("token", token);
        Observable observable = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.BUY_INTO, headMap, map);
        RequestSubscriber subscriber = new RequestSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                // Unlike the acknowledgement-only calls, the reply is parsed into BuyIntoBean, so
                // the caller receives the order data the server returns.
                BuyIntoBean buyIntoBean = new Gson().fromJson(new Gson().toJson(data), BuyIntoBean.class);
                callBack.onsuccess(buyIntoBean);
            }

            @Override
            protected void onFailure(String errMessage) {
                callBack.fail(errMessage);
            }
        };
        // The request goes out on an IO thread, and success or failure is delivered on the main
        // thread.
        observable.subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
