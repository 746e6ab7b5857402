/*
 * Binds RecordLeavePopWin's annotated view fields: a constructor looks up each one by id under a
 * source view, and unbind() sets them and the target back to null so the dialog drops its view
 * references after dismissal.
 */
package com.example.a14409.overtimerecord.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class RecordLeavePopWin_ViewBinding implements Unbinder {
  private RecordLeavePopWin target;

  @UiThread
  public RecordLeavePopWin_ViewBinding(RecordLeavePopWin target) {
    // The one-argument form searches the window's decor view; the dialog itself calls
    // ButterKnife.bind with pop_layout, which uses the two-argument constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordLeavePopWin_ViewBinding(RecordLeavePopWin target, View source) {
    this.target = target;

    // A missing id throws an exception naming the field; the AsType variant also casts the view to
    // the field's declared type.
    target.pop_time = Utils.findRequiredViewAsType(source, R.id.pop_time, "field 'pop_time'", TextView.class);
    target.image_remove = Utils.findRequiredView(source, R.id.image_remove, "field 'image_remove'");
    target.record_duration = Utils.findRequiredViewAsType(source, R.id.record_duration, "field 'record_duration'", TextView.class);
    target.record_list = Utils.findRequiredViewAsType(source, R.id.record_list, "field 'record_list'", RecyclerView.class);
    target.record_money_one_hour = Utils.findRequiredViewAsType(source, R.id.record_money_one_hour, "field 'record_money_one_hour'", TextView.class);
    target.record_type = Utils.findRequiredViewAsType(source, R.id.record_type, "field 'record_type'", TextView.class);
    target.record_money = Utils.findRequiredViewAsType(source, R.id.record_money, "field 'record_money'", TextView.class);
    target.record_remake = Utils.findRequiredViewAsType(source, R.id.record_remake, "field 'record_remake'", EditText.class);
    target.record_btn_cancel = Utils.findRequiredView(source, R.id.record_btn_cancel, "field 'record_btn_cancel'");
    target.record_btn_save = Utils.findRequiredView(source, R.id.record_btn_save, "field 'record_btn_save'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordLeavePopWin target = this.target;
    // The first call clears the target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pop_time = null;
    target.image_remove = null;
    target.record_duration = null;
    target.record_list = null;
    target.record_money_one_hour = null;
    target.record_type = null;
    target.record_money = null;
    target.record_remake = null;
    target.record_btn_cancel = null;
    target.record_btn_save = null;
  }
}
