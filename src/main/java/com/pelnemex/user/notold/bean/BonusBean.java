/*
 * Models one page of the BUNOS_DETAILS reply: the envelope, a DataBean with the list, and one
 * read-only ListBean per record that holds reason, date and amount as strings.
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of BUNOS_DETAILS: one page of bonus records.
 */
public class BonusBean implements Serializable {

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
            /**
             * Unlike the other record lists in this package, there is no type field here. An entry
             * is only reason, date and amount, passed on untouched.
             */
            private String amount;

            public String getReason() {
                return reason;
            }

            public String getDate() {
                return date;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
