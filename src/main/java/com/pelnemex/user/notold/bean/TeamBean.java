/*
 * Holds the user's name and rank level together with one page of team members.
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of TEAM_INFO (paged): the user's name and rank, and one page of team members.
 */
public class TeamBean implements Serializable {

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

        private String name;
        /**
         * Reads 0 when never set.
         */
        private int rank_lv;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public int getRank_lv() {
            return rank_lv;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One team member: name, phone and date, all strings, with no parsing of the date.
         */
        public static class ListBean implements Serializable {

            private String name;
            private String phone;
            private String date;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getDate() {
                return date;
            }
        }
    }
}
