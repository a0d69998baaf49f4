/*
 * Posts a new name to UrlUtils.UPDATE_NICKNAME, with the token kept apart in temp. On success it
 * reports a DataIsEmptyBean through the CallBack, and on failure the error message. The class
 * holds no state.
 */
package com.pelnemex.user.notold.modelsIm;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.net.RequestSubscriber;
import com.pelnemex.user.notold.net.RetrofitClient;
import com.pelnemex.user.notold.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class UpDateNickNameModelIm implements MainContract.UpDateNickNameModel {
    @Override
    public void updataNickName(String token, String name,final CallBack callBack) {
        // name is the only form field; for example, name "Amy" gives params {"name":"Amy"} and
        // token "t" gives temp {"token":"t"}.
        HashMap<String,Object> params=new HashMap<>();
        params.put("name",name);
        HashMap<String,Object> temp=new HashMap<>();
        temp.put("token",token);
        Observable<Object> observable= RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.UPDATE_NICKNAME,temp,params);
        RequestSubscriber<Object> requestSubscriber = new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object obj) {
                Gson gson = new Gson();
                // The reply is parsed into DataIsEmptyBean through a JSON round trip.
                DataIsEmptyBean bean = gson.fromJson(gson.toJson(obj),DataIsEmptyBean.class);
                callBack.onsuccess(bean);
            }

            @Override
            protected void onFailure(String msg) {
                callBack.fail(msg);
            }
        };
        // The post runs on the IO scheduler and the callback runs on the Android main thread.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestSubscriber);
    }
}
