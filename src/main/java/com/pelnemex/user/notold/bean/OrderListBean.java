/*
 * Holds one page of shop orders as a three-level tree. The outer reply wraps a DataBean, and the
 * DataBean holds a list of InfosBean rows, one per order. None of the classes has setters, so
 * their values are written from outside these methods, and each getter returns its field
 * unchanged. Every level implements Serializable, because Java serialization of the outer object
 * fails with NotSerializableException if any object reachable from it is not serializable.
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of ORDER_LIST: one page of shop orders.
 */
public class OrderListBean implements Serializable {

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
         * Null until set, so a caller must check it before iterating.
         */
        private List<InfosBean> infos;

        public List<InfosBean> getInfos() {
            return infos;
        }

        public static class InfosBean implements Serializable {

            private String sn;
            private int status;
            private String thumb;
            private String title;
            private String specs;
            /**
             * The per-unit money price is a double while the per-unit token price is an int, so
             * combining them needs an explicit conversion.
             */
            private double unity_money;
            private int unit_token;
            private int cnt;
            private int total_power;
            /**
             * The totals are doubles, and floating-point sums drift: 0.1 + 0.2 gives
             * 0.30000000000000004. Format these values before display instead of printing them
             * raw.
             */
            private double total_money;
            private double total_token;
            private String product_id;
            /**
             * Both refund fields read 0 when never set, so these getters alone cannot tell 0 apart
             * from an absent refund.
             */
            private int refund_id;
            private int refund_status;

            public String getSn() {
                return sn;
            }

            public int getStatus() {
                return status;
            }

            public String getThumb() {
                return thumb;
            }

            public String getTitle() {
                return title;
            }

            public String getSpecs() {
                return specs;
            }

            public double getUnity_money() {
                return unity_money;
            }

            public int getUnit_token() {
                return unit_token;
            }

            public int getCnt() {
                return cnt;
            }

            public int getTotal_power() {
                return total_power;
            }

            public double getTotal_money() {
                return total_money;
            }

            public double getTotal_token() {
                return total_token;
            }

            public String getProduct_id() {
                return product_id;
            }

            public int getRefund_id() {
                return refund_id;
            }

            public int getRefund_status() {
                return refund_status;
            }
        }
    }
}
