/*
 * Attaches HuntingFragment's huntingWebview field to the WebView with id hunting_webview in the
 * given root, and sets the field to null on unbind.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class HuntingFragment_ViewBinding implements Unbinder {
  private HuntingFragment target;

  @UiThread
  public HuntingFragment_ViewBinding(HuntingFragment target, View source) {
    this.target = target;

    target.huntingWebview = Utils.findRequiredViewAsType(source, R.id.hunting_webview, "field 'huntingWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuntingFragment target = this.target;
    // target is cleared before the field, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huntingWebview = null;
  }
}
