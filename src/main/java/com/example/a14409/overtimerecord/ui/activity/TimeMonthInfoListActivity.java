/*
 * Shows records for a one-month window in tabs. The window starts at midnight on the configured
 * start day, in the month of the saved "now_show_time" or the current time. The arrows move the
 * window by one month. upTimeShow labels the range and posts it to mTimeSpace, which the tab
 * adapter receives in setListener.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.arch.lifecycle.MutableLiveData;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.bean.TimeSpace;
import com.example.a14409.overtimerecord.ui.adapter.TimeInfoAdapter;
import com.example.a14409.overtimerecord.utils.SaveShare;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimeMonthInfoListActivity extends BaseActivity {
    @BindView(R.id.tab_tl_indicator)
    TabLayout tab_tl_indicator;
    @BindView(R.id.tab_vp)
    ViewPager tab_vp;
    @BindView(R.id.data)
    TextView data;

    /**
     * Start of the current window; the arrow handlers shift it in place, and upTimeShow reads it.
     */
    Calendar mCalendar = Calendar.getInstance();
    /**
     * LiveData keeps the latest window, so an observer added after a post still receives it.
     * postValue delivers the value on the main thread.
     */
    MutableLiveData<TimeSpace> mTimeSpace = new MutableLiveData<>();

    @Override
    protected int getContentId() {
        return R.layout.activity_times_infolist;
    }

    @Override
    protected void loadViewLayout() {

    }

    @Override
    protected void bindViews() {

    }

    @OnClick({R.id.the_left, R.id.title_back, R.id.the_right})
    public void onClick(View view) {
        if (R.id.the_left == view.getId()) {
            // Calendar.add keeps the day but clamps it to the target month's length, and the
            // clamped day stays in mCalendar. A start on the 31st becomes the 28th or 29th after
            // passing February and stays there.
            mCalendar.add(Calendar.MONTH, -1);
            upTimeShow();
        } else if (R.id.title_back == view.getId()) {
            onBackPressed();
        } else if (R.id.the_right == view.getId()) {
            mCalendar.add(Calendar.MONTH, 1);
            upTimeShow();
        }

    }

    protected void upTimeShow() {
        SimpleDateFormat format = new SimpleDateFormat("MM.dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(mCalendar.getTime());
        // The end is one month on, minus one millisecond, which is the last instant before the
        // next window. A start of 03.15 00:00 ends at 04.14 23:59:59.999 and is shown as "03.15 —
        // 04.14".
        cal.add(Calendar.MONTH, 1);
        cal.add(Calendar.MILLISECOND, -1);
        data.setText(format.format(mCalendar.getTime()) + " — " + format.format(cal.getTime()));
        TimeSpace span = new TimeSpace();
        span.startTime = mCalendar.getTimeInMillis();
        span.endTime = cal.getTimeInMillis();
        mTimeSpace.postValue(span);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The stored start day is a Double and is truncated to an int below.
        Double startDay = SaveShare.getNumberValue(Utils.getApp(), "checking");
        long time = SPStaticUtils.getLong("now_show_time", System.currentTimeMillis());
        mCalendar.setTimeInMillis(time);
        // Calendar is lenient, so a start day beyond the month's length rolls into the next month;
        // for example, 31 in April gives May 1.
        mCalendar.set(Calendar.DATE, startDay.intValue());
        mCalendar.set(Calendar.HOUR_OF_DAY, 0);
        mCalendar.set(Calendar.MINUTE, 0);
        mCalendar.set(Calendar.SECOND, 0);
        mCalendar.set(Calendar.MILLISECOND, 0);
        upTimeShow();
    }

    @Override
    protected void setListener() {
        TimeInfoAdapter mAdapter = new TimeInfoAdapter(getSupportFragmentManager(), this);
        mAdapter.setTimeLive(mTimeSpace);
        tab_vp.setAdapter(mAdapter);
        tab_tl_indicator.setupWithViewPager(tab_vp);
        tab_tl_indicator.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager builds the tabs from the adapter, so the custom views must be set
        // afterwards, one per tab index.
        for (int i = 0; i < tab_tl_indicator.getTabCount(); i++) {
            TabLayout.Tab tab = tab_tl_indicator.getTabAt(i);
            tab.setCustomView(mAdapter.getTabView(i));//为每个Tab设置自定义视图
        }
    }
}
