/*
 * Fetches one page of power detail records through a GET with page and size parameters and the
 * token in a header. The reply becomes a ChainDetailsBean passed to the CallBack on the main
 * thread after the request runs on an IO thread.
 */
package com.pelnemex.user.notold.modelsIm;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.ChainDetailsBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.net.RequestSubscriber;
import com.pelnemex.user.notold.net.RetrofitClient;
import com.pelnemex.user.notold.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ChainDetailModelIm implements MainContract.ChainDetailModel {
    @Override
    public void getChainDetailsList(String token, int page, CallBack callBack) {
        // Only page varies per call, and size is fixed at 10. A caller paging through results
        // should treat fewer than 10 returned rows as the last page.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", 10);
        HashMap<String, Object> headMap = new HashMap<>();
        headMap.put("token", token);
        Observable headRequest = RetrofitClient.getInstance().getApi().getHeadRequest(UrlUtils.GET_POWER_DETAILS, headMap, map);
        RequestSubscriber subscriber = new RequestSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                // A Gson round trip converts the loosely typed response into ChainDetailsBean by
                // matching JSON keys to field names.
                ChainDetailsBean listBean = new Gson().fromJson(new Gson().toJson(data), ChainDetailsBean.class);
                callBack.onsuccess(listBean);
            }

            @Override
            protected void onFailure(String errMessage) {
                callBack.fail(errMessage);
            }
        };
        // Work runs on an IO thread, and the callbacks run on the main thread.
        headRequest.subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
