/*
 * Wraps the BUNOS_QULITIFIED reply. qualified defaults to false when its key is missing, so such a
 * reply reads as not qualified. getData() is null if the reply has no data.
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;

/**
 * Reply of BUNOS_QULITIFIED: whether the user qualifies for the bonus.
 */
public class BonusQualifiedBean implements Serializable {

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

        private boolean qualified;

        public boolean isQualified() {
            return qualified;
        }
    }
}
