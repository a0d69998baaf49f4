/*
 * Fetches the account list for a given type. The token goes in a header map and the type in a
 * params map, and both go to the API's getHeadRequest for UrlUtils.ACCOUNT_NUMS. The untyped reply
 * is turned into an AccountNumBean and handed to the CallBack. Success and failure both arrive
 * through an anonymous RequestSubscriber.
 */
package com.pelnemex.user.notold.modelsIm;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.AccountNumBean;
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
 * 账号列表实现类
 */

public class AccountNumListModelIm implements MainContract.AccountNumListModel {
    @Override
    public void accountNumList(String token, String type, final CallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        HashMap<String, Object> headMap = new HashMap<>();
        headMap.put("token", token);
        Observable<Object> headRequest = RetrofitClient.getInstance().getApi().getHeadRequest(UrlUtils.ACCOUNT_NUMS, headMap, params);
        RequestSubscriber<Object> requestSubscriber = new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object o) {
                // The reply is declared as Object, so it is written back to JSON and re-read as
                // AccountNumBean; fields missing from the reply stay at their defaults.
                AccountNumBean accountNumBean = new Gson().fromJson(new Gson().toJson(o), AccountNumBean.class);
                callBack.onsuccess(accountNumBean);
            }

            @Override
            protected void onFailure(String returnCode) {
                callBack.fail(returnCode);
            }
        };
        // Network work runs on the io scheduler and delivery on the Android main thread, so
        // callBack runs on the UI thread.
        headRequest.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestSubscriber);
    }
}
