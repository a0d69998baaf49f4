/*
 * Holds the DA transfer settings: a double rate, an int multiply and an int min_amount.
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;

/**
 * Reply of TRANSFER_MSG: the DA transfer rules (fee rate, multiple, minimum).
 */
public class TransferDaInfo implements Serializable {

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
         * A double, so a product such as 0.1 × 3 gives 0.30000000000000004. Round the result
         * before showing it.
         */
        private double rate;
        private int multiply;
        /**
         * Reads 0 when never set.
         */
        private int min_amount;

        public double getRate() {
            return rate;
        }

        public int getMultiply() {
            return multiply;
        }

        public int getMin_amount() {
            return min_amount;
        }
    }
}
