/*
 * Room entity for one month's wage adjustments, with each amount kept as a string column keyed by
 * the month text.
 */
package com.example.a14409.overtimerecord.entity.original;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity
public class WageStatistics {
    /**
     * Non-null primary key, so at most one row exists for each month value.
     */
    @PrimaryKey
    @NonNull
    public String monthtime;
    //补假
    public String take_working;
    //个人事假
    public String leave_for_personal_affairs;
    //其他工资补贴
    public String Other_subsidies;
    //社保
    public String social_security;
    //公积金
    public String accumulation_fund;
    //所得税
    public String income_tax;
    //其他扣款
    public String other_deductions;

}
