/*
 * Fetches the details of one product by id with a GET that carries no token. Gson converts the
 * reply into ShopDetailBean, which goes to the CallBack on the main thread. A failure passes only
 * the message string.
 */
package com.pelnemex.user.notold.modelsIm;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.ShopDetailBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.net.RequestSubscriber;
import com.pelnemex.user.notold.net.RetrofitClient;
import com.pelnemex.user.notold.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ShopDetailModelIm implements MainContract.ShopDetailModel {
    @Override
    public void getDetail(String id,CallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        // The id stays a String and is sent as the only query field, id.
        map.put("id", id);
        Observable<Object> observable = RetrofitClient.getInstance().getApi().getRequest(UrlUtils.SHOP_DETAIL, map);
        RequestSubscriber requestSubscriber = new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object t) {

                ShopDetailBean data = new Gson().fromJson(new Gson().toJson(t), ShopDetailBean.class);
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
