package com.pelnemex.user.notold.bean;

import java.io.Serializable;

/**
 * Reply of the calls that only report success or failure (ec, em, any data).
 */
public class DataIsEmptyBean implements Serializable {

    private int ec;
    private String em;
    private Object data;

    public int getEc() {
        return ec;
    }

    public String getEm() {
        return em;
    }

    public Object getData() {
        return data;
    }
}
