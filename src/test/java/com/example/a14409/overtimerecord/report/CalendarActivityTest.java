/*
 * Tests the calendar opened from MainActivity. It covers day cells marked with overtime (加) or
 * leave (假) hours, the period totals, and moving by month and year. It also covers taps that edit
 * a past record, create one on an empty past day, refuse a future day, or on long press show the
 * lunar date. setUp fixes the cycle start at day 1 and the weekend rate at 75 and cuts today to
 * midnight, so record() places entries on whole days and money totals are easy to work out. find()
 * and click() are static so that RecordActivityTest uses them too.
 */
package com.example.a14409.overtimerecord.report;

import com.example.a14409.overtimerecord.AppState;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.activity.CalendarActivity;
import com.example.a14409.overtimerecord.ui.activity.MainActivity;
import com.example.a14409.overtimerecord.ui.view.RecordLeavePopWin;
import com.example.a14409.overtimerecord.ui.view.TakePhotoPopWin;
import com.example.a14409.overtimerecord.utils.DBUtils;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.example.a14409.overtimerecord.utils.SaveShare;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {
    /**
     * Set at construction and truncated to midnight in setUp; each test gets its own instance.
     */
    private final Calendar today = Calendar.getInstance();
    private CalendarActivity a;

    // ButterKnife's click debouncing re-enables clicks in a posted runnable: run it before the looper is reset
    @After
    public void tearDown() {
        shadowOf(getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        AppState.reset();
        SaveShare.saveValue(RuntimeEnvironment.getApplication(), "checking", "1");
        SalaryUtils.setNumber(Constents.OverTime.WEEKEND.getMoneyKey(), "75");
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Every record carries a subsidy of 10, which the money totals add once per record.
     */
    static void record(Calendar day, String type, int hour, int minute, String multiple) {
        Overtime o = new Overtime();
        o.setDate(day.getTime());
        o.type = type;
        o.hour = hour;
        o.minute = minute;
        o.multiple = multiple;
        o.priceSubsidy = "10";
        DBUtils.insertOverTime(o);
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given string; returns
     * null when none does.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * Climbs from the label to the nearest clickable ancestor, since the text itself may not take
     * clicks; throws if the text is missing.
     */
    static void click(View root, String text) {
        View v = find(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Goes through MainActivity's calendar button so the calendar starts with the intent the app
     * itself builds.
     */
    private void open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        main.findViewById(R.id.calendar).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        a = Robolectric.buildActivity(CalendarActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Skips child 0 of the grid and scans seven cells per row. Matching on the day plus a newline
     * keeps day 1 from matching 12, whose text starts "12\n".
     */
    private TextView cell(int day) {
        ViewGroup grid = a.findViewById(R.id.calendarView);
        for (int r = 1; r < grid.getChildCount(); r++) for (int i = 0; i < 7; i++) {
            TextView c = (TextView) ((ViewGroup) grid.getChildAt(r)).getChildAt(i);
            if (c.getText().toString().startsWith(day + "\n")) return c;
        }
        throw new AssertionError("no day " + day);
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void assertTotals(String money, String hours, String work, String leave) {
        assertEquals(money, text(R.id.overtimes_money));
        assertEquals(hours, text(R.id.overtimes_hour));
        assertEquals(work, text(R.id.overtimes_days));
        assertEquals(leave, text(R.id.leave_days));
    }

    @Test
    public void showsMarksAndPeriodTotalsAndMovesByMonthAndYear() {
        int d = today.get(Calendar.DAY_OF_MONTH), year = today.get(Calendar.YEAR);
        // 2 h 30 min is shown as 2.50h.
        record(today, "WORK", 2, 30, "WEEKEND");
        Calendar prev = (Calendar) today.clone();
        prev.add(Calendar.MONTH, -1);
        // A leave record on day 1 of the previous month, outside this month's totals.
        prev.set(Calendar.DAY_OF_MONTH, 1);
        record(prev, "LEAVE", 2, 0, null);
        open();
        assertEquals(d + "\n加 2.50h", cell(d).getText().toString());
        // 197.50 = 2.5 h × 75 + the 10 subsidy.
        assertTotals("197.50", "2.50小时", "1天", "0天");
        // With the cycle starting on day 1, the period is the whole calendar month.
        assertEquals(String.format("%02d月01日-%02d月%02d日", today.get(Calendar.MONTH) + 1, today.get(Calendar.MONTH) + 1,
                today.getActualMaximum(Calendar.DAY_OF_MONTH)), text(R.id.attendence));

        tap(R.id.calendar_left);
        assertEquals("1\n假 2.00h", cell(1).getText().toString());
        assertEquals((prev.get(Calendar.MONTH) + 1) + "月1日", text(R.id.tv_month_day));
        assertTotals("0.00", "0.00小时", "0天", "1天");
        tap(R.id.calendar_right);
        assertTotals("197.50", "2.50小时", "1天", "0天");

        // Tapping the month label turns it into the year and opens a list of years; item 4 is, as
        // the next assertion shows, the previous year.
        tap(R.id.tv_month_day);
        assertEquals(String.valueOf(year), text(R.id.tv_month_day));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        shadowOf(getMainLooper()).idle();
        assertEquals(String.valueOf(year - 1), text(R.id.tv_year));
        assertTotals("0.00", "0.00小时", "0天", "0天");
        // fl_current returns to today's month and restores the totals.
        tap(R.id.fl_current);
        assertEquals(String.valueOf(year), text(R.id.tv_year));
        assertEquals((today.get(Calendar.MONTH) + 1) + "月" + d + "日", text(R.id.tv_month_day));
        assertTotals("197.50", "2.50小时", "1天", "0天");
    }

    @Test
    public void tapsEditOrCreatePastRecordsRefuseFutureAndLongPressShowsLunar() {
        int d = today.get(Calendar.DAY_OF_MONTH);
        record(today, "WORK", 2, 30, "WEEKEND");
        open();
        cell(d).performClick();
        shadowOf(getMainLooper()).idle();
        Dialog pop = ShadowDialog.getLatestDialog();
        assertTrue(pop instanceof TakePhotoPopWin);
        // Picking the 3.0 option and saving turns the record into 3.00h: 3 × 75 + 10 = 235.00.
        click(pop.getWindow().getDecorView(), "3.0");
        pop.findViewById(R.id.btn_save).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(d + "\n加 3.00h", cell(d).getText().toString());
        assertTotals("235.00", "3.00小时", "1天", "0天");

        tap(R.id.calendar_left);
        // An empty past day opens a chooser first; choosing leave closes it and opens the leave
        // popup.
        cell(2).performClick();
        shadowOf(getMainLooper()).idle();
        Dialog type = ShadowDialog.getLatestDialog();
        click(type.getWindow().getDecorView(), "记请假");
        assertFalse(type.isShowing());
        pop = ShadowDialog.getLatestDialog();
        assertTrue(pop instanceof RecordLeavePopWin);
        // Saving with defaults records 1.00h of leave, which counts as a leave day but adds no
        // money or hours.
        pop.findViewById(R.id.record_btn_save).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("2\n假 1.00h", cell(2).getText().toString());
        assertTotals("0.00", "0.00小时", "0天", "1天");
        cell(2).performClick();
        shadowOf(getMainLooper()).idle();
        pop = ShadowDialog.getLatestDialog();
        assertTrue(pop instanceof RecordLeavePopWin);
        // Reopening the day edits the existing leave, so the remove button is visible.
        assertEquals(View.VISIBLE, pop.findViewById(R.id.image_remove).getVisibility());
        pop.dismiss();

        tap(R.id.fl_current);
        tap(R.id.calendar_right);
        // Day 1 of next month lies in the future, so the tap is refused with a toast.
        cell(1).performClick();
        assertEquals("不可创建之后时间的记录", ShadowToast.getTextOfLatestToast());

        cell(1).performLongClick();
        String toast = ShadowToast.getTextOfLatestToast();
        Calendar next = (Calendar) today.clone();
        next.add(Calendar.MONTH, 1);
        assertTrue(toast, toast.contains("新历" + (next.get(Calendar.MONTH) + 1) + "月1日"));
        // The lunar date varies, so only its shape is checked, along with the no-solar-term text.
        assertTrue(toast, toast.matches("(?s).*农历\\d+月\\d+日.*节气：无.*"));
    }
}
