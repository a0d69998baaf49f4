/*
 * Sends a refund request and uploads files, each as one Retrofit call run through RxJava: the call
 * runs on the io scheduler and the result comes back to the given CallBack on the Android main
 * thread. A successful response arrives as a loosely typed Object. Gson writes it to JSON and
 * reads it back as a typed bean. A failure passes the subscriber's message string straight to
 * callBack.fail. request reuses one field between calls to build a comma-joined id list.
 */
package com.pelnemex.user.notold.modelsIm;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.bean.UploadBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.net.RequestSubscriber;
import com.pelnemex.user.notold.net.RetrofitClient;
import com.pelnemex.user.notold.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestRefundModelIm implements MainContract.RequestFefundModel {
    /**
     * Holds the last joined id list. It is reset only when a call gets a non-empty list, so
     * between calls it keeps the previous value.
     */
    private String idlistString = "";

    @Override
    public void request(String token, HashMap<String, Object> params, ArrayList<String> list, CallBack callBack) {
        HashMap<String, Object> headmap = new HashMap<>();
        headmap.put("token", token);
        // list must not be null, since size() is called on it. When it is empty, params gets no
        // id_list from here and any id_list the caller already put in params stays. Otherwise the
        // join overwrites it.
        if (list.size() != 0 ){
            idlistString = "";
            // Joins the ids with commas and no trailing separator: ["7", "9", "12"] gives
            // "7,9,12", and a single id gives just that id.
            for (String l : list) {
                if (idlistString.isEmpty()){
                    idlistString = l;
                }else {
                    idlistString = idlistString + "," + l;
                }
            }
            params.put("id_list", idlistString);
        }
        // The token goes in the second map and the form fields, id_list included, in the third.
        // params is the caller's own map and is changed in place.
        Observable<Object> observable = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.REQUEST_REFUND, headmap, params);
        RequestSubscriber requestSubscriber = new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object t) {

                DataIsEmptyBean data = new Gson().fromJson(new Gson().toJson(t), DataIsEmptyBean.class);
                callBack.onsuccess(data);
            }

            @Override
            protected void onFailure(String msg) {
                callBack.fail(msg);
            }
        };
        // Subscribing starts the request. The method returns at once, and the CallBack fires later
        // on the main thread.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestSubscriber);
    }

    @Override
    public void upload(String token, ArrayList<File> files, CallBack callBack) {
        HashMap map = new HashMap<>();
        for (int i = 0; i < files.size(); i++) {
            File file1 = files.get(i);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
            // Each key embeds quote characters, so when it is used as a multipart part name it
            // reads file"; filename="photo.jpg". Files with the same getName share one key, and
            // only the last of them is kept.
            map.put("file\"; filename=\"" + file1.getName(), requestBody);
        }
        HashMap<String, Object> headmap = new HashMap<>();
        headmap.put("token",token);
        Observable<Object> observable = RetrofitClient.getInstance().getApi().upload(UrlUtils.UPLOAD, headmap,map);
        RequestSubscriber requestSubscriber = new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object t) {
                // Uses the same JSON round trip as request, but reads the reply into UploadBean.
                UploadBean data = new Gson().fromJson(new Gson().toJson(t), UploadBean.class);
                callBack.onsuccess(data);
            }

            @Override
            protected void onFailure(String msg) {
                callBack.fail(msg);
            }
        };
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestSubscriber);
    }
}
