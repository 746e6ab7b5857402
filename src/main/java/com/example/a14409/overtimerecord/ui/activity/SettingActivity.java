/*
 * Builds the settings list at runtime from one row layout. BaseActivity's order runs
 * loadViewLayout, which finds the container, before bindViews, which adds a salary row, a cycle
 * row and one row per name in ITEMS. Each row opens its screen when tapped. onResume then
 * refreshes the shown values, so changes made on those screens appear on return.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.presenter.FinishEditText;
import com.example.a14409.overtimerecord.utils.SaveShare;

/**
 * Settings: base salary, attendance cycle and one row per wage item that FinishEditText keeps.
 */
public class SettingActivity extends BaseActivity {
    /**
     * Each name is both the row title and the key FinishEditText reads; mMoneys[i] is the value
     * view of ITEMS[i], so the two arrays must stay in the same order.
     */
    private static final String[] ITEMS = {"其他扣款", "其他补贴", "请假", "社保", "公积金", "所得税"};
    private final TextView[] mMoneys = new TextView[ITEMS.length];
    private TextView mChecking;
    private LinearLayout mList;

    @Override
    protected int getContentId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void loadViewLayout() {
        ((TextView) findViewById(R.id.head_title)).setText("设置");
        mList = findViewById(R.id.setting_list);
    }

    @Override
    protected void bindViews() {
        addRow("底薪设置", SalaryActivity.class);
        mChecking = addRow("考勤周期", CheckingActivity.class);
        for (int i = 0; i < ITEMS.length; i++) {
            mMoneys[i] = addRow(ITEMS[i], EditActivity.class);
        }
    }

    /**
     * Adds a row that opens the screen; EditActivity also gets the row's title and amount.
     */
    private TextView addRow(String title, Class<?> screen) {
        View row = getLayoutInflater().inflate(R.layout.item_setting, mList, false);
        ((TextView) row.findViewById(R.id.setting_title)).setText(title);
        TextView value = row.findViewById(R.id.setting_value);
        // The amount is read when the row is tapped, not when it is built, so EditActivity
        // receives whatever onResume last displayed.
        row.setOnClickListener(v -> {
            Intent intent = new Intent(this, screen);
            if (screen == EditActivity.class) {
                intent.putExtra("title", title).putExtra("money", value.getText().toString());
            }
            startActivity(intent);
        });
        mList.addView(row);
        return value;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        findViewById(R.id.finish_head).setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the saved cycle start day with the day suffix; for example, a stored "5" appears
        // as "5号".
        mChecking.setText(SaveShare.getValue(this, "checking") + "号");
        for (int i = 0; i < ITEMS.length; i++) {
            FinishEditText.SettextString(ITEMS[i], mMoneys[i]);
        }
    }
}
