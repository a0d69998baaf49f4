/*
 * Wraps the FISH_GAME_DATA reply: the balance as a String, the round cost as an int, and a list of
 * Integer multipliers.
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of FISH_GAME_DATA: the balance, the cost of a round and the multipliers.
 */
public class FishGameDataBean implements Serializable {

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
        private int cost;
        /**
         * The values are boxed Integers, so an element may be null, and unboxing a null element to
         * int throws. The list itself is null when absent.
         */
        private List<Integer> infos;

        public String getGold() {
            return gold;
        }

        public int getCost() {
            return cost;
        }

        public List<Integer> getInfos() {
            return infos;
        }
    }
}
