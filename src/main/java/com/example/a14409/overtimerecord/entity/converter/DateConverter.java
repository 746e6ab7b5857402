/*
 * Room type converter that maps a Date to its epoch milliseconds and back; a null argument in
 * either direction throws NullPointerException.
 */
package com.example.a14409.overtimerecord.entity.converter;

import android.arch.persistence.room.TypeConverter;

import java.util.Date;

/**
 * description: 时间转换类
 */
public class DateConverter {
    @TypeConverter
    public Long dToL(Date time) {
        return time.getTime();
    }

    @TypeConverter
    public Date lToD(Long time) {
        return new Date(time);
    }
}
