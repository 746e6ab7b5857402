/*
 * Normalizes typed number text by adding a missing zero before a leading dot or after a trailing
 * dot, then falls back to "0" if the text still does not parse as a float.
 */
package com.example.a14409.overtimerecord.utils;

import android.widget.TextView;

public class PriceUtils {

    public static String standardNumber(TextView textView) {
        return standardNumber(textView.getText().toString());
    }

    /**
     *标准数字
     */
    public static String standardNumber(String number) {
        //.12
        if (number.startsWith(".")) {
            // ".12" becomes "0.12". A lone "." goes through both steps and becomes "0.0".
            number = "0" + number;
        }
        //1.
        if (number.endsWith(".")) {
            number = number + "0";
        }
        try {
            // Only validates: the text is returned unchanged when it parses, so forms Float
            // accepts, such as "1e3", "NaN" or "12f", pass through. An empty string fails and
            // becomes "0".
            Float.valueOf(number);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            number = "0";
        }
        return number;
    }
}
