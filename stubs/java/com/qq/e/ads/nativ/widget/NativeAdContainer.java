// Stand-in for the GDT (Tencent 优量汇) ad SDK (not served): com.qq.e.ads.nativ.widget.NativeAdContainer.
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The root a self-rendered ad's views are bound in.
 */
public class NativeAdContainer extends FrameLayout {

    public NativeAdContainer(Context context) {
        super(context);
    }

    public NativeAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
