/*
 * Binds SetAppInfoCycleFragment's view fields and its tip click by id, and unbind releases them
 * again.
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
import com.example.a14409.overtimerecord.ui.view.WheelView;

public class SetAppInfoCycleFragment_ViewBinding implements Unbinder {
  private SetAppInfoCycleFragment target;

  private View view2131296929;

  @UiThread
  public SetAppInfoCycleFragment_ViewBinding(final SetAppInfoCycleFragment target, View source) {
    this.target = target;

    View view;
    target.mBack = Utils.findRequiredViewAsType(source, R.id.appinfo_back, "field 'mBack'", TextView.class);
    target.mMultiple = Utils.findRequiredViewAsType(source, R.id.appinfo_multiple, "field 'mMultiple'", TextView.class);
    target.mNext = Utils.findRequiredViewAsType(source, R.id.appinfo_next, "field 'mNext'", TextView.class);
    target.mWheelView = Utils.findRequiredViewAsType(source, R.id.appinfo_cycle_wheel, "field 'mWheelView'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.tip, "method 'onClick'");
    view2131296929 = view;
    // Clicks go through a debouncing listener, which drops rapid repeat taps before calling the
    // fragment's onClick.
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
    SetAppInfoCycleFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mMultiple = null;
    target.mNext = null;
    target.mWheelView = null;

    // The tip view is kept in a field so that its listener can be removed here.
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
  }
}
