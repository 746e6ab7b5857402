package com.example.a14409.overtimerecord.ui.view;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * The number pad that KeyboardUtil drives; placed in layouts as R.id.keyboard_view.
 */
public class MyKeyBoardView extends KeyboardView {
    public MyKeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
