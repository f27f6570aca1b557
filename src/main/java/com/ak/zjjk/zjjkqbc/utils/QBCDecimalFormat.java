/*
 * Divides numeric strings by 1000 and prints the result with two decimals, either for one value or
 * for the product of two values.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class QBCDecimalFormat {

    public static String format(String s) {
        String money="0.00";
        if (!TextUtils.isEmpty(s)){
            DecimalFormat df = new DecimalFormat("##0.00");
            // Example: "1500" gives 1.5 and prints as "1.50"; "500" prints "0.50" because the
            // pattern keeps one integer digit. Non-numeric text throws.
            money=df.format(Double.parseDouble(s) / 1000);//要保留2为小数
        }
        return money;

    }

    /**
     * 获取总价
     * @param s1
     * @param s2
     * @return
     */
    public static String format(String s1, String s2) {
        String money="0.00";
        if (!TextUtils.isEmpty(s1)){
            DecimalFormat df = new DecimalFormat("##0.00");
            // Only s1 is checked for emptiness: "2500" and "3" give 7.5, printed "7.50", but an
            // empty or null s2 throws.
            money=df.format(Double.parseDouble(s1)* Double.parseDouble(s2) / 1000);//要保留2为小数
        }
        return money;
    }
}
