/*
 * Loads a page of the user's orders filtered by status, and deletes an order; both requests carry
 * the token as a header. getOrderList sends a GET and decodes the response into an OrderListBean,
 * while delOrder sends a form POST and decodes it into DataIsEmptyBean. Each method subscribes a
 * RequestSubscriber whose request runs on an IO thread, and it reports back to CallBack on the
 * main thread.
 */
package com.pelnemex.user.notold.modelsIm;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.bean.OrderListBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.net.RequestSubscriber;
import com.pelnemex.user.notold.net.RetrofitClient;
import com.pelnemex.user.notold.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class OrderManageModelIm implements MainContract.OrderManageModel {
    @Override
    public void getOrderList(String token, int type, int page, CallBack callBack) {
        HashMap<String,Object> map = new HashMap<>();
        // The type argument goes out as status, and page is passed through as given. The page size
        // is fixed at 10 here, so the caller cannot change it; for example, asking for page 3 with
        // type 1 sends status=1, page=3, size=10.
        map.put("status", type);
        map.put("page", page);
        map.put("size", 10);
        HashMap<String, Object> headerMap = new HashMap<>();
        headerMap.put("token", token);
        Observable<Object> observable = RetrofitClient.getInstance().getApi().getHeadRequest(UrlUtils.ORDER_LIST, headerMap, map);
        RequestSubscriber mRequestSubscriber = new RequestSubscriber<Object>(){

            @Override
            protected void onSuccess(Object result) {
                // A Gson round-trip from the untyped result produces the OrderListBean handed to
                // the caller.
                Gson gson = new Gson();
                String json = gson.toJson(result);
                OrderListBean orderListBean = gson.fromJson(json, OrderListBean.class);
                callBack.onsuccess(orderListBean);
            }

            @Override
            protected void onFailure(String error) {
                callBack.fail(error);
            }
        };
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mRequestSubscriber);
    }

    @Override
    public void delOrder(String token, String id, CallBack callBack) {
        HashMap<String,Object> map = new HashMap<>();
        // The order is identified by the id argument under the key sn, matching the order-detail
        // and cancel-order calls.
        map.put("sn", id);
        HashMap<String, Object> headerMap = new HashMap<>();
        headerMap.put("token", token);
        Observable<Object> observable = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.DELORDER, headerMap, map);
        RequestSubscriber mRequestSubscriber = new RequestSubscriber<Object>(){

            @Override
            protected void onSuccess(Object result) {
                // Deletion yields a DataIsEmptyBean, like the order actions in OrderDetailModelIm.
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
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mRequestSubscriber);
    }
}
