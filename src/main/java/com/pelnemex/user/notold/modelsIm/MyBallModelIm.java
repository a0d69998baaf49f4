/*
 * Fetches one page of team information for the signed-in user. It sends a GET with the token
 * header, the caller's page and a fixed size of 5. The untyped response is logged and then
 * converted into TeamBean through a Gson round trip. The request runs on the IO scheduler, and the
 * result or the failure message reaches the CallBack on the Android main thread.
 */
package com.pelnemex.user.notold.modelsIm;

import android.util.Log;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.TeamBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.net.RequestSubscriber;
import com.pelnemex.user.notold.net.RetrofitClient;
import com.pelnemex.user.notold.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class MyBallModelIm implements MainContract.MyBallModel {
    @Override
    public void getInfo(String token,int currentPage, final CallBack callBack) {
        HashMap map = new HashMap();
        map.put("page",currentPage);
        // The page size is 5 here, unlike the 10 used by the fish detail lists.
        map.put("size",5);
        HashMap head = new HashMap();
        head.put("token",token);
        Observable observable = RetrofitClient.getInstance().getApi().getHeadRequest(UrlUtils.TEAM_INFO,head,map);
        RequestSubscriber subscriber = new RequestSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                // The response JSON is logged under the tag devlog before it is parsed, so each
                // successful call writes the full payload to the log.
                Log.i("devlog",new Gson().toJson(data));
                TeamBean teamBean = new Gson().fromJson(new Gson().toJson(data),TeamBean.class);
                callBack.onsuccess(teamBean);
            }

            @Override
            protected void onFailure(String message) {
                callBack.fail(message);
            }
        };
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
