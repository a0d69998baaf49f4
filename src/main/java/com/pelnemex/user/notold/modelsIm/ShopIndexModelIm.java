/*
 * Loads the product categories for the shop index with a GET that carries no token, run on the io
 * scheduler. The reply becomes a ProduceTypeBean and goes to the CallBack on the main thread.
 */
package com.pelnemex.user.notold.modelsIm;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.ProduceTypeBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.net.RequestSubscriber;
import com.pelnemex.user.notold.net.RetrofitClient;
import com.pelnemex.user.notold.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ShopIndexModelIm implements MainContract.ShopIndexModel {
    @Override
    public void getProduceType(CallBack callBack) {
        HashMap<String, Object> headmap = new HashMap<>();
        // cate is fixed at 1, the same value ShopListModelIm sends when it loads banners.
        headmap.put("cate", 1);
        Observable<Object> observable = RetrofitClient.getInstance().getApi().getRequest(UrlUtils.PRODUCE_TYPE, headmap);
        RequestSubscriber requestSubscriber = new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object t) {

                // The untyped reply is written to JSON and read back, so ProduceTypeBean fields
                // fill in by key name.
                ProduceTypeBean data = new Gson().fromJson(new Gson().toJson(t), ProduceTypeBean.class);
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
