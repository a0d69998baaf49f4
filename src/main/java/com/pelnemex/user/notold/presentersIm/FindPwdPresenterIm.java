/*
 * Drives a password reset by phone. getMessageCode validates the phone number and asks for an SMS
 * code. find validates the phone, the code and the new password before submitting them. A
 * successful code request starts a 60-tick countdown whose remaining seconds are pushed to the
 * view through setSmsCode, with the time field carrying the count between ticks. find shows a
 * progress indicator that both of its callback paths hide before anything else.
 */
package com.pelnemex.user.notold.presentersIm;

import android.support.annotation.NonNull;

import com.pelnemex.user.notold.base.BasePresenter;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.interfaces.CallBack;
import com.pelnemex.user.notold.modelsIm.FindPwdModelIm;
import com.pelnemex.user.notold.utils.StringUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FindPwdPresenterIm extends BasePresenter<MainContract.FindPwdView> implements MainContract.FindPwdPresenter{

    private MainContract.FindPwdModel model = new FindPwdModelIm();
    /**
     * Seconds left in the countdown; countDown resets it to 60 each time it starts.
     */
    private int time = 60;
    @Override
    public void getMessageCode() {
        if (!isViewAttached()){
            return;
        }

        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }

        // The empty check comes first, so an empty number gets its own message instead of the
        // format message.
        if (mView.getPhoneNum().isEmpty()){
            mView.toast("请输入手机号");
            return;
        }

        // StringUtil.isMobileNO decides which phone formats are accepted.
        if (!StringUtil.isMobileNO(mView.getPhoneNum())){
            mView.toast("请输入正确的手机号");
            return;
        }

        model.getMessageCode(mView.getPhoneNum(), new CallBack<DataIsEmptyBean>() {
            @Override
            public void onsuccess(@NonNull DataIsEmptyBean bean) {
                if (bean == null){
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }

                if (bean.getEc() != 0){
                    mView.toast(bean.getEm());
                    return;
                }

                // A code-0 reply without data is still treated as a server error, and no countdown
                // starts.
                if (bean.getData() == null){
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }
                mView.toast("验证码发送成功");

                // The countdown starts only after a code-0 reply with data, so any failure leaves
                // setSmsCode uncalled.
                countDown();
            }

            @Override
            public void fail(String msg) {
                mView.toast("服务器异常，请稍后再试");
            }
        });
    }

    @Override
    public void find() {
        if (!isViewAttached()){
            return;
        }

        if (!mView.netIsVisible()) {
            mView.toast("当前网络连接异常,请检查网络设置");
            return;
        }

        if (mView.getPhoneNum().isEmpty()){
            mView.toast("请输入手机号");
            return;
        }

        if (!StringUtil.isMobileNO(mView.getPhoneNum())){
            mView.toast("请输入正确的手机号");
            return;
        }

        // The checks run in the order phone, code, password presence, password length, and the
        // first failure stops with its own toast.
        if (mView.getSmsCode().isEmpty()){
            mView.toast("请输入验证码");
            return;
        }

        if (mView.getPwd().isEmpty()){
            mView.toast("请输入密码");
            return;
        }

        // The bounds are inclusive: 7 or 17 characters are rejected, while 8 and 16 pass.
        if ((mView.getPwd().length() < 8 ) || (mView.getPwd().length() > 16)){
            mView.toast("请输入8-16位数字或字母组成的密码");
            return;
        }

        // Progress is shown only after every local check passes, so a validation toast never
        // leaves it on screen.
        mView.showProgress();
        model.find(mView.getPhoneNum(), mView.getSmsCode(), mView.getPwd(), new CallBack<DataIsEmptyBean>() {
            @Override
            public void onsuccess(@NonNull DataIsEmptyBean bean) {
                // Hidden first so that every reply path, including errors, clears the indicator.
                mView.hiddenProgress();

                if (bean == null){
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }

                if (bean.getEc() != 0){
                    mView.toast(bean.getEm());
                    return;
                }

                if (bean.getData() == null){
                    mView.toast("服务器异常，请稍后再试");
                    return;
                }

                mView.findPwdSuccess(bean);
            }

            @Override
            public void fail(String msg) {

                mView.hiddenProgress();

                mView.toast("服务器异常，请稍后再试");
            }
        });

    }

    private void countDown(){
        time = 60;
        // interval(0, 1s) emits at once and then every second, and take(60) stops it after 60
        // ticks. observeOn delivers each tick on the Android main thread, where the view calls are
        // made.
        Observable.interval(0,1, TimeUnit.SECONDS)
                .take(60)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    // Completion and errors are ignored; the final 0 is sent from onNext instead.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Trace: on the first tick time goes from 60 to 59 and the view shows 59.
                        // After 59 ticks time is 1 and the view has shown 1. The 60th tick finds
                        // time == 1 and sends 0, and time then stays at 1.
                        if (time > 0 && time != 1) {
                            time--;
                            mView.setSmsCode(time);
                        }else if (time == 1){
                            mView.setSmsCode(0);
                        }
                    }
                });
    }
}
