/*
 * Offers the user, at most once while a stored flag persists, a dialog that sends them to this
 * app's page in an app store. goThirdApp reads a boolean saved under "AppMarketUtil" and sets it
 * before the chance roll, and the static storeDialogShown blocks a second dialog within the
 * process. goStore picks the first installed store from three package names in a fixed order.
 * openDialog shows GoStoreDialog, whose confirm callback shows a toast or calls startAppStore with
 * that store's package.
 */
package com.example.a14409.overtimerecord.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.a14409.overtimerecord.ui.view.GoStoreDialog;

import java.util.Random;

/**
 * 评价我们的应用
 */

public class AppMarketUtil {
    /**
     * 0 means not yet shown in this process; it is set to 1 just before goStore. Being static, it
     * resets when the process restarts.
     */
    public static int storeDialogShown = 0;//标记弹窗，是否已经弹了

    public static void  goThirdApp() {
        // Takes the random path, so a first call has a 20% chance of showing the dialog.
        goThirdApp(true);
    }
    //调用跳转应用市场方法
    public static void  goThirdApp(boolean random) {
        boolean isInitted = SPStaticUtils.getBoolean("AppMarketUtil", false);
        if (!isInitted) {
            // Written before the roll, so a first call that loses the roll still uses up the one
            // chance.
            SPStaticUtils.put("AppMarketUtil", true);
            //random 影响 显示概率，开启时只有20%的概率弹窗
            if (!random || new Random().nextInt(100) >= 80) {
                if (storeDialogShown == 0){
                    storeDialogShown = 1;
                    goStore();
                }
            }
        }
    }

    /**
     * 跳转应用市场
     */

    public static void goStore() {
        // The first match wins: a device with both the Huawei and Samsung stores gets Huawei.
        if (isAvilible(com.blankj.utilcode.util.Utils.getApp(), HUAWEI)) {
            openDialog(HUAWEI);
        } else if (isAvilible(com.blankj.utilcode.util.Utils.getApp(), YINGYONGBAO)) {
            openDialog(YINGYONGBAO);
        } else if (isAvilible(com.blankj.utilcode.util.Utils.getApp(), SAMSUNG)) {
            openDialog(SAMSUNG);
        } else {
            // An empty market makes the dialog's confirm action show a toast instead of opening a
            // store.
            openDialog("");// 未找到应用市场
        }
    }

    private static void openDialog(String market) {
        // With no foreground activity the dialog is silently skipped. The storeDialogShown flag in
        // goThirdApp is already set by then, so this process will not try again.
        if (ActivityUtils.getTopActivity() != null) {
            new GoStoreDialog(ActivityUtils.getTopActivity(), () -> {
                if (TextUtils.isEmpty(market)) {
                    ToastUtils.showShort("未检测到应用市场");
                } else {
                    // The top activity is looked up again when the user confirms, not taken from
                    // when the dialog was built.
                    startAppStore(ActivityUtils.getTopActivity(), AppUtils.getAppPackageName(), market);
                }
            }).show();
        }
    }

    //检查是否安装应用市场
    private static String HUAWEI = "com.huawei.appmarket";
    private static String YINGYONGBAO = "com.tencent.android.qqdownloader";
    private static String SAMSUNG = "com.sec.android.app.samsungapps";

    /**
     * 跳转到应用市场
     */
    public static void startAppStore(Context context, String appPkg, String marketPkg) {
        try {
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            // NEW_TASK lets startActivity work when the given Context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.d("市场", "startAppStore=" + e.getMessage());
            e.printStackTrace();
        }
    }

    public static boolean isAvilible(Context context, String packageName) {
        boolean hasInstalled = false;

        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and only
            // that exception is caught here.
            context.getPackageManager().getPackageInfo(packageName, 0);
            hasInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("市场", "PackageManager=" + e.getMessage());
        }

        return hasInstalled;
    }
}
