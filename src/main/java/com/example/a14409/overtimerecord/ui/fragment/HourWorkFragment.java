/*
 * Lists hourly work records for one month, with a header row showing that month's total pay and
 * total hours. mCalendar holds the month in view. The previous and next arrows, the year-month
 * picker and a saved new record all move it and then call loadData. loadData reads the month's
 * records on an IO thread, then fills the adapter and recomputes the header totals and the month
 * label. Adding or tapping a record opens HourWorkActivity for a result.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;
import com.example.a14409.overtimerecord.ui.activity.HourWorkActivity;
import com.example.a14409.overtimerecord.ui.adapter.HourWorkAdapter;
import com.example.a14409.overtimerecord.utils.Utils;
import com.example.a14409.overtimerecord.utils.ViewUtils;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HourWorkFragment extends Fragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    //上一月
    View hour_work_top_month;
    //显示打工月份
    TextView hour_work_show_month;
    //下一月
    View hour_work_next_month;
    //打工记录
    RecyclerView hour_work_list;
    //增加按钮
    View hour_work_add;

    //当前日历
    Calendar mCalendar = Calendar.getInstance();

    //统计总额
    TextView hour_work_month_price;
    /**
     * Like hour_work_month_price, this view lives in the list header rather than the fragment
     * layout, so both stay null until setView has inflated the header.
     */
    TextView hour_work_month_time;
    /**
     * Created once per fragment instance, so the adapter outlives a destroyed and recreated view;
     * setView guards against adding its header twice.
     */
    HourWorkAdapter mAdapter = new HourWorkAdapter();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hour_work, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtils.configTitle(view);
        hour_work_top_month = view.findViewById(R.id.hour_work_top_month);
        hour_work_show_month = view.findViewById(R.id.hour_work_show_month);
        hour_work_next_month = view.findViewById(R.id.hour_work_next_month);
        hour_work_list = view.findViewById(R.id.hour_work_list);
        hour_work_add = view.findViewById(R.id.hour_work_add);

        // setView must run first: it creates the header that holds the total views loadData writes
        // to.
        setView();
        loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the page becomes visible, so the list matches the stored records.
        if (isVisibleToUser) {
            loadData();
        }
    }

    /**
     * 载入数据，进行统计
     */
    private void loadData() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<HourlyWorkBean>>() {

            @Override
            public List<HourlyWorkBean> doInBackground() {
                //获取月份的第一天
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(mCalendar.getTime().getTime());
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                calendar.add(Calendar.MONTH, 0);
                calendar.set(Calendar.DATE, 1);

                // For a calendar at 15:30 on any day, startTime becomes the first of that month at
                // 00:00:00.000 and endTime the first of the following month, so the query covers
                // exactly one month.
                long startTime = calendar.getTime().getTime();

                // The day is already 1 here, so adding one month lands on the next month's first
                // day.
                calendar.add(Calendar.MONTH, 1);
                calendar.set(Calendar.DATE, 1);
                long endTime = calendar.getTime().getTime();
                return DB.workDao().selectTimeSpace(startTime, endTime);
            }

            @Override
            public void onSuccess(List<HourlyWorkBean> hourlyWorkBeans) {
                // Runs on the main thread once the IO task returns, so it may touch the adapter
                // and views.
                mAdapter.setNewData(hourlyWorkBeans);
                //统计
                BigDecimal totalPay = BigDecimal.ZERO;
                BigDecimal totalHours = BigDecimal.ZERO;
                for (HourlyWorkBean bean : hourlyWorkBeans) {
                    // Pay per record is price times hours in BigDecimal. For example, price 20.5
                    // for 3.5 hours gives 71.75, and adding a second record of 15 for 2 hours
                    // makes the header show 101.75 and 5.50.
                    BigDecimal hours = BigDecimal.valueOf(bean.getWorkTime());
                    BigDecimal pay = bean.getPrice().multiply(hours);
                    totalPay = totalPay.add(pay);
                    totalHours = totalHours.add(hours);
                }
                hour_work_month_price.setText(totalPay.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                hour_work_month_time.setText(totalHours.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                // The label is the first seven characters of the date string for mCalendar.
                hour_work_show_month.setText(Utils.getDateStr(mCalendar.getTime().getTime()).substring(0, 7));
            }
        });

    }

    /**
     * 设置RecyclerView
     */
    private void setView() {
        mAdapter.bindToRecyclerView(hour_work_list);
        // The header, empty view and header-with-empty mode are added only once, since the adapter
        // survives view recreation. setHeaderAndEmpty keeps the totals header visible above the
        // empty view.
        if (mAdapter.getHeaderLayoutCount() == 0) {
            View header = View.inflate(getActivity(), R.layout.header_hour_work, null);
            hour_work_month_price = header.findViewById(R.id.header_hour_work_month_price);
            hour_work_month_time = header.findViewById(R.id.header_hour_work_month_time);
            mAdapter.addHeaderView(header);
            mAdapter.setEmptyView(R.layout.list_empty, hour_work_list);
            mAdapter.setHeaderAndEmpty(true);
        }
        hour_work_list.setAdapter(mAdapter);
        hour_work_add.setOnClickListener(this);
        mAdapter.setOnItemClickListener(this);
        hour_work_top_month.setOnClickListener(this);
        hour_work_next_month.setOnClickListener(this);
        hour_work_show_month.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == hour_work_add) {
            // WORK_ADD marks the reply so that onActivityResult can move to the saved record's
            // month.
            startActivityForResult(new Intent(getActivity(), HourWorkActivity.class), WORK_ADD);
            ApiUtils.report("ptjob_add_click");
        } else if (v == hour_work_top_month) {
            mCalendar.add(Calendar.MONTH, -1);
            loadData();
        } else if (v == hour_work_show_month) {
            showDateSelect();
        } else if (v == hour_work_next_month) {
            // The check is done on a copy, so mCalendar stays unchanged when the next month is
            // refused. The next month is blocked once it comes after the current month.
            Calendar nextMonth = Calendar.getInstance();
            nextMonth.setTime(mCalendar.getTime());
            nextMonth.add(Calendar.MONTH, 1);
            Calendar now = Calendar.getInstance();
            // year*12+month turns a year-month into one counter, so a December (month 11) still
            // compares as earlier than the next January (month 0): Y*12+11 < (Y+1)*12+0.
            if (nextMonth.get(Calendar.YEAR) * 12 + nextMonth.get(Calendar.MONTH) > now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH)) {
                Toast.makeText(getActivity(), "不可切换下月记录", Toast.LENGTH_SHORT).show();
            } else {
                mCalendar.add(Calendar.MONTH, 1);
                loadData();
            }
        }
    }

    /**
     * 时间选择器
     */
    private void showDateSelect() {
        Calendar calendarStart = Calendar.getInstance();
        // The picker offers dates from three years back up to now and shows only the year and
        // month fields.
        calendarStart.add(Calendar.YEAR, -3);
        new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelected(Date date, View v) {
                // The picked date replaces mCalendar's whole time, and loadData uses only its year
                // and month.
                mCalendar.setTime(date);
                loadData();
            }
        }).setType(true,
                true,
                false,
                false,
                false,
                false).setRangDate(calendarStart, Calendar.getInstance()).build().show();
    }

    private static int WORK_ADD = 1;
    private static int WORK_UPDATE = 2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (WORK_ADD == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                HourlyWorkBean savedWork = data.getParcelableExtra("bean");
                if (savedWork != null) {
                    // Jumps to the saved record's month so that it appears in the reloaded list;
                    // without the extra, the current month stays.
                    mCalendar.setTimeInMillis(savedWork.getTime().getTime());
                }
                loadData();
            }
        } else if (WORK_UPDATE == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                loadData();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item goes to HourWorkActivity under the same "bean" key that an add returns, and
        // WORK_UPDATE makes a RESULT_OK reply reload the current month.
        HourlyWorkBean item = mAdapter.getItem(position);
        Intent intent = new Intent(getActivity(), HourWorkActivity.class);
        intent.putExtra("bean", item);
        startActivityForResult(intent, WORK_UPDATE);
    }
}
