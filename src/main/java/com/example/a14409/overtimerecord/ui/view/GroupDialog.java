/*
 * Dialog whose close view dismisses it and whose copy view puts a fixed text on the clipboard and
 * shows an info toast, leaving the dialog open.
 */
package com.example.a14409.overtimerecord.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.utils.ClipboardUtils;
import com.xuexiang.xui.widget.toast.XToast;

public class GroupDialog extends AppCompatDialog {
    public GroupDialog(@NonNull Context context) {
        super(context, R.style.SmDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_group);
        // Listeners are attached after setContentView, because findViewById finds these ids only
        // once the layout is set.
        findViewById(R.id.close).setOnClickListener(v -> {
            this.dismiss();
        });
        findViewById(R.id.copy).setOnClickListener(v -> {
            // The copied text is a constant, so every press copies the same value.
            ClipboardUtils.copyText("123456789");
            XToast.info(getContext(),"群号已复制").show();
        });
    }
}
