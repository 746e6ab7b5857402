/*
 * Shows a bottom-sheet dialog for recording leave on one day, either editing the first stored
 * Overtime of that day or preparing a new paid-leave entry. The dialog is its own LifecycleOwner:
 * the constructor marks CREATED, show() marks RESUMED and dismissal marks DESTROYED, so the
 * LiveData observer added in onCreate renders only while the dialog is visible. Every edit
 * (duration list, remark, type and deduction pickers) changes the one Overtime held in
 * mOverTimeLive and posts it back, which re-renders the views through setView. Saving writes that
 * record, notifies the CallBack and caches the hourly deduction for the next new record.
 */
package com.example.a14409.overtimerecord.ui.view;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.MutableLiveData;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.adapter.HourWorkTimeAdapter;
import com.example.a14409.overtimerecord.utils.ComputeNumber;
import com.example.a14409.overtimerecord.utils.DBUtils;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.example.a14409.overtimerecord.utils.SmToast;
import com.example.a14409.overtimerecord.utils.Utils;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.simplelist.MaterialSimpleListAdapter;
import com.xuexiang.xui.widget.dialog.materialdialog.simplelist.MaterialSimpleListItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RecordLeavePopWin extends AppCompatDialog implements View.OnClickListener, DialogInterface.OnDismissListener, LifecycleOwner {
    @BindView(R.id.pop_time)
    TextView pop_time;
    @BindView(R.id.image_remove)
    View image_remove;
    @BindView(R.id.record_duration)
    TextView record_duration;
    @BindView(R.id.record_list)
    RecyclerView record_list;
    @BindView(R.id.record_money_one_hour)
    TextView record_money_one_hour;
    @BindView(R.id.record_type)
    TextView record_type;
    @BindView(R.id.record_money)
    TextView record_money;
    @BindView(R.id.record_remake)
    EditText record_remake;
    @BindView(R.id.record_btn_cancel)
    View record_btn_cancel;
    @BindView(R.id.record_btn_save)
    View record_btn_save;
    Activity mContext;
    CallBack mBack;
    /**
     * Day text passed by the caller; onCreate parses it with Utils.getStrDate to choose which
     * day's records are loaded.
     */
    String mTitile;
    //生命周期监听支持  可以将一个对象注册到activity或fragment的生命周期中 可以自动回收
    private MutableLiveData<Overtime> mOverTimeLive=new MutableLiveData<>();
    private Unbinder bind;
    /**
     * Lifecycle driven by hand from the constructor, show() and onDismiss, since a dialog has no
     * lifecycle of its own for LiveData to follow.
     */
    private LifecycleRegistry mLife  = new LifecycleRegistry(this);


    /**
     * Sets up the window only; views are bound and filled later in onCreate, which runs on the
     * first show().
     */
    public RecordLeavePopWin(Activity context,String titleTime) {
        super(context, R.style.Theme_Design_BottomSheetDialog);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        mContext = context;
        mTitile=titleTime;
        mLife.markState(Lifecycle.State.CREATED);
        View contentView = View.inflate(context, R.layout.record_leave, null);
        //设置监听，销毁的之前进行取消绑定操作等
        setOnDismissListener(this);
        setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = getWindow();
        if (window != null) {
            // measure(0, 0) passes UNSPECIFIED specs, so the content reports its natural height,
            // which becomes the window height while the width spans the whole screen.
            contentView.measure(0, 0);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ScreenUtils.getScreenWidth(), contentView.getMeasuredHeight());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds against pop_layout rather than the dialog window, so every bound view must sit
        // under that layout.
        bind = ButterKnife.bind(this, findViewById(R.id.pop_layout));
        // initView must come before setLiveData and any setValue, because setView returns early
        // while the RecyclerView has no adapter.
        initView();
        // Registered while the lifecycle is only CREATED, so LiveData keeps the value until show()
        // marks RESUMED and then delivers the latest one.
        setLiveData();

        Calendar instance = Calendar.getInstance();
        instance.setTime(Utils.getStrDate(mTitile));
        long startTime = instance.getTimeInMillis();
        // Range runs from startTime to startTime + 86,399,999 ms, one day minus a millisecond, so
        // a record stamped exactly at the next day's start is excluded.
        List<Overtime> overtimes = DB.overtimeDao().selectTimeSpace(startTime, startTime + 24 * 60 * 60 * 1000 - 1);
        // No record that day: start a new paid leave of 1h00 whose hourly deduction comes from the
        // last saved cache, or 0 if nothing was saved; the remove button is hidden because nothing
        // is stored yet.
        if (overtimes.size() == 0) {

            Overtime mOvertime = new Overtime();
            mOvertime.type = Constents.OverTime_Type.LEAVE.name();
            mOvertime.setDate(instance.getTime());
            mOvertime.hour=1;
            mOvertime.minute=0;
            // hourMoney is kept in hundredths of a yuan, e.g. 2550 means 25.50 per hour.
            mOvertime.hourMoney = SPStaticUtils.getInt("leave_cache_money", 0);
            mOvertime.vacation = Constents.OverTime_Vacation.PAID.name();
            mOverTimeLive.setValue( mOvertime );
            image_remove.setVisibility(View.GONE);
        } else {
            // Only the first record returned for the day is edited, and it can be removed.
            mOverTimeLive.setValue(overtimes.get(0) );
            image_remove.setVisibility(View.VISIBLE);
        }
        image_remove.setOnClickListener(this);
        record_btn_cancel.setOnClickListener( this );
        record_btn_save.setOnClickListener( this );
        record_type.setOnClickListener(this);
        record_money_one_hour.setOnClickListener(this);

        // Preselects the duration as fractional hours, e.g. 1h30 gives 1 + 30/60 = 1.5.
        Overtime value = mOverTimeLive.getValue();
        if (value!=null){
            ( (HourWorkTimeAdapter) record_list.getAdapter() ).setSelect( value.hour + value.minute / 60f );
        }

    }


    @Override
    public void show() {
        super.show();
        // RESUMED makes the observer active, so the first render happens here rather than in
        // onCreate.
        mLife.markState(Lifecycle.State.RESUMED);
    }

    private void setLiveData() {
        mOverTimeLive.observe( this, overtime -> setView(overtime) );
    }

    private void setView(Overtime overtime) {
        if (overtime == null || record_list.getAdapter() == null) return;

        if (overtime.date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime( overtime.date );
            pop_time.setText( Utils.CalendarSelect( calendar.get( Calendar.YEAR ), calendar.get( Calendar.MONTH ) + 1, calendar.get( Calendar.DAY_OF_MONTH) ) );
        }

        record_duration.setText( String.format("%02d时%02d分", overtime.hour, overtime.minute) );
        record_type.setText( Constents.OverTime_Vacation.getInstance(overtime.vacation).getShow());
        // Worked example: hourMoney 2550 gives 25.50 per hour; with 1h30 the time is 1.5 and the
        // total is 25.5 × 1.5 = 38.25, shown as ¥38.25.
        float money = overtime.hourMoney / 100f;
        record_money_one_hour.setText( String.format( "%.2f元/小时",money ) );
        float time = overtime.hour + overtime.minute / 60f;
        float allMoney = ComputeNumber.add( String.valueOf(money) ).multiply( BigDecimal.valueOf( time ) ).floatValue();
        record_money.setText( String.format("¥%.2f", allMoney) );
        // Setting the text fires afterTextChanged, which posts the value again; so the text is set
        // only when it differs from what the view already holds.
        if (!TextUtils.equals(record_remake.getText(), overtime.remake)) record_remake.setText(overtime.remake);
    }

    private void initView() {
        HourWorkTimeAdapter adapter = new HourWorkTimeAdapter();
        adapter.bindToRecyclerView(record_list);
        adapter.setOnSelectChangeListener(value -> {
            Overtime overtime = mOverTimeLive.getValue();
            // Splits fractional hours, e.g. 2.5 gives hour 2 and minute 0.5 × 60 = 30; the int
            // cast truncates any leftover fraction of a minute.
            overtime.hour = (int)(value/1);
            overtime.minute = (int)(( value % 1 ) * 60);
            // postValue hands the update to the main thread later, which then calls setView.
            mOverTimeLive.postValue( overtime );
        });
        record_remake.addTextChangedListener( new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke copies the whole remark into the record, so saving always stores
                // the current text.
                Overtime value = mOverTimeLive.getValue();
                value.remake=s.toString();
                mOverTimeLive.postValue(value);
            }
        } );

    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        if (bind != null) {
            bind.unbind();
        }
        // Reaching DESTROYED removes the observer, so values posted after dismissal render
        // nothing.
        mLife.markState(Lifecycle.State.DESTROYED);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLife;
    }

    @Override
    public void onClick(View v) {
        if (mOverTimeLive.getValue()==null)return;
        Overtime value = mOverTimeLive.getValue();
        if (v == image_remove) {

            // Asks for confirmation on the top activity; on yes the record is deleted, the
            // callback fires and the dialog closes.
            new AlertDialog.Builder( ActivityUtils.getTopActivity() ).setTitle("提示").setMessage("是否删除本条记录").setPositiveButton( "是" ,new DialogInterface.OnClickListener(){

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    DBUtils.delOverTime( value );
                    SmToast.toast("删除成功");
                    if (mBack != null) {
                        mBack.callBack();
                    }
                    dismiss();
                    dismiss();
                }
            }).setNegativeButton( "否",null ).show();
        } else if (v == record_type) {
            showRecordTypeDialog();
        } else if (v == record_money_one_hour) {
            showMoneyOneHourDialog();
        } else if (v == record_btn_cancel) {
            dismiss();
        } else if (v == record_btn_save) {
            // A record with no id has never been stored, so it is inserted; otherwise the stored
            // row is updated.
            if (value.getOvertimeId() == null) {
                DBUtils.insertOverTime( value );
            } else {
                DBUtils.updateOverTime( value );
            }
            if (mBack != null) {
                mBack.callBack();
            }
            // Cached so that the next new leave record built in onCreate starts with this
            // deduction.
            SPStaticUtils.put("leave_cache_money", value.hourMoney);
            dismiss();
        }
    }

    /**
     * Each list item's id carries its deduction in hundredths of a yuan: 0 for no deduction,
     * computed values for the multipliers, and -1 for the custom entry.
     */
    private void showMoneyOneHourDialog() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) return;

        List<MaterialSimpleListItem> lists = new ArrayList<>();
        lists.add( new MaterialSimpleListItem.Builder( activity )
                .content("不扣工资")
                .id( 0 )
                .build() );
        for (Float value : new Float[]{0.8f,1.0f}) {
            // Deduction = hourly salary × multiplier, e.g. salary 30.00 with 0.8 gives 24.00 and
            // id 2400; intValue drops any fraction of a hundredth.
            BigDecimal hourDeduction = SalaryUtils.getHourSalary().multiply( new BigDecimal( value ) );
            lists.add( new MaterialSimpleListItem.Builder( activity )
                    .content( value + String.format("倍 （%.2f元/小时）", hourDeduction.floatValue() ))
                    .id( hourDeduction.multiply( new BigDecimal( 100 ) ).intValue() )
                    .build() );
        }
        lists.add( new MaterialSimpleListItem.Builder(activity).content("自定义小时扣款").id(-1).build() );

        MaterialDialog.Builder builder = new MaterialDialog.Builder( activity );
        MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter( lists );
        builder.adapter( adapter, new LinearLayoutManager( activity ) );
        builder.title( "请假扣款" );
        builder.negativeText( "取消" );
        MaterialDialog materialDialog = builder.build();

        adapter.setOnItemClickListener( (dialog, position, item) -> {
            Overtime value = mOverTimeLive.getValue();
            // The custom choice opens the input dialog; the record posted just after is unchanged,
            // and the input callback posts it again with the typed amount.
            if (item.getId() == -1) {
                inputHourMoney();
            } else {
                value.setHourMoney( (int)item.getId() );
            }
            mOverTimeLive.postValue( value );
            materialDialog.dismiss();
        } );
        materialDialog.getWindow().setGravity( Gravity.NO_GRAVITY );
        materialDialog.show();
    }

    /**
     * Typed yuan are turned into hundredths, e.g. "12.5" becomes 1250; intValue truncates beyond
     * two decimals.
     */
    private void inputHourMoney() {
        Activity activity = ActivityUtils.getTopActivity();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity );

        builder.title( "自定义小时扣款" );
        builder.inputType( InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL );
        builder.input( "输入金额(元/小时)", "", new MaterialDialog.InputCallback() {
            @Override
            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                int value = ComputeNumber.add(input.toString()).multiply(new BigDecimal(100)).intValue();
                Overtime overtime = mOverTimeLive.getValue();
                overtime.setHourMoney(value);
                mOverTimeLive.postValue( overtime );
            }
        } );
        builder.build().show();
    }


    private void showRecordTypeDialog() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) return;

        List<MaterialSimpleListItem> lists = new ArrayList<>();
        // One item per OverTime_Vacation constant, with the constant kept as the tag.
        Constents.OverTime_Vacation[] timeVacations = Constents.OverTime_Vacation.values();
        for (Constents.OverTime_Vacation timeVacation : timeVacations) {
            lists.add( new MaterialSimpleListItem.Builder( getContext() )
                    .content( timeVacation.getShow() )
                    .tag( timeVacation )
                    .build() );
        }

        MaterialDialog.Builder builder = new MaterialDialog.Builder( activity );
        MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter( lists );
        builder.adapter( adapter, new LinearLayoutManager( activity ) );
        builder.title( "请假类型" );
        builder.negativeText( "取消" );
        MaterialDialog materialDialog = builder.build();

        adapter.setOnItemClickListener( (dialog, position, item) -> {
            Overtime overtime = mOverTimeLive.getValue();
            // Stored by name(), the same form setView turns back into a constant through
            // getInstance.
            overtime.vacation = ((Constents.OverTime_Vacation) item.getTag()).name();
            mOverTimeLive.postValue( overtime );
            materialDialog.dismiss();
        } );
        materialDialog.getWindow().setGravity( Gravity.NO_GRAVITY );
        materialDialog.show();

    }

    //回调
    public interface CallBack{
        /**
         * Invoked after a save or a delete so the owner can refresh its records.
         */
        void callBack();
    }
    /**
     * Optional; without it, save and delete still run, but no one is notified.
     */
    public void setBack(CallBack mBack){
        this.mBack=mBack;
    }

}
