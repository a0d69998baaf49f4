/*
 * Declares Retrofit endpoints whose relative path is passed on each call through the {url} path
 * parameter, so one interface can reach any route under the base URL. Each call returns an RxJava
 * Observable<Object>, leaving the response body untyped for the caller to convert; the head
 * variants add per-request headers.
 */
package com.pelnemex.user.notold.net;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface APIService {

    @GET("{url}")
    Observable<Object> getRequest(@Path(("url"))String url,
                                  @QueryMap HashMap<String, Object> map);

    @GET("{url}")
    Observable<Object> getHeadRequest(@Path(("url"))String url,
                                      @HeaderMap Map<String, Object> headers,
                                      @QueryMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("{url}")
    Observable<Object> postForm(@Path("url") String url,
                                @FieldMap HashMap<String, Object> fieldMap);


    @FormUrlEncoded
    @POST("{url}")
    Observable<Object> postHeadForm(@Path("url") String url,
                                    @HeaderMap Map<String, Object> headerMap,
                                    @FieldMap HashMap<String, Object> fieldMap);

    /**
     * Here file fills {url}, parts holds the request headers, and each params entry becomes a
     * multipart body part under its key.
     */
    @Multipart
    @POST("{url}")
    Observable<Object> upload(@Path("url") String file,
                              @HeaderMap Map<String, Object> parts,
                              @PartMap Map<String, RequestBody> params);

}
