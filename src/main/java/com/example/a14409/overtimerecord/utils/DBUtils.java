/*
 * Writes overtime records through DB's DAOs. An insert also makes sure a wage statistics row
 * exists under the key Utils.obWageName derives from the record's date, creating it with every
 * listed amount set to "0".
 */
package com.example.a14409.overtimerecord.utils;

import android.text.TextUtils;

import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.entity.original.WageStatistics;
import com.example.a14409.overtimerecord.presenter.Constents;

import java.util.List;

public class DBUtils {

    public static void updateOverTime(Overtime overtime){
        DB.overtimeDao().upDate(overtime);
        if (!TextUtils.isEmpty(overtime.remake)) {
            if (Constents.OverTime_Type.WORK.name().equals(overtime.type)) {
            } else if (Constents.OverTime_Type.LEAVE.name().equals(overtime.type)) {
            }
        }
    }
    public static void insertOverTime(Overtime overtime){
        DB.overtimeDao().insert(overtime);
        // select returns null when no row has that key; only then is a default row inserted, so
        // further inserts in the same period add no duplicates.
        WageStatistics wageStatistics = DB.wageDao().select(Utils.obWageName(overtime.date));
        if (wageStatistics == null) {
            WageStatistics statistics = new WageStatistics();
            statistics.monthtime = Utils.obWageName(overtime.date);
            // The amounts are strings, so "0" is what string-based sums such as ComputeNumber.add
            // read as zero.
            statistics.take_working = "0";
            statistics.Other_subsidies = "0";
            statistics.other_deductions = "0";
            statistics.leave_for_personal_affairs = "0";
            statistics.social_security = "0";
            statistics.accumulation_fund = "0";
            statistics.income_tax = "0";
            DB.wageDao().insert(statistics);
        }
    }
    /**
     * Deletes a batch of records in a single DAO call; the overload below deletes one record.
     */
    public static void delOverTime(List<Overtime> overtimes){
        DB.overtimeDao().del(overtimes);
    }
    public static void delOverTime(Overtime overtime){
        DB.overtimeDao().del(overtime);
    }
}
