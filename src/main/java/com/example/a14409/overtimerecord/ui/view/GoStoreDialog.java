/*
 * Dialog with three buttons that all dismiss it, where only go_store_btn first runs the callback
 * given to the constructor. Button bindings are created in onCreate, released in onDismiss and
 * recreated in onStart, so the dialog still reacts to clicks when it is shown again after
 * dismissal.
 */
package com.example.a14409.overtimerecord.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.a14409.overtimerecord.R;

/**
 * 跳转到应用商店五点评价表
 */
@SuppressWarnings("ALL")
public class GoStoreDialog extends AppCompatDialog implements DialogInterface.OnDismissListener {
    Runnable mCallBack;
    /**
     * Null whenever no binding is live; onDismiss and onStart both test it so the dialog never
     * unbinds twice or binds twice.
     */
    Unbinder bind = null;

    public GoStoreDialog(@NonNull Context context, Runnable mCallBack) {
        super(context, R.style.SmDialog);
        this.mCallBack = mCallBack;
        this.setOnDismissListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_go_store);
        // Because bind is set here, the onStart that follows the first create skips its own
        // binding.
        bind = ButterKnife.bind(this);

    }


    @OnClick({R.id.go_store_btn, R.id.go_store_close_btn, R.id.go_store_no_see_btn})
    public void onClick(View view) {

        if (view.getId() == R.id.go_store_btn) {
            // The callback runs before dismiss, so onDismiss unbinds only after the callback
            // returns.
            mCallBack.run();
        }
        this.dismiss();

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Shown again after a dismiss, the dialog binds its buttons again.
        if (bind == null) bind = ButterKnife.bind(this);
    }
}
