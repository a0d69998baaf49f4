/*
 * Fetches team information with a GET to UrlUtils.TEAM_INFO that carries only the user's token. It
 * converts the reply into a TeamInfoBean, which it passes to the CallBack, and any failure message
 * goes to callBack.fail. No state is kept between calls, so each call issues a fresh request.
 */
package com.pelnemex.user.notold.modelsIm;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.TeamInfoBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.net.RequestSubscriber;
import com.pelnemex.user.notold.net.RetrofitClient;
import com.pelnemex.user.notold.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class TeamInfoModelIm implements MainContract.TeamInfoModel {
    @Override
    public void getInfo(String token, final CallBack callBack) {
        // params stays empty because this request carries nothing but the token, which lives in
        // temp. The map is still passed because getHeadRequest takes both maps.
        HashMap<String,Object> params=new HashMap<>();
        HashMap<String,Object> temp=new HashMap<>();
        temp.put("token",token);
        Observable<Object> observable= RetrofitClient.getInstance().getApi().getHeadRequest(UrlUtils.TEAM_INFO,temp,params);
        RequestSubscriber<Object> requestSubscriber=new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object obj) {
                Gson gson = new Gson();
                // The JSON round trip turns the untyped obj into a TeamInfoBean. JSON keys with no
                // matching field are dropped, and missing keys leave fields at their defaults.
                TeamInfoBean teamInfoBean = gson.fromJson(gson.toJson(obj),TeamInfoBean.class);
                callBack.onsuccess(teamInfoBean);
            }

            @Override
            protected void onFailure(String msg) {
                callBack.fail(msg);
            }
        };
        // The work runs on the IO scheduler and results come back on the main thread, so callBack
        // can update views directly.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestSubscriber);
    }
}
