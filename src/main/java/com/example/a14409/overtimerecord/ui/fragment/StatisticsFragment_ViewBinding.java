/*
 * Connects StatisticsFragment to its layout. The constructor looks up each of the twelve text
 * views by id, stores them in the fragment's fields and routes clicks on work_info to the
 * fragment's onClick. unbind reverses all of this and may run only once per instance.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class StatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private StatisticsFragment target;

  /**
   * Kept so unbind can detach the listener installed on it.
   */
  private View viewWorkInfo;

  @UiThread
  public StatisticsFragment_ViewBinding(final StatisticsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or is not
    // a TextView, so a layout mismatch shows up at bind time rather than as a later null.
    target.add_money = Utils.findRequiredViewAsType(source, R.id.add_money, "field 'add_money'", TextView.class);
    target.add_day = Utils.findRequiredViewAsType(source, R.id.add_day, "field 'add_day'", TextView.class);
    target.add_hour = Utils.findRequiredViewAsType(source, R.id.add_hour, "field 'add_hour'", TextView.class);
    target.work_hour_money = Utils.findRequiredViewAsType(source, R.id.work_hour_money, "field 'work_hour_money'", TextView.class);
    target.work_money = Utils.findRequiredViewAsType(source, R.id.work_money, "field 'work_money'", TextView.class);
    target.work_hour = Utils.findRequiredViewAsType(source, R.id.work_hour, "field 'work_hour'", TextView.class);
    target.sunday_hour_money = Utils.findRequiredViewAsType(source, R.id.sunday_hour_money, "field 'sunday_hour_money'", TextView.class);
    target.sunday_money = Utils.findRequiredViewAsType(source, R.id.sunday_money, "field 'sunday_money'", TextView.class);
    target.sunday_hour = Utils.findRequiredViewAsType(source, R.id.sunday_hour, "field 'sunday_hour'", TextView.class);
    target.festival_hour_money = Utils.findRequiredViewAsType(source, R.id.festival_hour_money, "field 'festival_hour_money'", TextView.class);
    target.festival_money = Utils.findRequiredViewAsType(source, R.id.festival_money, "field 'festival_money'", TextView.class);
    target.festival_hour = Utils.findRequiredViewAsType(source, R.id.festival_hour, "field 'festival_hour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.work_info, "method 'onClick'");
    viewWorkInfo = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a fast
    // double tap does not start the activity twice.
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
    StatisticsFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add_money = null;
    target.add_day = null;
    target.add_hour = null;
    target.work_hour_money = null;
    target.work_money = null;
    target.work_hour = null;
    target.sunday_hour_money = null;
    target.sunday_money = null;
    target.sunday_hour = null;
    target.festival_hour_money = null;
    target.festival_money = null;
    target.festival_hour = null;

    // Removing the listener releases the anonymous listener, which captured the fragment through
    // target.
    viewWorkInfo.setOnClickListener(null);
    viewWorkInfo = null;
  }
}
