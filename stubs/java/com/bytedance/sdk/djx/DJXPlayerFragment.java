// Stand-in for the Pangle DJX drama SDK (not served): the fragment a widget returns (internal).
package com.bytedance.sdk.djx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Shows its widget's view and tells the widget when it may play: between onResume and onPause
 * (the app also calls these itself to resume and pause) and while the user-visible hint is set.
 * A fragment restored without its widget stays empty.
 */
public class DJXPlayerFragment extends Fragment {

    private DJXPlayerWidget widget;

    public DJXPlayerFragment() {
    }

    void setWidget(DJXPlayerWidget widget) {
        this.widget = widget;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return widget == null ? new FrameLayout(inflater.getContext()) : widget.createView(inflater.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (widget != null) {
            widget.setActive(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (widget != null) {
            widget.setActive(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (widget != null) {
            widget.viewDestroyed();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (widget != null) {
            widget.setVisible(isVisibleToUser);
        }
    }
}
