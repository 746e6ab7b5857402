/*
 * Room type converter that stores a BigDecimal price as text rounded half-up to two decimals, such
 * as 12.345 becoming "12.35", and parses that text back through a double.
 */
package com.example.a14409.overtimerecord.entity.converter;

import android.arch.persistence.room.TypeConverter;

import java.math.BigDecimal;

/**
 * description: Price 转换类
 */
public class BigDecimalConverter {
    @TypeConverter
    public String decimalToString(BigDecimal price) {
        return price.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    @TypeConverter
    public BigDecimal stringToDecimal(String price) {
        return BigDecimal.valueOf(Double.valueOf(price));
    }
}
