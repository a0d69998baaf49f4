/*
 * Runs a password reset in two calls. getMessageCode asks the server for an SMS code for the
 * phone, and find then posts the phone, the received code and the new password to RESET_PWD.
 * Unlike the other models, neither call sends a token header; they use getRequest and postForm
 * without headers. Both report a DataIsEmptyBean or the error text through the CallBack on the
 * main thread.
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

public class FindPwdModelIm implements MainContract.FindPwdModel {
    @Override
    public void getMessageCode(String phone, CallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // reason is always 2 from this method, whatever phone is passed.
        map.put("reason", 2);
        // getRequest takes no header map, so no token is attached to this call.
        Observable request = RetrofitClient.getInstance().getApi().getRequest(UrlUtils.MSM_CODE, map);
        RequestSubscriber subscriber = new RequestSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                DataIsEmptyBean bean = new Gson().fromJson(new Gson().toJson(data), DataIsEmptyBean.class);
                // Success means only that the server accepted the request. The code itself is not
                // part of this result.
                callBack.onsuccess(bean);

            }

            @Override
            protected void onFailure(String errMessage) {
                callBack.fail(errMessage);
            }
        };
        request.subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    @Override
    public void find(String phone, String smsCode, String PWD, CallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // sms_code must be the code delivered after getMessageCode; a stale or wrong code comes
        // back as the server's error in fail.
        map.put("sms_code", smsCode);
        map.put("password", PWD);
        // postForm sends the fields as a form with no header map, and the new password is sent as
        // given.
        Observable observable = RetrofitClient.getInstance().getApi().postForm(UrlUtils.RESET_PWD, map);
        RequestSubscriber subscriber = new RequestSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                DataIsEmptyBean bean = new Gson().fromJson(new Gson().toJson(data), DataIsEmptyBean.class);
                callBack.onsuccess(bean);
            }

            @Override
            protected void onFailure(String errMessage) {
                callBack.fail(errMessage);
            }
        };
        // The request runs on an IO thread, and the results arrive on the main thread.
        observable.subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
