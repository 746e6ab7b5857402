/*
 * Shows one type of record from the database for a time span that another component supplies
 * through setTimeLive. onViewCreated binds the list, attaches an adapter with an empty view and
 * then, if the LiveData is set, observes it with the view lifecycle owner, so each new span
 * replaces the list with a fresh query and observation stops with the view. setTimeLive has to be
 * called before the view is created for the list to fill.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.arch.lifecycle.MutableLiveData;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.bean.TimeSpace;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.adapter.TimeInfoListAdapter;

/**
 * Lists the records of the type given under the argument "type" within the span that the shared
 * LiveData holds; tapping a row opens its editor through TimeInfoListAdapter.
 */
public class TimeListFragment extends Fragment {
    @BindView(R.id.time_list_recycler)
    RecyclerView time_list_recycler;

    /**
     * Shared with whoever set it; this fragment only reads it.
     */
    MutableLiveData<TimeSpace> mTimeLive;
    Unbinder unbinder;

    public void setTimeLive(MutableLiveData<TimeSpace> timeLive) {
        mTimeLive = timeLive;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_time_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        TimeInfoListAdapter adapter = new TimeInfoListAdapter();
        adapter.bindToRecyclerView(time_list_recycler);
        adapter.setEmptyView(R.layout.empty_view, time_list_recycler);
        // Without arguments, or without a "type" entry, the list falls back to WORK records.
        String type = getArguments() == null ? Constents.OverTime_Type.WORK.name() : getArguments().getString("type", Constents.OverTime_Type.WORK.name());
        // A fragment rebuilt by the system gets no LiveData and stays empty.
        if (mTimeLive != null) {
            // LiveData hands the current span to the observer as soon as the view becomes active,
            // so a span set before this view was built is still shown; each later span runs a new
            // selectType query and replaces the adapter's data.
            mTimeLive.observe(getViewLifecycleOwner(), span -> adapter.setNewData(DB.overtimeDao().selectType(type, span.startTime, span.endTime)));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
