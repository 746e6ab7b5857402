// Stand-in for the maker's app info helper: version name, device id and package name.
package com.jalbedor.baselibrary.utils;

import android.content.Context;
import android.provider.Settings;

public class AppUtils {
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDevicedId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
