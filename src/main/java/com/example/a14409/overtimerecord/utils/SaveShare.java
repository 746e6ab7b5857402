package com.example.a14409.overtimerecord.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Text settings kept in one shared-preferences file.
 */
public class SaveShare {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("save_share", Context.MODE_PRIVATE);
    }

    /**
     * The stored text, or "" when none is stored.
     */
    public static String getValue(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void saveValue(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * The stored text as a number; 0 when it is missing or not a number.
     */
    public static Double getNumberValue(Context context, String key) {
        try {
            return Double.valueOf(getValue(context, key));
        } catch (NumberFormatException e) {
            return 0d;
        }
    }
}
