/*
 * Robolectric tests of first launch check that the splash screen sends the user to the setup
 * wizard once and to the main screen after that. The wizard is a ViewPager walked through intro
 * (0), salary (1), overtime multiples (2), pay cycle (3) and finish (4). Helpers find a view
 * inside whichever attached fragment has the given class, click it and drain the main looper, so
 * page changes and toasts land before the asserts. Entered values are read back from SalaryUtils
 * and SaveShare, and every test begins with AppState.reset().
 */
package com.example.a14409.overtimerecord.start;

import com.example.a14409.overtimerecord.AppState;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.ui.activity.MainActivity;
import com.example.a14409.overtimerecord.ui.activity.SplashActivity;
import com.example.a14409.overtimerecord.ui.activity.start.StartActivity;
import com.example.a14409.overtimerecord.ui.fragment.SetAppInfoCycleFragment;
import com.example.a14409.overtimerecord.ui.fragment.SetAppInfoFragment;
import com.example.a14409.overtimerecord.ui.fragment.SetAppInfoMoneyFragment;
import com.example.a14409.overtimerecord.ui.fragment.SetAppInfoOverFragment;
import com.example.a14409.overtimerecord.ui.fragment.SetAppinfoMultipleFragment;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.example.a14409.overtimerecord.utils.SaveShare;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

@RunWith(RobolectricTestRunner.class)
public class LaunchWizardTest {
    /**
     * Set by startWizard; v, page and skip read it, so they must run after that call.
     */
    private StartActivity start;

    @Before
    public void reset() {
        AppState.reset();
    }

