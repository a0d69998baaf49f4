/*
 * Wraps the login and token-refresh replies. The DataBean holds token, uid and expire_at, all
 * read-only.
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;

/**
 * Reply of LOGIN / WX_LOGIN / REFRESH_TOKEN: the session, stored whole as "login_msg".
 */
public class LoginBean implements Serializable {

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

        private String token;
        private String uid;
        /**
         * A long, so a value past the int range, such as a millisecond timestamp, still fits. Its
         * unit is not fixed here.
         */
        private long expire_at;

        public String getToken() {
            return token;
        }

        public String getUid() {
            return uid;
        }

        public long getExpire_at() {
            return expire_at;
        }
    }
}
