/*
 * Holds the decoded ACCOUNT_NUMS reply in three nested layers: the ec/em/data envelope, a DataBean
 * that wraps the list, and one ListBean per account. Only the list entries have setters. Callers
 * can therefore edit name, account, bank and type on a kept entry, while id and the default flag
 * stay as received.
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of ACCOUNT_NUMS: the user's payout accounts (type 1 Alipay, 3 bank card).
 */
public class AccountNumBean implements Serializable {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private int id;
            private String name;
            private String account;
            private String bank;
            /**
             * The type is stored as a raw int. Nothing here checks it against 1 or 3.
             */
            private int type;
            /**
             * The getter is isIs_default because the usual is prefix is added to a field name that
             * already starts with is_.
             */
            private boolean is_default;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getBank() {
                return bank;
            }

            public void setBank(String bank) {
                this.bank = bank;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public boolean isIs_default() {
                return is_default;
            }
        }
    }
}
