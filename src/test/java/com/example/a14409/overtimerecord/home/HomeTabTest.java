/*
 * Drives the home tab through MainActivity on HomeBase's seeded salary, so amounts follow from
 * 50.00 an hour and a 75.00 weekend rate. One test records overtime for today in the popup and
 * checks the day panel and period totals. Another steps the day arrows between today and the
 * attendance start day, and a third checks which activity each tab button starts.
 */
package com.example.a14409.overtimerecord.home;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.ui.activity.CalendarActivity;
import com.example.a14409.overtimerecord.ui.activity.RecordActivity;
import com.example.a14409.overtimerecord.ui.activity.SalaryActivity;
import com.example.a14409.overtimerecord.ui.activity.SettingActivity;
import com.example.a14409.overtimerecord.utils.DBUtils;
import com.example.a14409.overtimerecord.utils.Utils;
import com.jalbedor.baselibrary.activity.CommonWebViewActivity;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class HomeTabTest extends HomeBase {

    @Test
    public void overtimeRecordedForTodayShowsInDayPanelAndTotals() {
        start();
        assertEquals(Utils.getShowDate(new Date()), text(home, R.id.these_two_days));
        assertEquals(Utils.CheckingDate("1"), text(home, R.id.checking_time));
        assertTrue(shown(home, R.id.btn_space) && shown(home, R.id.yesterday_leave));
        click(home, R.id.yesterday_btn);
        View pop = dialog();
        // A new record's popup shows no remove icon.
        assertFalse(shown(pop, R.id.image_remove));
        row(pop, 5);
        assertEquals("2小时30分钟", text(pop, R.id.choice_time_hour) + text(pop, R.id.choice_time_m));
        click(pop, R.id.leave_form_spinner);
        assertEquals("周末 1.50倍 (75.00元/小时)", rowText(dialog(), 0));
        row(dialog(), 0);
        assertEquals("周末1.50倍(75.00元/小时)", text(pop, R.id.leave_form_spinner));
        click(pop, R.id.money_subsidy);
        ((EditText) dialog().findViewById(R.id.dialog_input)).setText("10");
        click(dialog(), R.id.bt_right);
        // 2.5 h × 75.00 = 187.50, plus the 10 subsidy, gives 197.50.
        assertEquals("¥197.50", text(pop, R.id.money));
        click(pop, R.id.btn_save);
        assertEquals("保存成功", toast());
        assertEquals("2.50小时", text(home, R.id.hour));
        assertEquals("75.00元/小时", text(home, R.id.redouble));
        assertEquals("+197.50元", text(home, R.id.money));
        assertFalse(shown(home, R.id.btn_space) || shown(home, R.id.yesterday_leave));
        assertEquals("197.50", text(home, R.id.income));
        // 8800 base salary + 197.50 overtime = 8997.50.
        assertEquals("8997.50", text(home, R.id.income_month));
        assertEquals("2.50H", text(home, R.id.work_hour));
        List<Overtime> saved = day(new Date());
        assertEquals(1, saved.size());
        assertEquals("WEEKEND 2 30 10", saved.get(0).multiple + " " + saved.get(0).hour + " " + saved.get(0).minute + " " + saved.get(0).priceSubsidy);
        // Saving also created the wage row for the current month.
        assertNotNull(DB.wageDao().select(Utils.obWageName(new Date())));
        click(home, R.id.overtime_text_rel);
        // Reopening the saved record shows its stored subsidy again.
        assertEquals("10", text(dialog(), R.id.money_subsidy));
    }

    @Test
    public void dayArrowsStepBetweenTodayAndTheAttendanceStartDay() {
        // Setting the start day two days back makes the period begin then, so the back arrow can
        // go two days and the forward arrow stops at today.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -2);
        checking("" + c.get(Calendar.DAY_OF_MONTH));
        Overtime o = new Overtime();
        // Yesterday's midnight; 86400000 ms is one day.
        o.date = Utils.getStrDate(Utils.getShowDate(new Date(System.currentTimeMillis() - 86400000L)));
        o.hour = 1;
        o.multiple = "WEEKEND";
        DBUtils.insertOverTime(o);
        start();
        // triangle_right steps back a day and triangle_left_gray steps forward.
        View back = home.findViewById(R.id.triangle_right), next = home.findViewById(R.id.triangle_left_gray);
        assertFalse(next.isEnabled());
        assertTrue(back.isEnabled() && shown(home, R.id.yesterday_btn));
        click(home, R.id.triangle_right);
        assertEquals(Utils.getShowDate(o.date), text(home, R.id.these_two_days));
        assertEquals("1.00小时", text(home, R.id.hour));
        assertTrue(shown(home, R.id.overtime_text_rel) && next.isEnabled() && back.isEnabled());
        click(home, R.id.triangle_right);
        assertEquals(Utils.getShowDate(c.getTime()), text(home, R.id.these_two_days));
        // On the start day, back is disabled, and there is no record so the overtime panel is
        // hidden.
        assertFalse(back.isEnabled() || shown(home, R.id.overtime_text_rel));
        click(home, R.id.triangle_left_gray);
        click(home, R.id.triangle_left_gray);
        assertEquals(Utils.getShowDate(new Date()), text(home, R.id.these_two_days));
        assertFalse(next.isEnabled() || shown(home, R.id.overtime_text_rel));
    }

    @Test
    public void buttonsOpenTheirScreens() {
        start();
        assertEquals("修改底薪", text(home, R.id.base_salary));
        int[] ids = {R.id.weekly, R.id.base_salary, R.id.calendar, R.id.setting, R.id.survey_btn};
        Class<?>[] screens = {RecordActivity.class, SalaryActivity.class, CalendarActivity.class, SettingActivity.class, CommonWebViewActivity.class};
        // Each click must start exactly the matching screen; the intent is taken off the queue so
        // the next click's intent is read fresh.
        for (int i = 0; i < ids.length; i++) {
            click(home, ids[i]);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // The calendar screen receives the period text currently shown as its "time" extra.
            if (i == 2) assertEquals(text(home, R.id.checking_time), next.getStringExtra("time"));
            if (i == 4) assertTrue(next.getStringExtra("url").startsWith("https://"));
        }
        // After the survey button is used, the survey view is no longer shown.
        assertFalse(shown(home, R.id.survey));
    }
}
