/*
 * Fills TakePhotoPopWin's fields from the popup's view and sends six views' clicks to its single
 * onClick: the subsidy, leave form and class pickers, the image remove view, cancel and save.
 * Views that are both fields and click targets are found once and then cast, so the field and the
 * listener refer to the same object. Each clickable view is also kept here so unbind can detach
 * its listener after nulling every target field; unbind can run only once.
 */
package com.example.a14409.overtimerecord.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class TakePhotoPopWin_ViewBinding implements Unbinder {
  private TakePhotoPopWin target;

  /**
   * Only unbind reads these; cancel and save are held nowhere else in this binding.
   */
  private View moneySubsidyView;
  private View leaveFormSpinnerView;
  private View choiceClassesSpinnerView;
  private View imageRemoveView;
  private View btnCancelView;
  private View btnSaveView;

  @UiThread
  public TakePhotoPopWin_ViewBinding(final TakePhotoPopWin target, View source) {
    this.target = target;

    View view;
    target.choice_time_m = Utils.findRequiredViewAsType(source, R.id.choice_time_m, "field 'choice_time_m'", TextView.class);
    target.choice_time_hour = Utils.findRequiredViewAsType(source, R.id.choice_time_hour, "field 'choice_time_hour'", TextView.class);
    target.pop_time = Utils.findRequiredViewAsType(source, R.id.pop_time, "field 'pop_time'", TextView.class);
    // The view is found untyped for the listener, then castView checks it is a TextView for the
    // field and fails with the description if it is not.
    view = Utils.findRequiredView(source, R.id.money_subsidy, "field 'money_subsidy' and method 'onClick'");
    target.money_subsidy = Utils.castView(view, R.id.money_subsidy, "field 'money_subsidy'", TextView.class);
    moneySubsidyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leave_form_spinner, "field 'leave_form_spinner' and method 'onClick'");
    target.leave_form_spinner = Utils.castView(view, R.id.leave_form_spinner, "field 'leave_form_spinner'", TextView.class);
    leaveFormSpinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.man_hour = Utils.findRequiredViewAsType(source, R.id.man_hour, "field 'man_hour'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choice_classes_spinner, "field 'choice_classes_spinner' and method 'onClick'");
    target.choice_classes_spinner = Utils.castView(view, R.id.choice_classes_spinner, "field 'choice_classes_spinner'", TextView.class);
    choiceClassesSpinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.remake = Utils.findRequiredViewAsType(source, R.id.remake, "field 'remake'", TextView.class);
    // image_remove is stored as a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.image_remove, "field 'image_remove' and method 'onClick'");
    target.image_remove = view;
    imageRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The RecyclerView is bound as a field only and gets no click handler.
    target.take_pop_list = Utils.findRequiredViewAsType(source, R.id.take_pop_list, "field 'take_pop_list'", RecyclerView.class);
    // Cancel and save are not fields of the popup, so the description names only the method.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    btnSaveView = view;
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
    TakePhotoPopWin target = this.target;
    // A repeated call throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choice_time_m = null;
    target.choice_time_hour = null;
    target.pop_time = null;
    target.money_subsidy = null;
    target.leave_form_spinner = null;
    target.man_hour = null;
    target.money = null;
    target.choice_classes_spinner = null;
    target.remake = null;
    target.image_remove = null;
    target.take_pop_list = null;

    // Removing the listeners drops their reference to the popup, so the views no longer keep it
    // reachable after unbind.
    moneySubsidyView.setOnClickListener(null);
    moneySubsidyView = null;
    leaveFormSpinnerView.setOnClickListener(null);
    leaveFormSpinnerView = null;
    choiceClassesSpinnerView.setOnClickListener(null);
    choiceClassesSpinnerView = null;
    imageRemoveView.setOnClickListener(null);
    imageRemoveView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
