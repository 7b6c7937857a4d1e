/*
 * Formats floats with DecimalFormat: formatFloat keeps two decimals (3.5 gives "3.50"), and
 * formatFloat1 drops trailing zeros (3.5 gives "3.5", 3 gives "3").
 */
package com.velvoro.velvoro.food.utils;

import java.text.DecimalFormat;

public class NumberFormatUtil {

    public static String formatFloat(float value) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(value);
    }

    public static String formatFloat1(float value) {
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        return decimalFormat.format(value);
    }
}
