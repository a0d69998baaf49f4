/*
 * Holds one page of cat tickets on sale, together with the sort settings that produced the page.
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of SHELL_LIST: one page of cat tickets on sale, with the sort in force.
 */
public class ShellCatListBean implements Serializable {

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
         * order_by and desc are plain ints, not an enum or a boolean, so code reading them must
         * compare against numbers. Both read 0 when never set.
         */
        private int order_by;
        private int desc;
        private List<InfosBean> infos;

        public int getOrder_by() {
            return order_by;
        }

        public int getDesc() {
            return desc;
        }

        public List<InfosBean> getInfos() {
            return infos;
        }

        public static class InfosBean implements Serializable {

            private String sn;
            private String date;
            private int amount;
            /**
             * The price is a string while amount is an int, so it must be parsed before any
             * arithmetic. For example, new BigDecimal("1.50") multiplied by an amount of 3 gives
             * 4.50. A null or non-numeric string throws on parsing.
             */
            private String unit_price;
            private String over_date;

            public String getSn() {
                return sn;
            }

            public String getDate() {
                return date;
            }

            public int getAmount() {
                return amount;
            }

            public String getUnit_price() {
                return unit_price;
            }

            public String getOver_date() {
                return over_date;
            }
        }
    }
}
