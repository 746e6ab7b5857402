/*
 * Picks the screen after the splash: the first launch opens the start screen, and later launches
 * open the main screen.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.ui.activity.start.StartActivity;
import com.example.a14409.overtimerecord.utils.SaveShare;

public class SplashActivity extends com.jalbedor.lib.ui.splash.SplashActivity {

    @Override
    protected boolean isTest() {
        return false;
    }

    @Override
    protected void initCode() {

    }

    @Override
    protected void gotoMain() {
        // A first launch needs both no "isStartState" entry in SaveShare and the preference flag
        // still at its default true. The flag is cleared before leaving, so later launches take
        // the other branch.
        if (TextUtils.isEmpty(SaveShare.getValue(this, "isStartState")) && SPStaticUtils.getBoolean("isStartState", true)) {
            SPStaticUtils.put("isStartState", false);
            startActivity(new Intent(this, StartActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
    }
}
