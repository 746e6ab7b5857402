/*
 * Edits the monthly salary, the work days per month and three overtime categories. Each category
 * is shown both as a multiple of the hourly rate and as a money amount. The hourly rate is held in
 * baseHour and derived from salary and work days. Text watchers keep each multiple field and its
 * money field in step, and a change to salary or days recomputes the rate and rewrites the
 * multiples so the money amounts follow. Every input uses a custom keyboard in place of the system
 * one, and saving writes all values through SalaryUtils before leaving the screen.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.view.MyKeyBoardView;
import com.example.a14409.overtimerecord.utils.ComputeNumber;
import com.example.a14409.overtimerecord.utils.KeyboardUtil;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.example.a14409.overtimerecord.utils.SmToast;
import com.tencent.bugly.crashreport.CrashReport;

import java.math.BigDecimal;

public class SalaryActivity extends BaseActivity {

    @BindView(R.id.back)
    View back;
    @BindView(R.id.salary_text)
    TextView salaryText;
    @BindView(R.id.salary_edit)
    EditText salaryEdit;
    @BindView(R.id.keyboard_view)
    MyKeyBoardView salaryKeyboardView;
    @BindView(R.id.salary_sunday_multiple)
    EditText sundayMultiple;
    @BindView(R.id.salary_sunday_money)
    EditText sundayMoney;
    @BindView(R.id.salary_weekend_multiple)
    EditText weekendMultiple;
    @BindView(R.id.salary_weekend_money)
    EditText weekendMoney;
    @BindView(R.id.salary_festival_multiple)
    EditText festivalMultiple;
    @BindView(R.id.salary_festival_money)
    EditText festivalMoney;
    @BindView(R.id.salary_days)
    EditText salary_days;
    @BindView(R.id.salary_bg)
    View salaryBg;
    @BindView(R.id.btn_save)
    View btnSave;

    private Boolean type;

    /**
     * Rate used to turn a multiple into money and back. Every assignment replaces zero with one,
     * because the money watcher divides by it.
     */
    BigDecimal baseHour = BigDecimal.ONE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_salary;
    }

    @Override
    protected void loadViewLayout() {
        // Shows the stored salary; obHourMoney later reads the salary back from this field.
        salaryEdit.setText(SalaryUtils.getSalary().toString());
    }

    @Override
    protected void bindViews() {
        // A zero rate is replaced by one so the money-to-multiple division in the watchers cannot
        // divide by zero.
        baseHour = obHourMoney();
        if (baseHour.compareTo(BigDecimal.ZERO) == 0) {
            baseHour = BigDecimal.ONE;
        }
        // The pair watchers are attached before the multiples are filled, so each setText below
        // also writes the matching money field at the current rate.
        autoChangeEditText(sundayMultiple, sundayMoney);
        autoChangeEditText(weekendMultiple, weekendMoney);
        autoChangeEditText(festivalMultiple, festivalMoney);
        // Each multiple field is read with the same key that saveData writes it under, so a saved
        // value reloads into the field it came from.
        sundayMultiple.setText(SalaryUtils.getNumber(Constents.OverTime.WEEKEND.getMultipleKey()).toString());
        weekendMultiple.setText(SalaryUtils.getNumber(Constents.OverTime.SUNDAY.getMultipleKey()).toString());
        festivalMultiple.setText(SalaryUtils.getNumber(Constents.OverTime.FESTIVAL.getMultipleKey()).toString());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Salary or days changed, so the rate is recomputed and each multiple is set to
                // its own text. That fires its watcher and recalculates the money field. Example:
                // salary 6500 and 21.75 days give 37.36, so a multiple of 1.5 becomes 56.04.
                baseHour = obHourMoney();
                if (baseHour.compareTo(BigDecimal.ZERO) == 0) {
                    baseHour = BigDecimal.ONE;
                }
                sundayMultiple.setText(sundayMultiple.getText().toString());
                weekendMultiple.setText(weekendMultiple.getText().toString());
                festivalMultiple.setText(festivalMultiple.getText().toString());
            }
        };
        salaryEdit.addTextChangedListener(watcher);
        salary_days.addTextChangedListener(watcher);
        // Asks for focus on the background. When the background takes it, the field that had focus
        // loses it, and that field's listener in setEditInput hides the keyboard.
        salaryBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.requestFocus();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });
        // Work days are set last, after the shared watcher is attached. This fires the watcher, so
        // the rate and all money fields are recomputed from the stored days.
        salary_days.setText(SalaryUtils.getWorkDay() + "");
    }

    /**
     * Hourly rate is salary divided by eight hours per work day, rounded half up to two decimals.
     * For example, 6500 over 21.75 days (174 hours) gives 37.36.
     */
    private BigDecimal obHourMoney() {
        BigDecimal hourlyRate;
        // Zero work days would make the divisor zero, so the rate falls back to one instead.
        if (ComputeNumber.add(obNumber(salary_days)).compareTo(BigDecimal.ZERO) == 0) {
            hourlyRate = BigDecimal.ONE;
        } else {
            // Salary text comes through obNumber, so an empty field counts as 0 and the rate is
            // 0.00, which callers then replace with one.
            hourlyRate = new BigDecimal(obNumber(salaryEdit)).divide(ComputeNumber.add(obNumber(salary_days)).multiply(BigDecimal.valueOf(8)), 2, BigDecimal.ROUND_HALF_UP);
        }
        return hourlyRate;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // All eight input fields get the custom keyboard.
        setEditInput(salaryEdit);
        setEditInput(sundayMoney);
        setEditInput(weekendMoney);
        setEditInput(festivalMoney);
        setEditInput(sundayMultiple);
        setEditInput(weekendMultiple);
        setEditInput(festivalMultiple);
        setEditInput(salary_days);
    }

    private void setEditInput(EditText edit) {
        // Each field gets its own KeyboardUtil, captured by the listeners below, so the focus and
        // touch handlers attach or hide only this field's instance.
        final KeyboardUtil keyboardUtil = new KeyboardUtil(this, true);
        keyboardUtil.setOnCancelClick(new KeyboardUtil.onCancelClick() {
            @Override
            public void onCancellClick() {
                Toast.makeText(SalaryActivity.this, "取消", Toast.LENGTH_LONG).show();
            }
        });
        keyboardUtil.setOnOkClick(new KeyboardUtil.OnOkClick() {
            @Override
            public void onOkClick() {
                keyboardUtil.hideKeyboard();
            }
        });
        edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus attaches the keyboard to this field; losing it, for example to the
                // background, hides it.
                if (hasFocus) {
                    keyboardUtil.attachTo(edit);
                } else {
                    keyboardUtil.hideKeyboard();
                }
            }
        });
        edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A tap on a field that already has focus fires no focus change, so the keyboard
                // is also attached on touch release. Returning false lets the EditText still
                // handle the touch itself, such as placing the cursor.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    keyboardUtil.attachTo(edit);
                }
                return false;
            }
        });
        // setShowSoftInputOnFocus exists from API 21. On those versions the system keyboard is
        // kept from appearing on focus, so only the custom one shows; older versions get no such
        // suppression here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            edit.setShowSoftInputOnFocus(false);
        }

    }

    private void saveData() {
        // Every value passes through obNumber, so an empty field is stored as "0". Money and
        // multiples use the same key pairing that bindViews reads.
        SalaryUtils.setNumber(Constents.OverTime.WEEKEND.getMoneyKey(), obNumber(sundayMoney));
        SalaryUtils.setNumber(Constents.OverTime.SUNDAY.getMoneyKey(), obNumber(weekendMoney));
        SalaryUtils.setNumber(Constents.OverTime.FESTIVAL.getMoneyKey(), obNumber(festivalMoney));
        SalaryUtils.setNumber(Constents.OverTime.WEEKEND.getMultipleKey(), obNumber(sundayMultiple));
        SalaryUtils.setNumber(Constents.OverTime.SUNDAY.getMultipleKey(), obNumber(weekendMultiple));
        SalaryUtils.setNumber(Constents.OverTime.FESTIVAL.getMultipleKey(), obNumber(festivalMultiple));
        SalaryUtils.setSalary(obNumber(salaryEdit));
        SalaryUtils.setWorkDay(obNumber(salary_days));
        // The hourly rate is recomputed from the current fields rather than taken from baseHour.
        // With zero days it is saved as 1, and with an empty salary as 0.00.
        SalaryUtils.setHourSalary(obHourMoney().toString());
        SmToast.toast("设置完成");
        onBackPressed();
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });
    }

    /**
     * True when the current thread's stack holds more than 100 frames. The multiple watcher uses
     * this to stop a chain of setText calls bouncing between a pair of fields.
     */
    private boolean isStackTooDeep() {
        return Thread.currentThread().getStackTrace().length > 100;
    }

    /**
     * Links a multiple field and its money field: editing one rewrites the other at baseHour, and
     * isEquals stops the echo once both agree.
     */
    private void autoChangeEditText(final EditText multile, final EditText money) {
        multile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Past the depth limit, the money field is left unchanged and both values plus the
                // rate go to the crash reporter as a caught exception, which ends the chain.
                if (isStackTooDeep()) {
                    CrashReport.postCatchedException(new Throwable(String.format("autoChangeEditText:%s:%s:%s", obNumber(multile), obNumber(money), baseHour.toString())));
                } else if (!isEquals(multile, money)) {
                    obNumber(money);
                    BigDecimal multileInput = new BigDecimal(obNumber(multile));
                    money.setText(multileInput.multiply(baseHour).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                }

            }
        });
        money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isEquals(multile, money)) {
                    obNumber(multile);
                    BigDecimal moneyInput = new BigDecimal(obNumber(money));
                    // Money to multiple, for example 74.72 at 37.36 gives 2.00. This relies on
                    // baseHour never being zero, and this watcher has no depth check.
                    multile.setText(moneyInput.divide(baseHour, 2, BigDecimal.ROUND_HALF_UP).toString());
                }

            }
        });
    }

    private boolean isEquals(EditText multile, EditText money) {
        BigDecimal moneyInput;
        // Text that cannot be parsed counts as zero here instead of throwing.
        try {
            moneyInput = new BigDecimal(obNumber(money));
        } catch (Exception e) {
            moneyInput = BigDecimal.ZERO;
        }
        BigDecimal multileInput;
        try {
            multileInput = new BigDecimal(obNumber(multile));
        } catch (Exception e) {
            multileInput = BigDecimal.ZERO;
        }
        // The fields agree when money divided by the rate rounds to the multiple at two places.
        // For example, 56.04 over 37.36 is 1.50, which matches a multiple of 1.5, so no setText
        // follows.
        return moneyInput.divide(baseHour, 2, BigDecimal.ROUND_HALF_UP).compareTo(multileInput.setScale(2, BigDecimal.ROUND_HALF_UP)) == 0;
    }

    @NonNull
    private String obNumber(EditText edit) {
        String text = edit.getText().toString();
        // With a dot, a zero is added on both sides so partial entries parse: ".5" becomes 0.50
        // and "5." becomes 5.00, and "12.345" rounds half up to 12.35. Non-numeric text makes the
        // BigDecimal constructor throw here.
        if (text.contains(".")) {
            return new BigDecimal("0" + text + "0").setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        } else {
            // Without a dot, the text is not parsed here: empty gives "0" and "12" gives "12.0".
            return TextUtils.isEmpty(text) ? "0" : text + ".0";
        }
    }

}
