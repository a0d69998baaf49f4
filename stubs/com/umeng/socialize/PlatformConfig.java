// Stand-in for Umeng share (not served in this build's registries): a plain no-op for the app's
// platform keys, which are placeholders.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }
}
