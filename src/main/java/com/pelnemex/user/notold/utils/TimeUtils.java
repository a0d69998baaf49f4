package com.pelnemex.user.notold.utils;

/**
 * 时间工具
 */
public class TimeUtils {

    /**
     * @param expire_at 过期时间, Unix time in seconds
     * @return true while the time has not been reached yet (token still valid)
     */
    public static boolean compareDate(long expire_at) {
        return expire_at * 1000 > System.currentTimeMillis();
    }
}
