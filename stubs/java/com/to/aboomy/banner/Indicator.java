/*
 * Stand-in for aboomy Banner (com.github.zguop:banner, not served): what the banner tells its
 * indicator.
 */
package com.to.aboomy.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Follows the banner: its page count and, as a page listener, the page in real item indices. */
public interface Indicator extends ViewPager.OnPageChangeListener {
    void initIndicatorCount(int pagerCount);

    View getView();
}
