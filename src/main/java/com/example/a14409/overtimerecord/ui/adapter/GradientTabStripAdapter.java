/*
 * Feeds a four-tab bottom bar. Each tab gets its fragment, title, and a normal and a selected
 * icon. getItem derives the fragment from the title that getPageTitle returns, so the two switches
 * must use the same strings. Positions outside 1–3 fall back to the first tab's title, fragment
 * and icons. Tag badges are switched off.
 */
package com.example.a14409.overtimerecord.ui.adapter;

import am.widget.gradienttabstrip.GradientTabStrip;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.ui.fragment.HourWorkFragment;
import com.example.a14409.overtimerecord.ui.fragment.MyFragment;
import com.example.a14409.overtimerecord.ui.fragment.OvertimeFragment;
import com.example.a14409.overtimerecord.ui.fragment.StatisticsAllViewFragment;

public class GradientTabStripAdapter extends FragmentPagerAdapter implements GradientTabStrip.GradientTabAdapter {


    public GradientTabStripAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment  ;
        // Goes position → title → fragment. If a title is renamed in getPageTitle but not here,
        // that tab silently falls to the default OvertimeFragment.
        switch (getPageTitle(position).toString()) {
            case "记加班":
                fragment = new OvertimeFragment();break;
            case "记小时工":
                fragment = new HourWorkFragment();break;
            case "统计":
                fragment = new StatisticsAllViewFragment();break;
            case "我的":
                fragment = new MyFragment();break;
            default:
                fragment = new OvertimeFragment();
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title;
        // Position 0 and any out-of-range position both take the default title.
        switch (position) {
            case 1:
                title = "记小时工";break;
            case 2:
                title = "统计";break;
            case 3:
                title = "我的";break;
            default:
                title = "记加班";
        }

        return title;
    }

    @Override
    public Drawable getNormalDrawable(int position, Context context) {
        Drawable drawable;
        // Normal (unselected) icons use the "02" resources, while getSelectedDrawable uses the
        // matching "01" ones for the same positions.
        switch (position) {
            case 0:
                drawable = ContextCompat.getDrawable(context, R.mipmap.bottom_home02);break;
            case 1:
                drawable = ContextCompat.getDrawable(context, R.mipmap.bottom_time02);break;
            case 2:
                drawable = ContextCompat.getDrawable(context, R.mipmap.bottom_statistics02);break;
            case 3:
                drawable = ContextCompat.getDrawable(context, R.mipmap.bottom_personal02);break;
            default:
                drawable = ContextCompat.getDrawable(context, R.mipmap.bottom_home02);
        }
        return drawable;
    }

    @Override
    public Drawable getSelectedDrawable(int position, Context context) {
        Drawable drawable;
        switch (position) {
            case 0:
                drawable = ContextCompat.getDrawable(context, R.mipmap.bottom_home01);break;
            case 1:
                drawable = ContextCompat.getDrawable(context, R.mipmap.bottom_time01);break;
            case 2:
                drawable = ContextCompat.getDrawable(context, R.mipmap.bottom_statistics01);break;
            case 3:
                drawable = ContextCompat.getDrawable(context, R.mipmap.bottom_personal01);break;
            default:
                drawable = ContextCompat.getDrawable(context,R.mipmap.bottom_home01);
        }

        return drawable;
    }

    /**
     * Returning false disables tag badges for every tab, which is why getTag can return null.
     */
    @Override
    public boolean isTagEnable(int position) {
        return false;
    }

    @Override
    public String getTag(int position) {
        return null;
    }
}
