/*
 * Carries the cash balance left after a withdrawal, reached through getData().getCash().
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;

/**
 * Reply of TAKE_MONEY: the cash balance after the withdrawal.
 */
public class TakeMoneyReturnBean implements Serializable {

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

        /**
         * Kept as a string, so it can be shown exactly as given, but it must be parsed before any
         * sum.
         */
        private String cash;

        public String getCash() {
            return cash;
        }
    }
}