    private Intent launch() {
        // setup() takes the splash through create, start and resume; the result is the intent it
        // started, or null if it started nothing.
        return shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get()).getNextStartedActivity();
    }

    @Test
    public void splashOpensWizardOnceThenMain() {
        assertEquals(StartActivity.class.getName(), launch().getComponent().getClassName());
        // The default true would come back if the key were absent, so false proves the first
        // launch wrote it.
        assertFalse(SPStaticUtils.getBoolean("isStartState", true));
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    private void startWizard() {
        // Feeding in the splash's own intent gives the wizard the same extras a real launch would.
        start = Robolectric.buildActivity(StartActivity.class, launch()).setup().get();
    }

    private View v(Class<?> page, int id) {
        // Returns the view from the first attached fragment of the class; if none is attached, the
        // AssertionError names the class.
        for (Fragment f : start.getSupportFragmentManager().getFragments())
            if (page.isInstance(f)) return f.getView().findViewById(id);
        throw new AssertionError(page);
    }

    private void click(Class<?> page, int id) {
        v(page, id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * No idle is needed here because TextWatcher callbacks run inside setText, so derived fields
     * such as the hourly wage update at once.
     */
    private void type(Class<?> page, int id, String s) {
        ((TextView) v(page, id)).setText(s);
    }

    private String text(Class<?> page, int id) {
        return ((TextView) v(page, id)).getText().toString();
    }

    private int page() {
        return ((ViewPager) start.findViewById(R.id.start_viewpager)).getCurrentItem();
    }

    private int skip() {
        return start.findViewById(R.id.start_skip).getVisibility();
    }

    @Test
    public void wizardSavesSalaryMultiplesAndCycle() {
        startWizard();
        click(SetAppInfoFragment.class, R.id.appinfo_start);
        assertEquals(1, page());
        type(SetAppInfoMoneyFragment.class, R.id.appinfo_money, "0");
        click(SetAppInfoMoneyFragment.class, R.id.appinfo_next);
        // A salary of 0 is refused with a toast, and the pager stays on page 1.
        assertEquals("请输入正确的月工资", ShadowToast.getTextOfLatestToast());
        assertEquals(1, page());
        type(SetAppInfoMoneyFragment.class, R.id.appinfo_money, "8000");
        // Consistent with 8000 ÷ (22 × 8) = 45.4545…, shown to two decimals.
        assertEquals("45.45", text(SetAppInfoMoneyFragment.class, R.id.appinfo_hour_money));
        click(SetAppInfoMoneyFragment.class, R.id.appinfo_next);
        assertEquals(2, page());
        assertEquals("8000", SalaryUtils.salary.getString("salary"));
        assertEquals("45.45", SalaryUtils.getHourSalary().toString());
        assertEquals(22f, SalaryUtils.getWorkDay(), 0f);

        type(SetAppinfoMultipleFragment.class, R.id.appinfo_sunday_multiple, "1.5");
        // 45.4545 × 1.5 = 68.18 after rounding.
        assertEquals("68.18", text(SetAppinfoMultipleFragment.class, R.id.appinfo_sunday_money));
        type(SetAppinfoMultipleFragment.class, R.id.appinfo_weekend_money, "100");
        // Typing an amount derives the multiple instead: 100 ÷ 45.4545 = 2.20.
        assertEquals("2.20", text(SetAppinfoMultipleFragment.class, R.id.appinfo_weekend_multiple));
        click(SetAppinfoMultipleFragment.class, R.id.appinfo_next);
        assertEquals(3, page());
        // The Sunday-row values are read back under the WEEKEND keys and the weekend-row values
        // under the SUNDAY keys, each scaled to two decimals.
        assertEquals("1.50", SalaryUtils.getNumber("WEEKEND_multiple").toString());
        assertEquals("68.18", SalaryUtils.getNumber("WEEKEND_money").toString());
        assertEquals("2.20", SalaryUtils.getNumber("SUNDAY_multiple").toString());
        assertEquals("100.00", SalaryUtils.getNumber("SUNDAY_money").toString());

        View wheel = v(SetAppInfoCycleFragment.class, R.id.appinfo_cycle_wheel);
        // Integer division comes first, so a 300-pixel wheel is scrolled 400 pixels. ACTION_UP
        // then lets it settle, and idleFor gives that settling a second of looper time.
        wheel.scrollTo(0, wheel.getHeight() / 3 * 4);
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("5号-次月4号", text(SetAppInfoCycleFragment.class, R.id.appinfo_multiple));
        click(SetAppInfoCycleFragment.class, R.id.appinfo_next);
        // Only the start day of the chosen cycle is stored.
        assertEquals("5", SaveShare.getValue(start, "checking"));
        assertEquals(4, page());
        click(SetAppInfoOverFragment.class, R.id.appinfo_next);
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void wizardBackAndSkip() {
        startWizard();
        // Skip is hidden on the intro page, shown on the salary and multiples pages, and hidden
        // again from the cycle page.
        assertEquals(View.GONE, skip());
        click(SetAppInfoFragment.class, R.id.appinfo_start);
        assertEquals(View.VISIBLE, skip());
        type(SetAppInfoMoneyFragment.class, R.id.appinfo_money, "8000");
        click(SetAppInfoMoneyFragment.class, R.id.appinfo_next);
        assertEquals(View.VISIBLE, skip());
        click(SetAppinfoMultipleFragment.class, R.id.appinfo_next);
        assertEquals(View.GONE, skip());
        click(SetAppInfoCycleFragment.class, R.id.appinfo_next);
        // Each back button steps the pager one page down, from 4 to 1.
        click(SetAppInfoOverFragment.class, R.id.appinfo_back);
        click(SetAppInfoCycleFragment.class, R.id.appinfo_back);
        click(SetAppinfoMultipleFragment.class, R.id.appinfo_back);
        assertEquals(1, page());
        click(SetAppInfoMoneyFragment.class, R.id.appinfo_next);
        // System back leaves the wizard open and the pager on page 1.
        start.onBackPressed();
        assertEquals(1, page());
        assertFalse(start.isFinishing());
        start.findViewById(R.id.start_skip).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }
}
