package com.example.a14409.overtimerecord.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date texts. A day is shown as "yyyy-MM-dd", which getStrDate reads back as that day's midnight.
 */
public class Utils {

    public static String getShowDate(Date date) {
        return DateUtils.l2s(date.getTime(), DateUtils.FORMAT_TYPE_DATE);
    }

    /**
     * The day of a calendar view (month 1-12) as "yyyy-MM-dd".
     */
    public static String CalendarSelect(int year, int month, int day) {
        return String.format("%04d-%02d-%02d", year, month, day);
    }

    /**
     * Midnight of the day that a text starting with "yyyy-MM-dd" names; now if it names none.
     */
    public static Date getStrDate(String date) {
        try {
            return new SimpleDateFormat(DateUtils.FORMAT_TYPE_DATE).parse(date);
        } catch (ParseException e) {
            return new Date();
        }
    }

    /**
     * The month key "yyyy-MM-" of wage rows; OvertimeSql appends the start day.
     */
    public static String obWageName(Date date) {
        return DateUtils.l2s(date.getTime(), "yyyy-MM-");
    }

    /**
     * The attendance period containing today that starts on the given day of the month, as
     * "MM月dd日-MM月dd日", e.g. day 5 on 3 March gives "02月05日-03月04日".
     */
    public static String CheckingDate(String day) {
        int startDay;
        try {
            startDay = Integer.parseInt(day);
        } catch (NumberFormatException e) {
            startDay = 1;
        }
        Calendar start = Calendar.getInstance();
        if (start.get(Calendar.DAY_OF_MONTH) < startDay) {
            start.add(Calendar.MONTH, -1);
        }
        start.set(Calendar.DAY_OF_MONTH, startDay);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MONTH, 1);
        end.add(Calendar.DAY_OF_MONTH, -1);
        return DateUtils.l2s(start.getTimeInMillis(), DateUtils.FORMAT_TYPE_M_D) + "-"
                + DateUtils.l2s(end.getTimeInMillis(), DateUtils.FORMAT_TYPE_M_D);
    }

    public static String getDateStr(long time) {
        return DateUtils.l2s(time, DateUtils.FORMAT_TYPE_DATE);
    }

    public static String getNowDateStr() {
        return getDateStr(System.currentTimeMillis());
    }

    public static String getShowDateMD(Date date) {
        return DateUtils.l2s(date.getTime(), DateUtils.FORMAT_TYPE_M_D);
    }

    /**
     * Two decimals, e.g. 197.5 gives "197.50".
     */
    public static String doubleToString(double value) {
        return String.format("%.2f", value);
    }

    /**
     * A part of this month's first day: 1 the year, 2 the month (1-12), 3 the day, which is 1,
     * the default attendance start day.
     */
    public static int getMonth(int part) {
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        return part == 1 ? first.get(Calendar.YEAR) : part == 2 ? first.get(Calendar.MONTH) + 1 : first.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Moves a "yyyy年MM月" text one month back (flag 0) or forward (any other flag); other text
     * comes back unchanged.
     */
    public static String getDateChange(String month, int flag) {
        SimpleDateFormat format = new SimpleDateFormat(DateUtils.FORMAT_TYPE_MONTH_2);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(month));
            calendar.add(Calendar.MONTH, flag == 0 ? -1 : 1);
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            return month;
        }
    }
}
