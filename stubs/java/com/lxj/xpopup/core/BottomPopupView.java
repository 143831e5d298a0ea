/*
 * Stand-in for XPopup (com.lxj:xpopup, not served): the popup whose content sits at the bottom of the
 * screen.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Content anchored to the bottom edge over the shade, full width unless {@code popupInfo.maxWidth}
 * is set.
 */
public abstract class BottomPopupView extends BasePopupView {

    private final FrameLayout bottomPopupContainer;

    public BottomPopupView(@NonNull Context context) {
        super(context);
        bottomPopupContainer = createContainer();
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        addView(bottomPopupContainer, params);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        if (bottomPopupContainer.getChildCount() == 0) {
            addInnerContent(bottomPopupContainer, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }
    }
}
