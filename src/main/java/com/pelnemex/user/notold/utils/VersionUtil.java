package com.pelnemex.user.notold.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本号工具. The context is only kept here and asked for the package on use, so an activity may
 * create this in a field initializer.
 */
public class VersionUtil {

    private Context context;

    public VersionUtil(Context context) {
        this.context = context;
    }

    //本地版本名, 取不到时为 ""
    public String getVersionName() {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    //版本名去掉点后的整数, "1.0.2" -> 102
    public int getVersionForInt(String versionName) {
        return Integer.parseInt(versionName.replace(".", ""));
    }

    //服务器版本大于本地版本时需要更新
    public boolean isNewer(int local, int server) {
        return server > local;
    }
}
