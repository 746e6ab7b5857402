/*
 * Shows a centered toast with a custom layout from any thread: calls on the main thread show it at
 * once, and calls from other threads are posted to a Handler bound to the main looper.
 */
package com.example.a14409.overtimerecord.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.R;

public class SmToast {
    /**
     * Bound to the main looper, so posted runnables run on the UI thread.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    public static void toast(final String msg) {
        // A background thread without a looper returns null here, which never equals the main
        // looper, so it takes the posting branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast(msg);
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    showToast(msg);
                }
            });
        }

    }

    private static void showToast(String msg) {
        // The text is left empty because the message goes into the custom view that setView
        // installs below.
        Toast currentToast = Toast.makeText(MyApplication.getAppContext(), "", Toast.LENGTH_SHORT);

        LayoutInflater inflater = (LayoutInflater) MyApplication.getAppContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, since the toast supplies its own window.
        View toastLayout = inflater.inflate(R.layout.sm_toast, null);
        TextView toastTextView = toastLayout.findViewById(R.id.toast_msg);
        toastTextView.setText(msg);

        currentToast.setView(toastLayout);
        // Centered with zero offsets. Each call builds a new Toast, so rapid calls queue one after
        // another.
        currentToast.setGravity(Gravity.CENTER, 0, 0);

        currentToast.show();
    }
}
