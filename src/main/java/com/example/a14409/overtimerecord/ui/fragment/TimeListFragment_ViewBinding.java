/*
 * Binds TimeListFragment's time_list_recycler field to the RecyclerView with that id in the given
 * view; unbind sets the field back to null and throws if it is called a second time.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class TimeListFragment_ViewBinding implements Unbinder {
  private TimeListFragment target;

  @UiThread
  public TimeListFragment_ViewBinding(TimeListFragment target, View source) {
    this.target = target;

    // Throws if the layout has no time_list_recycler or if that view is not a RecyclerView.
    target.time_list_recycler = Utils.findRequiredViewAsType(source, R.id.time_list_recycler, "field 'time_list_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time_list_recycler = null;
  }
}
