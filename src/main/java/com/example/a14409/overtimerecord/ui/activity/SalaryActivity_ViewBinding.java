/*
 * Connects SalaryActivity's view fields to views looked up by id, and clears them again on unbind.
 * The one-argument constructor searches the activity's window decor view, so it must run after the
 * content view is set. Each lookup is required: it fails when a view is missing or has the wrong
 * type, and the quoted field name goes into the message. unbind nulls every field and may be
 * called only once.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.ui.view.MyKeyBoardView;

public class SalaryActivity_ViewBinding implements Unbinder {
  private SalaryActivity target;

  @UiThread
  public SalaryActivity_ViewBinding(SalaryActivity target) {
    // The decor view contains the whole window, so every id in the activity's layout is reachable
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalaryActivity_ViewBinding(SalaryActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.salaryText = Utils.findRequiredViewAsType(source, R.id.salary_text, "field 'salaryText'", TextView.class);
    target.salaryEdit = Utils.findRequiredViewAsType(source, R.id.salary_edit, "field 'salaryEdit'", EditText.class);
    target.salaryKeyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'salaryKeyboardView'", MyKeyBoardView.class);
    target.sundayMultiple = Utils.findRequiredViewAsType(source, R.id.salary_sunday_multiple, "field 'sundayMultiple'", EditText.class);
    target.sundayMoney = Utils.findRequiredViewAsType(source, R.id.salary_sunday_money, "field 'sundayMoney'", EditText.class);
    target.weekendMultiple = Utils.findRequiredViewAsType(source, R.id.salary_weekend_multiple, "field 'weekendMultiple'", EditText.class);
    target.weekendMoney = Utils.findRequiredViewAsType(source, R.id.salary_weekend_money, "field 'weekendMoney'", EditText.class);
    target.festivalMultiple = Utils.findRequiredViewAsType(source, R.id.salary_festival_multiple, "field 'festivalMultiple'", EditText.class);
    target.festivalMoney = Utils.findRequiredViewAsType(source, R.id.salary_festival_money, "field 'festivalMoney'", EditText.class);
    target.salary_days = Utils.findRequiredViewAsType(source, R.id.salary_days, "field 'salary_days'", EditText.class);
    target.salaryBg = Utils.findRequiredView(source, R.id.salary_bg, "field 'salaryBg'");
    target.btnSave = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SalaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so any later unbind call reaches the
    // throw above.
    this.target = null;

    // After this, the activity holds no references to the bound views.
    target.back = null;
    target.salaryText = null;
    target.salaryEdit = null;
    target.salaryKeyboardView = null;
    target.sundayMultiple = null;
    target.sundayMoney = null;
    target.weekendMultiple = null;
    target.weekendMoney = null;
    target.festivalMultiple = null;
    target.festivalMoney = null;
    target.salary_days = null;
    target.salaryBg = null;
    target.btnSave = null;
  }
}
