/*
 * Robolectric tests of the hourly-work tab and its record screen. The tab starts the record screen
 * for a result. The tests capture that request, build the record screen from its intent, wait for
 * it to finish and hand its result back with receiveResult, because separately built activities do
 * not pass results on their own. The first test adds a record to last month through the date
 * picker, moves between months, then edits and deletes it. The second enters through the
 * "hourList" shortcut, checks price validation, saves with the keyboard's done action and returns
 * to the hour tab.
 */
package com.example.a14409.overtimerecord.tabs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;
import com.example.a14409.overtimerecord.ui.activity.HourWorkActivity;
import com.example.a14409.overtimerecord.ui.activity.MainActivity;
import com.example.a14409.overtimerecord.ui.fragment.HourWorkFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static com.example.a14409.overtimerecord.tabs.TabUi.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HourWorkTest {
    @Before
    public void setUp() throws Exception {
        reset();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the record screen the fragment starts for a result; returns the request. */
    private static ShadowActivity.IntentForResult request(MainActivity main, View click) {
        // The click must start the activity for a result; otherwise the returned request is null.
        click.performClick();
        return shadowOf(main).getNextStartedActivityForResult();
    }

    private static HourWorkActivity open(Intent intent) {
        HourWorkActivity a = Robolectric.buildActivity(HourWorkActivity.class, intent).setup().get();
        idle();
        return a;
    }

    private static void saveAndReturn(MainActivity main, ShadowActivity.IntentForResult r, HourWorkActivity a, int button) {
        a.findViewById(button).performClick();
        // Saving can finish the screen later, so this waits for isFinishing before reading the
        // result code.
        await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The result is delivered under the original request intent, the same way the fragment
        // would receive it.
        shadowOf(main).receiveResult(r.intent, Activity.RESULT_OK, shadowOf(a).getResultIntent());
    }

    @Test
    public void hourTabAddsRecordOfPickedMonthMovesMonthsEditsAndDeletes() {
        MainActivity main = main(1);
        View v = fragment(main.getSupportFragmentManager(), HourWorkFragment.class).getView();
        TextView month = v.findViewById(R.id.hour_work_show_month);
        SimpleDateFormat ym = new SimpleDateFormat("yyyy-MM");
        Calendar last = Calendar.getInstance();
        last.set(Calendar.DAY_OF_MONTH, 1);
        last.add(Calendar.MONTH, -1);
        // last ends on the final day of the previous month, e.g. 28 or 29 February when run in
        // March.
        last.set(Calendar.DAY_OF_MONTH, last.getActualMaximum(Calendar.DAY_OF_MONTH));
        String now = ym.format(new Date()), before = ym.format(last.getTime());
        await(() -> now.equals(month.getText().toString()));
        // An empty month shows zero income and zero hours with the empty-list message.
        assertTrue(texts(v).contains("[0.00][0.00][本月收入(元)][本月工时(小时)][本月还没有小时工记录]"));

        ShadowActivity.IntentForResult add = request(main, v.findViewById(R.id.hour_work_add));
        HourWorkActivity a = open(add.intent);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(a, R.id.hour_work_time));
        ((View) a.findViewById(R.id.hour_work_time).getParent()).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar yearAgo = Calendar.getInstance();
        yearAgo.add(Calendar.YEAR, -1);
        // The picker's earliest date is one year back; 60000 ms of slack covers the gap between
        // the two clock reads.
        assertEquals(yearAgo.getTimeInMillis(), picker.getDatePicker().getMinDate(), 60000);
        picker.updateDate(last.get(Calendar.YEAR), last.get(Calendar.MONTH), last.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) a.findViewById(R.id.hour_work_price)).setText("25");
        // Entering 25 with the default 1.5 hours gives 25 × 1.5 = 37.50.
        assertEquals("¥37.50", text(a, R.id.hour_work_all_price));
        RecyclerView grid = a.findViewById(R.id.hour_work_time_list);
        // The sixth grid cell sets 2.5 hours, so the total becomes 25 × 2.5 = 62.50.
        grid.getChildAt(5).performClick();
        idle();
        assertEquals("2.5", text(a, R.id.hour_work_work_time));
        assertEquals("¥62.50", text(a, R.id.hour_work_all_price));
        saveAndReturn(main, add, a, R.id.hour_work_save);
        await(() -> before.equals(month.getText().toString()));
        // DAY_OF_WEEK runs from 1 for Sunday, so subtracting 1 indexes the weekday string; a
        // Saturday (7) gives "周六".
        String row = "[" + new SimpleDateFormat("MM-dd").format(last.getTime()) + "][周" + "日一二三四五六".charAt(last.get(Calendar.DAY_OF_WEEK) - 1) + "][¥62.50][2.5小时]";
        // The list has switched to the picked month, and its summary shows the single record's
        // 62.50 and 2.50 hours.
        assertTrue(texts(v), texts(v).contains("[62.50][2.50][本月收入(元)][本月工时(小时)]" + row));

        v.findViewById(R.id.hour_work_next_month).performClick();
        await(() -> now.equals(month.getText().toString()));
        assertTrue(texts(v).contains("本月还没有小时工记录"));
        v.findViewById(R.id.hour_work_next_month).performClick();
        // From the current month, moving to the next month is refused with a toast.
        assertEquals("不可切换下月记录", ShadowToast.getTextOfLatestToast());
        v.findViewById(R.id.hour_work_top_month).performClick();
        await(() -> before.equals(month.getText().toString()));
        // The month label opens a picker. Choosing day 1 of the current month jumps back to it,
        // and one step back shows the saved row again.
        month.performClick();
        picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar today = Calendar.getInstance();
        picker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> now.equals(month.getText().toString()));
        v.findViewById(R.id.hour_work_top_month).performClick();
        await(() -> texts(v).contains(row));

        RecyclerView list = v.findViewById(R.id.hour_work_list);
        // The saved record is child 1 of the list; clicking it reopens the record screen with its
        // stored values.
        ShadowActivity.IntentForResult edit = request(main, list.getChildAt(1));
        a = open(edit.intent);
        assertEquals("25.00", text(a, R.id.hour_work_price));
        ((EditText) a.findViewById(R.id.hour_work_price)).setText("30");
        saveAndReturn(main, edit, a, R.id.hour_work_save);
        // 30 × 2.5 = 75.00, and the row count stays 1, so editing updates the record instead of
        // inserting a new one.
        await(() -> texts(v).contains("[75.00][2.50]"));
        assertEquals(1, DB.workDao().select().size());

        edit = request(main, list.getChildAt(1));
        a = open(edit.intent);
        a.findViewById(R.id.hour_work_del).performClick();
        // The confirm dialog's right button carries out the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_right).performClick();
        await(a::isFinishing);
        // Whatever result code the delete set is forwarded unchanged.
        shadowOf(main).receiveResult(edit.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        await(() -> texts(v).contains("[0.00][0.00][本月收入(元)][本月工时(小时)][本月还没有小时工记录]"));
        assertTrue(DB.workDao().select().isEmpty());
    }

    @Test
    public void recordFromShortcutRefusesEmptyPriceSavesOnDoneAndReturnsToHourTab() {
        MainActivity main = main(0);
        Intent shortcut = null;
        // shortcut stays null if no dynamic shortcut has this id.
        for (ShortcutInfo s : main.getSystemService(ShortcutManager.class).getDynamicShortcuts())
            if (s.getId().equals("hourList")) shortcut = s.getIntent();
        HourWorkActivity a = open(shortcut);
        assertEquals("记小时工", text(a, R.id.head_title));
        // A new record starts at 1.5 hours, with delete hidden.
        assertEquals("1.5", text(a, R.id.hour_work_work_time));
        assertEquals(View.GONE, a.findViewById(R.id.hour_work_del).getVisibility());
        EditText price = a.findViewById(R.id.hour_work_price);
        price.setText("");
        a.findViewById(R.id.hour_work_save).performClick();
        idle();
        // The toast has a custom view, so its message is read from that view.
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("请输入小时工资"));
        assertFalse(a.isFinishing());
        assertTrue(DB.workDao().select().isEmpty());

        price.setText("25");
        EditText remark = a.findViewById(R.id.hour_work_remake);
        remark.setText("night");
        // The done action on the remark field saves just as the save button does.
        remark.onEditorAction(EditorInfo.IME_ACTION_DONE);
        await(a::isFinishing);
        List<HourlyWorkBean> rows = DB.workDao().select();
        assertEquals(1, rows.size());
        // setScale(2) makes the stored price print as 25.00 whatever scale it was saved with.
        assertEquals("25.00 1.5 night", rows.get(0).getPrice().setScale(2) + " " + rows.get(0).getWorkTime() + " " + rows.get(0).getRemake());
        assertEquals("hourWork", shadowOf(a).getNextStartedActivity().getStringExtra("from"));
        // Only one activity was started after saving, and it carried from=hourWork.
        assertNull(shadowOf(a).getNextStartedActivity());

        a = open(shortcut);
        // The last price is remembered and prefilled; with the default 1.5 hours, the total is
        // 37.50.
        assertEquals("25", text(a, R.id.hour_work_price));
        assertEquals("¥37.50", text(a, R.id.hour_work_all_price));
        // The header back control finishes the screen and starts MainActivity, which opens on tab
        // 1 and lists the saved record.
        a.findViewById(R.id.finish_head).performClick();
        assertTrue(a.isFinishing());
        Intent back = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        idle();
        assertEquals(1, ((ViewPager) home.findViewById(R.id.tab_vp)).getCurrentItem());
        View v = fragment(home.getSupportFragmentManager(), HourWorkFragment.class).getView();
        await(() -> texts(v).contains("[¥37.50][1.5小时]"));
    }
}
