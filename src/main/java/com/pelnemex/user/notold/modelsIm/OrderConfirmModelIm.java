/*
 * Fetches the user's address list with a GET and submits an order with a form POST, and both
 * requests carry the token as a header. Each method builds its header and parameter maps, gets an
 * Observable from the shared RetrofitClient API, and subscribes a RequestSubscriber. That
 * subscriber re-encodes the untyped result with Gson, decodes it into a bean and hands the bean to
 * the caller's CallBack. Neither method returns anything, so the result or error message reaches
 * the caller only through onsuccess or fail.
 */
package com.pelnemex.user.notold.modelsIm;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.AddressBean;
import com.pelnemex.user.notold.bean.ConfirmOrderBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.net.RequestSubscriber;
import com.pelnemex.user.notold.net.RetrofitClient;
import com.pelnemex.user.notold.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class OrderConfirmModelIm implements MainContract.OrderConfirmModel {
    @Override
    public void getAddressList(String token, CallBack callBack) {
        // The address list takes no query parameters, but an empty map is still passed to fill the
        // parameter-map argument of getHeadRequest.
        HashMap<String,Object> parmasMap = new HashMap<>();
        HashMap<String,Object> headerMap = new HashMap<>();
        headerMap.put("token",token);
        Observable<Object> addressList = RetrofitClient.getInstance().getApi().getHeadRequest(UrlUtils.ADDRESS_LIST, headerMap, parmasMap);
        RequestSubscriber subscriber = new RequestSubscriber<Object>(){

            @Override
            protected void onSuccess(Object result) {
                // The result arrives as a plain Object; serialising it back to JSON and parsing
                // that text as AddressBean is how it becomes a typed bean.
                Gson gson = new Gson();
                String json = gson.toJson(result);
                AddressBean addressBean = gson.fromJson(json, AddressBean.class);
                callBack.onsuccess(addressBean);
            }

            @Override
            protected void onFailure(String error) {
                callBack.fail(error);
            }
        };
        // The request runs on an IO thread, and both callbacks are delivered on the Android main
        // thread, so CallBack implementations can touch views directly.
        addressList.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void confirmOrder(String token, HashMap<String, Object> parmas, CallBack callBack) {
        HashMap<String,Object> headerMap = new HashMap<>();
        headerMap.put("token",token);
        // The caller's parmas map goes out unchanged as the form body; despite the variable name,
        // this Observable is the order-confirm POST.
        Observable<Object> addressList = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.CONFIRM_ORDER, headerMap, parmas);
        RequestSubscriber subscriber = new RequestSubscriber<Object>(){

            @Override
            protected void onSuccess(Object result) {
                Gson gson = new Gson();
                String json = gson.toJson(result);
                ConfirmOrderBean confirmOrderBean = gson.fromJson(json, ConfirmOrderBean.class);
                callBack.onsuccess(confirmOrderBean);
            }

            @Override
            protected void onFailure(String error) {
                callBack.fail(error);
            }
        };
        addressList.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
