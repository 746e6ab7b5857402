/*
 * Binds StatisticsAllViewFragment's arrows, tab strip, pager and date label by id, casting each to
 * its declared type, and nulls them all on unbind. The fragment keeps this object as its Unbinder
 * and calls unbind from onDestroyView.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class StatisticsAllViewFragment_ViewBinding implements Unbinder {
  private StatisticsAllViewFragment target;

  @UiThread
  public StatisticsAllViewFragment_ViewBinding(StatisticsAllViewFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so the layout must
    // contain all five views.
    target.theLeft = Utils.findRequiredViewAsType(source, R.id.the_left, "field 'theLeft'", ImageView.class);
    target.theRight = Utils.findRequiredViewAsType(source, R.id.the_right, "field 'theRight'", ImageView.class);
    target.tabTlIndicator = Utils.findRequiredViewAsType(source, R.id.tab_tl_indicator, "field 'tabTlIndicator'", TabLayout.class);
    target.tabVp = Utils.findRequiredViewAsType(source, R.id.tab_vp, "field 'tabVp'", ViewPager.class);
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsAllViewFragment target = this.target;
    // Only one unbind is allowed per binding; the first call nulls target, so any later call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.theLeft = null;
    target.theRight = null;
    target.tabTlIndicator = null;
    target.tabVp = null;
    target.data = null;
  }
}
