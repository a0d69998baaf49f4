/*
 * Holds one sell order that has no buyer yet, as a single InfoBean under DataBean, and so has no
 * buyer fields.
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;

/**
 * Reply of SHELL_ORDER_DETAIL: a sell order that nobody has bought yet.
 */
public class ShellOrderDetailBean implements Serializable {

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
         * A single object, not a list, so a null here means the whole order detail is absent.
         */
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean implements Serializable {

            private String sn;
            private int amount;
            /**
             * Kept as a string, so arithmetic on it needs parsing first. A null value throws
             * NullPointerException in new BigDecimal.
             */
            private String unit_price;
            private String seller_name;
            private String seller_phone;
            /**
             * A raw string, not a parsed date, so sorting or comparing it works only by text.
             */
            private String add_date;

            public String getSn() {
                return sn;
            }

            public int getAmount() {
                return amount;
            }

            public String getUnit_price() {
                return unit_price;
            }

            public String getSeller_name() {
                return seller_name;
            }

            public String getSeller_phone() {
                return seller_phone;
            }

            public String getAdd_date() {
                return add_date;
            }
        }
    }
}
