package com.dalnora.pack.video.itemholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of the video lists that binds one item of type {@code T} itself.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Shows {@code data}, the item at {@code position} of {@code adapter}.
     */
    public abstract void setUpView(T data, int position, RecyclerView.Adapter adapter);
}
