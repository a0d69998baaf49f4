/*
 * Posts the caller's form params to the UrlUtils.TAKE_MONEY endpoint and hands the reply, typed as
 * a TakeMoneyReturnBean, to the given CallBack. The token is kept in its own map, apart from the
 * params. Both maps go to postHeadForm on the shared Retrofit API. The reply comes back through a
 * RequestSubscriber, whose two branches route it to callBack.onsuccess or callBack.fail.
 */
package com.pelnemex.user.notold.modelsIm;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.TakeMoneyReturnBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.net.RequestSubscriber;
import com.pelnemex.user.notold.net.RetrofitClient;
import com.pelnemex.user.notold.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class TakeMoneyModelIm implements MainContract.TakeMoneyModel {
    @Override
    public void takeMoney(String token, HashMap<String, Object> params, final CallBack callBack) {
        // The token goes in a separate map and is never added to params, so the caller's map is
        // not changed by this call.
        HashMap<String,Object> temp=new HashMap<String, Object>();
        temp.put("token",token);
        Observable<Object> observable= RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.TAKE_MONEY,temp,params);
        RequestSubscriber<Object> requestSubscriber=new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object obj) {
                // obj arrives untyped, so it is serialised back to JSON and parsed into
                // TakeMoneyReturnBean. Fields missing from the JSON stay at their defaults.
                TakeMoneyReturnBean bean=new Gson().fromJson(new Gson().toJson(obj),TakeMoneyReturnBean.class);
                callBack.onsuccess(bean);
            }

            @Override
            protected void onFailure(String msg) {
                callBack.fail(msg);
            }
        };
        // The request is subscribed on the IO scheduler and observed on the Android main thread,
        // so callBack runs on the UI thread.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestSubscriber);
    }
}
