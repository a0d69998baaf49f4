/*
 * Models the ORDERD_DETAIL reply: the envelope and one flat, read-only DataBean with order, buyer,
 * product, price and refund fields. Money figures are doubles and counts are ints. A field missing
 * from the reply reads as 0 or null rather than failing.
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;

/**
 * Reply of ORDERD_DETAIL: one shop order with its refund state.
 */
public class OrderDetailBean implements Serializable {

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
         * status and refund_status are raw int codes. Nothing here maps them, and both read 0 when
         * absent.
         */
        private int status;
        private String receiver;
        private String phone;
        private String addr;
        private String thumb;
        private String title;
        private String specs;
        private int unit_power;
        /**
         * The field is unity_money, not unit_money. Its name must match the reply key for the
         * field to be filled, so keep it as is.
         */
        private double unity_money;
        private int unit_token;
        private int cnt;
        private double total_money;
        /**
         * total_token is a double while unit_token is an int. It holds whatever the reply sends,
         * which can be fractional, so it is not derived from unit_token times cnt here.
         */
        private double total_token;
        private double delivery_fee;
        private int total_power;
        private String order_date;
        private String pay_way;
        /**
         * product_id is a String while refund_id is an int, so the two ids need different
         * handling.
         */
        private String product_id;
        /**
         * refund_id is 0 when the key is absent, since an int field cannot be null.
         */
        private int refund_id;
        private int refund_status;
        private String refund_latest;

        public String getSn() {
            return sn;
        }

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

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getSpecs() {
            return specs;
        }

        public int getUnit_power() {
            return unit_power;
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

        public double getTotal_money() {
            return total_money;
        }

        public double getTotal_token() {
            return total_token;
        }

        public double getDelivery_fee() {
            return delivery_fee;
        }

        public int getTotal_power() {
            return total_power;
        }

        public String getOrder_date() {
            return order_date;
        }

        public String getPay_way() {
            return pay_way;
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

        public String getRefund_latest() {
            return refund_latest;
        }
    }
}
