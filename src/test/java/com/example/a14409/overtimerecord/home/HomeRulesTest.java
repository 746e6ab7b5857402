/*
 * Checks the rules behind the home tab without opening a screen: period sums from OvertimeSql,
 * wage-row creation on overtime inserts, parsing and rounding in ComputeNumber, fall-backs in
 * SalaryUtils and enum look-ups in Constents. Each test starts from AppState.reset, so cached
 * salary values and preferences do not carry over between tests.
 */
package com.example.a14409.overtimerecord.home;

import com.example.a14409.overtimerecord.AppState;

import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.entity.original.WageStatistics;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.utils.ComputeNumber;
import com.example.a14409.overtimerecord.utils.DBUtils;
import com.example.a14409.overtimerecord.utils.OvertimeSql;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.example.a14409.overtimerecord.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    @Before
    public void clear() {
        AppState.reset();
    }

    /**
     * Builds and inserts one record dated at midnight of the given day. The object is returned so
     * a test can change it and pass it to update.
     */
    static Overtime add(String date, String multiple, String type, int hour, int minute, String subsidy, int hourMoney) {
        Overtime o = new Overtime();
        o.date = Utils.getStrDate(date);
        o.multiple = multiple;
        o.type = type;
        o.hour = hour;
        o.minute = minute;
        o.priceSubsidy = subsidy;
        o.hourMoney = hourMoney;
        DBUtils.insertOverTime(o);
        return o;
    }

    /**
     * With start day 5 and reference 2024-03-10, the period runs from 03-05 to 04-04. So the 03-04
     * and 04-05 rows, with their 9 hours and 100 subsidies, add nothing. The expected values trace
     * as 2.5 from the 2h30 weekend row, 1.0 Sunday (empty type counts as work), 3.0 festival, 75.5
     * = 2 h × 30.00 (hourMoney 3000) + subsidies 10 + 5.5, 2.0 other hours, -50.0 = 2 h leave ×
     * 25.00, and 2.0 leave hours.
     */
    @Test
    public void overtimeDataSumsTheAttendancePeriodByKind() {
        SaveShare.saveValue(RuntimeEnvironment.getApplication(), "checking", "5");
        add("2024-03-05", "WEEKEND", "WORK", 2, 30, "10", 0);
        add("2024-04-04", "SUNDAY", "", 1, 0, null, 0);
        add("2024-03-20", "FESTIVAL", "WORK", 3, 0, "5.5", 0);
        add("2024-03-21", "OTHER", "WORK", 2, 0, null, 3000);
        add("2024-03-22", "WEEKEND", "LEAVE", 2, 0, null, 2500);
        add("2024-03-04", "WEEKEND", "WORK", 9, 0, "100", 0);
        add("2024-04-05", "FESTIVAL", "LEAVE", 9, 0, "100", 100);
        Double[] d = OvertimeSql.getOvertimeSql().OvertimeData(Utils.getStrDate("2024-03-10"));
        assertArrayEquals(new Double[]{2.5, 1.0, 3.0, 75.5, 2.0, -50.0, 2.0}, d);
    }

    @Test
    public void insertOverTimeMakesTheMonthsWageRowOnceAndDeleteRemoves() {
        Overtime first = add("2024-03-05", "WEEKEND", "WORK", 1, 0, null, 0);
        // The first insert for a month creates the wage row keyed by its "yyyy-MM-" prefix, with
        // all seven amount fields set to "0".
        WageStatistics w = DB.wageDao().select("2024-03-");
        assertEquals("0000000", w.take_working + w.Other_subsidies + w.other_deductions + w.leave_for_personal_affairs
                + w.social_security + w.accumulation_fund + w.income_tax);
        w.Other_subsidies = "30";
        DB.wageDao().upDate(w);
        // A second insert in the same month keeps the edited "30", so the row is created once and
        // not overwritten.
        add("2024-03-20", "WEEKEND", "WORK", 1, 0, null, 0);
        assertEquals("30", DB.wageDao().select("2024-03-").Other_subsidies);
        assertEquals(1, DB.wageDao().select().size());
        // The test takes index 1 as first's row, so select() must list the later 03-20 record
        // first. The update is then checked through selectId with this id.
        first.OvertimeId = DB.overtimeDao().select().get(1).OvertimeId;
        first.hour = 4;
        DBUtils.updateOverTime(first);
        assertEquals(4, DB.overtimeDao().selectId(first.OvertimeId).hour);
        DBUtils.delOverTime(DB.overtimeDao().select());
        assertEquals(0, DB.overtimeDao().size());
    }

    @Test
    public void computeNumberSkipsBadTextTruncatesSumsAndRoundsFormat() {
        // null and "x" are skipped, and 2 + 0.5 sums to 2.50 at two decimals.
        assertEquals(new BigDecimal("2.50"), ComputeNumber.add(null, "x", "2", "0.5"));
        // 1.239 and -1.239 lose the third decimal toward zero rather than rounding, while format
        // below rounds 3.456 up to 3.46.
        assertEquals(new BigDecimal("1.23"), ComputeNumber.add("1.239"));
        assertEquals(new BigDecimal("-1.23"), ComputeNumber.add("-1.239"));
        // No arguments gives 0.00, not null.
        assertEquals(new BigDecimal("0.00"), ComputeNumber.add());
        assertEquals("3.46", ComputeNumber.format(3.456f));
        assertEquals("2.50小时", ComputeNumber.format(2.5, "小时"));
    }

    @Test
    public void salaryFallsBackToOldSettingsAndDerivedHourlyRate() {
        // Only the old SaveShare keys are set, so SalaryUtils must fall back to them. It then
        // caches the value as "8700.00" in its own store.
        SaveShare.saveValue(RuntimeEnvironment.getApplication(), "salary", "8700");
        SaveShare.saveValue(RuntimeEnvironment.getApplication(), "WEEKEND_money", "60");
        assertEquals(new BigDecimal("8700.00"), SalaryUtils.getSalary());
        assertEquals("8700.00", SalaryUtils.salary.getString("salary"));
        // The derived rate 50.00 equals 8700 / 21.75 / 8, using the 21.75-day default checked at
        // the end.
        assertEquals(new BigDecimal("50.00"), SalaryUtils.getHourSalary());
        assertEquals("50.00", SalaryUtils.salary.getString("hour_salary"));
        assertEquals(new BigDecimal("60.00"), SalaryUtils.getNumber(Constents.OverTime.WEEKEND.getMoneyKey()));
        // Nothing is stored for SUNDAY in either store, so its rate is 0.00.
        assertEquals(new BigDecimal("0.00"), SalaryUtils.getNumber(Constents.OverTime.SUNDAY.getMoneyKey()));
        assertEquals(21.75f, SalaryUtils.getWorkDay(), 0);
    }

    @Test
    public void constentsLookupsFallBackToDefaults() {
        // Each look-up falls back to a fixed default on null, empty or unknown text: OTHER, WORK,
        // PAID and DAY_SHIFT.
        assertEquals(Constents.OverTime.OTHER, Constents.OverTime.getInstance(null));
        assertEquals(Constents.OverTime.FESTIVAL, Constents.OverTime.getInstance("FESTIVAL"));
        assertEquals(Constents.OverTime_Type.WORK, Constents.OverTime_Type.getInstance(""));
        assertEquals(Constents.OverTime_Type.LEAVE, Constents.OverTime_Type.getInstance("LEAVE"));
        assertEquals(Constents.OverTime_Vacation.PAID, Constents.OverTime_Vacation.getInstance("x"));
        assertEquals(Constents.ChoiceClass.DAY_SHIFT, Constents.ChoiceClass.getInstance(null));
        // Distinct keys keep the weekend and Sunday rates from overwriting each other.
        assertNotEquals(Constents.OverTime.WEEKEND.getMoneyKey(), Constents.OverTime.SUNDAY.getMoneyKey());
        // Entry i of checkingIn must be the label for start day i + 1.
        for (int i = 0; i < Constents.checkingIn.length; i++)
            assertTrue(Constents.checkingIn[i].startsWith((i + 1) + "号-"));
    }
}
