package com.minevo.wmpos.utils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * 金额与数量格式化。forMate 系列按位数直接舍去（FLOOR），forMate2 四舍五入
 */
public class BigDecimalUtils {

    /**
     * 保留两位小数，多余位数直接舍去：10.567 得 10.56
     */
    public static BigDecimal forMate(BigDecimal value) {
        return forMate(value, 2);
    }

    /**
     * 保留 scale 位小数，多余位数直接舍去。先取 15 位有效数字，去掉 new BigDecimal(double) 带来的
     * 二进制尾差（12.7 存为 12.6999…），再舍去
     */
    public static BigDecimal forMate(BigDecimal value, int scale) {
        return value.round(DOUBLE_DIGITS).setScale(scale, RoundingMode.FLOOR);
    }

    private static final MathContext DOUBLE_DIGITS = new MathContext(15, RoundingMode.HALF_UP);

    /**
     * 以分为单位的整数价格转为元，例如 350 得 3.50
     */
    public static BigDecimal forMate(int fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).setScale(2, RoundingMode.FLOOR);
    }

    /**
     * 以元为单位的价格，保留两位小数，多余位数直接舍去
     */
    public static BigDecimal forMate(double value) {
        return forMate(BigDecimal.valueOf(value));
    }

    /**
     * 文本数值原样转为 BigDecimal，保留其原有的小数位数：6.005 仍为 6.005；null 或空为 0
     */
    public static BigDecimal forMate(String value) {
        if (value == null || value.trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(value.trim());
    }

    /**
     * 保留 scale 位小数，四舍五入
     */
    public static BigDecimal forMate2(BigDecimal value, int scale) {
        return value.round(DOUBLE_DIGITS).setScale(scale, RoundingMode.HALF_UP);
    }

    /**
     * 文本数值乘以 multiple，四舍五入到整数后返回，例如 "1.25" 乘 100 得 "125"
     */
    public static String forMultiply(String value, int multiple) {
        return new BigDecimal(value.trim()).multiply(BigDecimal.valueOf(multiple))
                .setScale(0, RoundingMode.HALF_UP).toPlainString();
    }
}
