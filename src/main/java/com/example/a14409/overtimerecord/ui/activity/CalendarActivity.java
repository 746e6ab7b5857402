/*
 * Shows a month calendar that marks each day holding an overtime or leave record, and summarizes
 * pay and attendance around the selected day. onDateSelected drives the flow: a tap on a past day
 * opens an editor popup, and any selection that is not a tap calls DataUpdating. DataUpdating
 * reloads the markers, writes the totals into the shared Constents.WORKTIME and
 * Constents.OVERTIME, and counts record days in the attendance cycle. Each editor popup calls
 * DataUpdating again when it reports back, so markers and totals reflect the edit. Without a
 * non-empty "time" intent extra the screen closes and loads nothing.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.presenter.Interface.TakePhotoPopWinListener;
import com.example.a14409.overtimerecord.ui.view.RecordLeavePopWin;
import com.example.a14409.overtimerecord.utils.ComputeNumber;
import com.example.a14409.overtimerecord.utils.OvertimeSql;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.example.a14409.overtimerecord.utils.ShowPopUtils;
import com.example.a14409.overtimerecord.utils.Utils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.simplelist.MaterialSimpleListAdapter;
import com.xuexiang.xui.widget.dialog.materialdialog.simplelist.MaterialSimpleListItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 日历视图
 */
@SuppressWarnings("all")

