/*
 * Assigns the views in the given root to CalendarActivity's bound fields and sends taps on the two
 * calendar arrows to its onClick. Each lookup by id is required and fails when the view is
 * missing, so binding must happen after the layout is in place. unbind nulls every assigned field
 * and removes both listeners, and a second call throws IllegalStateException.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class CalendarActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks this binding as cleared.
   */
  private CalendarActivity target;

  /**
   * The arrow views are kept so unbind can remove the listeners attached to them.
   */
  private View calendarLeftView;
  private View calendarRightView;

  @UiThread
  public CalendarActivity_ViewBinding(CalendarActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
    this.target = target;

    View view;
    target.finish = Utils.findRequiredViewAsType(source, R.id.finish, "field 'finish'", ImageView.class);
    target.calendarLin = Utils.findRequiredViewAsType(source, R.id.calendar_lin, "field 'calendarLin'", LinearLayout.class);
    target.theLeft = Utils.findRequiredViewAsType(source, R.id.the_left, "field 'theLeft'", ImageView.class);
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
    target.theRight = Utils.findRequiredViewAsType(source, R.id.the_right, "field 'theRight'", ImageView.class);
    target.attendence = Utils.findRequiredViewAsType(source, R.id.attendence, "field 'attendence'", TextView.class);
    target.overtimesMoney = Utils.findRequiredViewAsType(source, R.id.overtimes_money, "field 'overtimesMoney'", TextView.class);
    target.overtimesHour = Utils.findRequiredViewAsType(source, R.id.overtimes_hour, "field 'overtimesHour'", TextView.class);
    target.overtimes_days = Utils.findRequiredViewAsType(source, R.id.overtimes_days, "field 'overtimes_days'", TextView.class);
    target.leave_days = Utils.findRequiredViewAsType(source, R.id.leave_days, "field 'leave_days'", TextView.class);
    view = Utils.findRequiredView(source, R.id.calendar_left, "method 'onClick'");
    calendarLeftView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // pages the calendar only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_right, "method 'onClick'");
    calendarRightView = view;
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
    CalendarActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled fields let the activity detect that it is unbound, as DataUpdating does by checking
    // overtimesMoney.
    target.finish = null;
    target.calendarLin = null;
    target.theLeft = null;
    target.data = null;
    target.theRight = null;
    target.attendence = null;
    target.overtimesMoney = null;
    target.overtimesHour = null;
    target.overtimes_days = null;
    target.leave_days = null;

    calendarLeftView.setOnClickListener(null);
    calendarLeftView = null;
    calendarRightView.setOnClickListener(null);
    calendarRightView = null;
  }
}
