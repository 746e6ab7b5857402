package com.example.a14409.overtimerecord.presenter.Interface;

import android.view.View;

/**
 * Told after the overtime popup saved or deleted a record.
 */
public interface TakePhotoPopWinListener {
    void onClick(View v);
}
