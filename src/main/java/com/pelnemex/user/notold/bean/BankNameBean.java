package com.pelnemex.user.notold.bean;

import java.io.Serializable;

/**
 * A bank in the bank picker, and whether it is the one picked.
 */
public class BankNameBean implements Serializable {

    private String bankName;
    private boolean click;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
