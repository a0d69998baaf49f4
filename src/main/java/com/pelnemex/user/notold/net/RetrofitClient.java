/*
 * Lazily builds one shared OkHttpClient and two Retrofit APIService proxies, one on the app server
 * base and one on the WeChat base, both with RxJava2 call adapting and Gson conversion. Each
 * getter builds its service on the first call and returns that same object afterwards, so the
 * UrlUtils base URLs must be set before the first call.
 */
package com.pelnemex.user.notold.net;

import com.pelnemex.user.notold.utils.UrlUtils;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求客户端. Each API is built on its first use, from the base URL that UrlUtils holds then.
 */
public class RetrofitClient {

    private static RetrofitClient instance;
    private OkHttpClient okHttpClient;
    private APIService api;
    private APIService wxApi;

    private RetrofitClient() {
    }

    /**
     * Synchronized on the class, so two threads cannot both see null and create two clients.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    //服务器接口
    public synchronized APIService getApi() {
        if (api == null) {
            api = create(UrlUtils.BASE_URL);
        }
        return api;
    }

    //微信接口
    public synchronized APIService getWxApi() {
        if (wxApi == null) {
            wxApi = create(UrlUtils.WX_BASE_URL);
        }
        return wxApi;
    }

    /**
     * Runs only under the synchronized getters, so the lazy okHttpClient check cannot race;
     * Retrofit rejects a base URL whose path does not end in a slash.
     */
    private APIService create(String baseUrl) {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder().build();
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APIService.class);
    }
}
