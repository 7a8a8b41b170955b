// Stand-in for BRVAH 2.x (BaseRecyclerViewAdapterHelper): the view holder the adapters bind.
package com.chad.library.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    public BaseViewHolder setGone(int viewId, boolean gone) {
        View view = itemView.findViewById(viewId);
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
        return this;
    }
}
