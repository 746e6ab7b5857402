/*
 * Connects CheckingActivity's layout to its fields and its click handler. The constructor looks up
 * six views and stores them in the activity. It routes clicks on the finish_head image and the
 * cancel and determine texts to the single onViewClicked, which therefore has to tell them apart
 * by the view passed in. unbind reverses this: it clears the six fields and removes the three
 * listeners it kept references to.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.ui.view.WheelView;

public class CheckingActivity_ViewBinding implements Unbinder {
  private CheckingActivity target;

  /**
   * Kept only so that unbind can detach the listeners it set.
   */
  private View finishHeadView;
  private View cancelView;
  private View determineView;

  @UiThread
  public CheckingActivity_ViewBinding(CheckingActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // BaseActivity does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckingActivity_ViewBinding(final CheckingActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming this field if the layout has no view with this id;
    // castView likewise throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.finish_head, "field 'finishHead' and method 'onViewClicked'");
    target.finishHead = Utils.castView(view, R.id.finish_head, "field 'finishHead'", ImageView.class);
    finishHeadView = view;
    // DebouncingOnClickListener ignores a click that arrives before it has re-enabled itself,
    // guarding onViewClicked against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.checkingIn = Utils.findRequiredViewAsType(source, R.id.checking_in, "field 'checkingIn'", TextView.class);
    target.checkingWheelView = Utils.findRequiredViewAsType(source, R.id.checking_wheel_view, "field 'checkingWheelView'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.determine, "field 'determine' and method 'onViewClicked'");
    target.determine = Utils.castView(view, R.id.determine, "field 'determine'", TextView.class);
    determineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckingActivity target = this.target;
    // A second unbind fails here instead of running into the nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finishHead = null;
    target.headTitle = null;
    target.checkingIn = null;
    target.checkingWheelView = null;
    target.cancel = null;
    target.determine = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so the views no
    // longer keep it reachable.
    finishHeadView.setOnClickListener(null);
    finishHeadView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    determineView.setOnClickListener(null);
    determineView = null;
  }
}
