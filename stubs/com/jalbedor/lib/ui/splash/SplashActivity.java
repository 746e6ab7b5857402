// Stand-in for the maker's ad splash screen: no ad; it runs the subclass's initCode() and gotoMain(), then closes.
package com.jalbedor.lib.ui.splash;

import android.app.Activity;
import android.os.Bundle;

public abstract class SplashActivity extends Activity {

    protected abstract boolean isTest();

    protected abstract void initCode();

    protected abstract void gotoMain();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCode();
        gotoMain();
        finish();
    }
}
