/*
 * Shows a grid of hour choices from 0 to 24 in half-hour steps, with one value highlighted. A
 * click stores the tapped value through setSelect, which posts a full redraw and a listener
 * callback to the attached RecyclerView.
 */
package com.example.a14409.overtimerecord.ui.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.a14409.overtimerecord.R;

import java.util.ArrayList;

public class HourWorkTimeAdapter extends BaseQuickAdapter<Float, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * The default selection of 1.5 hours is the fourth item, at index 3.
     */
    private float select = 1.5f;
    SelectChangeListener mListener;

    public HourWorkTimeAdapter() {
        super(R.layout.item_time_select, new ArrayList<>());

        // Adds 49 items, i × 0.5 for i = 0..48, which gives 0.0, 0.5 … 24.0.
        for (int i = 0; i < 49; i++) {
            addData(i * 0.5f);
        }
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Float item) {
        // The unboxed Float is compared exactly with select. Multiples of 0.5 are exact in float,
        // so list values match. A selected value that is not in the list highlights nothing.
        if (item == select) {
            helper.setBackgroundRes(R.id.item_select_content, R.drawable.circle_bg_select);
            helper.setTextColor(R.id.item_select_content, Color.WHITE);
        } else {
            helper.setBackgroundRes(R.id.item_select_content, R.drawable.circle_bg_white);
            helper.setTextColor(R.id.item_select_content, 0xffd7d9e0);
        }
        helper.setText(R.id.item_select_content, item.toString());
    }

    public float getSelect() {
        return select;
    }

    public void setSelect(float select) {
        // Re-selecting the current value returns early, with no redraw and no listener call.
        if (this.select == select) {
            return;
        }
        this.select = select;
        // With no RecyclerView attached, the new value is stored but nothing is redrawn and the
        // listener is not told.
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null) {
            // The posted task reads this.select when it runs, so two quick changes both report the
            // later value.
            recyclerView.post(() -> {
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onChange(this.select);
                }
            });
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Float item = getItem(position);
        setSelect(item);
    }

    public void setOnSelectChangeListener(SelectChangeListener listener) {
        mListener = listener;
    }



    public interface SelectChangeListener {
        void onChange(Float hours);
    }
}
