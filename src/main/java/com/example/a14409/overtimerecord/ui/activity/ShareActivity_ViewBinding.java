/*
 * Fills nine ShareActivity fields, a CardView and eight TextViews, from the layout. It sends
 * clicks on the back view and the three share views to one onClick, which decides the action by
 * the clicked view. The four clickable views are not fields of the activity. They are kept here
 * only so that unbind can remove their listeners after it clears the nine fields.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View backView;
  private View shareWxView;
  private View shareWxSpaceView;
  private View shareQqView;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // Binding against the decor view means setContentView must already have run; otherwise the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: if the layout lacks any of these ids, or a view has another type,
    // construction stops with an IllegalStateException naming the field.
    target.view_pic = Utils.findRequiredViewAsType(source, R.id.view_pic, "field 'view_pic'", CardView.class);
    target.max_day = Utils.findRequiredViewAsType(source, R.id.max_day, "field 'max_day'", TextView.class);
    target.pro_day = Utils.findRequiredViewAsType(source, R.id.pro_day, "field 'pro_day'", TextView.class);
    target.weekly_date_pre = Utils.findRequiredViewAsType(source, R.id.weekly_date_pre, "field 'weekly_date_pre'", TextView.class);
    target.weekly_hours = Utils.findRequiredViewAsType(source, R.id.weekly_hours, "field 'weekly_hours'", TextView.class);
    target.weekly_hours_average = Utils.findRequiredViewAsType(source, R.id.weekly_hours_average, "field 'weekly_hours_average'", TextView.class);
    target.weekly_days = Utils.findRequiredViewAsType(source, R.id.weekly_days, "field 'weekly_days'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.weekly_msg = Utils.findRequiredViewAsType(source, R.id.weekly_msg, "field 'weekly_msg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // Each clickable view gets its own DebouncingOnClickListener that forwards to onClick; the
    // debouncing skips a click that arrives before the listener has re-enabled itself, so a quick
    // double tap does not share twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wx, "method 'onClick'");
    shareWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wx_space, "method 'onClick'");
    shareWxSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'onClick'");
    shareQqView = view;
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
    ShareActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-nulled view
    // references and fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pic = null;
    target.max_day = null;
    target.pro_day = null;
    target.weekly_date_pre = null;
    target.weekly_hours = null;
    target.weekly_hours_average = null;
    target.weekly_days = null;
    target.info = null;
    target.weekly_msg = null;

    // Each listener is removed before its reference is dropped, since afterwards the view could no
    // longer be reached; this also releases the anonymous classes' hold on the activity.
    backView.setOnClickListener(null);
    backView = null;
    shareWxView.setOnClickListener(null);
    shareWxView = null;
    shareWxSpaceView.setOnClickListener(null);
    shareWxSpaceView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
  }
}
