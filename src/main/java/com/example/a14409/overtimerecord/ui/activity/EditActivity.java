/*
 * Edits a monthly amount for the category named by the "title" extra. The old "money" extra is
 * shown as the hint with its minus signs removed. Input goes through a custom keyboard from
 * KeyboardUtil, attached while the field has focus, and on API 21+ the system keyboard is kept
 * from showing on focus. The keyboard's OK key and the header arrow both commit. Each turns an
 * empty field into "0", passes title and field to FinishEditText.textString, and closes. The
 * keyboard's cancel key only shows a toast.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.presenter.FinishEditText;
import com.example.a14409.overtimerecord.ui.view.MyKeyBoardView;
import com.example.a14409.overtimerecord.utils.KeyboardUtil;

public class EditActivity extends BaseActivity {
    @BindView(R.id.finish_head)
    ImageView finishHead;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.edit_text)
    TextView editText;
    @BindView(R.id.edit_)
    EditText edit;
    @BindView(R.id.keyboard_view)
    MyKeyBoardView keyboardView;

    private String title;
    private String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentId() {
        // Either extra may be missing. money is null-checked before use, but a missing title is
        // concatenated as the text "null" into both headings.
        money = getIntent().getStringExtra("money");
        title = getIntent().getStringExtra("title");
        return R.layout.activity_edit;
    }

    @Override
    protected void loadViewLayout() {

        if (money != null) {
            // The hint shows the amount without sign, for example "-300" becomes "300". This only
            // sets the hint, so the field starts empty unless the user types.
            edit.setHint(money.replaceAll("-", ""));
        }
    }

    @Override
    protected void bindViews() {
        headTitle.setText(title + "编辑");
        editText.setText(title + "编辑（元/月）");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        // The field itself is the only state shared between this keyboard and the commit paths
        // below.
        final KeyboardUtil keyboardUtil = new KeyboardUtil(this, true);
        // This does not close the screen or clear the field. The user stays on the page.
        keyboardUtil.setOnCancelClick(new KeyboardUtil.onCancelClick() {
            @Override
            public void onCancellClick() {
                Toast.makeText(EditActivity.this, "取消", Toast.LENGTH_LONG).show();
            }
        });
        keyboardUtil.setOnOkClick(new KeyboardUtil.OnOkClick() {
            @Override
            public void onOkClick() {
                // An empty field is replaced with "0" so FinishEditText never receives an empty
                // field.
                if (TextUtils.isEmpty(edit.getText())){
                    edit.setText("0");
                }
                FinishEditText.textString(title, edit);
                finish();
            }
        });
        edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The keyboard is attached on each focus gain and hidden on each focus loss,
                    // so it tracks the field's focus.
                    keyboardUtil.attachTo(edit);
                } else {
                    keyboardUtil.hideKeyboard();
                }
            }
        });
        // setShowSoftInputOnFocus is only available from API 21. Below that the system keyboard is
        // not suppressed by this code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            edit.setShowSoftInputOnFocus(false);
        }

    }

    @Override
    protected void setListener() {
        // The header arrow commits the value the same way the keyboard OK key does, rather than
        // discarding it.
        finishHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(edit.getText())){
                    edit.setText("0");
                }
                FinishEditText.textString(title, edit);
               finish();
            }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
    }
}
