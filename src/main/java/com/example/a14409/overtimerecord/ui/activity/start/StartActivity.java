/*
 * Runs a five-page setup wizard inside a pager that cannot be swiped. Each page fragment is handed
 * this activity's Guava EventBus in setListener and posts plain string commands, which onEvent
 * turns into page moves. A command starts with the posting fragment's class name: a ":back" suffix
 * steps back one page, and no suffix steps forward and reports a "pN_finish" event. The last
 * page's forward command and the skip view both open MainActivity and close this screen. Page
 * selections report "pN_num" through ApiUtils.
 */
package com.example.a14409.overtimerecord.ui.activity.start;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.restful.ui.IFragmentSetEvent;
import com.example.a14409.overtimerecord.ui.activity.MainActivity;
import com.example.a14409.overtimerecord.ui.fragment.SetAppInfoCycleFragment;
import com.example.a14409.overtimerecord.ui.fragment.SetAppInfoFragment;
import com.example.a14409.overtimerecord.ui.fragment.SetAppInfoMoneyFragment;
import com.example.a14409.overtimerecord.ui.fragment.SetAppInfoOverFragment;
import com.example.a14409.overtimerecord.ui.fragment.SetAppinfoMultipleFragment;
import com.example.a14409.overtimerecord.ui.view.NoScrollViewPager;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.xuexiang.xui.utils.StatusBarUtils;

public class StartActivity extends BaseActivity implements View.OnClickListener {
    /**
     * One bus per activity instance, registered in onCreate and unregistered in onDestroy, so only
     * fragments given this instance can reach onEvent.
     */
    protected EventBus mBus = new EventBus();
    /**
     * The array order is the pager order: index i is page i, and the reported event names use i +
     * 1. The single-step moves in onEvent rely on this sequence.
     */
    Fragment[] fragments = {new SetAppInfoFragment(), new SetAppInfoMoneyFragment(),
            new SetAppinfoMultipleFragment(), new SetAppInfoCycleFragment(), new SetAppInfoOverFragment()};
    @BindView(R.id.start_viewpager)
    NoScrollViewPager pager;
    @BindView(R.id.start_skip)
    View mSkip;

    @Override
    protected int getContentId() {
        return R.layout.activity_start;
    }

    @Override
    protected void loadViewLayout() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarLightMode(this);
        mBus.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBus.unregister(this);
    }

    /**
     * split on ":" turns "Name:back" into split[1] = "back"; any other suffix does nothing, and a
     * bare name advances. Prefixes are tested in order, and the first match wins.
     */
    @Subscribe
    public void onEvent(String cmd) {
        String[] split = cmd.split("\\:");
        if (cmd.startsWith(SetAppInfoFragment.class.getName())) {
            if (split.length > 1) {
                if ("back".equals(split[1])) {
                    // On the first page the override of onBackPressed sees position 0 and closes
                    // the screen instead of stepping back.
                    onBackPressed();
                }
            } else {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                ApiUtils.report("p1_finish");
            }
        } else if (cmd.startsWith(SetAppInfoMoneyFragment.class.getName())) {
            if (split.length > 1) {
                if ("back".equals(split[1])) {
                    pager.setCurrentItem(pager.getCurrentItem() - 1);
                }
            } else {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                ApiUtils.report("p2_finish");
            }
        } else if (cmd.startsWith(SetAppinfoMultipleFragment.class.getName())) {
            if (split.length > 1) {
                if ("back".equals(split[1])) {
                    pager.setCurrentItem(pager.getCurrentItem() - 1);
                }
            } else {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                ApiUtils.report("p3_finish");
            }
        } else if (cmd.startsWith(SetAppInfoCycleFragment.class.getName())) {
            if (split.length > 1) {
                if ("back".equals(split[1])) {
                    pager.setCurrentItem(pager.getCurrentItem() - 1);
                }
            } else {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                ApiUtils.report("p4_finish");
            }
        } else if (cmd.startsWith(SetAppInfoOverFragment.class.getName())) {
            if (split.length > 1) {
                if ("back".equals(split[1])) {
                    pager.setCurrentItem(pager.getCurrentItem() - 1);
                }
            } else {
                // Calls super.onBackPressed directly, bypassing the page-stepping override, so the
                // activity finishes behind the newly started MainActivity.
                startActivity(new Intent(StartActivity.this, MainActivity.class));
                super.onBackPressed();
                ApiUtils.report("p5_finish");
            }
        }
    }


    @Override
    protected void bindViews() {
        // The adapter hands out the pre-built instances from the fragments array rather than
        // creating new ones per position.
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Together the two checks show the skip view only on positions 1 and 2. For
                // example, position 3 fails the first test and gets GONE, and position 0 passes it
                // but is hidden by the second test.
                if (position > 2) {
                    mSkip.setVisibility(View.GONE);
                } else {
                    mSkip.setVisibility(View.VISIBLE);
                }
                if (position == 0) {
                    mSkip.setVisibility(View.GONE);
                }
                ApiUtils.report(String.format("p%d_num", position + 1));
            }
        });
        // onPageSelected is not called for the page shown at start, so the first page's view is
        // reported here.
        ApiUtils.report("p1_num");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        mSkip.setOnClickListener(this);
        // Every page must implement IFragmentSetEvent, or this cast throws ClassCastException.
        for (Fragment fragment : fragments) {
            ((IFragmentSetEvent) fragment).event(mBus);
        }
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(StartActivity.this, MainActivity.class));
        super.onBackPressed();
        // The current page number is reported, so skipping from position 1 sends "p2_skip".
        ApiUtils.report(String.format("p%d_skip", pager.getCurrentItem() + 1));
    }

    @Override
    public void onBackPressed() {
        // A back press steps back one page, as the pages' back commands do; on page 0 it closes
        // the screen.
        if (pager.getCurrentItem() > 0) {
            pager.setCurrentItem(pager.getCurrentItem() - 1);
        } else {
            super.onBackPressed();
        }
    }
}
