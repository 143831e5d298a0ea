/*
 * Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide, not served): a shown guide.
 */
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.List;

/**
 * Shows a guide's pages one after another over the activity's decor view. A label is shown once
 * (counted in the "NewbieGuide" preferences) unless {@code alwaysShow}.
 */
public class Controller {

    private final Activity activity;
    private final String label;
    private final boolean alwaysShow;
    private final List<GuidePage> guidePages;
    private final OnGuideChangedListener onGuideChangedListener;
    private GuideLayout currentLayout;
    private int current;

    Controller(Builder builder) {
        activity = builder.activity;
        label = builder.label;
        alwaysShow = builder.alwaysShow;
        guidePages = builder.guidePages;
        onGuideChangedListener = builder.onGuideChangedListener;
    }

    void show() {
        SharedPreferences sp = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        int showed = sp.getInt(label, 0);
        if ((!alwaysShow && showed >= 1) || currentLayout != null || guidePages.isEmpty()) {
            return;
        }
        current = 0;
        showPage();
        if (onGuideChangedListener != null) {
            onGuideChangedListener.onShowed(this);
        }
        sp.edit().putInt(label, showed + 1).apply();
    }

    /** Removes the guide at once, with any pages not yet shown, and tells the listener. */
    public void remove() {
        if (currentLayout != null && currentLayout.getParent() != null) {
            ((ViewGroup) currentLayout.getParent()).removeView(currentLayout);
            currentLayout = null;
            if (onGuideChangedListener != null) {
                onGuideChangedListener.onRemoved(this);
            }
        }
    }

    /** The current page removed itself: show the next one, or end the guide. */
    void onLayoutDismissed(GuideLayout layout) {
        if (layout != currentLayout) {
            return;
        }
        currentLayout = null;
        if (++current < guidePages.size()) {
            showPage();
        } else if (onGuideChangedListener != null) {
            onGuideChangedListener.onRemoved(this);
        }
    }

    private void showPage() {
        GuidePage page = guidePages.get(current);
        ViewGroup anchor = (ViewGroup) activity.getWindow().getDecorView();
        currentLayout = new GuideLayout(activity, page, this);
        anchor.addView(currentLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (page.getEnterAnimation() != null) {
            currentLayout.startAnimation(page.getEnterAnimation());
        }
    }
}
