// Stand-in for the CalendarView library's CalendarView: a month grid with today, the selected day, marked days (schemes) and lunar days.
package com.haibin.calendarview;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.icu.util.ChineseCalendar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Months change here only through the scroll methods and the year dialog, with no swiping; the
 * library pages months in a ViewPager the user can swipe.
 */
public class CalendarView extends LinearLayout {
    private static final String NUM = "零一二三四五六七八九十", MONTHS = "正二三四五六七八九十冬腊";
    private final TextView[] mCells = new TextView[42];
    private final Map<Calendar, Calendar> mSchemes = new HashMap<>();
    private int mYear = getCurYear(), mMonth = getCurMonth();
    private Calendar mSelected = key(mYear, mMonth, getCurDay());
    private OnDateSelectedListener mDateListener;
    private OnYearChangeListener mYearListener;
    private OnDateLongClickListener mLongClickListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout week = new LinearLayout(context);
        for (char c : "日一二三四五六".toCharArray()) {
            TextView t = new TextView(context);
            t.setText(String.valueOf(c));
            t.setGravity(Gravity.CENTER);
            t.setTextColor(0xff888888);
            week.addView(t, new LayoutParams(0, (int) (32 * density), 1));
        }
        addView(week);
        for (int r = 0; r < 6; r++) {
            LinearLayout row = new LinearLayout(context);
            for (int i = 0; i < 7; i++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setOnClickListener(v -> {
                    if (v.getTag() == null) return;
                    mSelected = (Calendar) v.getTag();
                    render();
                    if (mDateListener != null) mDateListener.onDateSelected(mSelected, true);
                });
                cell.setOnLongClickListener(v -> {
                    if (v.getTag() == null || mLongClickListener == null) return false;
                    mLongClickListener.onDateLongClick((Calendar) v.getTag());
                    return true;
                });
                mCells[r * 7 + i] = cell;
                row.addView(cell, new LayoutParams(0, (int) (52 * density), 1));
            }
            addView(row);
        }
        render();
    }

    private static Calendar key(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    private Calendar dayOf(int year, int month, int day) {
        Calendar c = mSchemes.get(key(year, month, day));
        if (c == null) c = key(year, month, day);
        java.util.Calendar g = java.util.Calendar.getInstance();
        g.clear();
        g.set(year, month - 1, day, 12, 0);
        ChineseCalendar cc = new ChineseCalendar(g.getTime());
        int lm = cc.get(ChineseCalendar.MONTH) + 1, ld = cc.get(ChineseCalendar.DAY_OF_MONTH);
        boolean leap = cc.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        c.setLunarCakendar(key(cc.get(ChineseCalendar.EXTENDED_YEAR) - 2637, lm, ld));
        c.setLeapMonth(leap ? lm : 0);
        c.setLunar(ld == 1 ? (leap ? "闰" : "") + MONTHS.charAt(lm - 1) + "月"
                : ld <= 10 ? "初" + NUM.charAt(ld) : ld < 20 ? "十" + NUM.charAt(ld - 10)
                : ld == 20 ? "二十" : ld < 30 ? "廿" + NUM.charAt(ld - 20) : "三十");
        return c;
    }

    private void render() {
        java.util.Calendar g = java.util.Calendar.getInstance();
        g.clear();
        g.set(mYear, mMonth - 1, 1);
        int offset = g.get(java.util.Calendar.DAY_OF_WEEK) - 1, days = g.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        Calendar today = key(getCurYear(), getCurMonth(), getCurDay());
        for (int i = 0; i < 42; i++) {
            TextView cell = mCells[i];
            int d = i - offset + 1;
            Calendar day = d < 1 || d > days ? null : dayOf(mYear, mMonth, d);
            cell.setTag(day);
            cell.setBackground(null);
            if (day == null) {
                cell.setText("");
                continue;
            }
            boolean marked = mSchemes.containsKey(day);
            SpannableStringBuilder text = new SpannableStringBuilder(String.valueOf(d));
            if (day.equals(today)) {
                text.setSpan(new ForegroundColorSpan(0xff3a7bd5), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            int start = text.length();
            StringBuilder second = new StringBuilder(marked ? day.getScheme() : day.getLunar());
            if (marked) for (Calendar.Scheme s : day.getSchemes()) second.append(' ').append(s.getScheme());
            text.append('\n').append(second);
            text.setSpan(new ForegroundColorSpan(marked ? day.getSchemeColor() : 0xff999999), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new RelativeSizeSpan(0.75f), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            cell.setText(text);
            cell.setTextColor(0xff333333);
            if (marked || day.equals(mSelected)) {
                GradientDrawable bg = new GradientDrawable();
                bg.setCornerRadius(8 * getResources().getDisplayMetrics().density);
                bg.setColor(marked ? day.getSchemeColor() & 0x33ffffff : 0);
                if (day.equals(mSelected)) bg.setStroke((int) (2 * getResources().getDisplayMetrics().density), 0xff3a7bd5);
                cell.setBackground(bg);
            }
        }
    }

    private void moveTo(int year, int month) {
        mYear = year;
        mMonth = month;
        mSelected = year == getCurYear() && month == getCurMonth() ? key(year, month, getCurDay()) : key(year, month, 1);
        render();
        notifySelected();
    }

    private void notifySelected() {
        if (mDateListener != null) mDateListener.onDateSelected(dayOf(mSelected.getYear(), mSelected.getMonth(), mSelected.getDay()), false);
    }

    public void setSchemeDate(List<Calendar> schemes) {
        mSchemes.clear();
        for (Calendar c : schemes) mSchemes.put(c, c);
        render();
    }

    public void scrollToPre() {
        moveTo(mMonth == 1 ? mYear - 1 : mYear, mMonth == 1 ? 12 : mMonth - 1);
    }

    public void scrollToNext() {
        moveTo(mMonth == 12 ? mYear + 1 : mYear, mMonth == 12 ? 1 : mMonth + 1);
    }

    public void scrollToCurrent() {
        moveTo(getCurYear(), getCurMonth());
    }

    /** Lets the user pick a year (five either side); the grid then shows the same month of that year. */
    public void showYearSelectLayout(int year) {
        // This stub asks with a dialog list of eleven years, while the library swaps the month
        // grid for its own year view.
        String[] years = new String[11];
        for (int i = 0; i < years.length; i++) years[i] = (year - 5 + i) + "年";
        new AlertDialog.Builder(getContext()).setItems(years, (dialog, which) -> {
            if (mYearListener != null) mYearListener.onYearChange(year - 5 + which);
            moveTo(year - 5 + which, mMonth);
        }).setOnCancelListener(dialog -> notifySelected()).show();
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** The selected day is reported (not as a click) once the view is attached, and again whenever the month moves. */
    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mDateListener = listener;
        post(this::notifySelected);
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearListener = listener;
    }

    public void setOnDateLongClickListener(OnDateLongClickListener listener) {
        mLongClickListener = listener;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnDateLongClickListener {
        void onDateLongClick(Calendar calendar);
    }
}
