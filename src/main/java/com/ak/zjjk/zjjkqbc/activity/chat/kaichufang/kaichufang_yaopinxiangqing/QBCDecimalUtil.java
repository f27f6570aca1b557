/*
 * Static helpers that route double products and quotients through BigDecimal.valueOf, which uses
 * each double's shortest decimal string form, and then convert the result back to double.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的乘除：按十进制计算，避免 double 的误差（如 0.1*3 得 0.30000000000000004）使向上取整多出一个单位
 */
public class QBCDecimalUtil {

    /**
     * 除法保留的小数位数
     */
    private static final int DIV_SCALE = 10;

    public static double mul(double v1, double v2) {
        // Multiplies exactly in decimal; only the final doubleValue conversion can round.
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * 除法，保留10位小数，四舍五入
     */
    public static double div(double v1, double v2) {
        // A zero v2 makes BigDecimal.divide throw ArithmeticException.
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), DIV_SCALE, RoundingMode.HALF_UP).doubleValue();
    }
}
