/*
 * Reads and writes salary settings in the "salary" preferences file. Getters parse stored strings
 * with ComputeNumber.add, so unparsable text reads as zero. A zero result triggers a fallback, and
 * the fallback value is written back: hourly pay is derived from monthly pay, while monthly pay
 * and other items are read from SaveShare.
 */
package com.example.a14409.overtimerecord.utils;

import com.blankj.utilcode.util.SPUtils;

import java.math.BigDecimal;

public class SalaryUtils {
    public static final SPUtils salary = SPUtils.getInstance("salary");

    /**
     * 获取小时工资
     * */
    public static BigDecimal getHourSalary(){
        // The fallback divides monthly pay by 174, rounded half-down to 2 places: 5220 gives 30.00
        // and 5000 gives 28.74. If monthly pay is also zero, "0.00" is stored and the fallback
        // runs again on every call.
        BigDecimal value = ComputeNumber.add(salary.getString("hour_salary", "0"));
        if (value.compareTo(BigDecimal.ZERO) == 0){
            value = getSalary().divide(new BigDecimal(174), 2, BigDecimal.ROUND_HALF_DOWN);
            setHourSalary(value.toString());
        }
        return value;
    }

    /**
     * 设置小时工资
     * */
    public static void  setHourSalary(String s){
        salary.put("hour_salary", s);
    }

    /**
     * 获取工资
     * */
    public static BigDecimal getSalary(){
        BigDecimal value = ComputeNumber.add(salary.getString("salary", "0"));
        if (value.compareTo(BigDecimal.ZERO) == 0){
            // add skips null or unparsable input, so a missing old value gives zero.
            value = ComputeNumber.add(SaveShare.getValue(com.blankj.utilcode.util.Utils.getApp(), "salary"));
            setSalary(value.toString());
        }
        return value;
    }

    /**
     * 设置工资
     * */
    public static void  setSalary(String s){
        salary.put("salary", s);
    }

    /**
     * 获取工作天数
     * */
    public static float getWorkDay(){
        // Defaults to 21.75 days when unset. Unlike the other getters, nothing is written back.
        return ComputeNumber.add(salary.getString("work_time", "21.75")).setScale(2, BigDecimal.ROUND_HALF_DOWN).floatValue();
    }

    /**
     * 设置工作天数
     * */
    public static void  setWorkDay(String s){
        salary.put("work_time", s);
    }

    /**
     * 设置其它工资项目
     * */
    public static void  setNumber(String key, String s){
        // The underscore prefix keeps these keys apart from the fixed ones: item "salary" is
        // stored as "_salary".
        salary.put("_"+key, s);
    }

    /**
     * 获取其它工资项目
     * */
    public static BigDecimal getNumber(String key){
        BigDecimal value = ComputeNumber.add(salary.getString("_"+key, "0"));
        if (value.compareTo(BigDecimal.ZERO) == 0){
            value = ComputeNumber.add(SaveShare.getValue(com.blankj.utilcode.util.Utils.getApp(), key));
            setNumber(key, value.toString());
        }
        return value;
    }
}
