/*
 * Drives the statistics tab of the main screen and its details screen under Robolectric against
 * overtime and leave records put straight into the database. The tests check the totals, per-rate
 * rows, monthly salary lines, shift counts and period headers the views show. setUp resets the
 * app, stores the period start day and pay rates, then adds records dated from the shared start
 * calendar. A test that moves the start day must do it before adding records or calling open.
 * After open, helpers reach the statistics page's child fragments, and every click is followed by
 * idle so the views hold the result before they are read.
 */
package com.example.a14409.overtimerecord.tabs;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.ui.activity.MainActivity;
import com.example.a14409.overtimerecord.ui.activity.TimeMonthInfoListActivity;
import com.example.a14409.overtimerecord.ui.fragment.ElseFragment;
import com.example.a14409.overtimerecord.ui.fragment.MonthlyFragment;
import com.example.a14409.overtimerecord.ui.fragment.StatisticsAllViewFragment;
import com.example.a14409.overtimerecord.ui.fragment.StatisticsFragment;
import com.example.a14409.overtimerecord.ui.fragment.TimeListFragment;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.example.a14409.overtimerecord.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static com.example.a14409.overtimerecord.tabs.TabUi.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    /**
     * Start of the current period, shared by record and period: setUp puts it at midnight on the
     * 1st of this month, and the third test moves it to the 15th.
     */
    private final Calendar start = Calendar.getInstance();
    private MainActivity main;
    private StatisticsAllViewFragment tab;

    /** Salary 8800, WEEKEND 75/h, attendance from the 1st; 2.5 h WEEKEND overtime (+10) on the 1st, 2 h leave at 50/h on the 2nd. */
    @Before
    public void setUp() throws Exception {
        // Comes first so the values and records below are added to the fresh install it sets up.
        reset();
        // Day of the month each statistics period starts on; the third test stores 15 and expects
        // a header from the 15th to the 14th of the next month.
        SaveShare.saveValue(RuntimeEnvironment.getApplication(), "checking", "1");
        SalaryUtils.setSalary("8800");
        SalaryUtils.setNumber("WEEKEND_money", "75");
        SalaryUtils.setNumber("SUNDAY_money", "100");
        SalaryUtils.setNumber("FESTIVAL_money", "150");
        // Midnight on the 1st, so record day 0 is the first day of period(0) and day 1 the next.
        start.set(Calendar.DAY_OF_MONTH, 1);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        // 2.5 h × 75 = 187.50, plus the subsidy 10, gives the 197.50 that the statistics page and
        // the work list expect; DAY_SHIFT is the one 白班 day on the shift page.
        record("WORK", 2, 30, "WEEKEND", "DAY_SHIFT", "10", 0, "late", 0);
        // Leave on day 1 with no rate kind: it gives the −100.00 deduction but stays out of the
        // overtime count of 1 record and 2.50 hours.
        record("LEAVE", 2, 0, null, null, null, 5000, null, 1);
    }

    /**
     * Opens the main activity on the tab at index 2 and keeps its statistics fragment; the third
     * test adds its records before calling this.
     */
    private void open() {
        main = main(2);
        tab = fragment(main.getSupportFragmentManager(), StatisticsAllViewFragment.class);
    }

    /**
     * Inserts one record through the DAO; day counts whole 24-hour steps from start. hourMoney is
     * set only for leave and for OTHER, whose money the expected totals work out from it.
     */
    private void record(String type, int h, int m, String multiple, String classes, String subsidy, int hourMoney, String remark, int day) {
        Overtime o = new Overtime();
        o.date = new java.util.Date(start.getTimeInMillis() + day * 86400000L);
        o.type = type;
        o.hour = h;
        o.minute = m;
        o.multiple = multiple;
        o.classes = classes;
        o.priceSubsidy = subsidy;
        o.hourMoney = hourMoney;
        // The lists show this after 备注：, and 无 when it is null, as the leave row expects.
        o.remake = remark;
        DB.overtimeDao().insert(o);
    }

    /**
     * Expected header for the period months away: from start moved by months to one millisecond
     * before the same day a month later. From the 1st it ends on the last day of that month; from
     * the 15th, on the 14th of the next.
     */
    private String period(int months) {
        Calendar from = (Calendar) start.clone();
        from.add(Calendar.MONTH, months);
        Calendar to = (Calendar) from.clone();
        to.add(Calendar.MONTH, 1);
        to.add(Calendar.MILLISECOND, -1);
        SimpleDateFormat f = new SimpleDateFormat("MM.dd");
        return f.format(from.getTime()) + " — " + f.format(to.getTime());
    }

    private String texts(Class<? extends Fragment> page) {
        return TabUi.texts(fragment(tab.getChildFragmentManager(), page).getView());
    }

    /**
     * Taps a button that opens an amount dialog, fills the first text field of the newest dialog
     * and confirms with the first view whose text contains 确定.
     */
    private void enterAmount(View button, String amount) {
        button.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        View root = d.getWindow().getDecorView();
        findEdit(root).setText(amount);
        withText(root, "确定").performClick();
        idle();
    }

    /**
     * Depth-first search in child order; null when the tree has no EditText, which makes
     * enterAmount fail on setText.
     */
    private static EditText findEdit(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText e = findEdit(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        return null;
    }

    /** Each value shows whole: on one line and inside its row's padding. */
    private void assertWhole(Class<? extends Fragment> page, int id) {
        // getRight is measured from the parent, so the text's right edge is compared against the
        // parent row's inner width; the value must sit directly in its row.
        TextView t = fragment(tab.getChildFragmentManager(), page).getView().findViewById(id);
        View row = (View) t.getParent();
        assertTrue(t.getText() + " cut", t.getLineCount() == 1 && t.getRight() <= row.getWidth() - row.getPaddingRight());
    }

    /**
     * A 360 by 640 dp screen makes assertWhole check that the money values fit a narrow phone.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void statisticsTabShowsPeriodTotalsSavesMonthlyItemsAndFollowsArrows() {
        open();
        TextView header = tab.getView().findViewById(R.id.data);
        assertEquals(period(0), header.getText().toString());
        // Overtime money, record count and hours: only the WORK record counts, 197.50 from 1
        // record of 2.50 hours.
        assertTrue(texts(StatisticsFragment.class).contains("[197.50元][1][2.50]"));
        // Every rate kind gets its own row; 单休加班 uses SUNDAY_money 100 and shows 0 hours because
        // no record has that kind.
        assertTrue(texts(StatisticsFragment.class).contains("[周末加班][2.50小时][75.0元/小时][¥ 187.50][单休加班][0.00小时][100.0元/小时][¥ 0.00]"));
        String monthly = texts(MonthlyFragment.class);
        // 8800 base + 197.50 overtime − 100 leave = 8897.50; the 底薪+加班工资 line leaves the deduction
        // out: 8997.50.
        assertTrue(monthly, monthly.contains("[本月工资合计][8897.50元][底薪][8800.00元][加班工资][197.50元][请假扣款][-100.00元][底薪+加班工资][8997.50元]"));
        assertWhole(StatisticsFragment.class, R.id.work_money);
        assertWhole(MonthlyFragment.class, R.id.monthly_money);

        // The page view is read once, so the three dialogs below must update it in place.
        View page = fragment(tab.getChildFragmentManager(), MonthlyFragment.class).getView();
        enterAmount(page.findViewById(R.id.monthly_more_money_btn), "300");
        // Saved under the wage entry named for the period start, as the typed text.
        assertEquals("300", DB.wageDao().select(Utils.obWageName(start.getTime())).Other_subsidies);
        assertTrue(texts(MonthlyFragment.class).contains("[其他补贴][300.00元][　其他补贴项目][300.00元]"));
        enterAmount(page.findViewById(R.id.monthly_leave_money_btn), "50.5");
        // monthly_more_money_1 is the existing subsidy item: 200 replaces the 300, so 8800 +
        // 197.50 + 200 − 100 − 50.50 = 9047.00.
        enterAmount(page.findViewById(R.id.monthly_more_money_1), "200");
        monthly = texts(MonthlyFragment.class);
        assertTrue(monthly, monthly.contains("[本月工资合计][9047.00元]"));
        assertTrue(monthly.contains("[其他补贴][200.00元]"));
        // −100.00 leave − 50.50 other = −150.50.
        assertTrue(monthly.contains("[扣款合计][-150.50元][　请假扣款][-100.00元][　其他扣款项目][-50.50元]"));
        assertEquals("50.5", DB.wageDao().select(Utils.obWageName(start.getTime())).other_deductions);

        // The previous period has no records and no wage items, so overtime is zero and the total
        // is the base 8800.
        tab.getView().findViewById(R.id.the_left).performClick();
        idle();
        assertEquals(period(-1), header.getText().toString());
        assertTrue(texts(StatisticsFragment.class).contains("[0.00元][0][0.00]"));
        assertTrue(texts(MonthlyFragment.class).contains("[本月工资合计][8800.00元]"));
        tab.getView().findViewById(R.id.the_right).performClick();
        idle();
        assertEquals(period(0), header.getText().toString());
        ((TabLayout) tab.getView().findViewById(R.id.tab_tl_indicator)).getTabAt(2).select();
        idle();
        assertTrue(texts(ElseFragment.class).contains("[白班][1天][早班][0天][中班][0天][晚班][0天][休息][0天]"));
        assertWhole(ElseFragment.class, R.id.day_shift);
    }

    /**
     * Checks that the details screen opens on the period the tab showed, keeps work and leave
     * apart, and redraws an edited row in place.
     */
    @Test
    public void detailsShowStatisticsPeriodListBothTypesAndRefreshEditedRow() {
        open();
        // Moving back first shows that the details screen takes period(-1) from the tab rather
        // than the current period.
        tab.getView().findViewById(R.id.the_left).performClick();
        idle();
        fragment(tab.getChildFragmentManager(), StatisticsFragment.class).getView().findViewById(R.id.work_info).performClick();
        // The click only starts the activity through an intent; the test builds the activity from
        // that intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        TimeMonthInfoListActivity a = Robolectric.buildActivity(TimeMonthInfoListActivity.class, intent).setup().get();
        idle();
        TextView header = a.findViewById(R.id.data);
        assertEquals(period(-1), header.getText().toString());
        TimeListFragment work = null, leave = null;
        // Any fragment whose type argument is not WORK is taken as the leave list, so the cast
        // fails if a third kind of fragment is present.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if ("WORK".equals(f.getArguments().getString("type"))) work = (TimeListFragment) f; else leave = (TimeListFragment) f;
        // These roots are kept across the period change, so the lists must refresh in place; the
        // work root is the RecyclerView itself.
        View list = work.getView(), leaves = leave.getView();
        assertTrue(TabUi.texts(list).contains("[暂无记录]"));
        a.findViewById(R.id.the_right).performClick();
        idle();
        assertEquals(period(0), header.getText().toString());
        // The work row shows +197.50 with its subsidy; the leave's −100.00 must not show here.
        assertTrue(TabUi.texts(list).contains("[备注：late][+197.50][2.50小时]"));
        assertFalse(TabUi.texts(list).contains("-100.00"));
        assertTrue(TabUi.texts(leaves).contains("[备注：无][-100.00][2.00小时]"));
        assertEquals("加班明细", ((TextView) ((TabLayout) a.findViewById(R.id.tab_tl_indicator)).getTabAt(0).getCustomView().findViewById(R.id.textView)).getText());

        ((RecyclerView) list).getChildAt(0).performClick();
        idle();
        // The first row opens an editor; only the remark changes, so money and hours must stay as
        // before after saving.
        Dialog editor = ShadowDialog.getLatestDialog();
        ((TextView) editor.findViewById(R.id.remake)).setText("changed");
        editor.findViewById(R.id.btn_save).performClick();
        idle();
        assertTrue(TabUi.texts(list), TabUi.texts(list).contains("[备注：changed][+197.50][2.50小时]"));
        a.findViewById(R.id.title_back).performClick();
        assertTrue(a.isFinishing());
    }

    /**
     * setUp's records on the 1st and 2nd fall before a period starting on the 15th, so only the
     * three records below count.
     */
    @Test
    public void periodStartsOnStoredDayAndEachKindUsesItsOwnRate() {
        SaveShare.saveValue(RuntimeEnvironment.getApplication(), "checking", "15");
        // Before record, so the new records are dated from the 15th.
        start.set(Calendar.DAY_OF_MONTH, 15);
        record("WORK", 1, 0, "SUNDAY", "MORNING_SHIFT", null, 0, null, 0);
        record("WORK", 1, 30, "FESTIVAL", "EVENING_SHIFT", "5", 0, null, 1);
        record("WORK", 2, 0, "OTHER", "REST", null, 3000, null, 2);
        open();
        assertEquals(period(0), ((TextView) tab.getView().findViewById(R.id.data)).getText().toString());
        String stats = texts(StatisticsFragment.class);
        // 1 h × 100 + 1.5 h × 150 + 5 + 2 h of OTHER at 30/h = 100 + 230 + 60 = 390, from 3
        // records and 4.50 hours.
        assertTrue(stats, stats.contains("[390.00元][3][4.50]"));
        // OTHER gets no rate row; WEEKEND shows 0 hours because setUp's record lies outside this
        // period.
        assertTrue(stats.contains("[周末加班][0.00小时][75.0元/小时][¥ 0.00][单休加班][1.00小时][100.0元/小时][¥ 100.00][节假日加班][1.50小时][150.0元/小时][¥ 225.00]"));
        ((TabLayout) tab.getView().findViewById(R.id.tab_tl_indicator)).getTabAt(2).select();
        idle();
        // Each record adds one day to its shift: MORNING_SHIFT, EVENING_SHIFT and REST one each.
        assertTrue(texts(ElseFragment.class).contains("[白班][0天][早班][1天][中班][0天][晚班][1天][休息][1天]"));
    }
}
