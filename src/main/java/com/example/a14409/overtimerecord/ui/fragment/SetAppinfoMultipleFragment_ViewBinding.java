/*
 * Binds the six EditTexts and the next view of SetAppinfoMultipleFragment and routes clicks on
 * appinfo_back to its onClick. The constructor fills the fragment's fields from the inflated view.
 * unbind nulls them and detaches the back listener, after which the binding cannot be used again.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class SetAppinfoMultipleFragment_ViewBinding implements Unbinder {
  private SetAppinfoMultipleFragment target;

  /**
   * Kept only so unbind can remove the listener it installed.
   */
  private View mBack;

  @UiThread
  public SetAppinfoMultipleFragment_ViewBinding(final SetAppinfoMultipleFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType also casts to EditText and fails if the view under the id has another
    // type.
    target.mSundayMultiple = Utils.findRequiredViewAsType(source, R.id.appinfo_sunday_multiple, "field 'mSundayMultiple'", EditText.class);
    target.mSundayMoney = Utils.findRequiredViewAsType(source, R.id.appinfo_sunday_money, "field 'mSundayMoney'", EditText.class);
    target.mWeekendMultiple = Utils.findRequiredViewAsType(source, R.id.appinfo_weekend_multiple, "field 'mWeekendMultiple'", EditText.class);
    target.mWeekendMoney = Utils.findRequiredViewAsType(source, R.id.appinfo_weekend_money, "field 'mWeekendMoney'", EditText.class);
    target.mFestivalMultiple = Utils.findRequiredViewAsType(source, R.id.appinfo_festival_multiple, "field 'mFestivalMultiple'", EditText.class);
    target.mFestivalMoney = Utils.findRequiredViewAsType(source, R.id.appinfo_festival_money, "field 'mFestivalMoney'", EditText.class);
    target.mNext = Utils.findRequiredView(source, R.id.appinfo_next, "field 'mNext'");
    View view = Utils.findRequiredView(source, R.id.appinfo_back, "method 'onClick'");
    mBack = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on a
    // later main-thread pass, so a quick double tap calls onClick once.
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
    SetAppinfoMultipleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSundayMultiple = null;
    target.mSundayMoney = null;
    target.mWeekendMultiple = null;
    target.mWeekendMoney = null;
    target.mFestivalMultiple = null;
    target.mFestivalMoney = null;
    target.mNext = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // holds the fragment.
    mBack.setOnClickListener(null);
    mBack = null;
  }
}
