/*
 * Holds one page of cat-ticket trade orders. Each row carries its status, an appeal flag, the
 * amount, the unit price and the contact details of both sides. The shape is the same for both
 * list replies named above, so one adapter can render either.
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of SHELLCAT_MYLIST / BUYINTO_LIST: one page of cat-ticket trade orders.
 */
public class ShellCatOrderBean implements Serializable {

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

        private List<InfosBean> infos;

        public List<InfosBean> getInfos() {
            return infos;
        }

        public static class InfosBean implements Serializable {

            private String sn;
            private int status;
            /**
             * Reads false when never set, so a missing value looks the same as "not in appeal".
             */
            private boolean in_appeal;
            private int amount;
            /**
             * A string like the other prices in these classes, so parse it before multiplying by
             * amount.
             */
            private String unit_price;
            private String seller_name;
            private String seller_phone;
            private String seller_account;
            /**
             * Rows here carry only the buyer's phone. TradeDetailBean also holds the buyer's name
             * and account, so screens that need those must load that detail.
             */
            private String buyer_phone;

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

            public String getSeller_name() {
                return seller_name;
            }

            public String getSeller_phone() {
                return seller_phone;
            }

            public String getSeller_account() {
                return seller_account;
            }

            public String getBuyer_phone() {
                return buyer_phone;
            }
        }
    }
}
