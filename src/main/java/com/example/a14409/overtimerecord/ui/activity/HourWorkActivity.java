/*
 * Form for adding or editing one hourly-work record: a date, an hourly price, hours worked and a
 * remark, with a running total. When the intent carries a "bean", that record is loaded, the
 * delete view is shown, and saving updates it. Otherwise saving inserts a new one. Save and delete
 * run on an IO thread through DB.workDao(), then hand the bean back as "bean" with RESULT_OK and
 * finish. The last saved price is kept in SPStaticUtils under "hour_input_value" and prefilled
 * next time. When opened with "from"="shortcut", leaving or saving also starts MainActivity.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;
import com.example.a14409.overtimerecord.ui.adapter.HourWorkTimeAdapter;
import com.example.a14409.overtimerecord.ui.view.YNDialog;
import com.example.a14409.overtimerecord.utils.AppMarketUtil;
import com.example.a14409.overtimerecord.utils.PriceUtils;
import com.example.a14409.overtimerecord.utils.SmToast;
import com.example.a14409.overtimerecord.utils.Utils;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class HourWorkActivity extends BaseActivity {

    RecyclerView hour_work_time_list;
    EditText hour_work_price;
    /**
     * Holds the hours as text, set by selectTime or upViewBean. Both upAllPice and saveData parse
     * this text, not the adapter.
     */
    TextView hour_work_work_time;
    /**
     * The tag holds the unrounded BigDecimal total, while the text shows it rounded.
     */
    TextView hour_work_all_price;
    TextView hour_work_remake;
    TextView hour_work_save;
    View hour_work_del;
    /**
     * The record being edited, or null when adding. It decides between update and insert and is
     * the delete target.
     */
    HourlyWorkBean mWorkBean;
    /**
     * The tag holds the chosen Date. saveData reads the tag, not the displayed text.
     */
    TextView hour_work_time;


    @Override
    protected int getContentId() {
        return R.layout.activity_hour_work;
    }

    @Override
    protected void loadViewLayout() {
        hour_work_time = findViewById(R.id.hour_work_time);
        hour_work_time_list = findViewById(R.id.hour_work_time_list);
        hour_work_price = findViewById(R.id.hour_work_price);
        hour_work_work_time = findViewById(R.id.hour_work_work_time);
        hour_work_all_price = findViewById(R.id.hour_work_all_price);
        hour_work_remake = findViewById(R.id.hour_work_remake);
        hour_work_save = findViewById(R.id.hour_work_save);
        hour_work_del = findViewById(R.id.hour_work_del);

        // 设置监听
        hour_work_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit of the price, including the prefill append below, recomputes the
                // total.
                upAllPice();
            }
        });
        // 设置时间选择
        HourWorkTimeAdapter adapter = new HourWorkTimeAdapter();
        adapter.bindToRecyclerView(hour_work_time_list);
        adapter.setOnSelectChangeListener(new HourWorkTimeAdapter.SelectChangeListener() {
            @Override
            public void onChange(Float value) {
                // The hours text and the adapter highlight are updated before the total, so
                // upAllPice reads the new hours.
                selectTime(value);
                upAllPice();
            }
        });

        // Appending to the editable, rather than setting a hint, puts the last saved price into
        // the field as real text. It also fires the watcher above.
        hour_work_price.getEditableText().append(SPStaticUtils.getString("hour_input_value","0"));
    }
    private void upAllPice(){
        // Total is price times hours. For example, 25.5 × 1.5 gives 38.25, shown as "¥38.25". 10 ×
        // 1.3 gives 13.0, shown as "¥13.00". 12.345 rounds half-up to "¥12.35".
        BigDecimal total = new BigDecimal(PriceUtils.standardNumber(hour_work_price))
                .multiply(new BigDecimal(PriceUtils.standardNumber(hour_work_work_time)));
        hour_work_all_price.setText("¥" + total.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        hour_work_all_price.setTag(total);
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first. The MainActivity relaunch with "from"="hourWork" then
        // happens only for shortcut launches.
        super.onBackPressed();

        Intent intent = getIntent();
        if (intent.hasExtra("from") && "shortcut".equals(intent.getStringExtra("from"))) {
            Intent mainIntent = new Intent(getBaseContext(), MainActivity.class);
            mainIntent.putExtra("from", "hourWork");
            startActivity(mainIntent);

            ApiUtils.report("table_ptjob_click");
        }
    }

    private void saveData(){
        HourlyWorkBean workBean = new HourlyWorkBean();
        // Without a tag the bean keeps whatever time it was built with. bindViews always sets
        // today's date as the tag, and the picker replaces it.
        if (hour_work_time.getTag() != null) {

            Date date = (Date) hour_work_time.getTag();
            workBean.setTime(date);
        }

        // Only an empty price is rejected here. The hours value is not checked before parsing.
        if(TextUtils.isEmpty(hour_work_price.getText().toString())){
            ToastUtils.showShort("请输入小时工资");
            return;
        }

        String price = PriceUtils.standardNumber(hour_work_price);
        String time = PriceUtils.standardNumber(hour_work_work_time);
        String remake = hour_work_remake.getText().toString();
        workBean.setPrice(new BigDecimal(price));
        workBean.setWorkTime(Float.valueOf(time));
        workBean.setRemake(remake);

        // The price is remembered before the isNull check, so it is stored even when that check
        // rejects the bean.
        SPStaticUtils.put("hour_input_value",price);

        if (workBean.isNull()) {
            ToastUtils.showShort("请检查输入");
            return;
        }

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Long>() {
            @Override
            public Long doInBackground() throws Throwable {

                if(!TextUtils.isEmpty(workBean.getRemake())) {

                }
                // An edit keeps the original record's id so the DAO overwrites it. The update's
                // int result is widened to long to match the insert branch.
                if (mWorkBean != null) {
                    workBean.setId(mWorkBean.getId());
                    return (long) DB.workDao().upDate(workBean);
                } else {
                    return DB.workDao().insert(workBean);
                }
            }

            @Override
            public void onSuccess(Long result) {

                if (mWorkBean != null)
                    SmToast.toast("更新成功");
                else
                    SmToast.toast("新增成功");
                Intent intent = getIntent();
                if (intent.hasExtra("from") && "shortcut".equals(intent.getStringExtra("from"))) {
                    Intent mainIntent = new Intent(getBaseContext(), MainActivity.class);
                    mainIntent.putExtra("from", "hourWork");
                    startActivity(mainIntent);

                    ApiUtils.report("table_ptjob_click");
                }

                // The caller gets the saved bean back.
                Intent data = new Intent();
                data.putExtra("bean",workBean);
                setResult(Activity.RESULT_OK,data);
                // finish, not onBackPressed, which would start MainActivity a second time from a
                // shortcut, as the same check runs just above.
                finish();

                // One second after finishing, goThirdApp(false) is called on the main thread. Any
                // error from the timer is dropped by the empty error consumer.
                Observable.
                        timer(1, TimeUnit.SECONDS).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                AppMarketUtil.goThirdApp(false);

                            }
                        }, throwable -> {
                        });


                // The remark text is reported only when non-empty, followed by the completion
                // event in all cases.
                if(!TextUtils.isEmpty(workBean.getRemake())){
                    ApiUtils.report("ptjob_users_remarks:" + workBean.getRemake());
                }
                ApiUtils.report("ptjob_add_complete");
            }
        });
    }

    @Override
    protected void bindViews() {
        // New records default to today, with the matching Date kept in the tag.
        hour_work_time.setText(Utils.getNowDateStr());
        hour_work_time.setTag(new Date());
    }
    private void selectTime(float time){
        // The hours are formatted to one decimal place, for example 1.5f becomes "1.5" and 2.25f
        // becomes "2.3". The adapter is then told so its highlighted option matches.
        hour_work_work_time.setText(String.format("%.1f",time));
        RecyclerView.Adapter adapter = hour_work_time_list.getAdapter();
        if(adapter != null){
            ((HourWorkTimeAdapter)adapter).setSelect(time);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // RESULT_CANCELED stays in place unless a save or delete replaces it.
        setResult(Activity.RESULT_CANCELED);
        Intent intent = getIntent();
        // getParcelableExtra returns the bean passed by the caller, which is what turns this
        // screen into edit mode.
        if(intent.hasExtra("bean")){
            mWorkBean = intent.getParcelableExtra("bean");
        }

        if(mWorkBean != null){
            upViewBean();
            hour_work_del.setVisibility(View.VISIBLE);
            // This runs after upViewBean, so the hours text is rewritten in one-decimal form and
            // the adapter highlights the stored value.
            selectTime(mWorkBean.getWorkTime());
        }else {
            // New records start at 1.5 hours, and the total is computed right away from the
            // prefilled price.
            selectTime(1.5f);
            upAllPice();
        }
    }

    private void upViewBean() {
        // Date text and tag both come from the stored record, so saving without reopening the
        // picker keeps the original date.
        hour_work_time.setText(Utils.getDateStr(mWorkBean.getTime().getTime()));
        hour_work_time.setTag(mWorkBean.getTime());
        // The price is shown with two decimals, for example 12.5 becomes "12.50". Setting it fires
        // the watcher as well.
        hour_work_price.setText(mWorkBean.getPrice().setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        hour_work_work_time.setText("" + mWorkBean.getWorkTime());
        hour_work_remake.setText(mWorkBean.getRemake());
        upAllPice();
    }

    @Override
    protected void setListener() {
        TextView head_title = findViewById(R.id.head_title);
        head_title.setText("记小时工");

        findViewById(R.id.finish_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header arrow goes through onBackPressed so it gets the same shortcut
                // relaunch as the system back key, then reports the cancel.
                onBackPressed();
                ApiUtils.report("ptjob_add_cancel");
            }
        });
        ((ViewGroup) hour_work_time.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeSelect();
            }
        });
        hour_work_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });
        hour_work_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion only happens after the user confirms in the dialog.
                new YNDialog(HourWorkActivity.this, new YNDialog.OnDefClick() {
                    @Override
                    public void onY() {
                        delData();
                    }
                }).setMsg("确定要删除此条记录吗？").show();
            }
        });
        hour_work_remake.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean consume = false;
                // The Done action on the remark field saves just like the save button. Other
                // actions are left unconsumed.
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    saveData();
                    consume = true;
                }
                return consume;
            }
        });
    }

    private void delData() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // mWorkBean is non-null here because the delete view is only made visible in edit
                // mode.
                DB.workDao().del(mWorkBean);
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                // The deleted bean is returned with RESULT_OK, the same extra key as a save.
                Intent data = new Intent();
                data.putExtra("bean",mWorkBean);
                setResult(Activity.RESULT_OK,data);
                finish();
            }
        });
    }

    private void showTimeSelect() {
        // 只能选最近一年的工资
        Calendar curCal = Calendar.getInstance();
        // Dates can be picked from one year before now up to now.
        curCal.add(Calendar.YEAR, -1);
        OnTimeSelectListener cb = new OnTimeSelectListener() {
            @Override
            public void onTimeSelected(Date date, View v) {
                hour_work_time.setText(Utils.getDateStr(date.getTime()));
                hour_work_time.setTag(date);

            }
        };

        new TimePickerBuilder(this, cb)
                .setType(true, true, true, false, false, false)
                .setRangDate(curCal, Calendar.getInstance())
                .setDate(Calendar.getInstance())
                .build()
                .show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }
}
