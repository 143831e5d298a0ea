/*
 * Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide, not served): the listener told of a
 * page's inflated layout.
 */
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

/** Told the layout of a guide page once it is inflated into the overlay. */
public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
