/*
 * Handles sign-in in three requests. login posts phone and password. wxLogin posts a WeChat open
 * id and access token. getAccess_Token exchanges an authorization code for a token through the
 * separate client from getWxApi. login and wxLogin send no token header and both parse their
 * response into LoginBean. getAccess_Token parses into WxLoginBean. All three run on the IO
 * scheduler and report to the CallBack on the Android main thread.
 */
package com.pelnemex.user.notold.modelsIm;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.WxLoginBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.net.RequestSubscriber;
import com.pelnemex.user.notold.net.RetrofitClient;
import com.pelnemex.user.notold.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class LoginModelIm implements MainContract.LoginModel {
    @Override
    public void login(String phone, String pd, final CallBack callBack) {
        HashMap map = new HashMap();
        map.put("phone",phone);
        map.put("password",pd);
        // postForm takes no header map, because no token is held before login.
        Observable observable = RetrofitClient.getInstance().getApi().postForm(UrlUtils.LOGIN,map);
        RequestSubscriber subscriber = new RequestSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                LoginBean loginBean = new Gson().fromJson(new Gson().toJson(data),LoginBean.class);
                callBack.onsuccess(loginBean);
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
    public void wxLogin(String openId, String access_token, final CallBack callBack) {
        HashMap map = new HashMap();
        map.put("wechat_openid",openId);
        map.put("access_token",access_token);
        // This call posts to WX_LOGIN instead of LOGIN, but the response has the same shape.
        Observable observable = RetrofitClient.getInstance().getApi().postForm(UrlUtils.WX_LOGIN,map);
        RequestSubscriber subscriber = new RequestSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                // It is parsed into the same LoginBean as phone login, so the caller can handle
                // both sign-in results alike.
                LoginBean loginBean = new Gson().fromJson(new Gson().toJson(data),LoginBean.class);
                callBack.onsuccess(loginBean);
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
    public void getAccess_Token(String code, final CallBack callBack) {
        HashMap map = new HashMap();
        // The app id and secret come from UrlUtils constants. grant_type authorization_code
        // follows the OAuth 2.0 code exchange.
        map.put("appid",UrlUtils.WEIXIN_APPID);
        map.put("secret", UrlUtils.WX_APP_SECRET);
        map.put("code",code);
        map.put("grant_type","authorization_code");
        // getWxApi is a different client from getApi, and the path is the relative string
        // access_token, so this request goes to that client's base address.
        Observable observable = RetrofitClient.getInstance().getWxApi().getRequest("access_token",map);
        RequestSubscriber subscriber = new RequestSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                // The response is parsed into WxLoginBean, not LoginBean.
                WxLoginBean wxLoginBean = new Gson().fromJson(new Gson().toJson(data),WxLoginBean.class);
                callBack.onsuccess(wxLoginBean);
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
