/*
 * Wires the weekly record layout to RecordWeekFragment's fields: the constructor looks up each
 * required view in source, assigns it to the target, and routes five clickable views (list more,
 * date left and right, save, share) to the target's single onClick, which has to tell them apart
 * by the view it is passed. The clickable views are also kept in private fields so unbind can
 * detach their listeners. unbind nulls the target's fields and these references, and may run only
 * once.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class RecordWeekFragment_ViewBinding implements Unbinder {
  private RecordWeekFragment target;

  /**
   * Held only so unbind can clear the listeners; save and share are not fields of the target, so
   * these are the only references to them here.
   */
  private View weeklyListMoreView;
  private View weeklyDateLeftView;
  private View weeklyDateRightView;
  private View saveView;
  private View shareView;

  /**
   * Any id missing from source, or a view of the wrong type, makes the Utils lookup fail at once;
   * the description strings only appear in that failure message.
   */
  @UiThread
  public RecordWeekFragment_ViewBinding(final RecordWeekFragment target, View source) {
    this.target = target;

    View view;
    target.weekly_date_pre = Utils.findRequiredViewAsType(source, R.id.weekly_date_pre, "field 'weekly_date_pre'", TextView.class);
    target.weekly_hours = Utils.findRequiredViewAsType(source, R.id.weekly_hours, "field 'weekly_hours'", TextView.class);
    target.weekly_days = Utils.findRequiredViewAsType(source, R.id.weekly_days, "field 'weekly_days'", TextView.class);
    target.weekly_hours_average = Utils.findRequiredViewAsType(source, R.id.weekly_hours_average, "field 'weekly_hours_average'", TextView.class);
    target.weekly_views = Utils.findRequiredViewAsType(source, R.id.weekly_views, "field 'weekly_views'", ViewGroup.class);
    target.weekly_msg = Utils.findRequiredViewAsType(source, R.id.weekly_msg, "field 'weekly_msg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.weekly_list_more, "field 'weekly_list_more' and method 'onClick'");
    target.weekly_list_more = view;
    weeklyListMoreView = view;
    // After a click, a DebouncingOnClickListener drops further clicks, on this and the other
    // debouncing views, until a posted re-enable runs, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // pic is bound as a plain View and gets no listener.
    target.pic = Utils.findRequiredView(source, R.id.pic, "field 'pic'");
    view = Utils.findRequiredView(source, R.id.weekly_date_left, "field 'weekly_date_left' and method 'onClick'");
    target.weekly_date_left = view;
    weeklyDateLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weekly_date_right, "field 'weekly_date_right' and method 'onClick'");
    target.weekly_date_right = view;
    weeklyDateRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.max_day = Utils.findRequiredViewAsType(source, R.id.max_day, "field 'max_day'", TextView.class);
    target.pro_day = Utils.findRequiredViewAsType(source, R.id.pro_day, "field 'pro_day'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    // save has no field in the target; the view is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    shareView = view;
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
    RecordWeekFragment target = this.target;
    // target is cleared right after this check, so a second unbind throws instead of touching
    // already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weekly_date_pre = null;
    target.weekly_hours = null;
    target.weekly_days = null;
    target.weekly_hours_average = null;
    target.weekly_views = null;
    target.weekly_msg = null;
    target.weekly_list_more = null;
    target.pic = null;
    target.weekly_date_left = null;
    target.weekly_date_right = null;
    target.max_day = null;
    target.pro_day = null;
    target.info = null;

    // Detaching the listeners drops the anonymous listeners' reference to the target, so these
    // views no longer keep the fragment reachable.
    weeklyListMoreView.setOnClickListener(null);
    weeklyListMoreView = null;
    weeklyDateLeftView.setOnClickListener(null);
    weeklyDateLeftView = null;
    weeklyDateRightView.setOnClickListener(null);
    weeklyDateRightView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
