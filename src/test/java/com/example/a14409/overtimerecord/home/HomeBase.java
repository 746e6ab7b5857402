/*
 * Shared Robolectric fixture for the home-tab tests. Before each test it clears process-wide
 * state, seeds the salary settings and sets the attendance start day to 1; a subclass may change
 * these and then calls start to build MainActivity and find the OvertimeFragment's view. The
 * click, row and text helpers drain the main looper after acting, so posted UI updates are in
 * place before assertions. The dialog helpers read only the most recently shown dialog, so a test
 * must query them right after opening the dialog it wants.
 */
package com.example.a14409.overtimerecord.home;

import com.example.a14409.overtimerecord.AppState;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.activity.MainActivity;
import com.example.a14409.overtimerecord.ui.fragment.OvertimeFragment;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.example.a14409.overtimerecord.utils.Utils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Date;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Salary 8800, 22 days (hourly 50.00), WEEKEND 1.5x = 75.00, attendance from the 1st. */
@RunWith(RobolectricTestRunner.class)
public abstract class HomeBase {
    MainActivity activity;
    /**
     * Root view of the OvertimeFragment; stays null if start finds no such fragment.
     */
    View home;

    @Before
    public void prefs() {
        // Reset runs first so the values seeded below land in cleared stores rather than beside
        // state left by an earlier test.
        AppState.reset();
        SPStaticUtils.put("privacy_agreed", true);
        SalaryUtils.setSalary("8800");
        SalaryUtils.setWorkDay("22");
        SalaryUtils.setHourSalary("50.00");
        SalaryUtils.setNumber(Constents.OverTime.WEEKEND.getMultipleKey(), "1.5");
        // 75 is the 50.00 hourly rate times the 1.5 multiple, matching the class comment.
        SalaryUtils.setNumber(Constents.OverTime.WEEKEND.getMoneyKey(), "75");
        checking("1");
    }

    /**
     * Writes the start day under the "checking" key of SaveShare; tests that change it must call
     * this before start, so the value is in place when the activity is built.
     */
    static void checking(String day) {
        SaveShare.saveValue(RuntimeEnvironment.getApplication(), "checking", day);
    }

    void start() {
        // setup drives the activity through create, start and resume before the queue is drained.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The last OvertimeFragment found wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof OvertimeFragment) home = f.getView();
    }

    /** Fails where the main queue never empties (a post loop). */
    static void idle() {
        ShadowLooper looper = shadowOf(getMainLooper());
        // Runs queued tasks one at a time, capped at 300. Work that keeps re-posting itself then
        // leaves the queue non-empty, and the assertion fails instead of the test hanging.
        for (int i = 0; i < 300 && !looper.isIdle(); i++) looper.runOneTask();
        assertTrue("main queue never empties", looper.isIdle());
        // Advancing the clock one second also runs tasks posted with short delays.
        looper.idleFor(Duration.ofSeconds(1));
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps row pos of the first list in root. */
    static void row(View root, int pos) {
        item(root, pos).performClick();
        idle();
    }

    static View item(View root, int pos) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so pos must
        // be a bound, visible row or this throws.
        return find(root, RecyclerView.class).findViewHolderForAdapterPosition(pos).itemView;
    }

    static String rowText(View root, int pos) {
        // Only works for lists whose row views are themselves TextViews.
        return ((TextView) item(root, pos)).getText().toString();
    }

    /**
     * Depth-first search that checks v itself first and returns the first match, or null when none
     * matches.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }

    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // A toast with its own view yields the first TextView's text inside it; otherwise the
        // toast's plain text is used.
        TextView v = t.getView() == null ? null : find(t.getView(), TextView.class);
        return v != null ? v.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    static List<Overtime> day(Date date) {
        // Formatting and re-parsing as yyyy-MM-dd gives the day's midnight. 86399999 ms is one day
        // minus one millisecond, so the range ends just before the next midnight.
        long start = Utils.getStrDate(Utils.getShowDate(date)).getTime();
        return DB.overtimeDao().selectTimeSpace(start, start + 86399999L);
    }

    static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }
}
