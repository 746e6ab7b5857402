/*
 * Date helpers: SimpleDateFormat pattern constants, formatting epoch milliseconds as text, mapping
 * a timestamp to a Chinese weekday label, and turning "HH:mm" text into minutes.
 */
package com.example.a14409.overtimerecord.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    /**
     * These are SimpleDateFormat patterns. Characters outside A–Z and a–z, such as 年, are printed
     * literally, so they need no quoting.
     */
    public static final String FORMAT_TYPE_1 = "yyyy年MM月dd日 HH:mm:ss";
    public static final String FORMAT_TYPE_2 = "MM/dd";
    public static final String FORMAT_TYPE_2_1 = "MM-dd";
    public static final String FORMAT_TYPE_3 = "yyyy年MM月dd日HH时mm分";
    public static final String FORMAT_TYPE_4 = "MM/dd-HH:mm";
    public static final String FORMAT_TYPE_5 = "dd MM.yyyy";
    public static final String FORMAT_TYPE_6 = "dd/MM yyyy";
    public static final String FORMAT_TYPE_7 = "MM.dd";
    public static final String FORMAT_TYPE_8 = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_TYPE_DAY = "dd";
    public static final String FORMAT_TYPE_DATE = "yyyy-MM-dd";
    public static final String FORMAT_TYPE_DATE_2 = "yyyy年MM月dd日";
    public static final String FORMAT_TYPE_DATE_3 = "yyyy/MM/dd";//显示日期
    public static final String FORMAT_TYPE_DATE2 = "yyyyMMdd";//年月日相连
    public static final String FORMAT_TYPE_DATE_YYYY = "yyyy";//年
    public static final String FORMAT_TYPE_DATE_MM = "MM";//月
    public static final String FORMAT_TYPE_DATE_DD = "dd";//日
    public static final String FORMAT_TYPE_MONTH = "MM.yyyy";
    public static final String FORMAT_TYPE_MONTH_2 = "yyyy年MM月";
    public static final String FORMAT_TYPE_H_M = "HH:mm";
    public static final String FORMAT_TYPE_H_M_2 = "HH时mm分";
    /**
     * No separator: 09:05 formats as "0905".
     */
    public static final String FORMAT_TYPE_H_m = "HHmm";
    public static final String FORMAT_TYPE_H_m_s = "HH:mm:ss";
    public static final String FORMAT_TYPE_Hms = "HHmmss";
    public static final String FORMAT_TYPE_M_D = "MM月dd日";

    /**
     * 将当前时间转为格式时间
     * @param pattern 格式
     * @return 当前格式时间
     */
    public static String currentTime(String pattern){
        // Formats in the device's default time zone and locale.
        return l2s(System.currentTimeMillis(), pattern);
    }

    /**
     * 将long时间转为格式时间
     * @param time 时间
     * @param style 格式
     * @return 格式时间
     */
    public static String l2s(long time,String style) {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads.
        return new SimpleDateFormat(style).format(new Date(time));
    }

    /**
     * 将long时间转为星期值
     * @param dateTime 时间
     * @return 星期
     */
    public static String weekStr(long dateTime){
        // The Calendar uses the default time zone, so the same instant can fall on different
        // weekdays on devices in different zones.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dateTime);

        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK) ;
        String week = "";
        // DAY_OF_WEEK runs from SUNDAY=1 to SATURDAY=7, so each valid day matches a case; the
        // default leaves "" as the result.
        switch (dayOfWeek){
            case Calendar.SUNDAY:
                week = "周日";
                break;
            case Calendar.MONDAY:
                week = "周一";
                break;
            case Calendar.TUESDAY:
                week = "周二";
                break;
            case Calendar.WEDNESDAY:
                week = "周三";
                break;
            case Calendar.THURSDAY:
                week = "周四";
                break;
            case Calendar.FRIDAY:
                week = "周五";
                break;
            case Calendar.SATURDAY:
                week = "周六";
                break;
            default:
                break;
        }
        return week;
    }

    public static int hmToMinutes(String src) {
        // "08:30" gives 8*60+30 = 510. Text without exactly one colon, such as "8" or "1:2:3",
        // gives 0. Non-numeric parts throw NumberFormatException, a null src throws
        // NullPointerException, and there is no range check, so "24:00" gives 1440.
        String[] splits = src.split(":");
        if (splits.length == 2) {
            return Integer.valueOf(splits[0]) * 60 + Integer.valueOf(splits[1]);
        } else {
            return 0;
        }
    }
}
