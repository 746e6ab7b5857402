/*
 * Dialog that collects one text entry and hands it to an InputCallBack. The left button dismisses
 * without calling back. The right button passes the entry through PriceUtils.standardNumber to the
 * callback, hides the soft keyboard and then dismisses.
 */
package com.example.a14409.overtimerecord.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.utils.PriceUtils;

/**
 * 输入的交互框
 */
@SuppressWarnings("ALL")
public class InputDialog extends AppCompatDialog {
    /**
     * Used to inflate the layout in onCreate.
     */
    private Context mContext;
    TextView dialog_title;
    EditText dialog_input;
    InputCallBack mCallBack;

    public InputDialog(@NonNull Context context, InputCallBack callBack) {
        super(context, R.style.SmDialog);
        this.mContext = context;
        this.mCallBack = callBack;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(mContext, R.layout.dialog_input, null);
        setContentView(view);
        // With back press and outside touches turned off, the dialog closes only through its two
        // buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        dialog_title = findViewById(R.id.dialog_title);
        dialog_input = findViewById(R.id.dialog_input);
        Button bt_left = findViewById(R.id.bt_left);
        Button bt_right = findViewById(R.id.bt_right);
        bt_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputDialog.this.dismiss();
            }
        });
        bt_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives the value exactly as standardNumber returns it, before the
                // keyboard is hidden and the dialog dismissed.
                mCallBack.input(PriceUtils.standardNumber(dialog_input));
                KeyboardUtils.hideSoftInput(dialog_input);
                InputDialog.this.dismiss();
            }
        });

    }


    /**
     * Package-private, so only code in this package can implement it and supply a callback.
     */
    interface InputCallBack {
        void input(String inputText);
    }

}
