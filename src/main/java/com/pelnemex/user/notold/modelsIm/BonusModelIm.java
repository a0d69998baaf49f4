/*
 * Fetches one page of bonus details from UrlUtils.BUNOS_DETAILS with the same pattern as
 * BalanceDetailsModelIm. Page and a fixed size of 10 go in as params and the token as a header.
 * The reply is converted into a BonusBean and handed to the CallBack on the Android main thread.
 * Unlike balanceDetails, the argument order here is token first, then page.
 */
package com.pelnemex.user.notold.modelsIm;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.BonusBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.net.RequestSubscriber;
import com.pelnemex.user.notold.net.RetrofitClient;
import com.pelnemex.user.notold.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 赠送明细实现类
 */

public class BonusModelIm implements MainContract.BonusModel {
    @Override
    public void getBonusDetails(String token, int page, final CallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // page goes through unchecked; the server decides what it means.
        params.put("page", page);
        // Size is fixed at 10 per request.
        params.put("size", 10);
        HashMap<String, Object> headMap = new HashMap<>();
        headMap.put("token", token);
        Observable<Object> headRequest = RetrofitClient.getInstance().getApi().getHeadRequest(UrlUtils.BUNOS_DETAILS, headMap, params);

        RequestSubscriber<Object> requestSubscriber = new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object o) {

                // The untyped reply is re-read as BonusBean via JSON.
                BonusBean bonus = new Gson().fromJson(new Gson().toJson(o), BonusBean.class);
                callBack.onsuccess(bonus);
            }

            @Override
            protected void onFailure(String returnCode) {
                callBack.fail(returnCode);
            }
        };
        // The request runs on io and callbacks on the main thread.
        headRequest.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestSubscriber);
    }
}
