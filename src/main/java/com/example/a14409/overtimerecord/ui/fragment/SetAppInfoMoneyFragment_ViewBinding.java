/*
 * Binds the salary setup page's views into SetAppInfoMoneyFragment: four fields are assigned from
 * source, and the two day-count buttons forward debounced clicks to the target's onClick. mNext
 * gets no listener here. unbind nulls the fields, detaches both listeners and throws if called a
 * second time.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class SetAppInfoMoneyFragment_ViewBinding implements Unbinder {
  private SetAppInfoMoneyFragment target;

  /**
   * Kept only for unbind; the two buttons are not fields of the target.
   */
  private View appinfoDaysJianView;
  private View appinfoDaysJiaView;

  @UiThread
  public SetAppInfoMoneyFragment_ViewBinding(final SetAppInfoMoneyFragment target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View, so the target can attach its own handling without a cast.
    target.mNext = Utils.findRequiredView(source, R.id.appinfo_next, "field 'mNext'");
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.appinfo_money, "field 'mMoney'", EditText.class);
    target.appinfo_days = Utils.findRequiredViewAsType(source, R.id.appinfo_days, "field 'appinfo_days'", EditText.class);
    target.appinfo_hour_money = Utils.findRequiredViewAsType(source, R.id.appinfo_hour_money, "field 'appinfo_hour_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.appinfo_days_jian, "method 'onClick'");
    appinfoDaysJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appinfo_days_jia, "method 'onClick'");
    appinfoDaysJiaView = view;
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
    SetAppInfoMoneyFragment target = this.target;
    // target is cleared before the rest of the work, so a repeated call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNext = null;
    target.mMoney = null;
    target.appinfo_days = null;
    target.appinfo_hour_money = null;

    appinfoDaysJianView.setOnClickListener(null);
    appinfoDaysJianView = null;
    appinfoDaysJiaView.setOnClickListener(null);
    appinfoDaysJiaView = null;
  }
}
