/*
 * Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide, not served): the options of one
 * highlight.
 */
package com.app.hubert.guide.model;

import android.view.View;

/** What a highlight does: a tap on it calls {@link #onClickListener}. */
public class HighlightOptions {

    public View.OnClickListener onClickListener;

    /** Builds the options. */
    public static class Builder {
        private final HighlightOptions options = new HighlightOptions();

        public Builder setOnClickListener(View.OnClickListener listener) {
            options.onClickListener = listener;
            return this;
        }

        public HighlightOptions build() {
            return options;
        }
    }
}
