/*
 * Assigns StartActivity's NoScrollViewPager and skip view from the layout without setting
 * listeners. unbind sets both to null and throws if it has already been called.
 */
package com.example.a14409.overtimerecord.ui.activity.start;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.ui.view.NoScrollViewPager;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  @UiThread
  public StartActivity_ViewBinding(StartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartActivity_ViewBinding(StartActivity target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.start_viewpager, "field 'pager'", NoScrollViewPager.class);
    // mSkip is bound as a plain View with no cast, so any view type fits, but a missing start_skip
    // id still throws IllegalStateException.
    target.mSkip = Utils.findRequiredView(source, R.id.start_skip, "field 'mSkip'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.mSkip = null;
  }
}
