/*
 * Shared reply shape for three add calls: the envelope plus a DataBean that holds only the new
 * record's id. getData() is null if the reply has no data object, and id is 0 if data lacks an id.
 */
package com.pelnemex.user.notold.bean;

import java.io.Serializable;

/**
 * Reply of ADD_ADDRESS / ADD_ACCOUNT_NUM / ADD_TRANS_ACCOUNT: the id of the new record.
 */
public class AddAddressBean implements Serializable {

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

        private int id;

        public int getId() {
            return id;
        }
    }
}
