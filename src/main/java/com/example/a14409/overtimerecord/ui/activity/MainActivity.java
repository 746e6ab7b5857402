/*
 * Hosts the app's tabbed main screen, where a ViewPager and a GradientTabStrip share one
 * GradientTabStripAdapter and each page change reports an analytics event. Intents that arrive at
 * creation or through onNewIntent are routed by their "from" extra, either to select a tab or to
 * open a bottom pop-up. When the "is_open_ad" preference is true, a background thread checks once
 * a second whether the app process is in the foreground. After a return from the background, it
 * posts to the main-thread handler to open SplashActivity. onDestroy ends that loop through the
 * shared stop flag, and onCreate registers two dynamic launcher shortcuts.
 */
package com.example.a14409.overtimerecord.ui.activity;

import am.widget.basetabstrip.BaseTabStrip;
import am.widget.gradienttabstrip.GradientTabStrip;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.graphics.drawable.IconCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.presenter.Interface.TakePhotoPopWinListener;
import com.example.a14409.overtimerecord.ui.adapter.GradientTabStripAdapter;
import com.example.a14409.overtimerecord.ui.fragment.HourWorkFragment;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.example.a14409.overtimerecord.utils.ShowPopUtils;
import com.example.a14409.overtimerecord.utils.Utils;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.baselibrary.utils.CommonUtils;
import com.jalbedor.sdk_3.Hs;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener, BaseTabStrip.OnItemClickListener {

    @BindView(R.id.tab_vp)
    ViewPager tabVp;
    @BindView(R.id.gts_gts_tabs)
    GradientTabStrip gtsGtsTabs;
    private GradientTabStripAdapter adapter;
    /**
     * Set to true by the polling thread while the app is in the background, and cleared when a
     * splash launch is scheduled, so one return to the foreground schedules one launch.
     */
    boolean isStartSplash;
    private ActivityManager activityManager;
    private String packageName;
    private boolean isAppFrondesk;
    /**
     * Loop flag for AppStatus: the thread resets it to false when it starts, and only onDestroy
     * sets it to true.
     */
    private boolean stop;
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    synchronized (this) {
                        isStartSplash = false;
                        Intent intent = new Intent(MainActivity.this, SplashActivity.class);
                        startActivity(intent);
                    }
                    break;
            }
        }
    };
    private String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadShortcuts();
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_main;
    }

    @Override
    protected void loadViewLayout() {
        CommonUtils.startPrivacyDialog(this, new CommonUtils.OnClick() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRight() {

            }
        });
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        try {
            // Seeds the "checking" preference with Utils.getMonth(3) only when it is absent, empty
            // or "0"; an existing non-zero value is kept.
            if (TextUtils.isEmpty(SaveShare.getValue(this, "checking")) || SaveShare.getValue(this, "checking").equals("0")) {
                SaveShare.saveValue(this, "checking", "" + Utils.getMonth(3));
            }
            // One adapter feeds both the pager and the tab strip, so both see the same set of
            // pages.
            adapter = new GradientTabStripAdapter(getSupportFragmentManager());
            tabVp.setAdapter(adapter);
            gtsGtsTabs.setAdapter(adapter);
            tabVp.addOnPageChangeListener(this);
            gtsGtsTabs.bindViewPager(tabVp);
            gtsGtsTabs.setOnItemClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        initAD();
        intentData(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Routes an intent delivered to the running activity the same way processLogic routes the
        // launch intent.
        intentData(intent);

    }

    /**
     * Dispatches on the "from" extra: "hourWork" selects tab 1 and marks every HourWorkFragment
     * visible, and "shortcut" opens the date pop-up. A missing extra or any other value does
     * nothing.
     */
    private void intentData(Intent intent) {
        if (intent != null && intent.hasExtra("from")) {
            if ("hourWork".equals(intent.getStringExtra("from"))) {
                gtsGtsTabs.performClick(1);
                //刷新Fragment
                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                for (Fragment fragment : fragments) {
                    if (fragment instanceof HourWorkFragment) {
                        fragment.setUserVisibleHint(true);
                    }
                }

            } else if ("shortcut".equals(intent.getStringExtra("from"))) {

                // Anchors the pop-up on the pager and passes today's date as yyyy-MM-dd. Its click
                // callback switches to tab 0 and calls onResume directly on every attached
                // fragment, so each re-runs its resume logic.
                ShowPopUtils.getInstance().showPopFormBottom(this,tabVp, DateUtils.currentTime("yyyy-MM-dd"), new TakePhotoPopWinListener() {
                    @Override
                    public void onClick(View v) {
                        gtsGtsTabs.performClick(0);
                        List<Fragment> fragments = getSupportFragmentManager().getFragments();
                        for (Fragment fragment : fragments) {
                            fragment.onResume();
                        }
                    }
                });

                // The event is reported when the pop-up opens, not when its button is pressed.
                ApiUtils.report("table_overtime_click");
            }
        }
    }

    /**
     * Does nothing unless the "is_open_ad" preference is true. The two fields set here are read by
     * appOnForeground on the polling thread.
     */
    private void initAD() {
        if (SPStaticUtils.getBoolean("is_open_ad")) {
            activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            packageName = getPackageName();
            // Starts a thread that polls until onDestroy sets stop to true.
            new Thread(new AppStatus()).start();
        }
    }

    /**
     * Called from the polling thread: it consumes the isStartSplash flag and posts message 2 with
     * a 10 ms delay, so the activity is started on the handler's thread.
     */
    public void showSplash() {
        if (isStartSplash) {
            isStartSplash = false;
            handler.sendEmptyMessageDelayed(2, 10);
        }
    }

    /**
     * Example: if the app goes to the background at second 5, polls at seconds 5 to 7 set
     * isStartSplash. The poll at second 8 finds the process in front, and showSplash schedules one
     * splash launch. Later polls find the flag false and do nothing.
     */
    private class AppStatus implements Runnable {

        @Override
        public void run() {
            stop = false;
            while (!stop) {

                // An exception from the foreground check is printed, and the loop tries again
                // after the one-second sleep.
                try {
                    if (appOnForeground()) {
                        isAppFrondesk = false;
                        showSplash();
                    } else {
                        isStartSplash = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    TimeUnit.SECONDS.sleep(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Scans the running processes for one whose name equals the package name and whose importance
     * is IMPORTANCE_FOREGROUND. A null process list counts as not in the foreground.
     */
    private boolean appOnForeground() {
        boolean isForeground = false;
        // activityManager and packageName are set by initAD before the loop starts.
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {

            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                isForeground = true;
                break;
            }
        }

        return isForeground;
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onSelectedClick(int position) {

    }

    @Override
    public void onDoubleClick(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions 0 to 2 each report their own event; every other position reports "mod_mine".
        switch (position) {
            case 0:
                ApiUtils.report("mod_overtime");
                break;
            case 1:
                ApiUtils.report("mod_parttime");
                break;
            case 2:
                ApiUtils.report("mod_statistics");
                break;
            default:
                ApiUtils.report("mod_mine");
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the polling loop exit at its next check, which can come up to about one second
        // later because of the sleep.
        stop = true;
        Hs.clear(this);
    }

    /**
     * Registers two dynamic shortcuts, "hourList" and "overList", both carrying the extra
     * from=shortcut. Below API 25 no shortcuts are added.
     */
    private void loadShortcuts() {
        // The platform ShortcutManager used below needs API 25 (N_MR1); dynamic shortcuts need no
        // pinning support.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            final ShortcutManager shortcutManager = (ShortcutManager) getSystemService(Context.SHORTCUT_SERVICE);
            final List<ShortcutInfo> shortcutInfos = new ArrayList<>();

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.putExtra("from", "shortcut");
            intent.setClassName(getBaseContext(), HourWorkActivity.class.getName());

            ShortcutInfoCompat hourWorkShortcut = new ShortcutInfoCompat.Builder(getBaseContext(), "hourList")
                    .setShortLabel("打工记录")
                    .setIcon(IconCompat.createWithResource(getBaseContext(), R.drawable.operation_working))     // 设置快捷方式图标
                    .setIntent(intent)    // 设置点击快捷方式的跳转，注意：这里是Intent，可以跳到系统，可以跳转其他app......
                    .build();

            shortcutInfos.add(hourWorkShortcut.toShortcutInfo());      // 把一个快捷方式图标塞进去



            // Retargets the same Intent object to MainActivity while keeping the from=shortcut
            // extra, so this shortcut reaches the pop-up branch of intentData.
            intent.setClassName(getBaseContext(), MainActivity.class.getName());
            ShortcutInfoCompat overtimeShortcut = new ShortcutInfoCompat.Builder(getBaseContext(), "overList")
                    .setShortLabel("加班记录")
                    .setIcon(IconCompat.createWithResource(getBaseContext(), R.drawable.operation_wot))     // 设置快捷方式图标
                    .setIntent(intent)    // 设置点击快捷方式的跳转，注意：这里是Intent，可以跳到系统，可以跳转其他app......
                    .build();

            shortcutInfos.add(overtimeShortcut.toShortcutInfo());      // 把一个快捷方式图标塞进去

            shortcutManager.addDynamicShortcuts(shortcutInfos);

        }
    }
}
