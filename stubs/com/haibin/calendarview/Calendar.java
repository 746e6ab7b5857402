// Stand-in for the CalendarView library's Calendar bean: one day with its marks (schemes), tag and lunar data; equal by year, month and day.
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;

public class Calendar {
    private int year, month, day, schemeColor, leapMonth;
    private String scheme, lunar;
    private List<Scheme> schemes = new ArrayList<>();
    private Object tag;
    private Calendar lunarCalendar;

    public int getYear() { return year; }

    public void setYear(int year) { this.year = year; }

    public int getMonth() { return month; }

    public void setMonth(int month) { this.month = month; }

    public int getDay() { return day; }

    public void setDay(int day) { this.day = day; }

    public int getSchemeColor() { return schemeColor; }

    public void setSchemeColor(int schemeColor) { this.schemeColor = schemeColor; }

    public String getScheme() { return scheme; }

    public void setScheme(String scheme) { this.scheme = scheme; }

    public List<Scheme> getSchemes() { return schemes; }

    public void addScheme(Scheme scheme) { schemes.add(scheme); }

    public Object getTag() { return tag; }

    public void setTag(Object tag) { this.tag = tag; }

    public String getLunar() { return lunar; }

    void setLunar(String lunar) { this.lunar = lunar; }

    public Calendar getLunarCakendar() { return lunarCalendar; }

    void setLunarCakendar(Calendar lunarCalendar) { this.lunarCalendar = lunarCalendar; }

    public int getLeapMonth() { return leapMonth; }

    void setLeapMonth(int leapMonth) { this.leapMonth = leapMonth; }

    /**
     * Festival and solar-term texts are always empty in this stub; the library fills them in for
     * each day from its lunar data.
     */
    public String getGregorianFestival() { return ""; }

    public String getTraditionFestival() { return ""; }

    public String getSolarTerm() { return ""; }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).year == year && ((Calendar) o).month == month && ((Calendar) o).day == day;
    }

    @Override
    public int hashCode() {
        return year * 10000 + month * 100 + day;
    }

    public static class Scheme {
        private int type;
        private String scheme;

        public void setType(int type) { this.type = type; }

        public String getScheme() { return scheme; }

        public void setScheme(String scheme) { this.scheme = scheme; }
    }
}
