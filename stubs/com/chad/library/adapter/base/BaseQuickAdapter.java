// Stand-in for the BaseRecyclerViewAdapterHelper library's BaseQuickAdapter: a RecyclerView adapter over a layout and a list, with one header and an empty view.
package com.chad.library.adapter.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int HEADER = 0x111, EMPTY = 0x555, ITEM = 0;
    private final int mLayoutResId;
    private List<T> mData;
    private View mHeader, mEmpty;
    private boolean mHeaderAndEmpty;
    private RecyclerView mRecyclerView;
    private OnItemClickListener mListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        recyclerView.setAdapter(this);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    public void addData(int position, T data) {
        mData.add(position, data);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /**
     * A second header replaces the first in this stub, while the library adds each header view to
     * one header layout, so the headers stack.
     */
    public void addHeaderView(View header) {
        mHeader = header;
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        return mHeader == null ? 0 : 1;
    }

    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        mEmpty = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false);
        notifyDataSetChanged();
    }

    public void setHeaderAndEmpty(boolean headerAndEmpty) {
        mHeaderAndEmpty = headerAndEmpty;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    private boolean showEmpty() {
        return mEmpty != null && mData.isEmpty();
    }

    private int headerShown() {
        return showEmpty() && !mHeaderAndEmpty ? 0 : getHeaderLayoutCount();
    }

    @Override
    public int getItemCount() {
        return headerShown() + (showEmpty() ? 1 : mData.size());
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerShown() ? HEADER : showEmpty() ? EMPTY : ITEM;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == HEADER ? mHeader : viewType == EMPTY ? mEmpty
                : LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        K holder = (K) new BaseViewHolder(view);
        if (viewType == ITEM) {
            view.setOnClickListener(v -> {
                int position = holder.getAdapterPosition() - getHeaderLayoutCount();
                if (mListener != null && position >= 0 && position < mData.size()) {
                    mListener.onItemClick(this, v, position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == ITEM) {
            convert(holder, mData.get(position - getHeaderLayoutCount()));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
