// Stand-in for the maker's share helper: sends an image to QQ, or says by toast that QQ is not installed.
package com.jalbedor.lib.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class ShareUtils {
    public static void shareImageToQQ(Activity activity, String uri) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*").setPackage("com.tencent.mobileqq")
                .putExtra(Intent.EXTRA_STREAM, Uri.parse(uri)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            Toast.makeText(activity, "未安装QQ", Toast.LENGTH_SHORT).show();
        } else {
            activity.startActivity(intent);
        }
    }
}
