/*
 * Routes key presses from the screen's number-pad KeyboardView into whichever EditText was last
 * attached, editing that field's text at its selection. The constructor loads the number layout
 * into the view found in the activity. attachTo must run before keys reach a field, because it
 * both sets the target and registers this object as the view's listener. Cancel hides the pad and
 * then notifies the cancel callback. Done only notifies the ok callback, and every other code
 * edits the attached field.
 */
package com.example.a14409.overtimerecord.utils;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.example.a14409.overtimerecord.R;

/**
 * Drives the screen's number-pad keyboard (R.id.keyboard_view) for one field at a time: the field
 * last attached receives the keys.
 */
public class KeyboardUtil implements KeyboardView.OnKeyboardActionListener {
    private final KeyboardView keyboardView;
    private final boolean decimal;
    /**
     * Null until attachTo; while null, cancel and done still work but edit keys are ignored.
     */
    private EditText editText;
    private onCancelClick cancelClick;
    private OnOkClick okClick;

    /**
     * @param decimal whether the '.' key types a decimal point
     */
    public KeyboardUtil(Activity activity, boolean decimal) {
        this.decimal = decimal;
        keyboardView = activity.findViewById(R.id.keyboard_view);
        keyboardView.setKeyboard(new Keyboard(activity, R.xml.keyboard_number));
        keyboardView.setPreviewEnabled(false);
    }

    public void setOnCancelClick(onCancelClick cancelClick) {
        this.cancelClick = cancelClick;
    }

    public void setOnOkClick(OnOkClick okClick) {
        this.okClick = okClick;
    }

    public void attachTo(EditText editText) {
        this.editText = editText;
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        if (primaryCode == Keyboard.KEYCODE_CANCEL) {
            hideKeyboard();
            if (cancelClick != null) cancelClick.onCancellClick();
            return;
        }
        if (primaryCode == Keyboard.KEYCODE_DONE) {
            // Done leaves the pad visible; only cancel or hideKeyboard hides it.
            if (okClick != null) okClick.onOkClick();
            return;
        }
        if (editText == null) return;
        Editable text = editText.getText();
        // Selection indices can be -1 when the field has no cursor. Clamping start to 0 and end to
        // at least start keeps the delete and replace ranges valid.
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), start);
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            // With a range selected, delete removes the whole range. Otherwise it removes the one
            // character before the cursor, and does nothing at position 0.
            if (start < end) {
                text.delete(start, end);
            } else if (start > 0) {
                text.delete(start - 1, start);
            }
        } else if (primaryCode != '.' || decimal && text.toString().indexOf('.') < 0) {
            // The key code is typed as the character it encodes, overwriting any selected range.
            text.replace(start, end, String.valueOf((char) primaryCode));
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }

    public interface onCancelClick {
        void onCancellClick();
    }

    public interface OnOkClick {
        void onOkClick();
    }
}
