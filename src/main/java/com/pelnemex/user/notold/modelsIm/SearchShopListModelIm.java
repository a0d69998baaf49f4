/*
 * Fetches one page of the shop list filtered by keyword. It sends a GET through Retrofit on the io
 * scheduler and hands a ShopListBean or an error message to the CallBack on the main thread.
 */
package com.pelnemex.user.notold.modelsIm;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.ShopListBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.net.RequestSubscriber;
import com.pelnemex.user.notold.net.RetrofitClient;
import com.pelnemex.user.notold.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class SearchShopListModelIm implements MainContract.SearchShopListModel {
    @Override
    public void getShopList(String token, String keyword, int page, CallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("page", page);
        // Page size is fixed at 10, the same size the other list calls in this package send.
        map.put("size", 10);
        Observable<Object> observable = RetrofitClient.getInstance().getApi().getRequest(UrlUtils.SHOP_LIST, map);
        RequestSubscriber requestSubscriber = new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object t) {

                // Gson writes the untyped response to JSON and reads it back as ShopListBean,
                // matching fields to response keys by name.
                ShopListBean data = new Gson().fromJson(new Gson().toJson(t), ShopListBean.class);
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
