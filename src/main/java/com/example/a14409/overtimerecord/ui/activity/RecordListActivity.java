/*
 * Lists overtime records of one type within a time range passed by the launching intent.
 * processLogic reads startTime, endTime and an optional serializable type, then shows the range as
 * a MM/dd-MM/dd label. It queries DB.overtimeDao().selectType with the type's name and both
 * bounds. The result replaces the data of the TimeInfoListAdapter that loadViewLayout bound to the
 * RecyclerView, with the empty_view layout registered for a list with no rows.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.adapter.TimeInfoListAdapter;
import com.example.a14409.overtimerecord.utils.DateUtils;

import java.util.List;

public class RecordListActivity extends BaseActivity {
    @BindView(R.id.data)
    TextView data;


    @BindView(R.id.listview)
    RecyclerView listview;
    /**
     * Both bounds are epoch milliseconds; a missing extra defaults to the current time.
     */
    private long startTime = 0;
    private long endTime = 0;
    /**
     * Used when the intent carries no "type" extra, so the query then passes "WORK".
     */
    private Constents.OverTime_Type type = Constents.OverTime_Type.WORK;


    @Override
    protected int getContentId() {
        return R.layout.activity_record_list;
    }

    @Override
    protected void loadViewLayout() {
        TimeInfoListAdapter timeInfoListAdapter = new TimeInfoListAdapter();
        timeInfoListAdapter.bindToRecyclerView(listview);
        // Passing null leaves the rows without an item click handler.
        timeInfoListAdapter.setOnItemClickListener(null);
        timeInfoListAdapter.setEmptyView(R.layout.empty_view,listview);
    }

    @Override
    protected void bindViews() {

    }


    @OnClick({R.id.title_back, R.id.pre, R.id.next})
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }

    protected void upTimeShow() {
        // For example, a range from 3 March to 9 March shows as 03/03-03/09; the year is not
        // shown.
        data.setText(DateUtils.l2s(startTime, "MM/dd") + "-" + DateUtils.l2s(endTime, "MM/dd"));
    }

    private void loadData() {
        // Skips the query while the RecyclerView or its adapter is unset, so results appear only
        // after loadViewLayout has bound the adapter.
        if (listview==null||listview.getAdapter()==null){
            return;
        }
        List<Overtime> records = DB.overtimeDao().selectType(type.name(), startTime, endTime);
        TimeInfoListAdapter listAdapter = (TimeInfoListAdapter) listview.getAdapter();
        listAdapter.setNewData(records);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // With neither time extra, both bounds are read from the clock a moment apart, giving an
        // almost empty range.
        startTime = intent.getLongExtra("startTime", System.currentTimeMillis());
        endTime = intent.getLongExtra("endTime", System.currentTimeMillis());
        if (intent.hasExtra("type")) {
            // The extra must be a Constents.OverTime_Type; any other serializable value makes this
            // cast throw.
            type = (Constents.OverTime_Type) intent.getSerializableExtra("type");
        }

        upTimeShow();
        loadData();
    }

    @Override
    protected void setListener() {

    }
}
