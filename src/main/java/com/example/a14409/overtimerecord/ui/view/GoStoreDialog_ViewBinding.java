/*
 * Attaches click handling to three buttons in GoStoreDialog's view: each found view gets a
 * debounced listener that calls the dialog's single onClick, which has to tell them apart by the
 * view passed. No fields of the dialog are assigned; the views are kept here only so unbind can
 * detach the listeners and release the dialog, and a second unbind throws.
 */
package com.example.a14409.overtimerecord.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class GoStoreDialog_ViewBinding implements Unbinder {
  private GoStoreDialog target;

  private View goStoreBtnView;
  private View goStoreCloseBtnView;
  private View goStoreNoSeeBtnView;

  @UiThread
  public GoStoreDialog_ViewBinding(final GoStoreDialog target, View source) {
    this.target = target;

    View view;
    // Fails at once if the id is absent from source, so the dialog's layout has to contain all
    // three buttons.
    view = Utils.findRequiredView(source, R.id.go_store_btn, "method 'onClick'");
    goStoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_store_close_btn, "method 'onClick'");
    goStoreCloseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_store_no_see_btn, "method 'onClick'");
    goStoreNoSeeBtnView = view;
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
    GoStoreDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the listeners are detached, so the check above catches a repeated call.
    this.target = null;

    goStoreBtnView.setOnClickListener(null);
    goStoreBtnView = null;
    goStoreCloseBtnView.setOnClickListener(null);
    goStoreCloseBtnView = null;
    goStoreNoSeeBtnView.setOnClickListener(null);
    goStoreNoSeeBtnView = null;
  }
}
