/*
 * Binds RecordActivity's TabLayout field and sends clicks on the back view to its onClick. The
 * back view is not stored in the activity, only here, so that unbind can remove its listener after
 * clearing the field.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  private View backView;

  @UiThread
  public RecordActivity_ViewBinding(RecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    this.target = target;

    View view;
    target.title_tab = Utils.findRequiredViewAsType(source, R.id.title_tab, "field 'title_tab'", TabLayout.class);
    // Only a method is bound to this id, so the description names just onClick; the view is kept
    // in backView for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    RecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tab = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
