/*
 * Holds a refund's status, the receiver, phone and address, and a timeline of dated entries. All
 * of these sit in a single DataBean under the reply.
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of REFUND_DETAIL: a refund's status, return address and timeline.
 */
public class RefundDetailBean implements Serializable {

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
         * Reads 0 when never set.
         */
        private int status;
        private String receiver;
        private String phone;
        private String addr;
        /**
         * Declared as ArrayList rather than List, so getTimeline returns the concrete type, which
         * is known to be Serializable. It is null until set.
         */
        private ArrayList<TimelineBean> timeline;

        public int getStatus() {
            return status;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddr() {
            return addr;
        }

        public ArrayList<TimelineBean> getTimeline() {
            return timeline;
        }

        public static class TimelineBean implements Serializable {

            private String content;
            /**
             * Kept as a raw string with no parsing, so its format is whatever was stored.
             */
            private String date;

            public String getContent() {
                return content;
            }

            public String getDate() {
                return date;
            }
        }
    }
}
