/*
 * Wraps a payment reply whose only payload is the string rsp, reached through getData().getRsp().
 * getData() returns null until set, so check it before the second call.
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;

/**
 * Reply of ALIPAY_MSG / BUY_VIP / CASH_PAY: the Alipay order string.
 */
public class OrderPayMsgBean implements Serializable {

    private int ec;
    private String em;
    private DataBean data;

    public int getEc() {
        return ec;
    }

    public String getEm() {
        return em;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String rsp;

        public String getRsp() {
            return rsp;
        }
    }
}
