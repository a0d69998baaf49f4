/*
 * Mirrors the PAY_WECHAT reply for Gson; every payment field in the nested DataBean is a string
 * taken from the JSON key of the same name, except packageX, which is renamed below.
 */
package com.pelnemex.user.notold.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of PAY_WECHAT: the fields of a WeChat PayReq.
 */
public class WechatPayBean implements Serializable {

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

        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Kept as the string received, so no number conversion happens here.
         */
        private String timestamp;
        /**
         * package is a Java keyword, so the field cannot carry that name; this annotation maps the
         * JSON key package onto packageX, and without it packageX would stay null.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}
