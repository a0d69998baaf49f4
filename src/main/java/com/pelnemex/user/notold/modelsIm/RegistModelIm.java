/*
 * Handles sign-up in two calls: getMessageCode sends a phone number to the MSM_CODE endpoint, and
 * regist posts the phone, a message code, a password and an invitation code to REGIST. Neither
 * call sends a token header, because getRequest and postForm take only the URL and the parameter
 * map. Both decode the response into DataIsEmptyBean and report through CallBack on the main
 * thread.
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

public class RegistModelIm  implements MainContract.RegistModel{
    @Override
    public void getMessageCode(String phone, CallBack callBack){
        HashMap<String,Object> parmasMap = new HashMap<>();
        parmasMap.put("phone",phone);
        // reason is always sent as 0 from this method.
        parmasMap.put("reason",0);
        Observable<Object> request = RetrofitClient.getInstance().getApi().getRequest(UrlUtils.MSM_CODE, parmasMap);
        RequestSubscriber mRequestSubscriber = new RequestSubscriber<Object>(){
            @Override
            protected void onSuccess(Object result) {
                Gson gson = new Gson();
                String json = gson.toJson(result);
                DataIsEmptyBean dataIsEmptyBean = gson.fromJson(json, DataIsEmptyBean.class);
                callBack.onsuccess(dataIsEmptyBean);
            }

            @Override
            protected void onFailure(String error) {
                callBack.fail(error);
            }
        };
        request.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mRequestSubscriber);
    }

    @Override
    public void regist(String phone, String msgCode, String pwd, String invitationCode, CallBack callBack){
        HashMap<String,Object> parmasMap = new HashMap<>();
        parmasMap.put("phone",phone);
        parmasMap.put("sms_code",msgCode);
        parmasMap.put("password",pwd);
        // Both branches leave invite_code present in the map, so the server receives the key even
        // when no code was entered. A null invitationCode throws NullPointerException at isEmpty
        // before any request is built.
        if (!invitationCode.isEmpty()){
            parmasMap.put("invite_code",invitationCode);
        }else {
            parmasMap.put("invite_code","");
        }
        // This is a form POST with no header map; despite its name, the variable holds the
        // registration request.
        Observable<Object> addressList = RetrofitClient.getInstance().getApi().postForm(UrlUtils.REGIST, parmasMap);
        RequestSubscriber subscriber = new RequestSubscriber<Object>(){

            @Override
            protected void onSuccess(Object result) {
                Gson gson = new Gson();
                String json = gson.toJson(result);
                DataIsEmptyBean dataIsEmptyBean = gson.fromJson(json, DataIsEmptyBean.class);
                callBack.onsuccess(dataIsEmptyBean);
            }

            @Override
            protected void onFailure(String error) {
                callBack.fail(error);
            }
        };
        // The request runs on IO and reports on the main thread, like getMessageCode.
        addressList.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

}
