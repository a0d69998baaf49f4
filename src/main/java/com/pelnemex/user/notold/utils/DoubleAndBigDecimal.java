package com.pelnemex.user.notold.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * double 的精确运算, 结果为不带多余0的字符串: mul(100, 0.02) -> "2"
 */
public class DoubleAndBigDecimal {

    //乘
    public static String mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).stripTrailingZeros().toPlainString();
    }

    //除, 最多保留两位小数, 舍去其后的位数; 102 / 1.02 -> "100"
    public static String div(double v1, double v2) {
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), 2, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
    }

    //减
    public static String sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).stripTrailingZeros().toPlainString();
    }
}
