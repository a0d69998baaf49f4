package com.pelnemex.user.notold.bean;

import java.io.Serializable;

/**
 * An account type to pick when adding an account: 1 Alipay, 3 bank card.
 */
public class AccountNumType implements Serializable {

    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
