// Stand-in for the Baidu mobads SDK (not served): the plain view a Baidu ad renders as.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A coloured frame labelled "广告" that runs a callback each time it is attached to a window.
 */
final class AdPlaceholderView extends FrameLayout {

    AdPlaceholderView(Context context, final Runnable onAttached) {
        super(context);
        setBackgroundColor(Color.parseColor("#5C6BC0"));
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextColor(Color.WHITE);
        addView(label, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (onAttached != null) {
                    post(onAttached);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
