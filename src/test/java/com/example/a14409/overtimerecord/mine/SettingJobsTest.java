/*
 * Exercises settings screens reached from MainActivity: the salary page with its own number pad
 * and derived overtime rates, the settings list with its amount editor, and the attendance-cycle
 * wheel. Each test begins with reset app state and a started MainActivity. open() clicks a button,
 * checks which activity the click started, and builds that activity from the same intent, so
 * screens follow one another as on a device. type() and drag() send real touch events to the pad
 * and wheel instead of setting values.
 */
package com.example.a14409.overtimerecord.mine;

import com.example.a14409.overtimerecord.AppState;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.activity.CheckingActivity;
import com.example.a14409.overtimerecord.ui.activity.EditActivity;
import com.example.a14409.overtimerecord.ui.activity.MainActivity;
import com.example.a14409.overtimerecord.ui.activity.SalaryActivity;
import com.example.a14409.overtimerecord.ui.activity.SettingActivity;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.example.a14409.overtimerecord.utils.SaveShare;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {
    /**
     * Kept so a test can pause and resume MainActivity to make it redisplay saved settings.
     */
    private ActivityController<MainActivity> mc;
    private MainActivity main;

    @Before
    public void setUp() {
        AppState.reset();
        mc = Robolectric.buildActivity(MainActivity.class).setup();
        main = mc.get();
        idle();
    }

    /**
     * Advances the main looper's clock by 500 ms, running everything posted within that window,
     * including delayed posts that a plain idle() leaves queued.
     */
    private static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Fails the test if the click started a different activity than expected; the returned
     * controller has been set up and idled.
     */
    private <T extends Activity> ActivityController<T> open(Activity from, int button, Class<T> type) {
        from.findViewById(button).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        idle();
        return c;
    }

    /** Taps the key of the screen's custom number pad as a finger would. */
    private static void type(Activity a, int... codes) {
        // Fails if the pad is hidden. For each code, every key whose first code matches is tapped
        // at its centre. Key coordinates are relative to the keyboard's content, so the view's
        // left and top padding are added.
        KeyboardView kv = a.findViewById(R.id.keyboard_view);
        assertEquals(View.VISIBLE, kv.getVisibility());
        for (int code : codes) {
            for (Keyboard.Key key : kv.getKeyboard().getKeys()) {
                if (key.codes[0] != code) continue;
                float x = key.x + key.width / 2f + kv.getPaddingLeft(), y = key.y + key.height / 2f + kv.getPaddingTop();
                long t = SystemClock.uptimeMillis();
                // A down and an up at the same point, 50 ms apart, form a tap on that key.
                kv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                kv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
            }
            // Idling after each code lets the pad's handler update the field before the next tap.
            shadowOf(getMainLooper()).idle();
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void salaryJob() {
        SalaryActivity s = open(main, R.id.base_salary, SalaryActivity.class).get();
        EditText salary = s.findViewById(R.id.salary_edit);
        salary.requestFocus();
        // Focus does not raise the soft keyboard; input comes only from the custom pad.
        assertFalse(salary.getShowSoftInputOnFocus());
        salary.setText("");
        // Typing 88009 and then delete leaves 8800.
        type(s, '8', '8', '0', '0', '9', Keyboard.KEYCODE_DELETE);
        assertEquals("8800", salary.getText().toString());
        ((EditText) s.findViewById(R.id.salary_days)).setText("22");
        ((EditText) s.findViewById(R.id.salary_sunday_multiple)).setText("1.5");
        // 8800 / 22 = 400 a day, which is 50 an hour over eight hours; 50 × 1.5 = 75.00.
        assertEquals("75.00", text(s, R.id.salary_sunday_money));
        ((EditText) s.findViewById(R.id.salary_weekend_money)).setText("100");
        // The reverse direction: 100 at 50 an hour gives a multiple of 2.00.
        assertEquals("2.00", text(s, R.id.salary_weekend_multiple));
        salary.setText("6500");
        ((EditText) s.findViewById(R.id.salary_days)).setText("21.75");
        // 6500 / 21.75 / 8 rounds to 37.36 an hour, and 37.36 × 1.5 = 56.04, which matches
        // rounding the hourly rate before applying the multiple.
        assertEquals("56.04", text(s, R.id.salary_sunday_money));
        salary.setText("8800");
        ((EditText) s.findViewById(R.id.salary_days)).setText("0");
        // With zero working days the money shows 1.50, the same figure as the multiple.
        assertEquals("1.50", text(s, R.id.salary_sunday_money));
        ((EditText) s.findViewById(R.id.salary_days)).setText("20");
        // 8800 / 20 / 8 = 55 an hour. The 1.5 multiple gives 82.50, and the weekend multiple of
        // 2.00 left from above gives 110.00.
        assertEquals("82.50", text(s, R.id.salary_sunday_money));
        assertEquals("110.00", text(s, R.id.salary_weekend_money));
        s.findViewById(R.id.salary_bg).performClick();
        assertEquals(View.GONE, s.findViewById(R.id.keyboard_view).getVisibility());
        s.findViewById(R.id.btn_save).performClick();
        // The toast uses a custom layout, so its text is read from the toast_msg view.
        assertEquals("设置完成", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_msg)).getText());
        assertTrue(s.isFinishing());
        assertEquals(0, SalaryUtils.getSalary().compareTo(new java.math.BigDecimal(8800)));
        assertEquals(20f, SalaryUtils.getWorkDay(), 0);
        // 55.00 is the hourly rate worked out above.
        assertEquals("55.00", SalaryUtils.getHourSalary().toString());
        // The page's sunday fields are stored under WEEKEND's keys and its weekend fields under
        // SUNDAY's.
        assertEquals("1.50", SalaryUtils.getNumber(Constents.OverTime.WEEKEND.getMultipleKey()).toString());
        assertEquals("82.50", SalaryUtils.getNumber(Constents.OverTime.WEEKEND.getMoneyKey()).toString());
        assertEquals("110.00", SalaryUtils.getNumber(Constents.OverTime.SUNDAY.getMoneyKey()).toString());
    }

    @Test
    public void settingsAndAmountEditorJobs() {
        ActivityController<SettingActivity> sc = open(main, R.id.setting, SettingActivity.class);
        ViewGroup rows = sc.get().findViewById(R.id.setting_list);
        // Rows 0 and 1 open the salary and attendance-cycle pages; row 5 opens the amount editor,
        // titled with that row's name.
        rows.getChildAt(0).performClick();
        assertEquals(SalaryActivity.class.getName(), shadowOf(sc.get()).getNextStartedActivity().getComponent().getClassName());
        rows.getChildAt(1).performClick();
        assertEquals(CheckingActivity.class.getName(), shadowOf(sc.get()).getNextStartedActivity().getComponent().getClassName());
        rows.getChildAt(5).performClick();
        Intent intent = shadowOf(sc.get()).getNextStartedActivity();
        assertEquals("社保", intent.getStringExtra("title"));
        // The settings activity is paused and stopped as if covered by the editor, so the restart
        // and resume below make it show the saved amount.
        sc.pause().stop();
        EditActivity e = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        assertEquals("社保编辑", text(e, R.id.head_title));
        e.findViewById(R.id.edit_).requestFocus();
        // The pad's done key saves 300 and closes the editor.
        type(e, '3', '0', '0', Keyboard.KEYCODE_DONE);
        assertTrue(e.isFinishing());
        sc.restart().resume();
        assertEquals("300.0", ((TextView) rows.getChildAt(5).findViewById(R.id.setting_value)).getText());
        rows.getChildAt(5).performClick();
        intent = shadowOf(sc.get()).getNextStartedActivity();
        // Starting the editor with a negative stored amount shows it unsigned as the hint; leaving
        // through the header's back button then leaves the row at 0.0.
        e = Robolectric.buildActivity(EditActivity.class, intent.putExtra("money", "-300.0")).setup().get();
        assertEquals("300.0", ((EditText) e.findViewById(R.id.edit_)).getHint().toString());
        e.findViewById(R.id.finish_head).performClick();
        assertTrue(e.isFinishing());
        sc.pause().resume();
        assertEquals("0.0", ((TextView) rows.getChildAt(5).findViewById(R.id.setting_value)).getText());
    }

    /** Drags the wheel up by the given number of rows, slowly so that it does not fling. */
    private static void drag(View wheel, int rows) {
        // One wheel row is taken as 40 dp. The finger starts one pixel above the bottom edge,
        // moves up a quarter row every 200 ms, and lifts 500 ms after the last move at the full
        // distance. For 5 rows that is 20 moves over 4000 ms and a lift at 4500 ms, 200 dp higher.
        float row = 40 * wheel.getResources().getDisplayMetrics().density, y = wheel.getHeight() - 1;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= rows * 4; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 200, MotionEvent.ACTION_MOVE, 10, y - i * row / 4, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + rows * 800 + 500, MotionEvent.ACTION_UP, 10, y - rows * row, 0));
        idle();
    }

    @Test
    public void attendanceCycleJob() {
        // A stored cycle start of day 5.
        SaveShare.saveValue(main, "checking", "5");
        SettingActivity st = open(main, R.id.setting, SettingActivity.class).get();
        ((ViewGroup) st.findViewById(R.id.setting_list)).getChildAt(1).performClick();
        CheckingActivity c = Robolectric.buildActivity(CheckingActivity.class, shadowOf(st).getNextStartedActivity()).setup().get();
        idle();
        assertEquals("5号-次月4号", text(c, R.id.checking_in));
        drag(c.findViewById(R.id.checking_wheel_view), 5);
        // Five rows up moves the start from day 5 to day 10.
        assertEquals("10号-次月9号", text(c, R.id.checking_in));
        c.findViewById(R.id.determine).performClick();
        assertTrue(c.isFinishing());
        assertEquals("10", SaveShare.getValue(main, "checking"));
        // Resuming MainActivity makes it show the new cycle in two-digit month and day form.
        mc.pause().resume();
        idle();
        assertTrue(text(main, R.id.checking_time).matches("\\d\\d月10日-\\d\\d月09日"));
        ((ViewGroup) main.findViewById(R.id.gts_gts_tabs)).getChildAt(2).performClick();
        idle();
        assertTrue(text(main, R.id.data).matches("\\d\\d\\.10 — \\d\\d\\.09"));
        for (int close : new int[]{R.id.cancel, R.id.finish_head}) {
            // Built without an intent, the page still reads the saved day 10. Dragging two rows
            // and then leaving by cancel or the header's back button keeps "10" stored.
            c = Robolectric.buildActivity(CheckingActivity.class).setup().get();
            idle();
            assertEquals("10号-次月9号", text(c, R.id.checking_in));
            drag(c.findViewById(R.id.checking_wheel_view), 2);
            c.findViewById(close).performClick();
            idle();
            assertTrue(c.isFinishing());
            assertEquals("10", SaveShare.getValue(main, "checking"));
        }
    }
}
