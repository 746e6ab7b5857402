/*
 * Copies plain text to the system clipboard through the application-wide context, so a caller
 * needs no Context of its own; the clip's label is always "text".
 */
package com.example.a14409.overtimerecord.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.example.a14409.overtimerecord.MyApplication;

public class ClipboardUtils {

    public static void copyText(CharSequence text) {
        ClipboardManager manager = (ClipboardManager) MyApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
