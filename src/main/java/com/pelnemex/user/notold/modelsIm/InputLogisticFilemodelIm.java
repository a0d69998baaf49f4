/*
 * Supports entering shipping details. getExpress fetches a list with a GET, upload sends files as
 * multipart bodies, and commitEpress posts a form that may carry a comma-joined id list. Each call
 * sends the token header and converts the untyped response with a Gson round trip. Results reach
 * the CallBack on the Android main thread. The only state the class keeps is idlistString, which
 * commitEpress rebuilds on each call with a non-empty list.
 */
package com.pelnemex.user.notold.modelsIm;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.bean.ExpressBean;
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

public class InputLogisticFilemodelIm implements MainContract.InputLogisticFilemodel {
    /**
     * This field holds the last joined id list. Because it is an instance field, two overlapping
     * commitEpress calls on one object would write the same string.
     */
    private String idlistString="";
    @Override
    public void getExpress(String token, final CallBack callBack) {
        HashMap map = new HashMap();
        // The fixed cate value is sent with the token header. The response is parsed into
        // ExpressBean.
        map.put("cate",1);
        HashMap head = new HashMap();
        head.put("token",token);
        Observable observable = RetrofitClient.getInstance().getApi().getHeadRequest(UrlUtils.EXPRESS,head,map);
        RequestSubscriber subscriber  = new RequestSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                ExpressBean expressBean = new Gson().fromJson(new Gson().toJson(data),ExpressBean.class);
                callBack.onsuccess(expressBean);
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
    public void upload(String token, ArrayList<File> files, final CallBack callBack) {
        HashMap map = new HashMap();
        // An empty files list leaves the map empty, and the upload is still sent.
        for (File file:files
             ) {
            // Each file is wrapped whole as a request body with the multipart/form-data media
            // type.
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The map key embeds quote characters and the file's name. Two files with the same
            // name produce the same key, so the later one replaces the earlier one in the HashMap.
            map.put("file\"; filename=\"" + file.getName() , body);
        }
        HashMap head = new HashMap();
        head.put("token",token);
        // upload takes the map of bodies and the token header. The result is parsed into
        // UploadBean.
        Observable observable = RetrofitClient.getInstance().getApi().upload(UrlUtils.UPLOAD,head,map);
        RequestSubscriber subscriber = new RequestSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                UploadBean uploadBean = new Gson().fromJson(new Gson().toJson(data),UploadBean.class);
                callBack.onsuccess(uploadBean);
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
    public void commitEpress(String token, HashMap<String, Object> form,ArrayList<String> idlist, final CallBack callBack) {
        HashMap head = new HashMap();
        head.put("token",token);
        // An empty idlist leaves idlistString untouched and adds no id_list, so the form is posted
        // as the caller built it.
        if (idlist.size()!=0){
            // The string is reset before joining so ids from an earlier call do not carry over.
            idlistString = "";
            for (String i:idlist
                 ) {
                // A join works like this: ["3","7"] gives "3,7". An empty string as the first
                // element leaves idlistString empty, so ["","5"] gives "5".
                if (idlistString.isEmpty()){
                    idlistString = i;
                }else {
                    idlistString = idlistString+","+i;
                }
            }
            // The caller's form map is changed in place, so it still holds id_list after this
            // method returns.
            form.put("id_list",idlistString);
        }
        // A POST form with the token header. The response is parsed into DataIsEmptyBean.
        Observable observable = RetrofitClient.getInstance().getApi().postHeadForm(UrlUtils.COMMIT_EXPRESS,head,form);
        RequestSubscriber subscriber = new RequestSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                DataIsEmptyBean dataIsEmptyBean = new Gson().fromJson(new Gson().toJson(data),DataIsEmptyBean.class);
                callBack.onsuccess(dataIsEmptyBean);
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
