/*
 * Shows overtime statistics for the period published in
 * StatisticsAllViewFragment.TIME_SPACE_LIVE_DATA. onViewCreated binds the text views and observes
 * that LiveData with the view lifecycle. Each new TimeSpace runs loadData, which reads hour
 * figures, per-category rates and a work-record count, then writes totals and per-category hours,
 * rates and amounts. The work_info row opens TimeMonthInfoListActivity. The bindings made in
 * onViewCreated are released in onDestroyView, and loadData relies on the view-scoped observer to
 * run only while the bound views exist.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.bean.TimeSpace;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.activity.TimeMonthInfoListActivity;
import com.example.a14409.overtimerecord.utils.ComputeNumber;
import com.example.a14409.overtimerecord.utils.OvertimeSql;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.jalbedor.baselibrary.utils.ApiUtils;

import java.math.BigDecimal;
import java.util.Date;

public class StatisticsFragment extends Fragment {

    /**
     * The add_* views hold the three totals: pay, the number of WORK records for the range, and
     * hours.
     */
    @BindView(R.id.add_money)
    TextView add_money;
    @BindView(R.id.add_day)
    TextView add_day;
    @BindView(R.id.add_hour)
    TextView add_hour;

    /**
     * The work_* views show the category whose hours are overtimeData[0] and whose rate is read
     * with the WEEKEND money key.
     */
    @BindView(R.id.work_hour_money)
    TextView work_hour_money;
    @BindView(R.id.work_money)
    TextView work_money;
    @BindView(R.id.work_hour)
    TextView work_hour;

    /**
     * The sunday_* views pair overtimeData[1] with the rate read by the SUNDAY money key.
     */
    @BindView(R.id.sunday_hour_money)
    TextView sunday_hour_money;
    @BindView(R.id.sunday_money)
    TextView sunday_money;
    @BindView(R.id.sunday_hour)
    TextView sunday_hour;

    /**
     * The festival_* views pair overtimeData[2] with the rate read by the FESTIVAL money key.
     */
    @BindView(R.id.festival_hour_money)
    TextView festival_hour_money;
    @BindView(R.id.festival_money)
    TextView festival_money;
    @BindView(R.id.festival_hour)
    TextView festival_hour;
    /**
     * Set in onViewCreated and released in onDestroyView; it stays null if the view was never
     * created, which is why onDestroyView checks it.
     */
    Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.statistics_fragment, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Observing with the view as owner stops updates once the view is destroyed; a
        // value already held by the LiveData is delivered on start, so the page fills without a
        // separate load call.
        StatisticsAllViewFragment.TIME_SPACE_LIVE_DATA.observe(getViewLifecycleOwner(), new Observer<TimeSpace>() {
            @Override
            public void onChanged(@Nullable TimeSpace timeSpace) {
                loadData(timeSpace);
            }
        });

    }

    /**
     * Reads every figure afresh on each call and nothing is cached between periods, so each new
     * TimeSpace overwrites all twelve bound views.
     */
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private void loadData(TimeSpace timeSpace) {

        //通过年月日得到加班工时
        // Only startTime becomes the date passed in, so the figures follow whatever period
        // OvertimeData derives from that date, while the day count below uses the full start and
        // end range.
        Double[] overtimeData = OvertimeSql.getOvertimeSql()
                .OvertimeData(new Date(timeSpace.startTime));

        //得到标准
        BigDecimal weekendRate = SalaryUtils.getNumber(Constents.OverTime.WEEKEND.getMoneyKey());
        // Each rate is looked up as a BigDecimal by its category's money key, so the products
        // below are computed in decimal rather than in binary floating point.
        BigDecimal sundayRate = SalaryUtils.getNumber(Constents.OverTime.SUNDAY.getMoneyKey());
        BigDecimal festivalRate = SalaryUtils.getNumber(Constents.OverTime.FESTIVAL.getMoneyKey());

        // Only the size of the WORK-type list returned for the start and end times is used, and it
        // is shown as the add_day figure.
        int workRecordCount = DB.overtimeDao().selectType(Constents.OverTime_Type.WORK.name(),
                timeSpace.startTime,timeSpace.endTime).size();

        //总工时
        Double all_hour = overtimeData[0] + overtimeData[1] + overtimeData[2] + overtimeData[6];

        //总工资
        Double overtimePay = (weekendRate.multiply(BigDecimal.valueOf(overtimeData[0]))
                .add(sundayRate.multiply(BigDecimal.valueOf(overtimeData[1])))
                .add(festivalRate.multiply(BigDecimal.valueOf(overtimeData[2])))
                .add(BigDecimal.valueOf(overtimeData[3]))).setScale(2, BigDecimal.ROUND_HALF_UP)
                .doubleValue();


        // Total pay is the three hours-times-rate products plus overtimeData[3], added as a fixed
        // amount, rounded half up to 2 places; with rate 20 and 1.5 hours plus overtimeData[3] of 10
        // the total is 40.00.
        add_money.setText(ComputeNumber.format(overtimePay, "元"));
        // %d prints the count as a plain integer, so a count of 3 shows as "3".
        add_day.setText(String.format("%d", workRecordCount));
        // Total hours add indices 0, 1, 2 and 6, while overtimeData[3] is treated as money and
        // left out; for example, 2 + 1.5 + 0 + 0.5 gives 4.0.
        add_hour.setText(ComputeNumber.format(all_hour));

        // Rates print through Double.toString, so a rate of 20 shows as "20.0元/小时" whatever scale
        // the BigDecimal had.
        work_hour_money.setText(weekendRate.doubleValue() + "元/小时");
        sunday_hour_money.setText(sundayRate.doubleValue() + "元/小时");
        festival_hour_money.setText(festivalRate.doubleValue() + "元/小时");

        // These are the raw hour figures, the same values summed into add_hour.
        work_hour.setText(ComputeNumber.format(overtimeData[0], "小时"));
        sunday_hour.setText(ComputeNumber.format(overtimeData[1], "小时"));
        festival_hour.setText(ComputeNumber.format(overtimeData[2], "小时"));

        // Each category amount is rounded half up to 2 places on its own, while add_money rounds
        // only once and also adds overtimeData[3], so the parts can differ from the total by a
        // cent; for example, 2.5 hours at 15.333 gives 38.3325, shown as ¥ 38.33.
        work_money.setText("¥ " + ComputeNumber.add(String.valueOf(overtimeData[0]))
                .multiply(weekendRate)
                .setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        sunday_money.setText("¥ " + ComputeNumber.add(String.valueOf(overtimeData[1]))
                .multiply(sundayRate)
                .setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        festival_money.setText("¥ " + ComputeNumber.add(String.valueOf(overtimeData[2]))
                .multiply(festivalRate)
                .setScale(2, BigDecimal.ROUND_HALF_UP).toString());

    }


    /**
     * Only work_info is wired to this handler, so the switch has a single case; it opens the
     * monthly list and reports the "detail_stat" event.
     */
    @OnClick(R.id.work_info)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.work_info:
                startActivity(new Intent(getContext(), TimeMonthInfoListActivity.class));
                ApiUtils.report("detail_stat");
                break;

        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the bound views so the fragment keeps no reference to the destroyed view
        // tree.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
