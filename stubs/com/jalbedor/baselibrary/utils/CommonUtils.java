// Stand-in for the maker's privacy consent: a dialog shown until the user agreed once; disagreeing closes the screen.
package com.jalbedor.baselibrary.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.blankj.utilcode.util.SPStaticUtils;

public class CommonUtils {
    private static final String AGREED = "privacy_agreed";

    public interface OnClick {
        void onLeftClick();

        void onRight();
    }

    public static void startPrivacyDialog(Activity activity, OnClick onClick) {
        if (SPStaticUtils.getBoolean(AGREED)) return;
        new AlertDialog.Builder(activity).setTitle("用户协议与隐私政策").setCancelable(false)
                .setMessage("记录只保存在本机。请阅读并同意用户协议与隐私政策后继续使用。")
                .setNegativeButton("不同意", (d, w) -> {
                    onClick.onLeftClick();
                    activity.finish();
                })
                .setPositiveButton("同意", (d, w) -> {
                    SPStaticUtils.put(AGREED, true);
                    onClick.onRight();
                })
                .show();
    }
}
