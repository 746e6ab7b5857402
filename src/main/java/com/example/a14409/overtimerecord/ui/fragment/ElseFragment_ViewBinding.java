/*
 * Connects ElseFragment's five shift text views to the views with matching ids in a given root,
 * and clears them again on unbind. The constructor fills the fields. unbind empties them and may
 * run only once per binding.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class ElseFragment_ViewBinding implements Unbinder {
  private ElseFragment target;

  @UiThread
  public ElseFragment_ViewBinding(ElseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view is not a TextView.
    target.day_shift = Utils.findRequiredViewAsType(source, R.id.day_shift, "field 'day_shift'", TextView.class);
    target.morning_shift = Utils.findRequiredViewAsType(source, R.id.morning_shift, "field 'morning_shift'", TextView.class);
    target.middle_shift = Utils.findRequiredViewAsType(source, R.id.middle_shift, "field 'middle_shift'", TextView.class);
    target.night_shift = Utils.findRequiredViewAsType(source, R.id.night_shift, "field 'night_shift'", TextView.class);
    target.reset_day = Utils.findRequiredViewAsType(source, R.id.reset_day, "field 'reset_day'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElseFragment target = this.target;
    // A second unbind throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.day_shift = null;
    target.morning_shift = null;
    target.middle_shift = null;
    target.night_shift = null;
    target.reset_day = null;
  }
}
