package com.pelnemex.user.notold.bean;

import java.io.Serializable;

/**
 * Reply of WeChat's OAuth "access_token" call: the openid and access token.
 */
public class WxLoginBean implements Serializable {

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
