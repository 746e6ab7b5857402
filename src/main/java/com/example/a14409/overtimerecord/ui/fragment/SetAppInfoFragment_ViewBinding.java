/*
 * Binds SetAppInfoFragment's mSub to the appinfo_start view and clears it again; each instance can
 * be unbound only once.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class SetAppInfoFragment_ViewBinding implements Unbinder {
  private SetAppInfoFragment target;

  @UiThread
  public SetAppInfoFragment_ViewBinding(SetAppInfoFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the layout lacks this id, and its message names the field.
    target.mSub = Utils.findRequiredView(source, R.id.appinfo_start, "field 'mSub'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SetAppInfoFragment target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSub = null;
  }
}
