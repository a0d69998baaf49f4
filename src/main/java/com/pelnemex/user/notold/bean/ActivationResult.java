/*
 * Wraps the ACTIVATION_VIP reply in an ec/em envelope with a single nested field. The expiry stays
 * a raw String, so the caller does any date parsing or formatting.
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;

/**
 * Reply of ACTIVATION_VIP: the VIP expiry date after an activation code.
 */
public class ActivationResult implements Serializable {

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

        private String vip_expire_at;

        public String getVip_expire_at() {
            return vip_expire_at;
        }
    }
}
