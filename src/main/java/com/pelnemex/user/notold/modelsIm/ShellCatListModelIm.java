/*
 * Loads one page of the shell list. The caller's filter map gains paging fields and is sent as a
 * GET, with the token in a separate map. The reply reaches the CallBack as a ShellCatListBean on
 * the main thread.
 */
package com.pelnemex.user.notold.modelsIm;

import com.google.gson.Gson;
import com.pelnemex.user.notold.bean.ShellCatListBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.net.RequestSubscriber;
import com.pelnemex.user.notold.net.RetrofitClient;
import com.pelnemex.user.notold.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ShellCatListModelIm implements MainContract.ShellCatListModel {
    @Override
    public void getShellList(String token, int type, HashMap<String, Object> map, CallBack callBack) {
        // The type argument is what gets sent as page. Both keys are written into the caller's own
        // map, replacing any page or size it already held, and size is fixed at 10.
        map.put("page", type);
        map.put("size", 10);
        HashMap<String, Object> headmap = new HashMap<>();
        headmap.put("token",token);
        Observable<Object> observable = RetrofitClient.getInstance().getApi().getHeadRequest(UrlUtils.SHELL_LIST, headmap ,map);
        RequestSubscriber requestSubscriber = new RequestSubscriber<Object>() {
            @Override
            protected void onSuccess(Object t) {

                ShellCatListBean data = new Gson().fromJson(new Gson().toJson(t), ShellCatListBean.class);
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
