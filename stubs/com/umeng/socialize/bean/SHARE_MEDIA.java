// Stand-in for Umeng share (not served in this build's registries): the share targets the app
// names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
