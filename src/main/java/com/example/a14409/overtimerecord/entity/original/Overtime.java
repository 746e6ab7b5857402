package com.example.a14409.overtimerecord.entity.original;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.example.a14409.overtimerecord.presenter.Constents;

import java.util.Date;

/**
 * One day's overtime (type WORK) or leave (type LEAVE). multiple, classes and vacation hold
 * Constents enum names; hourMoney is an hourly amount in cents.
 */
@Entity
public class Overtime {
    @PrimaryKey(autoGenerate = true)
    public Long OvertimeId;
    public Date date;
    public int hour;
    public int minute;
    public String multiple;
    public String time;
    public String classes;
    public String priceSubsidy;
    public String remake;
    @NonNull
    public String type = Constents.OverTime_Type.WORK.name();
    public String vacation;
    public int hourMoney;

    public Long getOvertimeId() {
        return OvertimeId;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public void setHourMoney(int hourMoney) {
        this.hourMoney = hourMoney;
    }

    /**
     * The subsidy as number text; "0" when none was entered.
     */
    public String getPriceSubsidy() {
        return TextUtils.isEmpty(priceSubsidy) ? "0" : priceSubsidy;
    }
}
