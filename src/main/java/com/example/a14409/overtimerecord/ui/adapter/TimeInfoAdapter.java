/*
 * A two-page pager showing overtime details and leave details. Each page is a new TimeListFragment
 * told its record type through a "type" argument. All pages share the LiveData time range passed
 * to setTimeLive. Tab labels are not page titles; they come from getTabView.
 */
package com.example.a14409.overtimerecord.ui.adapter;

import android.annotation.SuppressLint;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.bean.TimeSpace;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.fragment.ElseFragment;
import com.example.a14409.overtimerecord.ui.fragment.TimeListFragment;

public class TimeInfoAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private String[] tabTitles = new String[]
            {"加班明细", "请假明细"};

    public TimeInfoAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;

    }
    /**
     * Must be set through setTimeLive before pages are created. getItem passes the current value
     * to every new fragment, and it is null until then.
     */
    MutableLiveData<TimeSpace> mTimeSpace;
    @Override
    public Fragment getItem(int position) {
        TimeListFragment fragment = new TimeListFragment();
        fragment.setTimeLive(mTimeSpace);
        Bundle args = new Bundle();
        // Position 0 lists WORK records and position 1 lists LEAVE records. Any other position
        // gets an ElseFragment, and the prepared TimeListFragment is dropped.
        switch (position) {
            case 0:
                args.putString("type", Constents.OverTime_Type.WORK.name());
                break;
            case 1:
                args.putString("type", Constents.OverTime_Type.LEAVE.name());
                break;
            default:
                return new ElseFragment();
        }

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns null because tab labels are built by getTabView instead.
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page. Each rebuilt page is
        // created through getItem with the current mTimeSpace.
        return PagerAdapter.POSITION_NONE;
    }

    @SuppressLint("ResourceAsColor")
    public View getTabView(int position) {
        View view = null;
        // Errors are printed rather than thrown. A position outside 0–1 fails after inflation, so
        // a view is returned with its text left unset.
        try {
            view = LayoutInflater.from(context).inflate(R.layout.activity_tabview, null);
            TextView tv = view.findViewById(R.id.textView);
            tv.setText(tabTitles[position]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    public void setTimeLive(MutableLiveData<TimeSpace> timeSpace) {
        mTimeSpace = timeSpace;
    }
}
