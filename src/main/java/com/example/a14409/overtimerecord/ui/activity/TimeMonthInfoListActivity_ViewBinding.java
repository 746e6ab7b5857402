/*
 * Binds TimeMonthInfoListActivity's TabLayout, ViewPager and date text. It routes clicks on the
 * the_left, title_back and the_right views to one onClick, which must tell them apart by view.
 * unbind clears the three fields, then detaches and drops the three click views it held. It throws
 * IllegalStateException if called again.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class TimeMonthInfoListActivity_ViewBinding implements Unbinder {
  private TimeMonthInfoListActivity target;

  private View theLeftView;
  private View titleBackView;
  private View theRightView;

  @UiThread
  public TimeMonthInfoListActivity_ViewBinding(TimeMonthInfoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeMonthInfoListActivity_ViewBinding(final TimeMonthInfoListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or the view has another type,
    // so any layout change must keep all six ids.
    target.tab_tl_indicator = Utils.findRequiredViewAsType(source, R.id.tab_tl_indicator, "field 'tab_tl_indicator'", TabLayout.class);
    target.tab_vp = Utils.findRequiredViewAsType(source, R.id.tab_vp, "field 'tab_vp'", ViewPager.class);
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
    // Only a method is bound to this id, so the view is held in theLeftView rather than in a field
    // of the activity.
    view = Utils.findRequiredView(source, R.id.the_left, "method 'onClick'");
    theLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.the_right, "method 'onClick'");
    theRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeMonthInfoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_tl_indicator = null;
    target.tab_vp = null;
    target.data = null;

    // Each listener is removed before its reference is nulled, since afterwards the view could no
    // longer be reached.
    theLeftView.setOnClickListener(null);
    theLeftView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    theRightView.setOnClickListener(null);
    theRightView = null;
  }
}
