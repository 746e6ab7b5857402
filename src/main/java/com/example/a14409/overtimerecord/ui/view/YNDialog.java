/*
 * Shows a yes/no confirmation that cannot be cancelled. Its left button calls onN and its right
 * button calls onY, and each then dismisses the dialog.
 */
package com.example.a14409.overtimerecord.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.a14409.overtimerecord.R;

public class YNDialog extends AppCompatDialog {
    private Context mContext;
    OnClick onClick;
    private String mMsg;

    public YNDialog(@NonNull Context context, OnClick onClick) {
        this(context, null, onClick);
    }

    public YNDialog(@NonNull Context context, String msg, OnClick onClick) {
        super(context, R.style.SmDialog);
        this.mContext = context;
        this.onClick = onClick;
        this.mMsg = msg;
    }

    /**
     * Takes effect only if called before the dialog is first shown, since onCreate is where the
     * message is applied.
     */
    public YNDialog setMsg(String mMsg) {
        this.mMsg = mMsg;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = View.inflate(mContext, R.layout.dialog_delete, null);
        setContentView(contentView);
        // Back presses and outside taps are disabled, so the user can close the dialog only
        // through the two buttons, each of which runs its callback.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Button btLeft = contentView.findViewById(R.id.bt_left);
        Button btRight = contentView.findViewById(R.id.bt_right);
        // A null or empty message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(mMsg)) {
            TextView dialogMsg = contentView.findViewById(R.id.dialog_msg);
            dialogMsg.setText(mMsg);
        }
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onClick is called with no null check, so a listener must always be supplied.
                onClick.onN();
                dismiss();
            }
        });
        btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.onY();
                dismiss();
            }
        });
    }

    /**
     * Empty defaults let a caller override just one of the two callbacks.
     */
    public abstract static class OnDefClick implements OnClick{

        @Override
        public void onN() {

        }

        @Override
        public void onY() {

        }
    }

    public interface OnClick{
        void onN();
        void onY();
    }
}
