/*
 * Assigns MainActivity's ViewPager and GradientTabStrip from the layout, with no listeners. unbind
 * sets both back to null; a second unbind throws IllegalStateException.
 */
package com.example.a14409.overtimerecord.ui.activity;

import am.widget.gradienttabstrip.GradientTabStrip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Both views are required: a layout without tab_vp or gts_gts_tabs fails here at bind time
    // rather than later with a null field.
    target.tabVp = Utils.findRequiredViewAsType(source, R.id.tab_vp, "field 'tabVp'", ViewPager.class);
    target.gtsGtsTabs = Utils.findRequiredViewAsType(source, R.id.gts_gts_tabs, "field 'gtsGtsTabs'", GradientTabStrip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabVp = null;
    target.gtsGtsTabs = null;
  }
}
