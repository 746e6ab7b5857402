/*
 * Shows a tabbed report screen whose container R.id.week_fragment holds a RecordWeekFragment
 * configured by a "type" argument. loadViewLayout places a weekly fragment first. Each tab
 * selection then replaces it with a new fragment, weekly for tab 0 and monthly for any other tab,
 * and reports an analytics event naming that report. Reselecting the current tab does nothing, and
 * the back view closes the screen through onBackPressed.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.ui.fragment.RecordWeekFragment;
import com.jalbedor.baselibrary.utils.ApiUtils;

public class RecordActivity extends BaseActivity  {


    @BindView(R.id.title_tab)
    TabLayout title_tab;


    @Override
    protected int getContentId() {
        return R.layout.activity_record;
    }

    @Override
    protected void loadViewLayout() {
        RecordWeekFragment recordWeekFragment = new RecordWeekFragment();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        Bundle bundle = new Bundle();
        //0为月  1 为周
        bundle.putInt("type",RecordWeekFragment.TYPE_CYCLE_WEEK);
        // Arguments are attached before the replace so the new fragment has its cycle type when it
        // is created.
        recordWeekFragment.setArguments(bundle);

        //把创建的RecordWeekFragment添加到这里
        fragmentTransaction.replace(R.id.week_fragment ,recordWeekFragment);
        //提交
        fragmentTransaction.commit();
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        title_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 获取FragmentTransaction
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                RecordWeekFragment recordWeekFragment = new RecordWeekFragment();
                Bundle bundle = new Bundle();
                // Any tab other than position 0 gets the monthly cycle.
                if (tab.getPosition()==0){
                    bundle.putInt("type",RecordWeekFragment.TYPE_CYCLE_WEEK);
                }else {
                    bundle.putInt("type",RecordWeekFragment.TYPE_CYCLE_MONTH);
                }
                recordWeekFragment.setArguments(bundle);

                //把创建的RecordWeekFragment添加到这里
                fragmentTransaction.replace(R.id.week_fragment ,recordWeekFragment);
                //提交
                fragmentTransaction.commit();

                // Tab 0 reports the weekly event and any other tab reports the monthly one,
                // matching the fragment type chosen above.
                if (tab.getPosition()==0){
                    ApiUtils.report("weeklyreport_click");
                }else {
                    ApiUtils.report("monthlyreport_click");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            onBackPressed();
        } else if (view.getId() == R.id.back) {
            onBackPressed();
        }
    }
}
