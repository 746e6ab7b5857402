/*
 * Robolectric tests of the main screen cover several behaviours. A privacy dialog shows until it
 * is accepted, and a four-tab strip stays in step with the ViewPager in both directions. A
 * "checking" value is seeded, two dynamic launcher shortcuts are created, and the "from" extra
 * routes the launch. With "is_open_ad" set, the splash reopens when the app returns from the
 * background. Every test resets AppState and pre-agrees to privacy, so only
 * privacyDialogUntilAgreed, which clears the preferences, sees the dialog. main() builds the
 * activity and idles the looper so posted work has run.
 */
package com.example.a14409.overtimerecord.start;

import com.example.a14409.overtimerecord.AppState;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.ui.activity.HourWorkActivity;
import com.example.a14409.overtimerecord.ui.activity.MainActivity;
import com.example.a14409.overtimerecord.ui.activity.SplashActivity;
import com.example.a14409.overtimerecord.ui.fragment.HourWorkFragment;
import com.example.a14409.overtimerecord.ui.fragment.MyFragment;
import com.example.a14409.overtimerecord.ui.fragment.OvertimeFragment;
import com.example.a14409.overtimerecord.ui.fragment.StatisticsAllViewFragment;
import com.example.a14409.overtimerecord.ui.view.TakePhotoPopWin;
import com.example.a14409.overtimerecord.utils.SaveShare;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        AppState.reset();
        // Without this flag, MainActivity opens the privacy dialog first.
        SPStaticUtils.put("privacy_agreed", true);
    }

    private MainActivity main(String from) {
        Intent intent = new Intent(app, MainActivity.class);
        // Null leaves the extra out, as in a normal launcher start.
        if (from != null) intent.putExtra("from", from);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return main;
    }

    private ViewPager pager(MainActivity main) {
        return main.findViewById(R.id.tab_vp);
    }

    @Test
    public void privacyDialogUntilAgreed() {
        SPStaticUtils.clear();
        MainActivity main = main(null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Declining finishes the activity. Accepting keeps it open and is remembered, so the third
        // launch after ShadowDialog.reset() shows no dialog.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(main.isFinishing());
        main = main(null);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(main.isFinishing());
        ShadowDialog.reset();
        main(null);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void fourTabsSeedingAndShortcuts() {
        MainActivity main = main(null);
        // The first start writes "1" when nothing is stored; the end of this test shows that an
        // existing "10" is left alone.
        assertEquals("1", SaveShare.getValue(main, "checking"));
        ViewGroup strip = main.findViewById(R.id.gts_gts_tabs);
        String[] titles = {"记加班", "记小时工", "统计", "我的"};
        Class<?>[] pages = {OvertimeFragment.class, HourWorkFragment.class, StatisticsAllViewFragment.class, MyFragment.class};
        assertEquals(4, strip.getChildCount());
        // Tabs are clicked from last to first, so (i + 1) % 4 is the tab clicked just before, and
        // it must have lost selection. For i = 3 that is tab 0, which was not yet selected.
        for (int i = 3; i >= 0; i--) {
            TextView tab = (TextView) strip.getChildAt(i);
            assertEquals(titles[i], tab.getText().toString());
            tab.performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(i, pager(main).getCurrentItem());
            assertTrue(tab.isSelected());
            assertFalse(strip.getChildAt((i + 1) % 4).isSelected());
            assertTrue(pages[i].isInstance(shown(main)));
        }
        // Moving the pager directly must also move the strip's selection.
        pager(main).setCurrentItem(2);
        assertTrue(strip.getChildAt(2).isSelected());

        List<ShortcutInfo> shortcuts = new ArrayList<>(main.getSystemService(ShortcutManager.class).getDynamicShortcuts());
        // The shortcuts are sorted by id so the test does not depend on the order
        // getDynamicShortcuts returns; "hourList" sorts before "overList".
        shortcuts.sort(Comparator.comparing(ShortcutInfo::getId));
        assertEquals(2, shortcuts.size());
        assertEquals("hourList", shortcuts.get(0).getId());
        assertEquals(HourWorkActivity.class.getName(), shortcuts.get(0).getIntent().getComponent().getClassName());
        assertEquals("overList", shortcuts.get(1).getId());
        assertEquals(MainActivity.class.getName(), shortcuts.get(1).getIntent().getComponent().getClassName());
        for (ShortcutInfo s : shortcuts) assertEquals("shortcut", s.getIntent().getStringExtra("from"));

        SaveShare.saveValue(main, "checking", "10");
        main(null);
        assertEquals("10", SaveShare.getValue(main, "checking"));
    }

    private Fragment shown(MainActivity main) {
        // Returns the first fragment that is both marked visible to the user and resumed, or null
        // when none is.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f.getUserVisibleHint() && f.isResumed()) return f;
        return null;
    }

    @Test
    public void fromExtras() {
        // A "hourWork" extra opens on tab 1, and a "shortcut" extra opens the TakePhotoPopWin
        // dialog.
        MainActivity main = main("hourWork");
        assertEquals(1, pager(main).getCurrentItem());
        assertTrue(shown(main) instanceof HourWorkFragment);
        main("shortcut");
        TakePhotoPopWin pop = (TakePhotoPopWin) ShadowDialog.getLatestDialog();
        assertTrue(pop.isShowing());
    }

    @Test
    public void adFlagReopensSplashAfterBackground() throws Exception {
        MainActivity main = main(null);
        // These are real sleeps, not looper time: they give work on other threads the chance to
        // run, which idling the main looper alone would not.
        Thread.sleep(1500);
        // Without "is_open_ad", nothing is started.
        assertNull(shadowOf(main).getNextStartedActivity());
        SPStaticUtils.put("is_open_ad", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        ActivityManager am = app.getSystemService(ActivityManager.class);
        // A faked process list reports this app first in the background and then in the
        // foreground, with a pause after each change so the change is seen.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        shadowOf(am).setProcesses(Collections.singletonList(info));
        Thread.sleep(1500);
        info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        Thread.sleep(1500);
        // The short idle runs whatever was posted to the main thread, which starts the splash.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        controller.destroy();
        Thread.sleep(1500);
        // After destroy, no live thread may still have a stack frame mentioning AppStatus.
        for (Thread t : Thread.getAllStackTraces().keySet())
            assertFalse(Arrays.toString(t.getStackTrace()).contains("AppStatus"));
    }
}
