/*
 * Stand-in for FormatTextView (com.github.FlyJingFish:FormatTextViewLib, not served): the element type
 * of the values put into a format.
 */
package com.flyjingfish.formattextview;

import android.content.Context;
import android.text.SpannableStringBuilder;

/** One value put into {@link FormatTextView#setFormatTextBean}: its text and its style. */
public abstract class BaseFormat {

    /** The text that fills the placeholder. */
    abstract String getText();

    /** Styles {@code text[start, end)}, where this value was put. */
    abstract void applyStyle(Context context, SpannableStringBuilder text, int start, int end);
}
