/*
 * Wraps the COLLECT_GOLD reply. gold is the new balance as a String, returned unparsed, and
 * getData() is null when the reply has no data.
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;

/**
 * Reply of COLLECT_GOLD: the cat-ticket balance after collecting a ball.
 */
public class CollectGold implements Serializable {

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

        private String gold;

        public String getGold() {
            return gold;
        }
    }
}
