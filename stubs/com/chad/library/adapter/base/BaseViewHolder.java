// Stand-in for the BaseRecyclerViewAdapterHelper library's BaseViewHolder: a ViewHolder with setters by view id.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }

    /**
     * Each setter looks the view up with findViewById on every call, unlike the library's
     * BaseViewHolder, which caches views by id.
     */
    public BaseViewHolder setText(int viewId, CharSequence value) {
        ((TextView) itemView.findViewById(viewId)).setText(value);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        ((TextView) itemView.findViewById(viewId)).setTextColor(color);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        itemView.findViewById(viewId).setBackgroundResource(backgroundRes);
        return this;
    }
}
