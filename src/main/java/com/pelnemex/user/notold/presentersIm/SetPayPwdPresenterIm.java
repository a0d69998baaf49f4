/*
 * Drives the set-payment-password screen: it requests an SMS verification code for the view's
 * phone number and submits the new password fields. getMessageCode validates the phone before
 * calling the model. Only a reply with code 0 and non-null data starts the resend countdown.
 * setPwd sends the caller's map with the view's token and reports success through setPwdResult.
 * The countdown state lives in time, which countDown resets and each tick lowers.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.SetPayPwdModelIm;
import com.pelnemex.user.notold.utils.StringUtil;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetPayPwdPresenterIm extends BasePresenter<MainContract.SetPayPwdView> implements MainContract.SetPayPwdPresenter {

    private MainContract.SetPayPwdModel model;
    private int time = 60;

    public SetPayPwdPresenterIm() {
        model = new SetPayPwdModelIm();
    }

    @Override
    public void getMessageCode() {
        if (!isViewAttached()) return;
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        // An empty number gets its own prompt, and the format check through StringUtil.isMobileNO
        // only runs on non-empty input.
        if (mView.getPhone().isEmpty()) {
            mView.toast("请输入手机号");
            return;
        } else if (!StringUtil.isMobileNO(mView.getPhone())) {
            mView.toast("请输入正确的手机号");
            return;
        }
        model.getMessageCode(mView.getPhone(), new CallBack<DataIsEmptyBean>() {
            @Override
            public void onsuccess(@NonNull DataIsEmptyBean bean) {
                if (bean == null) {
                    mView.toast("服务器异常，请稍后再试");
                } else {
                    if (bean.getEc() != 0) {
                        mView.toast(bean.getEm());
                    } else if (bean.getData() == null) {
                        mView.toast("服务器异常，请稍后再试");
                    } else {
                        mView.toast("验证码发送成功");
                        countDown();
                    }
                }
            }

            @Override
            public void fail(String message) {
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }

    @Override
    public void setPwd(HashMap<String, Object> map) {
        if (!isViewAttached()) return;
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        model.setPwd(mView.getToken(), map, new CallBack<DataIsEmptyBean>() {
            @Override
            public void onsuccess(@NonNull DataIsEmptyBean bean) {
                if (bean == null) {
                    mView.toast("服务器异常，请稍后再试");
                } else {
                    if (bean.getEc() != 0) {
                        mView.toast(bean.getEm());
                    } else if (bean.getData() == null) {
                        mView.toast("服务器异常，请稍后再试");
                    } else {
                        mView.setPwdResult();
                    }
                }
            }

            @Override
            public void fail(String message) {

            }
        });
    }

    // Counts the resend timer down from 60 seconds, updating the view once per second
    private void countDown() {
        // Reset on each call, so a new countdown starts from 60 even after an earlier one left
        // time at 1.
        time = 60;
        // interval(0, 1, SECONDS) fires the first tick at once, and take(60) stops after 60 ticks.
        // Ticks are observed on the main thread so the view can be updated directly.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Trace from 60: the first 59 ticks show 59, 58, down to 1. The 60th tick
                        // finds time at 1 and shows 0, so the view reaches 0 after about 59
                        // seconds while time itself stays at 1.
                        if (time > 0 && time != 1) {
                            time -= 1;
                            mView.setSmsCode(time);
                        } else if (time == 1) {
                            mView.setSmsCode(0);
                        }
                    }
                });
    }
}
