/*
 * Shows, for a chosen time span, one count for each of five shift kinds: day, morning, middle,
 * evening and rest. Views are bound in onCreateView, and the Unbinder returned there releases them
 * in onDestroyView. Once the view exists, the fragment observes the span held in
 * StatisticsAllViewFragment.TIME_SPACE_LIVE_DATA. Each new span runs updateArguments, which asks
 * the overtime DAO for one count per shift and writes each count into its text view.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.arch.lifecycle.Observer;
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
import butterknife.Unbinder;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.bean.TimeSpace;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.presenter.Constents;

public class ElseFragment extends Fragment {
    @BindView(R.id.day_shift)
    TextView day_shift;
    @BindView(R.id.morning_shift)
    TextView morning_shift;
    @BindView(R.id.middle_shift)
    TextView middle_shift;
    @BindView(R.id.night_shift)
    TextView night_shift;
    @BindView(R.id.reset_day)
    TextView reset_day;

    /**
     * Set by onCreateView and used by onDestroyView to clear the bound text views.
     */
    Unbinder mUnbinder;

    /**
     * Each count is looked up by the Constents.ChoiceClass constant's name plus the span's start
     * and end times. The five lookups run on the calling thread, which here is the LiveData
     * observer on the main thread.
     */
    public void updateArguments(TimeSpace timeSpace) {
        long day = DB.overtimeDao().sizeFromClasses(Constents.ChoiceClass.DAY_SHIFT.name(), timeSpace.startTime, timeSpace.endTime);
        long morning = DB.overtimeDao().sizeFromClasses(Constents.ChoiceClass.MORNING_SHIFT.name(), timeSpace.startTime, timeSpace.endTime);
        long middle = DB.overtimeDao().sizeFromClasses(Constents.ChoiceClass.MIDDLE_SHIFT.name(), timeSpace.startTime, timeSpace.endTime);
        long night = DB.overtimeDao().sizeFromClasses(Constents.ChoiceClass.EVENING_SHIFT.name(), timeSpace.startTime, timeSpace.endTime);
        long rest = DB.overtimeDao().sizeFromClasses(Constents.ChoiceClass.REST.name(), timeSpace.startTime, timeSpace.endTime);

        day_shift.setText(String.format("%d天",day));
        morning_shift.setText(String.format("%d天",morning));
        middle_shift.setText(String.format("%d天",middle));
        night_shift.setText(String.format("%d天",night));
        reset_day.setText(String.format("%d天",rest));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.else_fragment, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observer is tied to the view lifecycle, so it stops before onDestroyView unbinds the
        // text views. LiveData also hands over a span that is already set as soon as the view
        // becomes active.
        StatisticsAllViewFragment.TIME_SPACE_LIVE_DATA.observe(getViewLifecycleOwner(), new Observer<TimeSpace>() {
            @Override
            public void onChanged(@Nullable TimeSpace timespace) {
                updateArguments(timespace);
            }
        });
    }

    protected void bindViews() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

}
