/*
 * Fetches one page of balance details. Page and a fixed size of 10 go in the params and the token
 * in a header. The reply from UrlUtils.BALANCE_DETAIL is converted into a BalanceDetailsBean for
 * the CallBack on the Android main thread.
 */
package com.pelnemex.user.notold.modelsIm;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.BalanceDetailsBean;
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
 * 余额明细接口实现类
 */

public class BalanceDetailsModelIm implements MainContract.BalanceDetailsModel {


    @Override
    public void balanceDetails(int page, String token, final CallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // page is passed through untouched; this class neither checks its range nor knows whether
        // pages start at 0 or 1.
        params.put("page", page);
        // Page size is hard-coded to 10 for every request; callers cannot change it.
        params.put("size", 10);
        HashMap<String, Object> headMap = new HashMap<>();
        headMap.put("token", token);
        Observable<Object> headRequest = RetrofitClient.getInstance().getApi().getHeadRequest(UrlUtils.BALANCE_DETAIL, headMap, params);

        RequestSubscriber<Object> requestSubscriber = new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object o) {

                // A Gson round trip turns the untyped reply into BalanceDetailsBean.
                BalanceDetailsBean balanceDetailsBean = new Gson().fromJson(new Gson().toJson(o), BalanceDetailsBean.class);
                callBack.onsuccess(balanceDetailsBean);
            }

            @Override
            protected void onFailure(String returnCode) {
                callBack.fail(returnCode);
            }
        };
        headRequest.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestSubscriber);
    }
}
