package com.example.a14409.overtimerecord.utils;

import android.support.v4.view.ViewCompat;
import android.view.View;

public class ViewUtils {

    /**
     * Keeps a page's own title bar clear of the status bar: when the window draws behind it, the
     * page's top padding grows by the status bar's height.
     */
    public static void configTitle(View view) {
        final int top = view.getPaddingTop();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            v.setPadding(v.getPaddingLeft(), top + insets.getSystemWindowInsetTop(), v.getPaddingRight(), v.getPaddingBottom());
            return insets;
        });
    }
}
