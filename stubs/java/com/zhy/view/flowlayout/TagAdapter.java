/*
 * Stand-in for the modified hongyang flowlayout (com.zhy:flowlayout-lib, a changed copy, not served):
 * the adapter that makes one view per tag.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/** Holds the tags and makes their views; {@link #notifyDataChanged()} rebuilds the layout. */
public abstract class TagAdapter<T> {

    private List<T> datas;
    private Runnable onDataChanged;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    /** Replaces the tags; call {@link #notifyDataChanged()} to show them. */
    public void setData(List<T> datas) {
        this.datas = datas;
    }

    int getCount() {
        return datas == null ? 0 : datas.size();
    }

    T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }

    void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }
}
