/*
 * Shows a bottom-sheet editor for one day's overtime record, where the day is given by the date
 * text passed in. The constructor loads the first record stored for that day or fills in defaults.
 * onCreate binds the views, and setView, upShowTime and computeMoney keep the time and money
 * labels in step with the shared overtime object. Each picker dialog edits overtime and then
 * recomputes the total. Saving replaces the day's stored records with this one and deleting
 * removes them; both notify the caller's listener before dismissing.
 */
package com.example.a14409.overtimerecord.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.adapter.HourWorkTimeAdapter;
import com.example.a14409.overtimerecord.utils.AppMarketUtil;
import com.example.a14409.overtimerecord.utils.ComputeNumber;
import com.example.a14409.overtimerecord.utils.DBUtils;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.example.a14409.overtimerecord.utils.SmToast;
import com.example.a14409.overtimerecord.utils.Utils;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.simplelist.MaterialSimpleListAdapter;
import com.xuexiang.xui.widget.dialog.materialdialog.simplelist.MaterialSimpleListItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 底部弹出的单日加班记录对话框
 */
public class TakePhotoPopWin extends AppCompatDialog {
    /**
     * Set when the constructor finds a stored record for the day; otherwise onCreate hides the
     * delete button.
     */
    boolean isRecord = false;
    /**
     * 上下文
     */
    Context mContext;
    /**
     * 保存或删除后的回调
     */
    View.OnClickListener mCallBack;
    /**
     * The record being edited: every picker writes into it and computeMoney reads it, and it is
     * assigned in the constructor before anything else uses it.
     */
    @NotNull
    Overtime overtime;
    @BindView(R.id.choice_time_m)
    TextView choice_time_m;
    @BindView(R.id.choice_time_hour)
    TextView choice_time_hour;
    @BindView(R.id.pop_time)
    TextView pop_time;
    @BindView(R.id.money_subsidy)
    TextView money_subsidy;
    @BindView(R.id.leave_form_spinner)
    TextView leave_form_spinner;
    @BindView(R.id.man_hour)
    TextView man_hour;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.choice_classes_spinner)
    TextView choice_classes_spinner;
    @BindView(R.id.remake)
    TextView remake;
    @BindView(R.id.image_remove)
    View image_remove;
    @BindView(R.id.take_pop_list)
    RecyclerView take_pop_list;
    /**
     * ButterKnife binding made in onCreate and released by the dismiss listener; it stays null if
     * the dialog is dismissed before being created.
     */
    Unbinder bind;
    /**
     * Date text used both as the header label and, parsed by Utils.getStrDate, as the start of the
     * day range for load, save and delete.
     */
    String mTitle;
    /**
     * 加载指定日期已有的加班记录，没有则使用默认值
     *
     * @param context
     * @param dateTitle 日期文本
     * @param onChanged 保存或删除后的回调
     */
    public TakePhotoPopWin(Context context, String dateTitle, View.OnClickListener onChanged) {
        super(context, R.style.Theme_Design_BottomSheetDialog);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        mContext = context;
        mCallBack = onChanged;
        overtime = new Overtime();
        mTitle=dateTitle;
        // These defaults survive only when the day has no stored record: day shift, work type, and
        // the custom rate at 0 cents per hour.
        Calendar instance = Calendar.getInstance();
        overtime.classes=Constents.ChoiceClass.DAY_SHIFT.name();
        overtime.type=Constents.OverTime_Type.WORK.name();
        overtime.multiple=Constents.OverTime.OTHER.name();
        overtime.hourMoney=0;
        instance.setTime(Utils.getStrDate(dateTitle));
        long startTime=instance.getTimeInMillis();
        // The range runs from the parsed instant to one day minus 1 ms later, e.g. 00:00:00.000 to
        // 23:59:59.999 when the date has no time part; only the first match is edited.
        List<Overtime> overtimes = DB.overtimeDao().selectTimeSpace(startTime, startTime + (24 * 60 * 60 * 1000L) - 1);
        if(overtimes.size()>0) {
            overtime = overtimes.get(0);
            isRecord=true;
        }
        setOnDismissListener(dialog -> {
            if(bind!=null) bind.unbind();
        });
        View view = View.inflate(mContext, R.layout.take_photo_pop, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window win = getWindow();
        if (win != null) {
            // Measuring with 0 specs (UNSPECIFIED) gives the layout's natural height, so the sheet
            // spans the screen width but is only as tall as its content.
            view.measure(0, 0);
            win.setGravity(Gravity.BOTTOM);//设置窗口显示位置
            win.setLayout(ScreenUtils.getScreenWidth(), view.getMeasuredHeight());//设置窗口大小
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views live under pop_layout, and binding must come before setView because setView
        // touches them.
        bind = ButterKnife.bind(this, findViewById(R.id.pop_layout));
        setView();
        if (!isRecord){
            image_remove.setVisibility(View.GONE);
        }
    }

    private void setView() {
        pop_time.setText(mTitle);
        showClasses();
        HourWorkTimeAdapter hourWorkTimeAdapter=new HourWorkTimeAdapter();
        // The adapter works in fractional hours, e.g. 2 h 30 min becomes 2 + 30/60 = 2.5.
        hourWorkTimeAdapter.setSelect(overtime.hour+(overtime.minute/60f));
        hourWorkTimeAdapter.bindToRecyclerView(take_pop_list);
        hourWorkTimeAdapter.setOnSelectChangeListener(select -> {
            // Splits the selection back into parts: 2.5 gives hour 2 and minute 0.5 × 60 = 30,
            // both truncated by the int casts.
            overtime.hour= (int) (select/1);
            overtime.minute= (int) ((select%1f)*60);
            upShowTime();
        });
        remake.setText(overtime.remake);
        money_subsidy.setText(overtime.getPriceSubsidy());
        upShowTime();
    }
    private void upShowTime(){
        choice_time_hour.setText(String.format("%d小时",overtime.hour));
        choice_time_m.setText(String.format("%d分钟",overtime.minute));
        // Every time change refreshes the total, because the pay depends on the hours.
        computeMoney();
    }
    private void computeMoney(){
        // Chooses the hourly rate. For OTHER it is the record's own hourMoney in cents; otherwise
        // it is the preset rate read through SalaryUtils by the enum's money key. The label shows
        // which one is in use.
        Constents.OverTime rate = Constents.OverTime.getInstance(overtime.multiple);
        double hourMoney;
        float hour=overtime.hour+(overtime.minute/60f);
        if (rate == Constents.OverTime.OTHER){
            hourMoney=overtime.hourMoney/100d;
            leave_form_spinner.setText(String.format("%s元/小时", ComputeNumber.format(overtime.hourMoney/ 100d)));
        }
        else {
            hourMoney=SalaryUtils.getNumber(rate.getMoneyKey()).doubleValue();
            leave_form_spinner.setText(String.format("%s%.2f倍(%.2f元/小时)",rate.getShow(),SalaryUtils.getNumber(rate.getMultipleKey()),SalaryUtils.getNumber(rate.getMoneyKey())));
        }
        // Total = rate × hours + subsidy, rounded half up to 2 places, e.g. 15.50 × 2.5 + 10 =
        // 48.75. The subsidy string is parsed by BigDecimal, so it must be numeric.
        String total = BigDecimal.valueOf(hourMoney).multiply(BigDecimal.valueOf(hour)).add(new BigDecimal(overtime.getPriceSubsidy())).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        money.setText("¥"+total);
    }

    @OnClick({R.id.image_remove, R.id.money_subsidy, R.id.choice_classes_spinner, R.id.btn_cancel, R.id.btn_save,R.id.leave_form_spinner})
    public void onClick(View view) {
        if (view.getId() == R.id.image_remove) {
            new AlertDialog.Builder(mContext)
                    .setTitle("提示")
                    .setMessage("是否删除本条记录")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The day's records are fetched again when the user confirms, and all
                            // of them are deleted, not only the one shown.
                            Calendar instance = Calendar.getInstance();
                            instance.setTime(Utils.getStrDate(mTitle));
                            long startTime = instance.getTimeInMillis();
                            List<Overtime> overtimes = DB.overtimeDao().selectTimeSpace(startTime, startTime + (24 * 60 * 60 * 1000L) - 1);
                            DBUtils.delOverTime(overtimes);
                            SmToast.toast("删除成功");
                            // The listener receives the delete button's view, while a save passes
                            // btn_save, so the caller can tell the two apart by view id.
                            if (mCallBack != null) mCallBack.onClick(image_remove);
                            dismiss();
                        }
                    })
                    .setNegativeButton("否", null).show();
        } else if (view.getId() == R.id.choice_classes_spinner) {
            classesSpinner();
        }else if (view.getId() == R.id.leave_form_spinner) {
            showMoneyDialog();
        }else if (view.getId() == R.id.money_subsidy) {
            inputSubsidy();
            ApiUtils.report("btn_subsidy_click");
        } else if (view.getId() == R.id.btn_cancel) {
            dismiss();
            ApiUtils.report("overtime_cancel");
        } else if (view.getId() == R.id.btn_save) {
            // Every stored record in the day's range is deleted before inserting, so the edited
            // record replaces them rather than adding a second one. Its date is set to the parsed
            // day start.
            overtime.setRemake(remake.getText().toString());
            Calendar instance = Calendar.getInstance();
            instance.setTime(Utils.getStrDate(mTitle));
            long startTime = instance.getTimeInMillis();
            List<Overtime> overtimes = DB.overtimeDao().selectTimeSpace(startTime, startTime + (24 * 60 * 60 * 1000L) - 1);
            DBUtils.delOverTime(overtimes);
            overtime.setDate(instance.getTime());
            DBUtils.insertOverTime(overtime);
            if (mCallBack != null)
                mCallBack.onClick(view);
            dismiss();
            SmToast.toast("保存成功");
            AppMarketUtil.goThirdApp(false);
            // The remark is reported only when it is not empty.
            if(!TextUtils.isEmpty(overtime.remake))ApiUtils.report("overtime_users_remarks:"+overtime.remake);
            ApiUtils.report("overtime_complete");
        }
    }
    private void classesSpinner() {
        // Pickers are built on the top activity rather than mContext; with no top activity, the
        // click does nothing.
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity != null) {
            Constents.ChoiceClass[] choiceClasses = Constents.ChoiceClass.values();
            ArrayList<MaterialSimpleListItem> items = new ArrayList<>();
            for (int i = 0; i < choiceClasses.length; i++) {
                items.add(new MaterialSimpleListItem.Builder(mContext)
                        .content(choiceClasses[i].getShow())
                        .tag(choiceClasses[i])
                        .build());
            }
            MaterialDialog.Builder builder = new MaterialDialog.Builder(topActivity);
            MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter(items);
            builder.adapter(adapter, new LinearLayoutManager(topActivity));
            builder.title("选择班次");
            builder.negativeText("取消");
            MaterialDialog dialog = builder.build();
            adapter.setOnItemClickListener((dialog1, index, item) -> {
                // Each item's tag holds its enum value, and the record stores that value's name;
                // showClasses maps the name back for display.
                overtime.classes=((Constents.ChoiceClass)item.getTag()).name();
                showClasses();
                dialog.dismiss();
            });
            dialog.getWindow().setGravity(Gravity.NO_GRAVITY);
            dialog.show();
        }
    }
    private void showClasses() {
        choice_classes_spinner.setText(Constents.ChoiceClass.getInstance(overtime.classes).getShow());
    }

    private void inputSubsidy() {
        InputDialog inputDialog = new InputDialog(mContext, number -> {
            // Stores the entered subsidy, then refreshes its label and the total.
            overtime.priceSubsidy=number;
            setSubsidy();
        });
        inputDialog.show();
    }
    private void setSubsidy(){
        money_subsidy.setText(overtime.getPriceSubsidy());
        computeMoney();
    }
    private void showMoneyDialog(){
        Activity topActivity = ActivityUtils.getTopActivity();
        if(topActivity!=null){
            ArrayList<MaterialSimpleListItem> items = new ArrayList<>();
            Constents.OverTime[] values = Constents.OverTime.values();
            for (int i = 0; i < values.length; i++) {
                // Preset rates are listed first, each with its multiple and hourly pay; OTHER is
                // skipped here and appended last as the custom entry.
                if(values[i]!=Constents.OverTime.OTHER)
                    items.add(new MaterialSimpleListItem.Builder(topActivity)
                            .content(String.format("%s %.2f倍 (%.2f元/小时)",values[i].getShow(),SalaryUtils.getNumber(values[i].getMultipleKey()),SalaryUtils.getNumber(values[i].getMoneyKey())))
                            .tag(values[i])
                            .build());
            }
            items.add(new MaterialSimpleListItem.Builder(topActivity)
                    .content("自定义小时工资")
                    .tag(Constents.OverTime.OTHER)
                    .build());
            MaterialDialog.Builder builder = new MaterialDialog.Builder(topActivity);
            MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter(items);
            builder.adapter(adapter, new LinearLayoutManager(topActivity));
            builder.title("加班小时工资");
            builder.negativeText("取消");
            MaterialDialog dialog = builder.build();
            adapter.setOnItemClickListener((dialog1, index, item) -> {
                dialog.dismiss();
                // A preset only changes the rate name and recomputes. The custom entry opens a
                // second input dialog, which sets both the name and the cents.
                if(!Constents.OverTime.OTHER.equals(item.getTag())) {
                    for (Constents.OverTime ot : Constents.OverTime.values()) {
                        if (ot.equals(item.getTag())) {
                            overtime.multiple=ot.name();
                            computeMoney();
                            return;
                        }
                    }
                }
                else{
                    inputOverTime();
                }
            });
            dialog.getWindow().setGravity(Gravity.NO_GRAVITY);
            dialog.show();
        }
    }

    private void inputOverTime(){
        Activity topActivity = ActivityUtils.getTopActivity();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(topActivity);
        builder.title("自定义小时工资");
        builder.inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The last custom rate is kept in cents under "inputOverTime"; the default 100 fills the
        // field with 1 yuan, and 1550 with 15.5.
        builder.input("输入金额(元/小时)", SPStaticUtils.getInt("inputOverTime",100) / 100d + "", (dialog, input) -> {
            // The yuan input becomes whole cents, truncated by intValue, so 15.555 gives 1555.
            int centsPerHour=ComputeNumber.add(input.toString()).multiply(new BigDecimal(100)).intValue();
            overtime.multiple=Constents.OverTime.OTHER.name();
            overtime.setHourMoney(centsPerHour);
            // Saving the cents makes the next custom dialog open prefilled with this rate.
            SPStaticUtils.put("inputOverTime",centsPerHour);
            computeMoney();
        });
        MaterialDialog dialog = builder.build();
        dialog.show();
    }
}
