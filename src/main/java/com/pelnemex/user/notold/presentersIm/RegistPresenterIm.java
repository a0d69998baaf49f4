/*
 * Handles sign-up. getMessageCode validates the phone number and asks the model to send an SMS
 * code. On success it starts a 60-second countdown that pushes the remaining seconds to the view.
 * regist validates the phone, SMS code and password, shows progress, and calls registSuccess when
 * the reply has ec 0 and data. Neither method checks the three special codes used by the other
 * presenters. The time field is the only state, and only countDown changes it.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.RegistModelIm;
import com.pelnemex.user.notold.utils.StringUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegistPresenterIm extends BasePresenter<MainContract.RegistView> implements MainContract.RegistPresenter {
    /**
     * Seconds left in the SMS countdown. countDown resets it to 60 and lowers it in onNext.
     */
    private int time = 60;
    private MainContract.RegistModel model = new RegistModelIm();

    @Override
    public void getMessageCode() {
        if (!isViewAttached()) {
            return;
        }
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        // The empty check runs before isMobileNO so a blank field gets its own message.
        if (mView.getPhoneNum().isEmpty()) {
            mView.toast("请输入手机号");
            return;
        }
        if (!StringUtil.isMobileNO(mView.getPhoneNum())) {
            mView.toast("请输入正确的手机号");
            return;
        }

        model.getMessageCode(mView.getPhoneNum(), new CallBack<DataIsEmptyBean>() {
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
                        mView.toast("短信验证码发送成功");
                        // The countdown starts only after the server confirms the send, not when
                        // the request is made.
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
    public void regist() {
        if (!isViewAttached()) {
            return;
        }
        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }
        if (mView.getPhoneNum().isEmpty()) {
            mView.toast("请输入手机号");
            return;
        }
        if (!StringUtil.isMobileNO(mView.getPhoneNum())) {
            mView.toast("请输入正确的手机号");
            return;
        }
        if (mView.getSmsCode().isEmpty()) {
            mView.toast("请输入验证码");
            return;
        }
        if (mView.getPwd().isEmpty()) {
            mView.toast("请输入密码");
            return;
        }
        // The length bounds are inclusive: 8 and 16 characters pass, 7 and 17 fail. Only length is
        // checked here, not the digits-or-letters rule named in the message.
        if (mView.getPwd().length() < 8 || mView.getPwd().length() > 16) {
            mView.toast("请输入8-16位数字或字母组成的密码");
            return;
        }
        mView.showProgress();
        model.regist(mView.getPhoneNum(), mView.getSmsCode(), mView.getPwd(), mView.getInviteCode(), new CallBack<DataIsEmptyBean>() {
            @Override
            public void onsuccess(@NonNull DataIsEmptyBean bean) {
                mView.hiddenProgress();
                if (bean == null) {
                    mView.toast("服务器异常，请稍后再试");
                } else {
                    if (bean.getEc() != 0) {
                        mView.toast(bean.getEm());
                    } else if (bean.getData() == null) {
                        mView.toast("服务器异常，请稍后再试");
                    } else {
                        mView.registSuccess();
                    }
                }
            }

            @Override
            public void fail(String message) {
                mView.hiddenProgress();
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }

    private void countDown() {
        time = 60;
        // With an initial delay of 0, interval fires at once and then every second, and take(60)
        // ends the stream after 60 ticks. observeOn delivers each tick on the Android main thread,
        // where setSmsCode can touch the view.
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
                    public void onNext(Long count) {
                        // Trace from time 60: the first 59 ticks lower it to 59, 58, … 1 and show
                        // each value. The 60th tick sees 1 and shows 0 without decrementing, so
                        // the view ends on 0 just as take(60) completes.
                        if (time > 0 && time != 1) {
                            time--;
                            mView.setSmsCode(time);
                        } else if (time == 1) {
                            mView.setSmsCode(0);
                        }
                    }
                });
    }
}
