/*
 * Binds Overtime records to list rows. Leave is shown as a green negative amount and overtime as a
 * red positive amount that includes the subsidy. A click opens a leave or an overtime popup over
 * the top activity. Its callback reloads the record by id from the database and puts it back at
 * the same row, or leaves the row removed if the record no longer exists.
 */
package com.example.a14409.overtimerecord.ui.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.presenter.Interface.TakePhotoPopWinListener;
import com.example.a14409.overtimerecord.ui.view.RecordLeavePopWin;
import com.example.a14409.overtimerecord.utils.ComputeNumber;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.example.a14409.overtimerecord.utils.ShowPopUtils;
import com.example.a14409.overtimerecord.utils.Utils;

import java.math.BigDecimal;

public class TimeInfoListAdapter extends BaseQuickAdapter<Overtime, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    public TimeInfoListAdapter() {
        super(R.layout.item_time_info);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Overtime item) {
        // Hours with minutes as a fraction, so 2 h 30 min gives 2.5.
        double hours = (double) item.hour + item.minute / 60f;
        if (Constents.OverTime_Type.LEAVE.name().equals(item.type)) {
            // hourMoney is stored in cents. Leave costs hours times the hourly rate, rounded
            // half-up to two decimals.
            String amount = ComputeNumber.add(String.valueOf(hours)).multiply(new BigDecimal(item.hourMoney / 100f)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            helper.setText(R.id.time_info_price, "-" + amount);
            helper.setTextColor(R.id.time_info_price, 0xff2bbf89);
        } else {
            // The multiple picks a rate preset. OTHER uses the record's own hourMoney (cents /
            // 100), while the other presets read the current rate stored under the preset's key in
            // SalaryUtils.
            Constents.OverTime overTime = Constents.OverTime.getInstance(item.multiple);
            Double hourRate;
            if (overTime == Constents.OverTime.OTHER) {
                hourRate = item.hourMoney / 100.0;
            } else {
                hourRate = SalaryUtils.getNumber(overTime.getMoneyKey()).doubleValue();
            }
            // Rate × hours plus subsidy, rounded half-up to two decimals. For example, rate 30,
            // 2.5 hours and subsidy 20 give 75 + 20 = "+95.00".
            String amount = BigDecimal.valueOf(hourRate).multiply(BigDecimal.valueOf(hours)).add(new BigDecimal(item.getPriceSubsidy())).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            helper.setText(R.id.time_info_price, "+" + amount);
            helper.setTextColor(R.id.time_info_price, 0xFFf65151);
        }
        helper.setText(R.id.time_info_time, Utils.getShowDateMD(item.getDate()));
        helper.setText(R.id.time_info_week, "备注：" + (TextUtils.isEmpty(item.remake) ? "无" : item.remake));
        helper.setText(R.id.time_info_work_time, ComputeNumber.format(hours, "小时"));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Overtime item = getItem(position);
        // If there is no top activity, the click is ignored.
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity != null) {
            ShowPopUtils popUtils = ShowPopUtils.getInstance();
            if (Constents.OverTime_Type.LEAVE.name().equals(item.type)) {
                popUtils.showPopLeave(Utils.getShowDate(item.getDate()), new RecordLeavePopWin.CallBack() {
                    @Override
                    public void callBack() {
                        // Re-reads the edited record. Removing and re-adding at the same position
                        // keeps the list order, and a deleted record simply leaves the row
                        // removed.
                        Overtime overtime = DB.overtimeDao().selectId(item.getOvertimeId());
                        remove(position);
                        if (overtime != null) {
                            addData(position, overtime);
                        }
                    }
                });
            } else {
                // The overtime popup is anchored to the top activity's decor view and gets the
                // record's date as its text.
                popUtils.showPopFormBottom(topActivity, topActivity.getWindow().getDecorView(),
                        Utils.getShowDate(item.getDate()), new TakePhotoPopWinListener() {
                            @Override
                            public void onClick(View v) {
                                Overtime overtime = DB.overtimeDao().selectId(item.getOvertimeId());
                                remove(position);
                                if (overtime != null) {
                                    addData(position, overtime);
                                }
                            }
                        });
            }
        }
    }
}
