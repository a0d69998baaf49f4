/*
 * Models the GET_ALL_GOLD reply behind the home page. Its DataBean holds the balance, power,
 * notice strings, an optional level popup and the list of balls. Each ball is a ListBean with an
 * id and an amount.
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of GET_ALL_GOLD: the home page balls, balance, power, notices and level popup.
 */
public class GoldBean implements Serializable {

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
         * Null when the reply has no popup_info. Within it, rank is text and rank_lv is the int
         * level.
         */
        private LevelBean popup_info;
        private String gold;
        private int power;
        private List<String> notices;
        private List<ListBean> list;

        public LevelBean getPopup_info() {
            return popup_info;
        }

        public String getGold() {
            return gold;
        }

        public int getPower() {
            return power;
        }

        public List<String> getNotices() {
            return notices;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class LevelBean implements Serializable {

            private String rank;
            private int rank_lv;

            public String getRank() {
                return rank;
            }

            public int getRank_lv() {
                return rank_lv;
            }
        }

        public static class ListBean implements Serializable {

            /**
             * The id is a long, so ids beyond the int range still fit. amount is kept as a String.
             */
            private long id;
            private String amount;

            public long getId() {
                return id;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
