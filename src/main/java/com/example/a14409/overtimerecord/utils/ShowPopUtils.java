/*
 * Shows two popups: TakePhotoPopWin on a given activity, with clicks passed to the caller's
 * listener, and RecordLeavePopWin on the current top activity for a date, with the caller's
 * callback.
 */
package com.example.a14409.overtimerecord.utils;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.example.a14409.overtimerecord.presenter.Interface.TakePhotoPopWinListener;
import com.example.a14409.overtimerecord.ui.view.RecordLeavePopWin;
import com.example.a14409.overtimerecord.ui.view.TakePhotoPopWin;

public class ShowPopUtils {
    private static ShowPopUtils showPopUtils;

    /**
     * Lazily builds one shared instance, taking the lock only while it is still null; the class
     * holds no per-call state.
     */
    public static ShowPopUtils getInstance() {
        if (showPopUtils == null) {
            synchronized (ShowPopUtils.class) {
                if (showPopUtils == null) {
                    showPopUtils = new ShowPopUtils();
                }
            }
        }
        return showPopUtils;
    }

    public void showPopFormBottom(Activity activity, View mainView, String data, TakePhotoPopWinListener takePhotoPopWinListener) {
        TakePhotoPopWin takePhotoPopWin = new TakePhotoPopWin(activity, data, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the clicked view to the caller's listener unchanged.
                takePhotoPopWinListener.onClick(v);
            }
        });

        //等视图就绪后再显示弹窗
        mainView.post(() -> takePhotoPopWin.show());
    }

    /**
     * 请假
     */
    public void showPopLeave(String date, RecordLeavePopWin.CallBack callBack) {
        // Uses whichever activity ActivityUtils reports as topmost, not one supplied by the
        // caller.
        RecordLeavePopWin recordLeavePopWin = new RecordLeavePopWin(ActivityUtils.getTopActivity(), date);
        // The callback is attached before show, so it is in place before the user can interact.
        recordLeavePopWin.setBack(callBack);
        recordLeavePopWin.show();

    }
}
