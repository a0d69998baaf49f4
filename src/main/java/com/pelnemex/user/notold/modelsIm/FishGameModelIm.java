/*
 * Makes two calls for the fish game. fishGameData fetches FISH_GAME_DATA with a GET that carries
 * only the token header. fishGame posts a form holding the times count. Each method attaches an
 * anonymous RequestSubscriber that converts the untyped response into FishGameDataBean or
 * FishGameBean and forwards failures as a message string. Requests run on the IO scheduler, and
 * results come back on the Android main thread.
 */
package com.pelnemex.user.notold.modelsIm;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.FishGameBean;
import com.pelnemex.user.notold.bean.FishGameDataBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.net.RequestSubscriber;
import com.pelnemex.user.notold.net.RetrofitClient;
import com.pelnemex.user.notold.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class FishGameModelIm implements MainContract.FishGameModel {
    @Override
    public void fishGameData(String token, final CallBack callBack) {
        // The query map stays empty. It is still passed because getHeadRequest takes one.
        HashMap map = new HashMap();
        HashMap head = new HashMap();
        head.put("token", token);
        Observable observable = RetrofitClient.getInstance().getApi().
                getHeadRequest(UrlUtils.FISH_GAME_DATA,head,map);
        RequestSubscriber subscriber = new RequestSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                FishGameDataBean fishGameDataBean = new Gson().fromJson(new Gson().toJson(data),FishGameDataBean.class);
                callBack.onsuccess(fishGameDataBean);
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

    @Override
    public void fishGame(String token, int times, final CallBack callBack) {
        HashMap map = new HashMap();
        // times is sent as given. Nothing here rejects zero or negative values, so any range rule
        // belongs to the caller or the server.
        map.put("times",times);
        HashMap head = new HashMap();
        head.put("token",token);
        Observable observable = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.FISH_GAME,head,map);
        RequestSubscriber subscriber = new RequestSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                // The response is round-tripped through Gson to turn the untyped data into
                // FishGameBean. Missing JSON fields keep their defaults.
                FishGameBean fishGameBean = new Gson().fromJson(new Gson().toJson(data),FishGameBean.class);
                callBack.onsuccess(fishGameBean);
            }

            @Override
            protected void onFailure(String message) {
                callBack.fail(message);
            }
        };
        // The network call runs on the IO scheduler, and the callback runs on the main thread, so
        // the caller can update the UI from onsuccess or fail.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
