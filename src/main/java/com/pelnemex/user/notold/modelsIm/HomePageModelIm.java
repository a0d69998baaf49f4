/*
 * Serves the home screen with five independent requests: user details, the gold total, collecting
 * one gold item by id, the app version and a notice lookup by rank level. Four send the token
 * header. getVersion is the only one without it and uses the plain getRequest. Every method builds
 * its maps, wraps the call in a RequestSubscriber that converts the untyped response into its bean
 * with a Gson round trip, and delivers success or the failure message to the CallBack. Work runs
 * on the IO scheduler, and callbacks run on the Android main thread. No state is shared between
 * calls.
 */
package com.pelnemex.user.notold.modelsIm;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.CollectGold;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.bean.GoldBean;
import com.pelnemex.user.notold.bean.UserMsgBean;
import com.pelnemex.user.notold.bean.VersionBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.net.RequestSubscriber;
import com.pelnemex.user.notold.net.RetrofitClient;
import com.pelnemex.user.notold.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class HomePageModelIm implements MainContract.HomePageModel {
    @Override
    public void getUserMsg(String token, final CallBack callBack) {
        HashMap map = new HashMap();
        HashMap head =new HashMap();
        head.put("token",token);
        // A GET with the token header and an empty query map. The result is parsed into
        // UserMsgBean.
        Observable observable = RetrofitClient.getInstance().getApi().getHeadRequest(UrlUtils.GET_USER_MSG,head,map);
        RequestSubscriber subscriber = new RequestSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                UserMsgBean userMsgBean = new Gson().fromJson(new Gson().toJson(data),UserMsgBean.class);
                callBack.onsuccess(userMsgBean);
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
    public void getAllGold(String token, final CallBack callBack) {
        HashMap map = new HashMap();
        HashMap head =new HashMap();
        head.put("token",token);
        // Same pattern as getUserMsg, but it calls GET_ALL_GOLD and parses the result into
        // GoldBean.
        Observable observable = RetrofitClient.getInstance().getApi().getHeadRequest(UrlUtils.GET_ALL_GOLD,head,map);
        RequestSubscriber subscriber = new RequestSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                GoldBean goldBean = new Gson().fromJson(new Gson().toJson(data),GoldBean.class);
                callBack.onsuccess(goldBean);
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
    public void collectSingleGold(long id, String token, final CallBack callBack) {
        HashMap map = new HashMap();
        // The long id is boxed into the raw map and sent as a form field. The method does not
        // check whether the id exists or was already collected.
        map.put("id",id);
        HashMap head = new HashMap();
        head.put("token",token);
        // This call is a POST form with the token header, unlike the GET reads above it.
        Observable observable = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.COLLECT_GOLD,head,map);
        RequestSubscriber subscriber = new RequestSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                // The untyped response is written back to JSON and parsed into CollectGold.
                CollectGold collectGold = new Gson().fromJson(new Gson().toJson(data),CollectGold.class);
                callBack.onsuccess(collectGold);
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
    public void getVersion(final CallBack callBack) {
        HashMap map = new HashMap();
        // The fixed client value 2 is the only parameter. There is no token argument, so
        // getVersion can be called when none is held.
        map.put("client",2);
        // getRequest takes no header map, so no token is attached to this request.
        Observable observable = RetrofitClient.getInstance().getApi().getRequest(UrlUtils.VERSION,map);
        RequestSubscriber subscriber = new RequestSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                VersionBean versionBean = new Gson().fromJson(new Gson().toJson(data),VersionBean.class);
                callBack.onsuccess(versionBean);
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
    public void notice(String token, String lv, final CallBack callBack) {
        HashMap map = new HashMap();
        // lv is sent as given under rank_lv. A null lv is put into the map as null.
        map.put("rank_lv",lv);
        HashMap head = new HashMap();
        head.put("token",token);
        Observable observable = RetrofitClient.getInstance().getApi().getHeadRequest(UrlUtils.NOTICE,head,map);
        RequestSubscriber subscriber = new RequestSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                // The response only needs to be recognised as success, so it is parsed into
                // DataIsEmptyBean.
                DataIsEmptyBean dataIsEmptyBean = new Gson().fromJson(new Gson().toJson(data),DataIsEmptyBean.class);
                callBack.onsuccess(dataIsEmptyBean);
            }

            @Override
            protected void onFailure(String message) {
                callBack.fail(message);
            }
        };
        // The request runs on the IO scheduler, and the callback runs on the main thread, like the
        // other four methods.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
