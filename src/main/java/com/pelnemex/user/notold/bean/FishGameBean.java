/*
 * Wraps the FISH_GAME reply. data holds the win flag and the balance after the round, as a String.
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;

/**
 * Reply of FISH_GAME: whether the round won, and the balance after it.
 */
public class FishGameBean implements Serializable {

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
        /**
         * Reads false both on a loss and when the key is missing.
         */
        private boolean win;

        public String getGold() {
            return gold;
        }

        public boolean isWin() {
            return win;
        }
    }
}
