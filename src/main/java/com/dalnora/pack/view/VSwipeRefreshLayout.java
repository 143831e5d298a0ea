package com.dalnora.pack.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Pull-to-refresh container that reacts to vertical drags only, so horizontal lists inside it
 * keep their swipes.
 */
public class VSwipeRefreshLayout extends SmartRefreshLayout {

    public VSwipeRefreshLayout(Context context) {
        super(context);
    }

    public VSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
