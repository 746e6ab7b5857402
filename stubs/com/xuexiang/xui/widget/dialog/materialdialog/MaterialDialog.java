// Stand-in for the XUI library's MaterialDialog: a plain dialog with a title, a list or an input field, and buttons.
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xuexiang.xui.widget.dialog.materialdialog.simplelist.MaterialSimpleListAdapter;

public class MaterialDialog extends Dialog {

    MaterialDialog(Builder b) {
        super(b.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context c = b.context;
        int pad = dp(c, 16);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        root.setBackgroundColor(0xffffffff);
        if (b.title != null) {
            TextView title = new TextView(c);
            title.setText(b.title);
            title.setTextColor(0xff222222);
            title.setTextSize(18);
            title.setPadding(0, 0, 0, pad / 2);
            root.addView(title);
        }
        if (b.adapter != null) {
            RecyclerView list = new RecyclerView(c);
            list.setLayoutManager(b.layoutManager);
            list.setAdapter(b.adapter);
            if (b.adapter instanceof MaterialSimpleListAdapter) {
                ((MaterialSimpleListAdapter) b.adapter).setDialog(this);
            }
            root.addView(list);
        }
        EditText input = b.inputCallback == null ? null : new EditText(c);
        if (input != null) {
            input.setHint(b.hint);
            input.setText(b.prefill);
            if (b.inputType != -1) input.setInputType(b.inputType);
            root.addView(input);
        }
        LinearLayout buttons = new LinearLayout(c);
        buttons.setGravity(android.view.Gravity.END);
        if (b.negativeText != null) {
            Button negative = new Button(c);
            negative.setText(b.negativeText);
            negative.setOnClickListener(v -> dismiss());
            buttons.addView(negative);
        }
        if (b.inputCallback != null) {
            Button positive = new Button(c);
            // The positive button exists here only with an input callback, and its label is fixed;
            // XUI's MaterialDialog sets that label through Builder.positiveText.
            positive.setText("确定");
            positive.setOnClickListener(v -> {
                dismiss();
                b.inputCallback.onInput(this, input.getText());
            });
            buttons.addView(positive);
        }
        if (buttons.getChildCount() > 0) root.addView(buttons);
        setContentView(root);
        getWindow().setLayout(c.getResources().getDisplayMetrics().widthPixels * 85 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static int dp(Context c, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, c.getResources().getDisplayMetrics());
    }

    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title, hint, prefill, negativeText;
        private RecyclerView.Adapter<?> adapter;
        private RecyclerView.LayoutManager layoutManager;
        private InputCallback inputCallback;
        private int inputType = -1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder adapter(RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager layoutManager) {
            this.adapter = adapter;
            this.layoutManager = layoutManager;
            return this;
        }

        public Builder input(CharSequence hint, CharSequence prefill, InputCallback callback) {
            this.hint = hint;
            this.prefill = prefill;
            this.inputCallback = callback;
            return this;
        }

        public Builder inputType(int type) {
            this.inputType = type;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }
}
