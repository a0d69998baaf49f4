// Stand-in for the DateUtil of the app's copy of PictureSelector (no published build has it),
// written from the order countdowns that call it.
package com.wildma.pictureselector;

public class DateUtil {

    /** 15 gives 900000. */
    public static long minuteToMills(int minute) {
        return minute * 60L * 1000L;
    }

    /** Time left as minutes and seconds: 899999 gives "14:59". */
    public static String millsToMinute(long mills) {
        long seconds = mills / 1000;
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Time left in words, as put before "可申诉": 899999 gives "14分59秒". */
    public static String millsToMinutes(long mills) {
        long seconds = mills / 1000;
        return String.format("%02d分%02d秒", seconds / 60, seconds % 60);
    }
}
