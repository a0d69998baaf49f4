/*
 * Mirrors the VIP_MSG reply for Gson, with field names matching the JSON keys; the nested DataBean
 * carries the VIP flag, the expiry and the price.
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;

/**
 * Reply of VIP_MSG: the VIP state, expiry and yearly price.
 */
public class VipMsg implements Serializable {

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

        private boolean is_vip;
        /**
         * Expiry and price stay as the strings the server sends; nothing here parses them.
         */
        private String vip_expire_at;
        private String price;

        public boolean isIs_vip() {
            return is_vip;
        }

        public String getVip_expire_at() {
            return vip_expire_at;
        }

        public String getPrice() {
            return price;
        }
    }
}
