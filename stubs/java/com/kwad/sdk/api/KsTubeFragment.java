// Stand-in for the Kuaishou content SDK (not served): the fragment a content page returns.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Shows its content page's view and tells the page when it is resumed. A fragment restored without
 * its page stays empty.
 */
public class KsTubeFragment extends Fragment {

    private KsContentPage page;

    public KsTubeFragment() {
    }

    void setPage(KsContentPage page) {
        this.page = page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return page == null ? new FrameLayout(inflater.getContext()) : page.createView(inflater.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (page != null) {
            page.setResumed(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (page != null) {
            page.setResumed(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (page != null) {
            page.viewDestroyed();
        }
    }
}
