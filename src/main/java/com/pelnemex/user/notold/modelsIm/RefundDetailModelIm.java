/*
 * Loads one refund's details and cancels it, sending the id under the key id together with the
 * token header. getDetail is a GET that decodes into RefundDetailBean. cancelRequest is a form
 * POST to the same CANCEL_REQUEST endpoint, with the same key, as
 * OrderDetailModelIm.cancelRequest, and it decodes into DataIsEmptyBean. Both run the request on
 * an IO thread and deliver to CallBack on the main thread.
 */
package com.pelnemex.user.notold.modelsIm;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.bean.RefundDetailBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.net.RequestSubscriber;
import com.pelnemex.user.notold.net.RetrofitClient;
import com.pelnemex.user.notold.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class RefundDetailModelIm implements MainContract.RefundDetailModel {
    @Override
    public void getDetail(String token, String id, CallBack callBack) {
        HashMap<String,Object> parmasMap = new HashMap<>();
        // Refund calls send the id under the key id, not the sn key that most order calls use.
        parmasMap.put("id",id);
        HashMap<String,Object> headMap = new HashMap<>();
        headMap.put("token",token);
        Observable<Object> request = RetrofitClient.getInstance().getApi().getHeadRequest(UrlUtils.REFUND_DETAIL, headMap, parmasMap);
        RequestSubscriber mRequestSubscriber = new RequestSubscriber<Object>(){
            @Override
            protected void onSuccess(Object result) {
                // The untyped result is serialised back to JSON and parsed as RefundDetailBean.
                Gson gson = new Gson();
                String json = gson.toJson(result);
                RefundDetailBean refundDetailBean = gson.fromJson(json, RefundDetailBean.class);
                callBack.onsuccess(refundDetailBean);
            }

            @Override
            protected void onFailure(String error) {
                callBack.fail(error);
            }
        };
        request.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mRequestSubscriber);
    }

    /**
     * This builds the same request as OrderDetailModelIm.cancelRequest, so a change to the
     * endpoint or key in one place leaves the other sending the old form.
     */
    @Override
    public void cancelRequest(String token, String id, CallBack callBack) {
        HashMap<String,Object> parmasMap = new HashMap<>();
        parmasMap.put("id",id);
        HashMap<String,Object> headMap = new HashMap<>();
        headMap.put("token",token);
        Observable<Object> request = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.CANCEL_REQUEST, headMap, parmasMap);
        RequestSubscriber mRequestSubscriber = new RequestSubscriber<Object>(){
            @Override
            protected void onSuccess(Object result) {
                Gson gson = new Gson();
                String json = gson.toJson(result);
                DataIsEmptyBean dataIsEmptyBean = gson.fromJson(json, DataIsEmptyBean.class);
                callBack.onsuccess(dataIsEmptyBean);
            }

            @Override
            protected void onFailure(String error) {
                callBack.fail(error);
            }
        };
        // Callbacks land on the main thread, as in getDetail.
        request.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mRequestSubscriber);
    }
}
