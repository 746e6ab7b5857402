/*
 * Binds SetAppInfoOverFragment's back and next views by id and clears both on unbind; each binding
 * can be unbound once.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class SetAppInfoOverFragment_ViewBinding implements Unbinder {
  private SetAppInfoOverFragment target;

  @UiThread
  public SetAppInfoOverFragment_ViewBinding(SetAppInfoOverFragment target, View source) {
    this.target = target;

    // Both lookups throw if the inflated layout lacks the id.
    target.mBack = Utils.findRequiredView(source, R.id.appinfo_back, "field 'mBack'");
    target.mNext = Utils.findRequiredView(source, R.id.appinfo_next, "field 'mNext'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SetAppInfoOverFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mNext = null;
  }
}
