/*
 * Holds the DA transfer just made: amount, fee, sender, receiver, memo, hash and block. The whole
 * tree is Serializable, so the object can go into an Intent extra.
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;

/**
 * Reply of TRANS: the DA transfer just made; its data travels to TransferSuccessActivity.
 */
public class TransResult implements Serializable {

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
         * Amount and fee are strings, so they are shown as given and must be parsed before any
         * arithmetic.
         */
        private String amount;
        private String fee;
        private String sender;
        private String receiver;
        private String memo;
        private String trans_hash;
        /**
         * An int, so it holds values up to 2147483647. It reads 0 when never set.
         */
        private int block;

        public String getAmount() {
            return amount;
        }

        public String getFee() {
            return fee;
        }

        public String getSender() {
            return sender;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getMemo() {
            return memo;
        }

        public String getTrans_hash() {
            return trans_hash;
        }

        public int getBlock() {
            return block;
        }
    }
}
