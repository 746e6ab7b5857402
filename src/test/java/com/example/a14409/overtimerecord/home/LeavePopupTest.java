/*
 * Walks one leave record through the home tab: it is created from the leave button, edited by
 * reopening, then deleted. At each step the test checks the popup fields, the stored record, the
 * leave panel and the month income. With 50.00 an hour and an 8800 salary, 2 h personal leave at
 * 1.0x deducts 100.00 (income 8700.00), and 3 h deducts 150.00 (8650.00).
 */
package com.example.a14409.overtimerecord.home;

import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.entity.original.Overtime;

import org.junit.Test;

import java.util.Date;
import java.util.List;

import static org.junit.Assert.*;

public class LeavePopupTest extends HomeBase {

    @Test
    public void leaveRecordedUpdatedAndDeletedFromHomeTab() {
        start();
        click(home, R.id.yesterday_leave);
        View pop = dialog();
        // A new leave defaults to one hour of paid leave with no deduction.
        assertEquals("01时00分 带薪假 0.00元/小时 ¥0.00", text(pop, R.id.record_duration) + " " + text(pop, R.id.record_type)
                + " " + text(pop, R.id.record_money_one_hour) + " " + text(pop, R.id.record_money));
        assertFalse(shown(pop, R.id.image_remove));
        row(pop, 4);
        click(pop, R.id.record_type);
        row(dialog(), 1);
        click(pop, R.id.record_money_one_hour);
        // The deduction options scale the 50.00 hourly rate: 0.8 × 50 = 40.00 and 1.0 × 50 =
        // 50.00.
        assertEquals("不扣工资|0.8倍 （40.00元/小时）|1.0倍 （50.00元/小时）|自定义小时扣款",
                rowText(dialog(), 0) + "|" + rowText(dialog(), 1) + "|" + rowText(dialog(), 2) + "|" + rowText(dialog(), 3));
        row(dialog(), 2);
        ((EditText) pop.findViewById(R.id.record_remake)).setText("看病");
        // setText does not go through click, so the queue is drained here before reading the
        // totals.
        idle();
        assertEquals("02时00分 事假 50.00元/小时 ¥100.00", text(pop, R.id.record_duration) + " " + text(pop, R.id.record_type)
                + " " + text(pop, R.id.record_money_one_hour) + " " + text(pop, R.id.record_money));
        click(pop, R.id.record_btn_save);
        List<Overtime> day = day(new Date());
        assertEquals(1, day.size());
        Overtime o = day.get(0);
        // The 50.00 rate is stored as hourMoney 5000, in hundredths, with vacation PERSONAL.
        assertEquals("LEAVE 2 5000 PERSONAL 看病", o.type + " " + o.hour + " " + o.hourMoney + " " + o.vacation + " " + o.remake);
        assertEquals("2.00小时 50.00元/小时 -100.00元 事假", text(home, R.id.leave_hour) + " " + text(home, R.id.leave_redouble)
                + " " + text(home, R.id.leave_money) + " " + text(home, R.id.leave_overtime_text));
        assertEquals("8700.00", text(home, R.id.income_month));
        // The chosen hourly deduction is also kept under "leave_cache_money".
        assertEquals(5000, SPStaticUtils.getInt("leave_cache_money"));

        click(home, R.id.leave_overtime);
        pop = dialog();
        // An existing record's popup shows the remove icon and its saved remark.
        assertTrue(shown(pop, R.id.image_remove));
        assertEquals("看病", text(pop, R.id.record_remake));
        row(pop, 6);
        click(pop, R.id.record_btn_save);
        day = day(new Date());
        assertEquals(1, day.size());
        // The same OvertimeId with 3 hours shows the save updated the record in place rather than
        // adding one.
        assertEquals(o.OvertimeId + " 3", day.get(0).OvertimeId + " " + day.get(0).hour);
        assertEquals("-150.00元", text(home, R.id.leave_money));
        assertEquals("8650.00", text(home, R.id.income_month));

        click(home, R.id.leave_overtime);
        click(dialog(), R.id.image_remove);
        // button1 is the positive button of the confirmation alert.
        click(dialog(), android.R.id.button1);
        assertEquals("删除成功", toast());
        assertTrue(day(new Date()).isEmpty());
        // With the record gone, the panel is back to its empty state: the leave entry is shown and
        // the leave panel hidden.
        assertTrue(shown(home, R.id.yesterday_leave) && !shown(home, R.id.leave_overtime));
    }
}
