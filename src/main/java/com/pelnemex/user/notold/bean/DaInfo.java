/*
 * Models one page of the GET_DA_DETAILS reply: the envelope, a DataBean with the list, and one
 * read-only ListBean per record. A record carries ledger fields and transfer fields side by side,
 * so one class serves both plain entries and transfers. Fields a record lacks are null, or 0 for
 * type and block.
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of GET_DA_DETAILS: one page of DA records and transfers.
 */
public class DaInfo implements Serializable {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private String reason;
            private String date;
            private int type;
            /**
             * amount and fee stay Strings, returned as received, so no precision is lost before
             * the caller parses them.
             */
            private String amount;
            private String fee;
            private String sender;
            private String receiver;
            private String memo;
            private String trans_hash;
            /**
             * The only numeric transfer field. It is 0 when absent, so a missing block cannot be
             * told apart from block 0.
             */
            private int block;

            public String getReason() {
                return reason;
            }

            public String getDate() {
                return date;
            }

            public int getType() {
                return type;
            }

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
}
