/*
 * Connects a MonthlyFragment to its inflated layout using ButterKnife. The constructor looks up
 * fourteen TextViews by id and stores them in the fragment's fields. Four of those views also get
 * click listeners that forward to the fragment's onClick. The binding keeps its own references to
 * those four clickable views so that unbind can remove their listeners after it has nulled the
 * fragment's fields. The binding stays live from construction until one call to unbind.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class MonthlyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Being null is how unbind detects a second call.
   */
  private MonthlyFragment target;

  /**
   * Kept separately from the fragment's field so unbind can still reach this view to detach its
   * listener after the field is nulled. The next three fields serve the same purpose.
   */
  private View monthlyMoreMoney1View;

  private View monthlyMoreMoneyBtnView;

  private View monthlyLeaveMoreMoney2View;

  private View monthlyLeaveMoneyBtnView;

  @UiThread
  public MonthlyFragment_ViewBinding(final MonthlyFragment target, View source) {
    this.target = target;

    target.monthly_money = Utils.findRequiredViewAsType(source, R.id.monthly_money, "field 'monthly_money'", TextView.class);
    target.monthly_base_money = Utils.findRequiredViewAsType(source, R.id.monthly_base_money, "field 'monthly_base_money'", TextView.class);
    target.monthly_add_money = Utils.findRequiredViewAsType(source, R.id.monthly_add_money, "field 'monthly_add_money'", TextView.class);
    target.monthly_leave_money = Utils.findRequiredViewAsType(source, R.id.monthly_leave_money, "field 'monthly_leave_money'", TextView.class);
    target.monthly_base_add_money = Utils.findRequiredViewAsType(source, R.id.monthly_base_add_money, "field 'monthly_base_add_money'", TextView.class);
    target.monthly_base_2_money = Utils.findRequiredViewAsType(source, R.id.monthly_base_2_money, "field 'monthly_base_2_money'", TextView.class);
    target.monthly_add_2_money = Utils.findRequiredViewAsType(source, R.id.monthly_add_2_money, "field 'monthly_add_2_money'", TextView.class);
    target.monthly_more_money = Utils.findRequiredViewAsType(source, R.id.monthly_more_money, "field 'monthly_more_money'", TextView.class);
    // Reused for the four clickable views. Each one is saved into its own field before the
    // variable is overwritten.
    View view;
    // The lookup and the cast are separate steps so the raw View can be kept for listener removal
    // in unbind.
    view = Utils.findRequiredView(source, R.id.monthly_more_money_1, "field 'monthly_more_money_1' and method 'onClick'");
    target.monthly_more_money_1 = Utils.castView(view, R.id.monthly_more_money_1, "field 'monthly_more_money_1'", TextView.class);
    monthlyMoreMoney1View = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click is
    // still being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same target.onClick, so the fragment must tell the source
        // apart by the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.monthly_more_money_btn, "field 'monthly_more_money_btn' and method 'onClick'");
    target.monthly_more_money_btn = Utils.castView(view, R.id.monthly_more_money_btn, "field 'monthly_more_money_btn'", TextView.class);
    monthlyMoreMoneyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views are bound as fields only and get no listener.
    target.monthly_leave_more_money = Utils.findRequiredViewAsType(source, R.id.monthly_leave_more_money, "field 'monthly_leave_more_money'", TextView.class);
    target.monthly_leave_more_money_1 = Utils.findRequiredViewAsType(source, R.id.monthly_leave_more_money_1, "field 'monthly_leave_more_money_1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.monthly_leave_more_money_2, "field 'monthly_leave_more_money_2' and method 'onClick'");
    target.monthly_leave_more_money_2 = Utils.castView(view, R.id.monthly_leave_more_money_2, "field 'monthly_leave_more_money_2'", TextView.class);
    monthlyLeaveMoreMoney2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.monthly_leave_money_btn, "field 'monthly_leave_money_btn' and method 'onClick'");
    target.monthly_leave_money_btn = Utils.castView(view, R.id.monthly_leave_money_btn, "field 'monthly_leave_money_btn'", TextView.class);
    monthlyLeaveMoneyBtnView = view;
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
    MonthlyFragment target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthly_money = null;
    target.monthly_base_money = null;
    target.monthly_add_money = null;
    target.monthly_leave_money = null;
    target.monthly_base_add_money = null;
    target.monthly_base_2_money = null;
    target.monthly_add_2_money = null;
    target.monthly_more_money = null;
    target.monthly_more_money_1 = null;
    target.monthly_more_money_btn = null;
    target.monthly_leave_more_money = null;
    target.monthly_leave_more_money_1 = null;
    target.monthly_leave_more_money_2 = null;
    target.monthly_leave_money_btn = null;

    // Each anonymous listener holds the fragment it was given. Clearing the listeners stops the
    // views from keeping the fragment reachable.
    monthlyMoreMoney1View.setOnClickListener(null);
    monthlyMoreMoney1View = null;
    monthlyMoreMoneyBtnView.setOnClickListener(null);
    monthlyMoreMoneyBtnView = null;
    monthlyLeaveMoreMoney2View.setOnClickListener(null);
    monthlyLeaveMoreMoney2View = null;
    monthlyLeaveMoneyBtnView.setOnClickListener(null);
    monthlyLeaveMoneyBtnView = null;
  }
}