public class CalendarActivity extends BaseActivity implements
        CalendarView.OnDateSelectedListener,
        CalendarView.OnMonthChangeListener,
        CalendarView.OnYearChangeListener,
        CalendarView.OnDateLongClickListener, View.OnClickListener{

    @BindView(R.id.finish)
    ImageView finish;
    @BindView(R.id.calendar_lin)
    LinearLayout calendarLin;
    @BindView(R.id.the_left)
    ImageView theLeft;
    @BindView(R.id.data)
    TextView data;
    @BindView(R.id.the_right)
    ImageView theRight;
    @BindView(R.id.attendence)
    TextView attendence;
    @BindView(R.id.overtimes_money)
    TextView overtimesMoney;
    @BindView(R.id.overtimes_hour)
    TextView overtimesHour;
    @BindView(R.id.overtimes_days)
    TextView overtimes_days;
    @BindView(R.id.leave_days)
    TextView leave_days;

    /**
     * These views are found by id in loadViewLayout rather than bound by annotation, and they stay
     * null until that method runs.
     */
    CalendarView mCalendarView;
    TextView mTextMonthDay;
    TextView mTextYear;
    TextView mTextLunar;
    TextView mTextCurrentDay;

    /**
     * Holds the year passed to the year picker when the month-day header is tapped; onDateSelected
     * keeps it current, but onYearChange does not.
     */
    private int mYear;
    /**
     * Set from the intent in processLogic; DataUpdating only checks that it is non-empty, so an
     * empty value turns every refresh into a no-op.
     */
    private String time;

    RelativeLayout mRelativeTool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentId() {

        return R.layout.activity_calendar;
    }

    @Override
    protected void loadViewLayout() {

        data.setText("日历");
        data.setTextSize(20);
        theLeft.setVisibility(View.GONE);
        theRight.setVisibility(View.GONE);


        mTextMonthDay = findViewById(R.id.tv_month_day);
        mTextYear = findViewById(R.id.tv_year);
        mTextLunar = findViewById(R.id.tv_lunar);
        mRelativeTool = findViewById(R.id.rl_tool);
        mCalendarView = findViewById(R.id.calendarView);
        mTextCurrentDay = findViewById(R.id.tv_current_day);

        // A tap switches the widget to its year grid and shows the bare year in place of the date;
        // onDateSelected makes the hidden labels visible again.
        mTextMonthDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.showYearSelectLayout(mYear);
                mTextLunar.setVisibility(View.GONE);
                mTextYear.setVisibility(View.GONE);
                mTextMonthDay.setText(String.valueOf(mYear));
            }
        });
        findViewById(R.id.fl_current).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToCurrent();
            }
        });
        mCalendarView.setOnDateSelectedListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnDateLongClickListener(this);
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        mYear = mCalendarView.getCurYear();
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        mTextLunar.setText("今日");
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));

    }

    @Override
    protected void bindViews() {

    }

    /**
     * Builds a marker-only Calendar for one day, with color and text. The month here is 1-based,
     * matching getMonth() elsewhere in this class, which is why callers add 1 to the zero-based
     * java.util.Calendar month.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Does nothing when time is empty or when overtimesMoney is null, which is the case after the
     * view bindings are cleared.
     */
    private void DataUpdating(Calendar mCalendar){
        if (!TextUtils.isEmpty(time)){
            if (overtimesMoney != null){
                // getInstance keeps the current time of day, and the three-argument set replaces
                // only year, month and day, so every instant below carries that time.
                java.util.Calendar instance = java.util.Calendar.getInstance();
                instance.set(mCalendar.getYear(),mCalendar.getMonth() - 1,mCalendar.getDay());
                long selectedMillis = instance.getTimeInMillis();
                // Subtracting 3 from the 1-based month on the zero-based field gives two months
                // before the selected month, and adding 4 then gives two months after. For
                // example, month 5 day 10 gives a window from month 3 day 10 to month 7 day 10. A
                // lenient Calendar carries a negative month into the prior year, so month 1 day 10
                // starts at month 11 day 10 of the year before.
                instance.set(mCalendar.getYear(),mCalendar.getMonth() - 3,mCalendar.getDay());
                long start = instance.getTimeInMillis();
                instance.add(java.util.Calendar.MONTH,4);
                long stop = instance.getTimeInMillis();

                List<com.haibin.calendarview.Calendar> schemeCalendars = new ArrayList<>();
                // Every record in this window becomes a marker, not only those in the selected
                // month.
                List<Overtime> overtimes = DB.overtimeDao().selectTimeSpace(start,stop);
                for (int i = 0;i < overtimes.size();i++){
                    Overtime overtime = overtimes.get(i);
                    java.util.Calendar calendar = java.util.Calendar.getInstance();
                    calendar.setTime(overtime.getDate());

                    Calendar mSchemeCalendar;
                    // Records of type WORK get the green "加" marker; every other type gets the red
                    // "假" marker.
                    if (Constents.OverTime_Type.WORK.name().equals(overtime.type)){
                        mSchemeCalendar = getSchemeCalendar(calendar.get(java.util.Calendar.YEAR),calendar.get(java.util.Calendar.MONTH)+1,calendar.get(java.util.Calendar.DAY_OF_MONTH),0xffaacc44,"加");

                    }else {
                        mSchemeCalendar = getSchemeCalendar(calendar.get(java.util.Calendar.YEAR),calendar.get(java.util.Calendar.MONTH)+1,calendar.get(java.util.Calendar.DAY_OF_MONTH),0xfff65151,"假");

                    }

                    // A second marker of type 1 carries the duration: 2 hours 30 minutes gives
                    // 2.5, which ComputeNumber formats with the "h" suffix.
                    Calendar.Scheme scheme = new Calendar.Scheme();
                    scheme.setType(1);
                    float hours = overtime.hour + overtime.minute / 60f;
                    scheme.setScheme(ComputeNumber.format(hours,"h"));
                    mSchemeCalendar.addScheme(scheme);
                    // The record is attached to the marker so that a later tap on that day opens
                    // the matching editor instead of the create dialog.
                    mSchemeCalendar.setTag(overtime);
                    schemeCalendars.add(mSchemeCalendar);
                }

                mCalendarView.setSchemeDate(schemeCalendars);
                // These rates are multiplied by the hour totals below, one rate each for weekend,
                // Sunday and festival overtime.
                BigDecimal weekend = SalaryUtils.getNumber(Constents.OverTime.WEEKEND.getMoneyKey());
                BigDecimal sunday = SalaryUtils.getNumber(Constents.OverTime.SUNDAY.getMoneyKey());
                BigDecimal festival = SalaryUtils.getNumber(Constents.OverTime.FESTIVAL.getMoneyKey());
                // The totals cover the selected day's month, not the wider window used for the
                // markers.
                Double[] monthTotals = OvertimeSql.getOvertimeSql().OvertimeData(new Date(selectedMillis));
                // WORKTIME adds indices 0, 1, 2 and 6, shown as hours. OVERTIME prices indices 0,
                // 1 and 2 at their rates and adds index 3 unchanged. For example, rates 20, 30 and
                // 40 with 2, 1 and 0 hours and 10 at index 3 give 40 + 30 + 0 + 10 = 80.00 after
                // half-up rounding to two places. Both are written to shared static fields.
                Constents.WORKTIME =(monthTotals[0]+monthTotals[1]+monthTotals[2] + monthTotals[6]);
                Constents.OVERTIME = weekend.multiply(BigDecimal.valueOf(monthTotals[0])).add(sunday.multiply(BigDecimal.valueOf(monthTotals[1]))).add(festival.multiply(BigDecimal.valueOf(monthTotals[2]))).add(BigDecimal.valueOf(monthTotals[3])).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                overtimesMoney.setText(Utils.doubleToString(Constents.OVERTIME));
                overtimesHour.setText(ComputeNumber.format(Constents.WORKTIME,"小时"));
                instance = java.util.Calendar.getInstance();
                instance.setTimeInMillis(selectedMillis);
                // The attendance cycle starts at midnight on the saved "checking" day of the
                // selected month, whatever day was tapped. For example, a checking value of 15
                // gives month 5 day 15 00:00 up to month 6 day 14 23:59:59.999. A day past the
                // month's end rolls into the next month under lenient Calendar.
                instance.set(java.util.Calendar.DAY_OF_MONTH, SaveShare.getNumberValue(com.blankj.utilcode.util.Utils.getApp(),"checking").intValue());
                instance.set(java.util.Calendar.MINUTE,0);
                instance.set(java.util.Calendar.HOUR_OF_DAY,0);
                instance.set(java.util.Calendar.SECOND,0);
                instance.set(java.util.Calendar.MILLISECOND,0);
                start = instance.getTimeInMillis();
                instance.add(java.util.Calendar.MONTH,1);
                // Taking 1 ms off keeps the stop inside this cycle, just short of the next cycle's
                // first instant.
                stop = instance.getTimeInMillis()-1;
                // The values returned for WORK and LEAVE in the cycle are shown with the day unit.
                long workDays = DB.overtimeDao().selectTypeSize(Constents.OverTime_Type.WORK.name(),start,stop);
                long leaveDays = DB.overtimeDao().selectTypeSize(Constents.OverTime_Type.LEAVE.name(),start,stop);


                overtimes_days.setText(String.format("%d天",workDays));
                leave_days.setText(String.format("%d天",leaveDays));

                // The range label shows the same start and stop instants that were used for the
                // counts.
                attendence.setText(TimeUtils.millis2String(start,"MM月dd日") +"-"+ TimeUtils.millis2String(stop,"MM月dd日"));
            }

        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // finish() only asks for the activity to close; the rest of the setup still runs, but with
        // time empty DataUpdating returns early.
        time = getIntent().getStringExtra("time");
        if (TextUtils.isEmpty(time)){
            finish();
        }else{
            String[] yearAndMonth = time.split("-");
            // Keeps the part of the first "-" segment after its third character and drops one
            // leading zero: "abc07" yields "7" and "abc12" yields "12". A segment of exactly three
            // characters leaves time empty, and a shorter one throws
            // StringIndexOutOfBoundsException.
            if (yearAndMonth[0].substring(3).indexOf("0") != 0){
                time = yearAndMonth[0].substring(3);


            }else{
                time = yearAndMonth[0].substring(3).substring(1,2);
            }


        }

    }

    @Override
    protected void setListener() {
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarActivity.this.finish();
            }
        });

        theLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 data.setText(Utils.getDateChange(data.getText().toString(),0));
            }
        });

        theRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 data.setText(Utils.getDateChange(data.getText().toString(),1));
            }
        });


    }

    /** 点击事件 */
    @Override
    @OnClick({R.id.calendar_left, R.id.calendar_right})
    public void onClick(View view) {

            switch (view.getId()) {
                case R.id.calendar_left: {
                    mCalendarView.scrollToPre(); //向前滚动月份

                }
                break;
                case R.id.calendar_right: {
                    mCalendarView.scrollToNext(); //向后滚动月份

                }
                break;
            }

    }

    //定点日历
    @SuppressLint("SetTextI18n")
    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {
        // Every selection restores the labels hidden by the header tap and records the year for
        // the next time the picker opens.
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        mYear = calendar.getYear();

        // Only taps open an editor; selections that are not taps just refresh the panel.
        if (isClick) {
            java.util.Calendar mCalendar = java.util.Calendar.getInstance();
            mCalendar.set(calendar.getYear(),calendar.getMonth()-1,calendar.getDay());
            long millis = mCalendar.getTimeInMillis();
            // millis carries the current time of day, so today never counts as later than now and
            // is allowed; only later days are refused.
            if (millis > System.currentTimeMillis()){
                Toast.makeText(this, "不可创建之后时间的记录", Toast.LENGTH_SHORT).show();
            }else{
                // A tag means DataUpdating attached a record to this day, and the record's type
                // chooses the overtime or the leave editor.
                if (calendar.getTag() != null){
                    Overtime overtime = (Overtime)calendar.getTag();
                    if (Constents.OverTime_Type.WORK.name().equals(overtime.type)){
                        ShowPopUtils.getInstance().showPopFormBottom(this,calendarLin, Utils.CalendarSelect(calendar.getYear(), calendar.getMonth(), calendar.getDay()), new TakePhotoPopWinListener() {
                            @Override
                            public void onClick(View v) {
                                DataUpdating(calendar);
                            }
                        });
                    }else{
                        ShowPopUtils.getInstance().showPopLeave(Utils.CalendarSelect(calendar.getYear(), calendar.getMonth(), calendar.getDay()), new RecordLeavePopWin.CallBack() {
                            @Override
                            public void callBack() {
                                DataUpdating(calendar);
                            }
                        });
                    }
                    // Clears the record from this Calendar object once the popup is open; the next
                    // DataUpdating attaches records again.
                    calendar.setTag(null);
                }else{
                    // For a day with no record, a two-item dialog chooses the kind: index 0
                    // creates overtime, any other index creates leave.
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                    ArrayList<MaterialSimpleListItem> items = new ArrayList<>();
                    items.add(new MaterialSimpleListItem.Builder(this)
                            .content("记加班")
                            .build());
                    items.add(new MaterialSimpleListItem.Builder(this)
                            .content("记请假")
                            .build());
                    MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter(items);
                    builder.adapter(adapter, new LinearLayoutManager(this));
                    builder.title("请选择创建类型");
                    builder.build().show();
                    adapter.setOnItemClickListener(new MaterialSimpleListAdapter.OnItemClickListener() {
                        @Override
                        public void onMaterialListItemSelected(MaterialDialog dialog, int index, MaterialSimpleListItem item) {
                            dialog.dismiss();
                            if (index == 0){
                                ShowPopUtils.getInstance().showPopFormBottom(CalendarActivity.this,calendarLin, Utils.CalendarSelect(calendar.getYear(), calendar.getMonth(), calendar.getDay()), new TakePhotoPopWinListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DataUpdating(calendar);
                                    }
                                });
                            }else{
                                ShowPopUtils.getInstance().showPopLeave(Utils.CalendarSelect(calendar.getYear(), calendar.getMonth(), calendar.getDay()), new RecordLeavePopWin.CallBack() {
                                    @Override
                                    public void callBack() {
                                        DataUpdating(calendar);
                                    }
                                });
                            }
                        }
                    });
                }

            }

        }else{
            // Selections that are not taps only refresh the markers and totals around the chosen
            // day.
            DataUpdating(calendar);
        }

    }

    @Override
    public void onDateLongClick(Calendar calendar) {
        // A long press shows the day's calendar details without selecting it.
        Toast.makeText(this, "长按不选择日期\n" + getCalendarText(calendar), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMonthChange(int year, int month) {
    }
    /**
     * Empty festival or solar-term fields show "无", and a leap month of 0 shows "否"; any other
     * value shows as "闰N月".
     */
    private static String getCalendarText(Calendar calendar) {
        return String.format("新历%s \n 农历%s \n 公历节日：%s \n 农历节日：%s \n 节气：%s \n 是否闰月：%s",
                calendar.getMonth() + "月" + calendar.getDay() + "日",
                calendar.getLunarCakendar().getMonth() + "月" + calendar.getLunarCakendar().getDay() + "日",
                TextUtils.isEmpty(calendar.getGregorianFestival()) ? "无" : calendar.getGregorianFestival(),
                TextUtils.isEmpty(calendar.getTraditionFestival()) ? "无" : calendar.getTraditionFestival(),
                TextUtils.isEmpty(calendar.getSolarTerm()) ? "无" : calendar.getSolarTerm(),
                calendar.getLeapMonth() == 0 ? "否" : String.format("闰%s月", calendar.getLeapMonth()));
    }

    @Override
    public void onYearChange(int year) {
        // While the year grid is open, the header follows the chosen year; mYear is left for
        // onDateSelected to update.
        mTextMonthDay.setText(String.valueOf(year));
    }

}
