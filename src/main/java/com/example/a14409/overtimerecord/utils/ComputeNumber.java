/*
 * Decimal helpers: add sums numeric strings as a BigDecimal, and format renders a number with two
 * decimals followed by a unit suffix.
 */
package com.example.a14409.overtimerecord.utils;

import java.math.BigDecimal;

public class ComputeNumber {

    public static BigDecimal add(String... values) {
        BigDecimal sumDecimal = BigDecimal.ZERO;
        for (String value : values) {
            try {
                // Unparsable or null values are skipped: add("1.5", "x", "2.259") sums to 3.759.
                sumDecimal = sumDecimal.add(new BigDecimal(value));
            } catch (Exception ignored) {
            }
        }
        // ROUND_DOWN truncates toward zero: 3.759 becomes 3.75 and -1.239 becomes -1.23.
        sumDecimal = sumDecimal.setScale(2, BigDecimal.ROUND_DOWN);
        return sumDecimal;
    }
    public static String format(float price) {
        return format(price, "");
    }

    public static String format(double price) {
        return format((float) price, "");
    }

    public static String format(double price, String unit) {
        return format((float) price, unit);
    }

    public static String format(float price, String unit) {
        // The double overloads cast to float first, so large or very precise values lose digits.
        // String.format uses the default locale for the decimal mark.
        return String.format("%.02f", price) + unit;
    }
}
