package com.pelnemex.user.notold.bean;

/**
 * EventBus message: a code, and optional data (the WeChat auth code for 250).
 */
public class MessageEvent<T> {

    private int message;
    private T data;

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
