/*
 * Models the CONFIRM_ORDER reply. The DataBean has setters and is Serializable on its own, so the
 * order's sn, money and token can be filled or changed and sent onward without the envelope.
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;

/**
 * Reply of CONFIRM_ORDER: the order to pay; its data also travels to OrderPayActivity.
 */
public class ConfirmOrderBean implements Serializable {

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

        private String sn;
        /**
         * money is a double, so sums of it can carry binary rounding. token is an int count.
         */
        private double money;
        private int token;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public int getToken() {
            return token;
        }

        public void setToken(int token) {
            this.token = token;
        }
    }
}
