/*
 * Checks whether the Alipay app is installed by asking the package manager for its package.
 */
package com.pelnemex.user.notold.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 是否安装了某应用
 */
public class IsHasApp {

    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    //是否安装了支付宝
    public static boolean isAliPayInstalled(Context context) {
        try {
            // Throws NameNotFoundException when the package is absent; flag 0 requests no extra
            // details.
            context.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
