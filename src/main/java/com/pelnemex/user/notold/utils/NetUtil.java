/*
 * Reports whether the device has an active, connected network.
 */
package com.pelnemex.user.notold.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetUtil {

    //网络是否可用
    public static boolean isNetworkAvalible(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null and so false; connected means a link is up, not that a
        // server is reachable.
        return info != null && info.isConnected();
    }
}
