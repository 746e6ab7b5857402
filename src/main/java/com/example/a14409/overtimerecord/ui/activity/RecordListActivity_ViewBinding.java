/*
 * Binds RecordListActivity's date text and RecyclerView. It sends clicks on the title_back, pre
 * and next views to one onClick, which must branch on the clicked view. Those three views are held
 * only by this object, so unbind can strip their listeners after clearing the two fields. Calling
 * unbind twice throws IllegalStateException.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class RecordListActivity_ViewBinding implements Unbinder {
  private RecordListActivity target;

  private View titleBackView;
  private View preView;
  private View nextView;

  @UiThread
  public RecordListActivity_ViewBinding(RecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordListActivity_ViewBinding(final RecordListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong type, throws IllegalStateException with this
    // description at bind time.
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    titleBackView = view;
    // The same onClick serves all three views; the debouncing wrapper ignores a click that arrives
    // before it has re-enabled itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pre, "method 'onClick'");
    preView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onClick'");
    nextView = view;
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
    RecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.data = null;
    target.listview = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    preView.setOnClickListener(null);
    preView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
