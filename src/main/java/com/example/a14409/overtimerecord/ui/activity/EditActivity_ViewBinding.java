/*
 * Looks up five views in EditActivity's layout and assigns them to its fields. Unlike the other
 * screens, it sets no click listener here, so any reaction to finish_head or the keyboard view
 * depends on the activity's own code. unbind clears the same five fields and refuses a second
 * call.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.ui.view.MyKeyBoardView;

public class EditActivity_ViewBinding implements Unbinder {
  private EditActivity target;

  @UiThread
  public EditActivity_ViewBinding(EditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditActivity_ViewBinding(EditActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is of another
    // type, so the layout must contain all five ids.
    target.finishHead = Utils.findRequiredViewAsType(source, R.id.finish_head, "field 'finishHead'", ImageView.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit_, "field 'edit'", EditText.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", MyKeyBoardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finishHead = null;
    target.headTitle = null;
    target.editText = null;
    target.edit = null;
    target.keyboardView = null;
  }
}
