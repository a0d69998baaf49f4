/*
 * Loads a page of products filtered by category and keyword, and loads the banner list. Both are
 * GETs through getRequest that carry no token, run on the io scheduler. Gson turns the untyped
 * reply into ShopListBean or BannerBean before the CallBack runs on the main thread. The two
 * requests share nothing and can be made in either order.
 */
package com.pelnemex.user.notold.modelsIm;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.BannerBean;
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

public class ShopListModelIm implements MainContract.ShopListModel {

    @Override
    public void getShopList(String token, String cateId, String keyWord, int page, CallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        // cateId is sent as cate_id and keyWord as keyword, in that order, so swapping the
        // arguments swaps the filters.
        map.put("cate_id", cateId);
        map.put("keyword", keyWord);
        map.put("page", page);
        // Page size is fixed at 10, matching SearchShopListModelIm, which calls the same SHOP_LIST
        // endpoint without cate_id.
        map.put("size", 10);
        Observable<Object> observable = RetrofitClient.getInstance().getApi().getRequest(UrlUtils.SHOP_LIST, map);
        RequestSubscriber requestSubscriber = new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object t) {

                // The reply is converted by the same Gson round trip into ShopListBean.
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

    @Override
    public void getBanner(String token, CallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cate", 1);
        HashMap<String, Object> headmap = new HashMap<>();
        headmap.put("token", token);
        // Banners are requested with cate fixed at 1 as the only query field, through getRequest,
        // which takes no token map.
        Observable<Object> observable = RetrofitClient.getInstance().getApi().getRequest(UrlUtils.BANNER, map);
        RequestSubscriber requestSubscriber = new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object t) {

                // BannerBean is filled by key name from the JSON round trip of the untyped reply.
                BannerBean data = new Gson().fromJson(new Gson().toJson(t), BannerBean.class);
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
