/*
 * Shows a home screen with two parts: this month's overtime and income totals, and one selected
 * day's overtime or leave record. On every resume, DataUpdating recomputes the shared totals in
 * Constents and animates them into the labels. setTriangle then enables or disables the day arrows
 * and writes the selected date into theseTwoDays. Finally showSelectedDayRecord parses that label
 * back into a date and queries the records for that day. The arrows move currentSelectTime one day
 * at a time. The popup callbacks repeat the same refresh steps in the same order.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.entity.original.WageStatistics;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.presenter.Interface.TakePhotoPopWinListener;
import com.example.a14409.overtimerecord.ui.activity.CalendarActivity;
import com.example.a14409.overtimerecord.ui.activity.RecordActivity;
import com.example.a14409.overtimerecord.ui.activity.SalaryActivity;
import com.example.a14409.overtimerecord.ui.activity.SettingActivity;
import com.example.a14409.overtimerecord.ui.view.RecordLeavePopWin;
import com.example.a14409.overtimerecord.utils.ComputeNumber;
import com.example.a14409.overtimerecord.utils.OvertimeSql;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.example.a14409.overtimerecord.utils.ShowPopUtils;
import com.example.a14409.overtimerecord.utils.Utils;
import com.example.a14409.overtimerecord.utils.ViewUtils;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.jalbedor.baselibrary.activity.CommonWebViewActivity;
import com.jalbedor.baselibrary.utils.ApiUtils;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OvertimeFragment extends Fragment {

    @BindView(R.id.income)
    TextView income;
    @BindView(R.id.income_month)
    TextView incomeMonth;
    @BindView(R.id.work_hour)
    TextView workHour;
    @BindView(R.id.checking_time)
    TextView checkingTime;
    @BindView(R.id.base_salary)
    TextView baseSalary;
    @BindView(R.id.hour)
    TextView hour;
    @BindView(R.id.redouble)
    TextView redouble;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.these_two_days)
    TextView theseTwoDays;
    @BindView(R.id.leave_hour)
    TextView leave_hour;
    @BindView(R.id.leave_money)
    TextView leave_money;
    @BindView(R.id.leave_redouble)
    TextView leave_redouble;
    @BindView(R.id.leave_overtime_text)
    TextView leave_overtime_text;
    @BindView(R.id.text_bg)
    TextView textBg;
    @BindView(R.id.overtime_text_rel)
    View overtimeTextRel;
    @BindView(R.id.leave_overtime)
    View leave_overtime;
    @BindView(R.id.yesterday_leave)
    View yesterday_leave;
    @BindView(R.id.main_view)
    View mainView;
    @BindView(R.id.triangle_right)
    ImageView triangleRight;
    @BindView(R.id.triangle_left_gray)
    ImageView triangleLeftGray;
    @BindView(R.id.yesterday_btn)
    Button yesterdayBtn;
    @BindView(R.id.btn_space)
    View btn_space;
    @BindView(R.id.image_x)
    ImageView imageX;
    @BindView(R.id.survey)
    View survey;
    @BindView(R.id.calendar)
    RelativeLayout calendar;
    Unbinder unbinder;
    /**
     * Starts at the current instant. The arrows move it in 24-hour steps, and setTriangle limits
     * the range by disabling an arrow at either end.
     */
    Date currentSelectTime = new Date();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    @SuppressLint("ResourceAsColor")
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.overtime_fragment, container, false);

        // Must run before any bound field is touched. The returned unbinder is what onDestroyView
        // releases.
        unbinder = ButterKnife.bind(this, view);

        ViewUtils.configTitle(view);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // compareTo is used instead of equals because BigDecimal.equals also compares scale, so 0
        // and 0.00 would count as different.
        if (SalaryUtils.getSalary().compareTo(BigDecimal.ZERO) != 0) {
            baseSalary.setText("修改底薪");
        } else {
            baseSalary.setText("设置底薪");
        }
        // setTriangle must run before showSelectedDayRecord, because the latter reads the date
        // label that setTriangle writes.
        DataUpdating();
        setTriangle();
        showSelectedDayRecord();
    }

    /**
     * Reads the "checking" setting and the current month's overtime aggregates. From these it sets
     * Constents.WORKTIME, OVERTIME and MONTHLY, then flips them into the three summary labels.
     */
    private void DataUpdating() {
        String day = SaveShare.getValue(getActivity(), "checking");
        checkingTime.setText(Utils.CheckingDate(day));
        Double[] overtimeData = OvertimeSql.getOvertimeSql().OvertimeData(Calendar.getInstance().getTime());
        // Work hours add elements 0, 1, 2 and 6. Elements 3 and 4 are not included.
        Constents.WORKTIME = overtimeData[0] + overtimeData[1] + overtimeData[2] + overtimeData[6];

        BigDecimal weekend = SalaryUtils.getNumber(Constents.OverTime.WEEKEND.getMoneyKey());
        BigDecimal sunday = SalaryUtils.getNumber(Constents.OverTime.SUNDAY.getMoneyKey());
        BigDecimal holiday = SalaryUtils.getNumber(Constents.OverTime.FESTIVAL.getMoneyKey());
        // Example: rates of 20, 30 and 40 with elements 0..3 = 2, 1, 0, 15.5 give 40 + 30 + 0 +
        // 15.5 = 85.50. Element 3 is added as an amount, with no rate applied.
        Constents.OVERTIME = weekend.multiply(BigDecimal.valueOf(overtimeData[0]))
                .add(sunday.multiply(BigDecimal.valueOf(overtimeData[1])))
                .add(holiday.multiply(BigDecimal.valueOf(overtimeData[2])))
                .add(BigDecimal.valueOf(overtimeData[3]))
                .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        WageStatistics wageStatistics = DB.wageDao().select(Utils.obWageName(Calendar.getInstance().getTime()));
        double salary = SalaryUtils.getSalary().doubleValue();
        //本月是否有工资统计
        if (wageStatistics != null) {
            // Adds salary, overtime, element 5, take_working and Other_subsidies, then subtracts
            // the five deductions. Example: 5000 + 85.5 + 0 + 200 + 100 − (0 + 50 + 300 + 200 +
            // 100) = 4735.5.
            Constents.MONTHLY = ComputeNumber.add(String.valueOf(salary),
                    String.valueOf(Constents.OVERTIME),
                    String.valueOf(overtimeData[5]), wageStatistics.take_working, wageStatistics.Other_subsidies)
                    .subtract(ComputeNumber.add(wageStatistics.other_deductions,
                            wageStatistics.leave_for_personal_affairs, wageStatistics.social_security,
                            wageStatistics.accumulation_fund, wageStatistics.income_tax)).doubleValue();
        } else {
            // Without a statistics row for the month, neither element 5 nor any deduction is
            // applied.
            Constents.MONTHLY = ComputeNumber.add(String.valueOf(salary), String.valueOf(Constents.OVERTIME)).doubleValue();
        }
        setViewAnimator(income, Utils.doubleToString(Constents.OVERTIME));
        setViewAnimator(incomeMonth, Utils.doubleToString(Constents.MONTHLY));
        setViewAnimator(workHour, ComputeNumber.format(Constents.WORKTIME, "H"));
    }


    /**
     * Skips unchanged text, so a resume with the same values plays no animation. Otherwise it
     * rotates the view to edge-on over 300 ms, swaps the text, then turns it from 270° to 360°
     * over another 300 ms.
     */
    private void setViewAnimator(final TextView textView, final String text) {
        if (textView.getText().equals(text)) {
            return;
        }
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(textView, "rotationY", 0f, 90f)
                .setDuration(300);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The text is swapped only when the view is edge-on, so the change is never seen
                // mid-turn.
                textView.setText(text);
                ObjectAnimator.ofFloat(textView, "rotationY", 270f, 360f).setDuration(300).start();
            }
        });
        objectAnimator.start();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field. The next onCreateView binds a new view tree and replaces the
        // unbinder.
        unbinder.unbind();
    }

    @OnClick({
            R.id.weekly, R.id.overtime_text_rel, R.id.triangle_left_gray,
            R.id.triangle_right, R.id.setting, R.id.leave_overtime, R.id.yesterday_leave,
            R.id.base_salary, R.id.yesterday_btn, R.id.calendar, R.id.survey_close, R.id.survey_btn
    })
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.weekly:
                startActivity(new Intent(getActivity(), RecordActivity.class));
                ApiUtils.report("btn_weekreport_click");
                break;
            case R.id.overtime_text_rel:
            case R.id.yesterday_btn:
                // Both views open the same bottom popup for the date currently shown. Its callback
                // refreshes arrows, totals and the day panel.
                ShowPopUtils.getInstance().showPopFormBottom(getActivity(), mainView,
                        theseTwoDays.getText().toString(), new TakePhotoPopWinListener() {
                            @Override
                            public void onClick(View v) {
                                setTriangle();
                                DataUpdating();
                                showSelectedDayRecord();
                            }
                        });
                ApiUtils.report("btn_overtime_click");
                break;

            case R.id.survey_close:
                survey.setVisibility(View.GONE);
                break;
            case R.id.triangle_left_gray:
                // Despite its name, this arrow moves forward one day (+86,400,000 ms). setTriangle
                // disables it once the selected date is today.
                currentSelectTime = new Date(currentSelectTime.getTime() + 24 * 60 * 60 * 1000);
                setTriangle();
                showSelectedDayRecord();
                break;
            case R.id.triangle_right:
                // Moves back one day. setTriangle disables this arrow when the selected day of the
                // month matches the checking day.
                currentSelectTime = new Date(currentSelectTime.getTime() - 24 * 60 * 60 * 1000);
                setTriangle();
                showSelectedDayRecord();
                break;
            case R.id.setting:
                ApiUtils.report("btn_setting_click");
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.leave_overtime:
            case R.id.yesterday_leave:
                // The leave popup doesn't change the selected date, so its callback skips
                // setTriangle.
                ShowPopUtils.getInstance().showPopLeave(theseTwoDays.getText().toString(), new RecordLeavePopWin.CallBack() {
                    @Override
                    public void callBack() {
                        DataUpdating();
                        showSelectedDayRecord();
                    }
                });
                ApiUtils.report("btn_vacate_click");
                break;
            case R.id.base_salary:
                startActivity(new Intent(getActivity(), SalaryActivity.class));
                ApiUtils.report("salary_setting_click");
                break;

            case R.id.calendar:
                Intent intent = new Intent(getActivity(), CalendarActivity.class);
                // Passes the label text produced by Utils.CheckingDate, not the raw stored
                // setting.
                intent.putExtra("time", checkingTime.getText().toString());
                startActivity(intent);
                ApiUtils.report("btn_calendar_click");
                break;

            case R.id.survey_btn:
                Intent surveyIntent = new Intent(getContext(), CommonWebViewActivity.class);
                surveyIntent.putExtra("url", "https://wj.qq.com/s2/6938214/fe33/");
                surveyIntent.putExtra("title", "调查问卷");
                startActivity(surveyIntent);
                // Saves in preferences that the survey was opened, then hides the banner.
                SPStaticUtils.put("is_survey", true);
                survey.setVisibility(View.GONE);
                ApiUtils.report("btn_survey_click");
                break;
        }
    }

    /**
     * Compares the formatted strings, so the time of day is ignored and only the displayed date
     * counts.
     */
    private void setTriangle() {
        if (Utils.getShowDate(currentSelectTime)
                .equals(Utils.getShowDate(new Date()))) {
            triangleLeftGray.setImageResource(R.mipmap.home_right02);
            triangleLeftGray.setEnabled(false);
        } else {
            triangleLeftGray.setImageResource(R.mipmap.home_right01);
            triangleLeftGray.setEnabled(true);
        }
        String day = SaveShare.getValue(getActivity(), "checking");
        // Characters 8–9 of the displayed date are compared with the checking day padded to two
        // digits, for example "7" becomes "07". Integer.valueOf throws if the stored value isn't
        // numeric.
        if (Utils.getShowDate(currentSelectTime).substring(8, 10)
                .equals(String.format("%02d", Integer.valueOf(day)))) {
            triangleRight.setImageResource(R.mipmap.home_left02);
            triangleRight.setEnabled(false);
        } else {
            triangleRight.setImageResource(R.mipmap.home_left01);
            triangleRight.setEnabled(true);
        }
        // showSelectedDayRecord later reads this label back as the selected date, so it must be
        // set before showSelectedDayRecord runs.
        theseTwoDays.setText(Utils.getShowDate(currentSelectTime));
    }

    /**
     * Queries records from the parsed label time up to one millisecond before 24 hours later, so a
     * record stamped exactly at the next boundary falls outside the window.
     */
    private void showSelectedDayRecord() {
        Calendar calendar = Calendar.getInstance();
        Date date = Utils.getStrDate(theseTwoDays.getText().toString());
        calendar.setTime(date);
        long millis = calendar.getTimeInMillis();
        long dayMillis = 24 * 60 * 60 * 1000;
        List<Overtime> overtimes = DB.overtimeDao().selectTimeSpace(millis, millis + dayMillis - 1);

        // Only the first returned record is shown, even if the day has several.
        if (overtimes.size() > 0) {
            Overtime dayRecord = overtimes.get(0);
            Constents.OverTime multiple = Constents.OverTime.getInstance(dayRecord.multiple);
            Constents.OverTime_Type type = Constents.OverTime_Type.getInstance(dayRecord.type);
            // Minutes become a fraction of an hour, for example 2 h 30 min gives 2.5.
            double recordHours = (double) dayRecord.hour + dayRecord.minute / (float) 60;
            if (type == Constents.OverTime_Type.WORK) {
                overtimeTextRel.setVisibility(View.VISIBLE);
                leave_overtime.setVisibility(View.GONE);
                Double hourRate = 0d;

                // An OTHER record stores its own rate in hundredths (2500 becomes 25.0). Every
                // other multiple uses the configured rate for that multiple.
                if (multiple == Constents.OverTime.OTHER) {
                    redouble.setText(ComputeNumber.format(dayRecord.hourMoney / 100.0, "元/小时"));
                    hourRate = dayRecord.hourMoney / 100.0;
                } else {
                    redouble.setText(ComputeNumber.format(SalaryUtils.getNumber(multiple.getMoneyKey()).floatValue(), "元/小时"));
                    hourRate = SalaryUtils.getNumber(multiple.getMoneyKey()).doubleValue();
                }
                hour.setText(ComputeNumber.format(recordHours, "小时"));
                // Pay is rate × hours + subsidy, rounded half-up to 2 places. For example, 25 ×
                // 2.5 + 10 gives 72.50.
                String pay = BigDecimal.valueOf(hourRate)
                        .multiply(BigDecimal.valueOf(recordHours))
                        .add(new BigDecimal(dayRecord.getPriceSubsidy()))
                        .setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                money.setText("+" + pay + "元");

            } else {
                leave_overtime.setVisibility(View.VISIBLE);
                overtimeTextRel.setVisibility(View.GONE);
                leave_hour.setText(ComputeNumber.format(recordHours, "小时"));

                // The leave rate is also stored in hundredths. For example, 2000 gives 20.00, and
                // with 1.5 hours the label shows "-30.00元".
                float leaveRate = (float) dayRecord.hourMoney / 100;
                leave_redouble.setText(String.format("%.2f元/小时", leaveRate));

                float leaveAmount = ComputeNumber.add(String.valueOf(leaveRate)).multiply(BigDecimal.valueOf(recordHours)).floatValue();
                leave_money.setText(String.format("-%.2f元", leaveAmount));
                leave_overtime_text.setText(Constents.OverTime_Vacation.getInstance(dayRecord.vacation).getShow());

            }
            // When a record exists, the add-leave button and its spacer are hidden. On an empty
            // day both record panels are hidden and those two are shown instead.
            btn_space.setVisibility(View.GONE);
            yesterday_leave.setVisibility(View.GONE);
        } else {
            overtimeTextRel.setVisibility(View.GONE);
            leave_overtime.setVisibility(View.GONE);
            btn_space.setVisibility(View.VISIBLE);
            yesterday_leave.setVisibility(View.VISIBLE);
        }
    }


}
