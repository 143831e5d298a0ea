/*
 * Stand-in for the modified hongyang flowlayout (com.zhy:flowlayout-lib, a changed copy, not served):
 * the flow layout filled from a TagAdapter, with tag click and long-click listeners.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A {@link FlowLayout} with one child per adapter item; taps and long presses report the tag. */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;
    private OnLongClickListener onLongClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChanged(this::changeAdapter);
        changeAdapter();
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    private void changeAdapter() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(tagView(adapter, i));
        }
    }

    private <T> View tagView(TagAdapter<T> adapter, int position) {
        View view = adapter.getView(this, position, adapter.getItem(position));
        view.setOnClickListener(v -> {
            if (onTagClickListener != null) {
                onTagClickListener.onTagClick(v, position, this);
            }
        });
        view.setOnLongClickListener(v -> {
            if (onLongClickListener == null) {
                return false;
            }
            onLongClickListener.onLongClick(v, position);
            return true;
        });
        return view;
    }

    /** Told of a tap on a tag. */
    public interface OnTagClickListener {
        void onTagClick(View view, int position, FlowLayout parent);
    }

    /** Told of a long press on a tag. */
    public interface OnLongClickListener {
        void onLongClick(View view, int position);
    }
}
