/*
 * Carries only the team level, reached through getData().getLv().
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;

/**
 * Reply of TEAM_INFO: the team level.
 */
public class TeamInfoBean implements Serializable {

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
         * Reads 0 when never set, so an unset level cannot be told apart from level 0.
         */
        private int lv;

        public int getLv() {
            return lv;
        }
    }
}
