// Stand-in for Umeng share (not served in this build's registries). Sharing is an outside
// service this build doesn't have, so share() sends nothing and reports an error to the
// callback: that WeChat is not installed, or, when it is, that sharing is not available.
package com.umeng.socialize;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.callback = listener;
        return this;
    }

    public void share() {
        if (callback == null) {
            return;
        }
        String reason;
        try {
            activity.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            reason = "分享服务不可用";
        } catch (PackageManager.NameNotFoundException e) {
            reason = "未安装微信";
        }
        callback.onError(platform, new Throwable(reason));
    }
}
