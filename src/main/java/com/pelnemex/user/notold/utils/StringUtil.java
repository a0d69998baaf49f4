/*
 * Static helpers that format prices and text for display and check phone numbers and wallet
 * addresses; none of them keeps state.
 */
package com.pelnemex.user.notold.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtil {

    //null 转为 ""
    public static String isStrNullToStr(Object s) {
        return s == null ? "" : String.valueOf(s);
    }

    //价格保留两位小数, 12.5 -> "12.50"
    public static String priceString(double price) {
        // HALF_UP rounds 12.345 to "12.35", and toPlainString keeps 1.0E7 as "10000000.00" rather
        // than in exponent form.
        return BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    //价格中小数点及其后的数字缩小显示, "¥12.50+3猫票" 中的 ".50"
    public static SpannableString setTextViewSize(String text) {
        return smallDecimals(text, 0.8f);
    }

    //详情页大号价格, 小数部分缩得更小
    public static SpannableString setDetailTextViewSize(String text) {
        return smallDecimals(text, 0.6f);
    }

    private static SpannableString smallDecimals(String text, float proportion) {
        SpannableString spannable = new SpannableString(text);
        // Each dot starts a span over itself and the digits after it: "¥12.50+3.5猫票" shrinks ".50"
        // and ".5", and a dot with no digits after it shrinks alone.
        int start = text.indexOf('.');
        while (start != -1) {
            int end = start + 1;
            while (end < text.length() && Character.isDigit(text.charAt(end))) {
                end++;
            }
            spannable.setSpan(new RelativeSizeSpan(proportion), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf('.', end);
        }
        return spannable;
    }

    //手机号: 1 开头的 11 位数字, 第二位 3-9
    public static boolean isMobileNO(String mobile) {
        // "13812345678" matches, "12812345678" fails on its second digit, and null gives false.
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    //钱包地址: 长度为42并且为0x开头
    public static boolean addressMach(String address) {
        // Only the length and the 0x prefix are checked, not that the rest is hexadecimal.
        return address != null && address.length() == 42 && address.startsWith("0x");
    }

    //小数位数, 5.0 -> 0, 5.25 -> 2
    public static Integer getPointNum(double num) {
        // Stripping trailing zeros can give a negative scale (100.0 becomes 1E+2 with scale -2),
        // so max clamps it to 0.
        return Math.max(BigDecimal.valueOf(num).stripTrailingZeros().scale(), 0);
    }
}
