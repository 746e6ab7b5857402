/*
 * Computes the monthly totals for the overtime summary header. OvertimeData builds a period that
 * starts on the user's stored "checking" day and ends one millisecond before the same day a month
 * later. It queries four overtime categories and all leave records in that window and returns
 * seven totals of hours and money. getOvertimeSql hands out one lazily built shared instance,
 * which holds no state.
 */
package com.example.a14409.overtimerecord.utils;

import android.text.TextUtils;

import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.presenter.Constents;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OvertimeSql {
    private static OvertimeSql overtimeSql;

    /**
     * Double-checked: the lock is taken only while the instance is still null.
     */
    public static OvertimeSql getOvertimeSql() {
        if (overtimeSql == null) {
            synchronized (OvertimeSql.class) {
                if (overtimeSql == null) {
                    overtimeSql = new OvertimeSql();
                }
            }
        }
        return overtimeSql;
    }
    //获取displayDate日期头统计项
    public Double[] OvertimeData(Date displayDate) {
        String wageTime = Utils.obWageName(displayDate);
        Calendar periodStart = Calendar.getInstance();
        // The stored day is truncated by intValue and padded to two digits, so 5.0 appends "05".
        // The combined text must parse as yyyy-MM-dd.
        Double checkingDay = SaveShare.getNumberValue(com.blankj.utilcode.util.Utils.getApp(), "checking");
        wageTime += String.format("%02d", checkingDay.intValue());
        try {
            // If parsing fails, the start stays at the current moment. The parser is lenient by
            // default, so day "00" rolls back to the last day of the previous month and 31 in a
            // 30-day month rolls forward.
            periodStart.setTime(new SimpleDateFormat(DateUtils.FORMAT_TYPE_DATE).parse(wageTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long starttime = periodStart.getTimeInMillis();//当前月的起始日期

        Calendar periodEnd = Calendar.getInstance();
        periodEnd.setTime(periodStart.getTime());

        // Adding a month clamps the day: a period starting on the 31st ends on the 30th when the
        // next month has 30 days.
        periodEnd.add(Calendar.MONTH, 1);
        // Subtracting 1 ms keeps the next period's first instant out of this window.
        long endtime = periodEnd.getTimeInMillis() - 1;

        // Slots: 0 weekend hours, 1 single-rest-day hours, 2 holiday hours, 3 subsidy money, 4
        // leave hours, 5 leave deduction, 6 other hours.
        Double[] totals = new Double[7];
//        0周末时长  1单休时长  2节假日时长  3补贴金额  4请假时长  5请假扣款  6其它时长

        List<Overtime> weekends = DB.overtimeDao().selectMultiple(Constents.OverTime.WEEKEND.name(), starttime, endtime);
        //单休
        List<Overtime> sundays = DB.overtimeDao().selectMultiple(Constents.OverTime.SUNDAY.name(), starttime, endtime);
        //节假日
        List<Overtime> festivals = DB.overtimeDao().selectMultiple(Constents.OverTime.FESTIVAL.name(), starttime, endtime);
        //其它
        List<Overtime> Others = DB.overtimeDao().selectMultiple(Constents.OverTime.OTHER.name(), starttime, endtime);
        BigDecimal subsidy = BigDecimal.ZERO;//补贴
        double sumsWeeks = 0.0;//周末
        double sumsSunday = 0.0;//单休
        double sumsFestival = 0.0;//节假日
        double sumsOthers = 0.0;//其它
        for (Overtime overtime : weekends) {
            //可能类型为空
            if (Constents.OverTime_Type.WORK.name().equals(overtime.type) || TextUtils.isEmpty(overtime.type)) {
                sumsWeeks += (double) overtime.hour + overtime.minute / 60f;
                subsidy = subsidy.add(new BigDecimal(overtime.getPriceSubsidy()));
            }
        }

        for (Overtime overtime : sundays) {
            if (Constents.OverTime_Type.WORK.name().equals(overtime.type) || TextUtils.isEmpty(overtime.type)) {
                sumsSunday += (double) overtime.hour + overtime.minute / 60f;
                subsidy = subsidy.add(new BigDecimal(overtime.getPriceSubsidy()));
            }
        }
        for (Overtime overtime : festivals) {
            if (Constents.OverTime_Type.WORK.name().equals(overtime.type) || TextUtils.isEmpty(overtime.type)) {
                sumsFestival += (double) overtime.hour + overtime.minute / 60f;
                subsidy = subsidy.add(new BigDecimal(overtime.getPriceSubsidy()));
            }
        }
        for (Overtime overtime : Others) {
            if (Constents.OverTime_Type.WORK.name().equals(overtime.type) || TextUtils.isEmpty(overtime.type)) {
                //其它按时长乘以时薪计入补贴
                double other = (double) overtime.hour + overtime.minute / 60f;
                sumsOthers += other;
                // hourMoney is divided by 100 to get the hourly rate: 1.5 h at hourMoney 3000 adds
                // 1.5 × 30 = 45. new BigDecimal(double) keeps the exact binary value, so sums can
                // carry long fractional tails.
                subsidy = subsidy.add(new BigDecimal(other).multiply(new BigDecimal((float) overtime.hourMoney / 100)));
            }
        }
        //======请假--------------
        List<Overtime> leaves = DB.overtimeDao().selectType(Constents.OverTime_Type.LEAVE.name(), starttime, endtime);
        BigDecimal leaveDeduction = BigDecimal.ZERO;
        double leaveHour = 0;
        for (Overtime leave : leaves) {
            float hour = leave.hour + leave.minute / 60f;
            // 4 h of leave at hourMoney 2500: add("25.0") gives 25.00, and 25.00 × 4 = 100.00.
            BigDecimal deduction = ComputeNumber.add(leave.hourMoney / 100f + "").multiply(new BigDecimal(hour));
            // Subtracting from zero makes the deduction negative, so slot 5 holds -100 for the
            // example above.
            leaveDeduction = leaveDeduction.subtract(deduction);
            leaveHour += hour;
        }
        totals[0] = sumsWeeks;
        totals[1] = sumsSunday;
        totals[2] = sumsFestival;

        // doubleValue may drop digits that the BigDecimal sum holds.
        totals[3] = subsidy.doubleValue();
        totals[4] = leaveHour;
        totals[5] = leaveDeduction.doubleValue();
        totals[6] = sumsOthers;
        return totals;
    }
}
