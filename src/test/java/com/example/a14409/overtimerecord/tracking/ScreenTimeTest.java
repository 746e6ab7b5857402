/*
 * Checks the app's screen-time tracker, a LifeCallBack the application registers, which sums each
 * past day's visits per screen and reports them. The test fills the tracker's ObjectBox box
 * through reflection with visits from two days back. It then shows and pauses the splash screen,
 * after which the tracker must clear those visits and log one report per screen and one day total
 * under the ApiUtils tag. Both results come off the test thread, so each is polled with sleeps.
 */
package com.example.a14409.overtimerecord.tracking;

import android.app.Application;

import com.example.a14409.overtimerecord.ui.activity.SplashActivity;
import com.jalbedor.aclife.ActLifeBean;
import com.jalbedor.aclife.LifeCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.objectbox.Box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

@RunWith(RobolectricTestRunner.class)
public class ScreenTimeTest {

    private static ActLifeBean bean(String name, long start, long end) {
        ActLifeBean b = new ActLifeBean();
        ReflectionHelpers.setField(b, "name", name);
        ReflectionHelpers.setField(b, "startTime", start);
        ReflectionHelpers.setField(b, "endTime", end);
        return b;
    }

    @Test
    public void appTracksScreensAndReportsOldDays() throws Exception {
        // ObjectBox's JVM native library is served for x86_64 only; elsewhere the app runs untracked.
        assumeTrue(System.getProperty("os.arch").matches("amd64|x86_64"));
        Application app = RuntimeEnvironment.getApplication();
        LifeCallBack tracker = null;
        // Reads the application's private callback list to reach the tracker instance.
        for (Object c : ReflectionHelpers.<List<?>>getField(app, "mActivityLifecycleCallbacks"))
            if (c instanceof LifeCallBack) tracker = (LifeCallBack) c;
        assertNotNull("LifeCallBack not registered (ObjectBox bound to another Robolectric sandbox?)", tracker);
        Box<ActLifeBean> box = ReflectionHelpers.getField(tracker, "actLifeBeanBox");
        // Two days back, so all three visits fall on a past day.
        long day = System.currentTimeMillis() - 2 * 86400000L;
        // Visits of 30 s and 60 s to MainActivity and 45.5 s to SalaryActivity.
        box.put(bean("ui.activity.MainActivity", day, day + 30000));
        box.put(bean("ui.activity.SalaryActivity", day + 40000, day + 85500));
        box.put(bean("ui.activity.MainActivity", day + 90000, day + 150000));
        Robolectric.buildActivity(SplashActivity.class).setup().pause();
        // Waits up to 10 s until only the splash visit is left.
        for (int i = 0; i < 100 && box.count() > 1; i++) Thread.sleep(100);
        List<ActLifeBean> left = box.getAll();
        assertEquals(1, left.size());
        assertEquals("ui.activity.SplashActivity", ReflectionHelpers.getField(left.get(0), "name"));
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(day + 30000));
        List<String> reports = new ArrayList<>();
        // Waits up to 5 s for three app_ reports, reading the log again each time.
        for (int i = 0; i < 50 && reports.size() < 3; i++, Thread.sleep(100)) {
            reports.clear();
            for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("ApiUtils"))
                if (l.msg.startsWith("app_")) reports.add(l.msg);
        }
        assertEquals(3, reports.size());
        assertTrue(reports.contains("app_act_life:" + date + ":ui.activity.MainActivity:90"));
        // 45 500 ms is reported as 45, so seconds are not rounded up.
        assertTrue(reports.contains("app_act_life:" + date + ":ui.activity.SalaryActivity:45"));
        // The day total, 90 + 45 = 135, must come after the per-screen reports.
        assertEquals("app_use_life:" + date + ":135", reports.get(2));
    }
}
