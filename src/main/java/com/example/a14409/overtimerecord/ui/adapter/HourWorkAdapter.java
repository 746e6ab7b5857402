/*
 * Binds hourly-work records to list rows. Each row shows the date as month-day, the weekday in
 * Chinese from a Calendar lookup, the total pay as price times hours worked, and the hours with a
 * unit label.
 */
package com.example.a14409.overtimerecord.ui.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class HourWorkAdapter extends BaseQuickAdapter<HourlyWorkBean, BaseViewHolder> {
    /**
     * A single formatter shared across all rows, using the device's default locale and time zone.
     */
    SimpleDateFormat mdDateFormat = new SimpleDateFormat("MM-dd");

    public HourWorkAdapter() {
        super(R.layout.item_hour_work, new ArrayList<>());

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HourlyWorkBean item) {
        helper.setText(R.id.hour_work_time, mdDateFormat.format(item.getTime()));
        // The Calendar uses the default time zone, so the weekday matches the month-day shown
        // above.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(item.getTime());

        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                helper.setText(R.id.hour_work_week, "周日");
                break;
            case Calendar.MONDAY:
                helper.setText(R.id.hour_work_week, "周一");
                break;
            case Calendar.TUESDAY:
                helper.setText(R.id.hour_work_week, "周二");
                break;
            case Calendar.WEDNESDAY:
                helper.setText(R.id.hour_work_week, "周三");
                break;
            case Calendar.THURSDAY:
                helper.setText(R.id.hour_work_week, "周四");
                break;
            case Calendar.FRIDAY:
                helper.setText(R.id.hour_work_week, "周五");
                break;
            case Calendar.SATURDAY:
                helper.setText(R.id.hour_work_week, "周六");
                break;

        }
        // Plain BigDecimal multiplication, with no rounding, so the result's scale is the sum of
        // both scales. For example, price 25.00 times 2.5 hours gives "¥62.500".
        helper.setText(R.id.hour_work_price, "¥" + item.getPrice().multiply(BigDecimal.valueOf(item.getWorkTime())).toString());
        helper.setText(R.id.hour_work_work_time, item.getWorkTime() + "小时");
    }
}
