/*
 * Supplies the three statistics pages to a ViewPager and their titles to the tabs. getCount comes
 * from tabTitles, so the titles array and the getItem switch must grow together.
 */
package com.example.a14409.overtimerecord.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.ui.fragment.ElseFragment;
import com.example.a14409.overtimerecord.ui.fragment.MonthlyFragment;
import com.example.a14409.overtimerecord.ui.fragment.StatisticsFragment;

/**
 * The statistics tab's three pages: overtime, monthly salary and shifts. Each page follows
 * StatisticsAllViewFragment.TIME_SPACE_LIVE_DATA itself.
 */
public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private String[] tabTitles = new String[]{"加班", "月薪", "班次"};

    public SimpleFragmentPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment is stored for the position, so
        // each page is built once per FragmentManager; any position past 1 gives ElseFragment.
        switch (position) {
            case 0:
                return new StatisticsFragment();
            case 1:
                return new MonthlyFragment();
            default:
                return new ElseFragment();
        }
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    public View getTabView(int position) {
        // Inflating with a null parent means the root's layout_width and layout_height in
        // activity_tabview are not applied when the view is built.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_tabview, null);
        ((TextView) view.findViewById(R.id.textView)).setText(tabTitles[position]);
        return view;
    }
}
