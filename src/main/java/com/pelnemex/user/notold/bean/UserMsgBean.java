/*
 * Holds the user's profile. The balances and identity values are strings, and a set of boolean
 * flags covers VIP status, ID card, WeChat, Alipay certification, inviter and pay password.
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;

/**
 * Reply of GET_USER_MSG: the user's profile and flags; data is stored as "user_msg".
 */
public class UserMsgBean implements Serializable {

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

        private String name;
        private String phone;
        private String invite_code;
        private String wallet_address;
        /**
         * The money-like values gold, cash and total_income are strings while power is an int.
         * Parse the strings before any arithmetic, since new BigDecimal(null) throws
         * NullPointerException.
         */
        private String gold;
        /**
         * Reads 0 when never set.
         */
        private int power;
        private String cash;
        private String total_income;
        private String idcard_name;
        /**
         * Every flag reads false when never set, so an unset value looks the same as "no". A
         * screen gating on, for example, has_paypwd treats a missing value as "no password".
         */
        private boolean is_vip;
        private boolean idcard_binded;
        private boolean wechat_followed;
        private boolean wechat_binded;
        private boolean alipay_certified;
        private boolean has_inviter;
        private boolean has_paypwd;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public String getWallet_address() {
            return wallet_address;
        }

        public String getGold() {
            return gold;
        }

        public int getPower() {
            return power;
        }

        public String getCash() {
            return cash;
        }

        public String getTotal_income() {
            return total_income;
        }

        public String getIdcard_name() {
            return idcard_name;
        }

        public boolean isIs_vip() {
            return is_vip;
        }

        public boolean isIdcard_binded() {
            return idcard_binded;
        }

        public boolean isWechat_followed() {
            return wechat_followed;
        }

        public boolean isWechat_binded() {
            return wechat_binded;
        }

        public boolean isAlipay_certified() {
            return alipay_certified;
        }

        public boolean isHas_inviter() {
            return has_inviter;
        }

        public boolean isHas_paypwd() {
            return has_paypwd;
        }
    }
}
