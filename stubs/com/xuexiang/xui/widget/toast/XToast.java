// Stand-in for the XUI library's XToast: a plain short toast.
package com.xuexiang.xui.widget.toast;

import android.content.Context;
import android.widget.Toast;

public class XToast {
    public static Toast info(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }
}
