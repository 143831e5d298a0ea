/*
 * Stand-in for FormatTextView (com.github.FlyJingFish:FormatTextViewLib, not served): a styled text
 * value.
 */
package com.flyjingfish.formattextview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/** A text value with an optional colour (a colour resource), bold style and size in dp. */
public class FormatText extends BaseFormat {

    private String strValue;
    private int color;
    private boolean bold;
    private float textSize;

    public FormatText setStrValue(String strValue) {
        this.strValue = strValue;
        return this;
    }

    public FormatText setColor(@ColorRes int color) {
        this.color = color;
        return this;
    }

    public FormatText setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    public FormatText setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    @Override
    String getText() {
        return strValue == null ? "" : strValue;
    }

    @Override
    void applyStyle(Context context, SpannableStringBuilder text, int start, int end) {
        if (color != 0) {
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (bold) {
            text.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (textSize > 0) {
            text.setSpan(new AbsoluteSizeSpan((int) textSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
