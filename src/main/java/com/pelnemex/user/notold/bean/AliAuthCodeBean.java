package com.pelnemex.user.notold.bean;

import java.io.Serializable;

/**
 * Reply of ALIPAY_GRANT: the signed info string for the Alipay auth call.
 */
public class AliAuthCodeBean implements Serializable {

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

        private String info_str;

        public String getInfo_str() {
            return info_str;
        }
    }
}
