/*
 * Computes a salary breakdown for the month in which the span held in
 * StatisticsAllViewFragment.TIME_SPACE_LIVE_DATA starts: base pay, overtime pay, leave deduction,
 * other subsidies, other deductions and their total. Each new span runs loadData. loadData reads
 * or creates the month's WageStatistics record, takes overtime figures from OvertimeSql and rates
 * from SalaryUtils, and writes every amount as text. Tapping a subsidy or deduction entry opens an
 * amount dialog that saves into that record and posts the same span again, so every observer of
 * the LiveData recomputes.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.bean.TimeSpace;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.WageStatistics;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.utils.ComputeNumber;
import com.example.a14409.overtimerecord.utils.OvertimeSql;
import com.example.a14409.overtimerecord.utils.PriceUtils;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.example.a14409.overtimerecord.utils.Utils;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.math.BigDecimal;
import java.util.Date;

public class MonthlyFragment extends Fragment {
    @BindView(R.id.monthly_base_money)
    TextView monthly_base_money;
    @BindView(R.id.monthly_add_money)
    TextView monthly_add_money;
    @BindView(R.id.monthly_leave_money)
    TextView monthly_leave_money;
    @BindView(R.id.monthly_base_add_money)
    TextView monthly_base_add_money;
    @BindView(R.id.monthly_more_money)
    TextView monthly_more_money;
    @BindView(R.id.monthly_more_money_1)
    TextView monthly_more_money_1;
    @BindView(R.id.monthly_more_money_btn)
    TextView monthly_more_money_btn;
    @BindView(R.id.monthly_leave_more_money)
    TextView monthly_leave_more_money;
    @BindView(R.id.monthly_leave_more_money_1)
    TextView monthly_leave_more_money_1;
    @BindView(R.id.monthly_leave_more_money_2)
    TextView monthly_leave_more_money_2;
    @BindView(R.id.monthly_leave_money_btn)
    TextView monthly_leave_money_btn;
    @BindView(R.id.monthly_money)
    TextView monthly_money;
    @BindView(R.id.monthly_base_2_money)
    TextView monthly_base_2_money;
    @BindView(R.id.monthly_add_2_money)
    TextView monthly_add_2_money;

    Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.monthly_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        StatisticsAllViewFragment.TIME_SPACE_LIVE_DATA.observe(getViewLifecycleOwner(), new Observer<TimeSpace>() {
            @Override
            public void onChanged(@Nullable TimeSpace timespace) {
                loadData(timespace);
            }
        });
    }

    /**
     * Holds the last span passed to loadData; the dialog callbacks use its start time to find the
     * month's record.
     */
    TimeSpace mTimeSpace;

    private void loadData(TimeSpace timeSpace) {
        mTimeSpace = timeSpace;
        // A null span leaves every view as it was.
        if (mTimeSpace != null) {
            //获取时间段工资
            WageStatistics wageStatistics = DB.wageDao().select(Utils.obWageName(new Date(timeSpace.startTime)));
            // The record is keyed by Utils.obWageName of the span's start date. A missing record
            // is inserted empty, so the month has a row that the dialogs can later update.
            if (wageStatistics == null) {
                wageStatistics = new WageStatistics();
                wageStatistics.monthtime = Utils.obWageName(new Date(timeSpace.startTime));
                DB.wageDao().insert(wageStatistics);
            }
            // Indexes 0 to 2 are multiplied by the WEEKEND, SUNDAY and FESTIVAL rates, index 3 is
            // added as a plain amount, and index 5 becomes the leave deduction. For rates 30, 40
            // and 50 with figures 4, 2 and 0, plus 10 at index 3, the overtime pay is 120 + 80 + 0
            // + 10 = 210.
            Double[] overtimeData = OvertimeSql.getOvertimeSql().OvertimeData(new Date(timeSpace.startTime));
            //工资标准
            BigDecimal standardMoneyWeekend = SalaryUtils.getNumber(Constents.OverTime.WEEKEND.getMoneyKey());
            BigDecimal standardMoneySunday = SalaryUtils.getNumber(Constents.OverTime.SUNDAY.getMoneyKey());
            BigDecimal standardMoneyFestival = SalaryUtils.getNumber(Constents.OverTime.FESTIVAL.getMoneyKey());

            //加班补贴
            BigDecimal Benefits = standardMoneyWeekend.multiply(BigDecimal.valueOf(overtimeData[0])).add(
                    standardMoneySunday.multiply(BigDecimal.valueOf(overtimeData[1]))
                            .add(standardMoneyFestival.multiply(BigDecimal.valueOf(overtimeData[2])))
                            .add(BigDecimal.valueOf(overtimeData[3])));
            //请假扣款
            BigDecimal leaveDeduction = ComputeNumber.add(String.valueOf(overtimeData[5]));
            // Base pay comes from SalaryUtils, and the same value fills both base-pay views.
            BigDecimal base_money = SalaryUtils.getSalary();
            //底薪
            monthly_base_money.setText(String.format("%.2f元", base_money.doubleValue()));
            //底薪2
            monthly_base_2_money.setText(String.format("%.2f元", base_money.doubleValue()));
            //加班补贴
            monthly_add_money.setText(String.format("%.2f元", Benefits.doubleValue()));
            //加班补贴2
            monthly_add_2_money.setText(String.format("%.2f元", Benefits.doubleValue()));
            //请假扣款
            monthly_leave_money.setText(String.format("%.2f元", leaveDeduction.doubleValue()));
            //底薪+加班补贴
            monthly_base_add_money.setText(String.format("%.2f元", base_money.add(Benefits).doubleValue()));

            // The stored amounts are strings, and the "-" prefix turns other deductions negative,
            // so a stored 50 becomes -50. The total at the end adds base pay, overtime pay, the
            // leave deduction, other subsidies and this negative value, for example 3000 + 210 + 0
            // + 100 - 50 = 3260.
            BigDecimal otherSubsidies = ComputeNumber.add(wageStatistics.Other_subsidies);
            BigDecimal otherDeductions = ComputeNumber.add("-" + wageStatistics.other_deductions);
            //其他补贴
            monthly_more_money.setText(String.format("%.2f元", otherSubsidies.doubleValue()));
            //请假扣款+其他扣款
            monthly_leave_more_money.setText(String.format("%.2f元", leaveDeduction.add(otherDeductions).doubleValue()));
            //请假扣款2
            monthly_leave_more_money_1.setText(String.format("%.2f元", leaveDeduction.doubleValue()));

            // doubleValue() == 0 treats 0 and 0.00 alike, which BigDecimal.equals would not. With
            // no subsidy, the value row is hidden and the entry button shown; otherwise it is the
            // reverse.
            if (otherSubsidies.doubleValue() == 0) {
                ((View) monthly_more_money_1.getParent()).setVisibility(View.GONE);
                monthly_more_money_btn.setVisibility(View.VISIBLE);
            } else {
                ((View) monthly_more_money_1.getParent()).setVisibility(View.VISIBLE);
                monthly_more_money_btn.setVisibility(View.GONE);
            }
            // The text is set in both cases, so the row is current when it next becomes visible.
            monthly_more_money_1.setText(String.format("%.2f元", otherSubsidies.doubleValue()));

            // The same toggle applies to other deductions. Since that value is negated, only a
            // stored zero shows the button.
            if (otherDeductions.doubleValue() == 0) {
                ((View) monthly_leave_more_money_2.getParent()).setVisibility(View.GONE);
                monthly_leave_money_btn.setVisibility(View.VISIBLE);
            } else {
                ((View) monthly_leave_more_money_2.getParent()).setVisibility(View.VISIBLE);
                monthly_leave_money_btn.setVisibility(View.GONE);
            }
            //其他扣款
            monthly_leave_more_money_2.setText(String.format("%.2f元", otherDeductions.doubleValue()));
            //总计
            monthly_money.setText(String.format("%.2f元", Benefits
                    .add(leaveDeduction)
                    .add(otherSubsidies)
                    .add(otherDeductions)
                    .add(base_money).doubleValue()));
        }
    }


    /**
     * The value text and the entry button of a row open the same dialog, so an amount can be
     * entered or changed from either.
     */
    @OnClick({R.id.monthly_more_money_1, R.id.monthly_more_money_btn, R.id.monthly_leave_money_btn, R.id.monthly_leave_more_money_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.monthly_more_money_1:
            case R.id.monthly_more_money_btn:
                new MaterialDialog.Builder(getContext())
                        .title("其他补贴项目")
                        .input("请输入金额", "", new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                // mTimeSpace is read when the user confirms, so the amount goes to
                                // the month currently shown, under the same key loadData uses.
                                WageStatistics wageStatisticsTmp = DB.wageDao().select(Utils.obWageName(new Date(mTimeSpace.startTime)));
                                if (wageStatisticsTmp != null) {
                                    // PriceUtils.standardNumber turns the typed text into the
                                    // stored form. An existing record is updated; otherwise a new
                                    // one is inserted for this month.
                                    wageStatisticsTmp.Other_subsidies = PriceUtils.standardNumber(input.toString());
                                    DB.wageDao().upDate(wageStatisticsTmp);
                                } else {
                                    WageStatistics addWageStatistics = new WageStatistics();
                                    addWageStatistics.Other_subsidies = PriceUtils.standardNumber(input.toString());
                                    addWageStatistics.monthtime = Utils.obWageName(new Date(mTimeSpace.startTime));
                                    DB.wageDao().insert(addWageStatistics);
                                }
                                // Posting the unchanged span makes every observer, this fragment
                                // included, reload and show the new amount.
                                StatisticsAllViewFragment.TIME_SPACE_LIVE_DATA.postValue(mTimeSpace);
                            }
                        })
                        .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        .negativeText("取消")
                        .build().show();
                break;
            // Mirrors the subsidy dialog but writes other_deductions, which loadData negates when
            // reading.
            case R.id.monthly_leave_money_btn:
            case R.id.monthly_leave_more_money_2:
                new MaterialDialog.Builder(getContext())
                        .title("其他扣款项目")
                        .input("输入金额", "", new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                WageStatistics wageStatisticsTmp = DB.wageDao().select(Utils.obWageName(new Date(mTimeSpace.startTime)));
                                if (wageStatisticsTmp != null) {
                                    wageStatisticsTmp.other_deductions = PriceUtils.standardNumber(input.toString());
                                    DB.wageDao().upDate(wageStatisticsTmp);
                                } else {
                                    WageStatistics addWageStatistics = new WageStatistics();
                                    addWageStatistics.other_deductions = PriceUtils.standardNumber(input.toString());
                                    addWageStatistics.monthtime = Utils.obWageName(new Date(mTimeSpace.startTime));
                                    DB.wageDao().insert(addWageStatistics);
                                }
                                StatisticsAllViewFragment.TIME_SPACE_LIVE_DATA.postValue(mTimeSpace);
                            }
                        })
                        .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        .negativeText("取消")
                        .build().show();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if the view was destroyed before onViewCreated bound it.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
