/*
 * Does double arithmetic through BigDecimal.valueOf, which takes each double's shortest decimal
 * text, so 0.3 - 0.1 gives "0.2" rather than the binary 0.19999999999999998.
 */
package com.pelnemex.user.notold.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * double 的精确运算, 结果为 double 的字符串形式: mul(100, 0.02) -> "2.0", mul(102, 0.02) -> "2.04"
 */
public class DoubleAndBigDecimal {

    //乘
    public static String mul(double v1, double v2) {
        return String.valueOf(BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue());
    }

    //除, 最多保留两位小数, 舍去其后的位数; 102 / 1.02 -> "100.0"
    public static String div(double v1, double v2) {
        // A divisor of 0 makes divide throw ArithmeticException; 10 / 3 gives "3.33".
        return String.valueOf(BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), 2, RoundingMode.DOWN).doubleValue());
    }

    //减
    public static String sub(double v1, double v2) {
        return String.valueOf(BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue());
    }
}
