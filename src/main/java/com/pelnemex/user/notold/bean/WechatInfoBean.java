/*
 * Mirrors the WECHAT_MSG reply for Gson by matching field names to JSON keys, with the account
 * name and its text in the nested DataBean.
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;

/**
 * Reply of WECHAT_MSG: the official account to follow and its instructions.
 */
public class WechatInfoBean implements Serializable {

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

    /**
     * Serializable so the outer bean can pass through Java serialization along with its data.
     */
    public static class DataBean implements Serializable {

        private String name;
        private String text;

        public String getName() {
            return name;
        }

        public String getText() {
            return text;
        }
    }
}
