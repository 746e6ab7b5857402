/*
 * Statistics screen: it shows one period, from a stored day of the month up to one millisecond
 * before the same day a month later. Arrows move the period a month at a time, and a tab pager of
 * child fragments sits below. Each time the period changes, loadViewLayout rewrites the date
 * label, saves the start time under "now_show_time" and posts a TimeSpace to the static
 * TIME_SPACE_LIVE_DATA for any observer. Tab selections are reported by name through ApiUtils.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.arch.lifecycle.MutableLiveData;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.bean.TimeSpace;
import com.example.a14409.overtimerecord.ui.adapter.SimpleFragmentPagerAdapter;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.example.a14409.overtimerecord.utils.ViewUtils;
import com.jalbedor.baselibrary.utils.ApiUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class StatisticsAllViewFragment extends Fragment {
    //当前选择时间
    public static final MutableLiveData<TimeSpace> TIME_SPACE_LIVE_DATA = new MutableLiveData<>();
    @BindView(R.id.the_left)
    ImageView theLeft;
    @BindView(R.id.the_right)
    ImageView theRight;
    @BindView(R.id.tab_tl_indicator)
    TabLayout tabTlIndicator;
    @BindView(R.id.tab_vp)
    ViewPager tabVp;
    @BindView(R.id.data)
    TextView data;

    /**
     * Start of the shown period; the arrows shift it by a month, and loadViewLayout derives
     * everything else from it.
     */
    Calendar mCalendar = Calendar.getInstance();
    Unbinder mBind = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The stored "checking" number sets the period's start day of the month. A Calendar is
        // lenient by default, so a day past the month's end rolls into the next month.
        Double day = SaveShare.getNumberValue(Utils.getApp(),"checking");
        mCalendar.set(Calendar.DATE, day.intValue());
        // Time fields are zeroed so the period starts at midnight.
        mCalendar.set(Calendar.HOUR_OF_DAY,0);
        mCalendar.set(Calendar.MINUTE,0);
        mCalendar.set(Calendar.SECOND,0);
        mCalendar.set(Calendar.MILLISECOND,0);

        return inflater.inflate(R.layout.fragment_statistics , null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtils.configTitle(view);

        // Binding must come before the three calls below, which all use bound views.
        mBind = ButterKnife.bind(this, view);

        loadViewLayout();

        processLogic();

        setListener();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Skips unbinding when onViewCreated never set mBind.
        if(mBind!=null){
            mBind.unbind();
        }
    }

    protected void loadViewLayout(){


        SimpleDateFormat dateFormat=new SimpleDateFormat("MM.dd");
        Calendar periodEnd = Calendar.getInstance(); //获得一个日历的实例
        //这是输入的月的最后一天
        periodEnd.setTime(mCalendar.getTime());
        // Example: a start of 03.15 00:00 gives an end of 04.14 23:59:59.999, so the label reads
        // 03.15 — 04.14.
        periodEnd.add(Calendar.MONTH,1);
        periodEnd.add(Calendar.MILLISECOND,-1);//减一毫秒，得到本周期的最后一刻

        data.setText(dateFormat.format(mCalendar.getTime())+" — "+dateFormat.format(periodEnd.getTime()));

        SPStaticUtils.put("now_show_time" , mCalendar.getTimeInMillis());

        TimeSpace timeSpace = new TimeSpace();
        timeSpace.startTime=mCalendar.getTimeInMillis();
        timeSpace.endTime=periodEnd.getTimeInMillis();

        // postValue hands the value to the main thread later; if several posts land before then,
        // observers get only the latest.
        TIME_SPACE_LIVE_DATA.postValue(timeSpace);
    }

    protected void setListener(){
        theLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calendar.add clamps the day to the target month's length, e.g. 31 Mar minus one
                // month gives 28 or 29 Feb. Later steps keep that clamped day.
                mCalendar.add(Calendar.MONTH,-1);
                loadViewLayout();
            }
        });

        theRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendar.add(Calendar.MONTH,1);
                loadViewLayout();
            }
        });

        tabTlIndicator.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reports which tab was picked; every position past 1 is reported as the third
                // kind.
                switch (tab.getPosition()) {
                    case 0:
                        ApiUtils.report("overtime_stat");
                        break;
                    case 1:
                        ApiUtils.report("monthlysalary_stat");
                        break;
                    default:
                        ApiUtils.report("flights_stat");
                        break;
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
    protected void processLogic(){
        // Any exception while building the pager is printed and swallowed, so the screen still
        // opens.
        try {
            SimpleFragmentPagerAdapter adapter=new SimpleFragmentPagerAdapter(getChildFragmentManager(),getActivity());

            tabVp.setAdapter(adapter);

            tabTlIndicator.setupWithViewPager(tabVp);
            tabTlIndicator.setTabMode(TabLayout.MODE_FIXED);

            for (int i = 0; i < tabTlIndicator.getTabCount(); i++) {
                TabLayout.Tab tab = tabTlIndicator.getTabAt(i);
                // Each tab gets its custom view from the adapter at the same index.
                tab.setCustomView(adapter.getTabView(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
