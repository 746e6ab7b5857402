package com.example.a14409.overtimerecord;

import butterknife.internal.DebouncingOnClickListener;

import android.arch.lifecycle.LiveData;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.ui.fragment.StatisticsAllViewFragment;
import com.example.a14409.overtimerecord.utils.AppMarketUtil;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.nineoldandroids.animation.ValueAnimator;

import org.robolectric.util.ReflectionHelpers;

/**
 * State that outlives one test's application under Robolectric: utilcode's cached preferences,
 * the store prompt's once-per-process flag, the statistics period (a fresh app has none), ButterKnife's click debounce (left off when a test ends
 * right after a bound click) and nineoldandroids' animation queues (whose clock restarts with
 * each test, so a queue left running never ends the next test's flips).
 */
public final class AppState {
    public static void reset() {
        SPStaticUtils.clear();
        SalaryUtils.salary.clear();
        AppMarketUtil.storeDialogShown = 0;
        LiveData<?> period = StatisticsAllViewFragment.TIME_SPACE_LIVE_DATA;
        ReflectionHelpers.setField(LiveData.class, period, "mData", ReflectionHelpers.getStaticField(LiveData.class, "NOT_SET"));
        ReflectionHelpers.setField(LiveData.class, period, "mVersion", -1);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        for (String queue : new String[]{"sAnimationHandler", "sAnimations", "sPendingAnimations", "sDelayedAnims", "sEndingAnims", "sReadyAnims"}) {
            ((ThreadLocal<?>) ReflectionHelpers.getStaticField(ValueAnimator.class, queue)).remove();
        }
    }
}
