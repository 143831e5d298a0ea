/*
 * Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide, not served): the listener of a guide's
 * show and removal.
 */
package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

/** Told when a guide shows and when it is removed. */
public interface OnGuideChangedListener {
    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
