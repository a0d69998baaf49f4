/*
 * Holds one cat-ticket trade order in full: status, appeal state, amount and price, the order, pay
 * and appeal dates, and the names, phones and accounts of both seller and buyer. It also holds,
 * beside the order itself, the count of cancels the buyer has left.
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;

/**
 * Reply of ORDER_DETAIL: a cat-ticket trade order and the buyer's cancels left.
 */
public class TradeDetailBean implements Serializable {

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
         * Sits on DataBean, not on InfoBean, because it belongs to the buyer rather than to this
         * order. It reads 0 when never set, which looks the same as "no cancels left".
         */
        private int left_cancel_cnt;
        private InfoBean info;

        public int getLeft_cancel_cnt() {
            return left_cancel_cnt;
        }

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean implements Serializable {

            private String sn;
            /**
             * Reads 0 when never set.
             */
            private int status;
            /**
             * in_appeal is a separate flag from status, so a screen has to check both.
             */
            private boolean in_appeal;
            private int amount;
            private String unit_price;
            /**
             * The three dates are raw strings and read null when never set, so a screen should
             * check pay_date and appeal_date for null before showing them.
             */
            private String order_date;
            private String pay_date;
            private String appeal_date;
            /**
             * Null when never set.
             */
            private String appeal_reason;
            private String seller_name;
            private String seller_phone;
            private String seller_account;
            /**
             * Buyer fields mirror the seller fields, giving name, phone and account for each side.
             */
            private String buyer_name;
            private String buyer_phone;
            private String buyer_account;

            public String getSn() {
                return sn;
            }

            public int getStatus() {
                return status;
            }

            public boolean isIn_appeal() {
                return in_appeal;
            }

            public int getAmount() {
                return amount;
            }

            public String getUnit_price() {
                return unit_price;
            }

            public String getOrder_date() {
                return order_date;
            }

            public String getPay_date() {
                return pay_date;
            }

            public String getAppeal_date() {
                return appeal_date;
            }

            public String getAppeal_reason() {
                return appeal_reason;
            }

            public String getSeller_name() {
                return seller_name;
            }

            public String getSeller_phone() {
                return seller_phone;
            }

            public String getSeller_account() {
                return seller_account;
            }

            public String getBuyer_name() {
                return buyer_name;
            }

            public String getBuyer_phone() {
                return buyer_phone;
            }

            public String getBuyer_account() {
                return buyer_account;
            }
        }
    }
}
