/*
 * Models one page of the GET_POWER_DETAILS reply: the envelope, a DataBean with the total power
 * and the page's list, and one ListBean per power record.
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of GET_POWER_DETAILS: total power and one page of power records.
 */
public class ChainDetailsBean implements Serializable {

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
         * An int, unlike the String balances of the cat-ticket and cash replies, so it can be used
         * in arithmetic directly. It is 0 when absent.
         */
        private int power;
        private List<ListBean> list;

        public int getPower() {
            return power;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private String reason;
            private String date;
            private int type;
            /**
             * Also an int here, whereas the other record lists in this package keep amount as a
             * String.
             */
            private int amount;

            public String getReason() {
                return reason;
            }

            public String getDate() {
                return date;
            }

            public int getType() {
                return type;
            }

            public int getAmount() {
                return amount;
            }
        }
    }
}
