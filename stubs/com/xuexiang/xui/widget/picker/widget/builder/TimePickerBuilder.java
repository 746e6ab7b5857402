// Stand-in for the XUI library's TimePickerBuilder: a date picker dialog limited to a range.
package com.xuexiang.xui.widget.picker.widget.builder;

import android.app.DatePickerDialog;
import android.content.Context;

import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerBuilder {
    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private boolean[] mType = {true, true, true, false, false, false};
    private Calendar mStart, mEnd, mDate = Calendar.getInstance();

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    /** Which of year, month, day, hour, minute, second are picked; without a day the 1st is given. */
    public TimePickerBuilder setType(boolean... type) {
        mType = type;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar start, Calendar end) {
        mStart = start;
        mEnd = end;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        mDate = date;
        return this;
    }

    /**
     * This returns a platform DatePickerDialog, while XUI's build() gives a TimePickerView. Of the
     * type flags, only the day flag is honoured here, so hour, minute and second keep mDate's
     * values.
     */
    public DatePickerDialog build() {
        Calendar initial = (Calendar) mDate.clone();
        if (mEnd != null && initial.after(mEnd)) initial = (Calendar) mEnd.clone();
        DatePickerDialog dialog = new DatePickerDialog(mContext, (view, year, month, day) -> {
            Calendar picked = (Calendar) mDate.clone();
            picked.set(year, month, mType.length > 2 && !mType[2] ? 1 : day);
            mListener.onTimeSelected(picked.getTime(), view);
        }, initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        if (mStart != null) dialog.getDatePicker().setMinDate(mStart.getTimeInMillis());
        if (mEnd != null) dialog.getDatePicker().setMaxDate(mEnd.getTimeInMillis());
        return dialog;
    }
}
