/*
 * Tests the report screen opened from MainActivity's weekly button: week and month totals, per-day
 * rows and navigation, and the link to the full record list. It also covers saving the report as
 * an image behind a storage permission, and the share page with its targets. setUp resets state,
 * fixes the cycle start at day 1 and the weekend rate at 75, and moves mon to Monday 00:00 of the
 * current week. Every week record and expected date is built from that anchor. Records are
 * inserted before open() so the screen reads them on creation.
 */
package com.example.a14409.overtimerecord.report;

import com.example.a14409.overtimerecord.AppState;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.activity.MainActivity;
import com.example.a14409.overtimerecord.ui.activity.RecordActivity;
import com.example.a14409.overtimerecord.ui.activity.RecordListActivity;
import com.example.a14409.overtimerecord.ui.activity.ShareActivity;
import com.example.a14409.overtimerecord.utils.DBUtils;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.example.a14409.overtimerecord.utils.SaveShare;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {
    /**
     * Monday of the current week after setUp; offsets are taken through plus() so this anchor
     * stays unchanged.
     */
    private final Calendar mon = Calendar.getInstance();
    private RecordActivity a;

    // ButterKnife's click debouncing re-enables clicks in a posted runnable: run it before the looper is reset
    @After
    public void tearDown() {
        shadowOf(getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        AppState.reset();
        SaveShare.saveValue(RuntimeEnvironment.getApplication(), "checking", "1");
        SalaryUtils.setNumber(Constents.OverTime.WEEKEND.getMoneyKey(), "75");
        mon.set(Calendar.HOUR_OF_DAY, 0);
        mon.set(Calendar.MINUTE, 0);
        mon.set(Calendar.SECOND, 0);
        mon.set(Calendar.MILLISECOND, 0);
        // Calendar numbers Sunday 1 and Monday 2, so a Wednesday (4) moves by 2 − 4 = −2 days, and
        // a Sunday goes back 6 to the Monday before it.
        mon.add(Calendar.DAY_OF_YEAR, mon.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? -6 : 2 - mon.get(Calendar.DAY_OF_WEEK));
    }

    /**
     * Works on a clone so the base calendar is left unchanged.
     */
    private static Calendar plus(Calendar c, int field, int n) {
        Calendar r = (Calendar) c.clone();
        r.add(field, n);
        return r;
    }

    /**
     * Weekend overtime on the given day; the remark is stored in the remake field.
     */
    private static void work(Calendar day, int hour, int minute, String remark) {
        Overtime o = new Overtime();
        o.setDate(day.getTime());
        o.hour = hour;
        o.minute = minute;
        o.multiple = "WEEKEND";
        o.remake = remark;
        DBUtils.insertOverTime(o);
    }

    /**
     * Formats in the default locale and time zone.
     */
    private static String f(Calendar c, String pattern) {
        return new SimpleDateFormat(pattern).format(c.getTime());
    }

    private void open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        main.findViewById(R.id.weekly).performClick();
        a = Robolectric.buildActivity(RecordActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Answers the system permission dialog that the last request opened. */
    private void answerPermission(int result) {
        // Reads the permission request Robolectric recorded and returns a result carrying the same
        // permission names and one grant code, as the system dialog would; -1 is PERMISSION_DENIED
        // and 0 is PERMISSION_GRANTED.
        Intent ask = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"))
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
        shadowOf(getMainLooper()).idle();
    }

    private void tap(int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Tab 1 switches the report from week to month.
     */
    private void month() {
        ((TabLayout) a.findViewById(R.id.title_tab)).getTabAt(1).select();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Reads a text view inside the i-th child of the record rows.
     */
    private String row(int i, int id) {
        return ((TextView) ((ViewGroup) a.findViewById(R.id.weekly_views)).getChildAt(i).findViewById(id)).getText().toString();
    }

    private void assertFigures(String max, String pro, String hours, String average, String run) {
        assertEquals(max, text(R.id.max_day));
        assertEquals(pro, text(R.id.pro_day));
        assertEquals(hours, text(R.id.weekly_hours));
        assertEquals(average, text(R.id.weekly_hours_average));
        assertEquals(run, text(R.id.weekly_days));
    }

    @Test
    public void weekReportShowsTotalsRowsAndMovesByWeekThenMonth() {
        // Monday 1:00, Tuesday 1:20 and Thursday 2:00 make 260 minutes, or 4.33 hours. Monday and
        // Tuesday are the only consecutive days, so the run figure is 2 days.
        work(mon, 1, 0, "赶工");
        work(plus(mon, Calendar.DAY_OF_YEAR, 1), 1, 20, null);
        work(plus(mon, Calendar.DAY_OF_YEAR, 3), 2, 0, null);
        open();
        assertEquals(f(mon, "MM月dd日") + "-" + f(plus(mon, Calendar.DAY_OF_YEAR, 6), "MM月dd日"), text(R.id.weekly_date_pre));
        // 260 minutes over 3 records: 86.67 minutes, so 1.44, not the 1.43 of whole minutes
        assertFigures("7", "3", "4.33小时", "1.44小时", "2天");
        assertEquals(3, ((ViewGroup) a.findViewById(R.id.weekly_views)).getChildCount());
        assertEquals(f(mon, "MM/dd") + "周一", row(0, R.id.weekly_date));
        assertEquals("备注：赶工", row(0, R.id.weekly_info));
        // 1 h 20 min is 4/3 hour, and 4/3 × 75 = 100.00.
        assertEquals("¥100.00", row(1, R.id.weekly_price));
        assertEquals("1.33小时", row(1, R.id.weekly_time));
        // Three rows fit, so the more link stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.weekly_list_more).getVisibility());
        assertTrue(text(R.id.info).startsWith("您本周加了3天班，总计加班4.33小时"));

        // There is no later week to show: the count is still 3 after moving right.
        tap(R.id.weekly_date_right);
        assertEquals("3", text(R.id.pro_day));
        tap(R.id.weekly_date_left);
        assertEquals(f(plus(mon, Calendar.DAY_OF_YEAR, -7), "MM月dd日") + "-" + f(plus(mon, Calendar.DAY_OF_YEAR, -1), "MM月dd日"), text(R.id.weekly_date_pre));
        // An empty week still spans 7 days, and its rows are replaced by the no-records
        // placeholder.
        assertFigures("7", "0", "0小时", "0小时", "0天");
        assertNotNull(CalendarActivityTest.find(a.findViewById(R.id.weekly_views), "暂无记录"));
        tap(R.id.weekly_date_right);
        assertEquals("3", text(R.id.pro_day));

        month();
        Calendar now = Calendar.getInstance();
        // The month view opens on the current month, with its length as the day count.
        assertEquals(f(now, "yyyy年MM月"), text(R.id.weekly_date_pre));
        assertEquals(String.valueOf(now.getActualMaximum(Calendar.DAY_OF_MONTH)), text(R.id.max_day));
    }

    @Test
    public void monthStreakCountsTheLastRunAndMoreOpensTheRecordList() {
        Calendar first = Calendar.getInstance();
        first.add(Calendar.MONTH, -2);
        // Day 1 two months back, at midnight.
        first.set(first.get(Calendar.YEAR), first.get(Calendar.MONTH), 1, 0, 0, 0);
        // Eight one-hour records on offsets 0, 1 and 3 to 8; the leave on offset 2 splits them
        // into runs of 2 and 6 days.
        for (int d : new int[]{0, 1, 3, 4, 5, 6, 7, 8}) work(plus(first, Calendar.DAY_OF_YEAR, d), 1, 0, null);
        CalendarActivityTest.record(plus(first, Calendar.DAY_OF_YEAR, 2), "LEAVE", 3, 0, null);
        open();
        month();
        tap(R.id.weekly_date_left);
        tap(R.id.weekly_date_left);
        assertEquals(f(first, "yyyy年MM月"), text(R.id.weekly_date_pre));
        // 8 records and 8.00 hours give an average of 1.00, and the run figure is 6, the days 3 to
        // 8.
        assertFigures(String.valueOf(first.getActualMaximum(Calendar.DAY_OF_MONTH)), "8", "8.00小时", "1.00小时", "6天");
        // Seven of the eight records appear as rows, and the more link opens the list holding all
        // eight for the whole month.
        assertEquals(7, ((ViewGroup) a.findViewById(R.id.weekly_views)).getChildCount());
        tap(R.id.weekly_list_more);
        RecordListActivity list = Robolectric.buildActivity(RecordListActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idle();
        // Last day of that month, for the list's date range.
        Calendar last = plus(first, Calendar.DAY_OF_MONTH, first.getActualMaximum(Calendar.DAY_OF_MONTH) - 1);
        assertEquals(f(first, "MM/dd") + "-" + f(last, "MM/dd"), ((TextView) list.findViewById(R.id.data)).getText().toString());
        assertEquals(8, ((RecyclerView) list.findViewById(R.id.listview)).getAdapter().getItemCount());
        list.findViewById(R.id.title_back).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(list.isFinishing());
    }

    @Test
    public void saveAsksPermissionThenWritesImageAndShareCardSends() throws Exception {
        work(mon, 1, 30, null);
        open();
        tap(R.id.save);
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // Denial shows a dialog asking for the permission and saves nothing, so no toast appears.
        answerPermission(-1);
        assertEquals("需要保存文件的权限", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
        tap(R.id.save);
        // The grant is also set on the application so that the app's own permission check passes
        // alongside the result.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answerPermission(0);
        assertEquals("保存成功，请查看图库", ShadowToast.getTextOfLatestToast());
        // The report image is written to save_temp.png in the external cache.
        assertTrue(new File(a.getExternalCacheDir(), "save_temp.png").length() > 0);

        tap(R.id.share);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idle();
        // The share page repeats each of these figures from the report.
        for (int id : new int[]{R.id.max_day, R.id.pro_day, R.id.weekly_date_pre, R.id.weekly_hours, R.id.weekly_hours_average, R.id.weekly_days, R.id.info, R.id.weekly_msg})
            assertEquals(text(id), ((TextView) share.findViewById(id)).getText().toString());
        for (int id : new int[]{R.id.share_wx, R.id.share_wx_space}) {
            // Resetting toasts before each click makes each assertion see that click's own toast.
            ShadowToast.reset();
            share.findViewById(id).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        }
        // Registers an activity under that package that accepts ACTION_SEND of images, so the
        // share button finds a target.
        ComponentName qq = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.Share");
        shadowOf(share.getPackageManager()).addActivityIfNotPresent(qq);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(share.getPackageManager()).addIntentFilterForActivity(qq, filter);
        share.findViewById(R.id.share_qq).performClick();
        // The image goes out as a content URI, and its file is written to temp_share.png in the
        // internal cache.
        Uri uri = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertTrue(new File(share.getCacheDir(), "temp_share.png").length() > 0);
    }
}
