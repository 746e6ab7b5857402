package com.example.a14409.overtimerecord;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.branolio.login.utils.LoginUtils;
import com.jalbedor.aclife.LifeCallBack;

public class MyApplication extends Application {
    private static Context context;

    public static Context getAppContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        Utils.init(this);
        try {
            // LifeCallBack builds its ObjectBox store when constructed.
            registerActivityLifecycleCallbacks(new LifeCallBack());
        } catch (LinkageError e) {
            // ObjectBox's native library is served for x86_64 only; elsewhere the app runs
            // without screen-time tracking.
            Log.w("MyApplication", "screen-time tracking off: " + e);
        }
        new LoginUtils().RecoverUserInfo();
    }
}
