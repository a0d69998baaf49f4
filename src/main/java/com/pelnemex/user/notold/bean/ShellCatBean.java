/*
 * Carries only the sn of a newly created sell order, reached through getData().getSn().
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;

/**
 * Reply of ADD_CAT: the sn of the new sell order.
 */
public class ShellCatBean implements Serializable {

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

        public String getSn() {
            return sn;
        }
    }
}
