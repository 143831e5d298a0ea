// Stand-in for Material Components' AppBarLayout (com.google.android.material, not served): the part that the served
// SmartRefreshLayout kernel names (DesignUtil hooks an offset listener on an app bar inside a CoordinatorLayout). The
// host JVM, unlike Android, must load that listener type when it checks the kernel's code.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical bar that keeps offset listeners. The behaviour that scrolls it off comes with CoordinatorLayout (not
 * served either), so here it never moves and its listeners are not called.
 */
public class AppBarLayout extends LinearLayout {

    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
