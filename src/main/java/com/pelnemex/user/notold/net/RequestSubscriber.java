package com.pelnemex.user.notold.net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * 请求回调: every reply body goes to onSuccess; a failed request goes to onFailure as a message
 * the user can read.
 */
public abstract class RequestSubscriber<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            onFailure("服务器异常(" + ((HttpException) e).code() + ")，请稍后再试");
        } else if (e instanceof IOException) {
            onFailure("网络连接失败，请检查网络设置");
        } else {
            onFailure("数据解析异常，请稍后再试");
        }
    }

    @Override
    public void onComplete() {

    }

    protected abstract void onSuccess(Object t);

    protected abstract void onFailure(String message);
}
