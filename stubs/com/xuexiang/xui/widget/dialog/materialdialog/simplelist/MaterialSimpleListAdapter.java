// Stand-in for the XUI library's MaterialSimpleListAdapter: text rows in a MaterialDialog; a tap reports the row with its dialog, which the listener closes.
package com.xuexiang.xui.widget.dialog.materialdialog.simplelist;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.List;

public class MaterialSimpleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<MaterialSimpleListItem> mItems;
    private MaterialDialog mDialog;
    private OnItemClickListener mListener;

    public MaterialSimpleListAdapter(List<MaterialSimpleListItem> items) {
        mItems = items;
    }

    public void setDialog(MaterialDialog dialog) {
        mDialog = dialog;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is a single TextView showing only the item's text, unlike XUI's adapter, whose
        // rows also show the item's icon when it has one.
        TextView row = new TextView(parent.getContext());
        int pad = (int) (14 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(0, pad, 0, pad);
        row.setTextSize(16);
        row.setTextColor(0xff333333);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) {
        };
        row.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (index < 0) return;
            if (mListener != null) mListener.onMaterialListItemSelected(mDialog, index, mItems.get(index));
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mItems.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public interface OnItemClickListener {
        void onMaterialListItemSelected(MaterialDialog dialog, int index, MaterialSimpleListItem item);
    }
}
