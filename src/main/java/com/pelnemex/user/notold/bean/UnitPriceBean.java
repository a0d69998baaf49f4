/*
 * Carries only the current cat-ticket unit price, reached through getData().getUnit_price().
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;

/**
 * Reply of UNIT_PRICE: the current cat-ticket unit price.
 */
public class UnitPriceBean implements Serializable {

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
         * A string, not a number, so it can be shown unchanged, but it must be parsed before
         * multiplying by an amount.
         */
        private String unit_price;

        public String getUnit_price() {
            return unit_price;
        }
    }
}
