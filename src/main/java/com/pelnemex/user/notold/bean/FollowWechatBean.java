package com.pelnemex.user.notold.bean;

import java.io.Serializable;

/**
 * Reply of FOLLOW_WECHAT: only a non-null data is checked.
 */
public class FollowWechatBean implements Serializable {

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
