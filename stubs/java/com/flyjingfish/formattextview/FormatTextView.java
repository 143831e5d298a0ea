/*
 * Stand-in for FormatTextView (com.github.FlyJingFish:FormatTextViewLib, not served): a TextView that
 * fills a format with styled, clickable values.
 */
package com.flyjingfish.formattextview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows a format such as {@code "read %1$s and %2$s"} with each placeholder replaced by the styled
 * text of its value; tapping a value reports its index, tapping the left drawable reports that.
 */
public class FormatTextView extends AppCompatTextView {

    private static final Pattern PLACEHOLDER = Pattern.compile("%(?:(\\d+)\\$)?s|%%");

    private OnFormatClickListener onFormatClickListener;
    private OnDrawableClickListener onDrawableLeftClickListener;

    public FormatTextView(Context context) {
        super(context);
    }

    public FormatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the text: {@code format} with its {@code %s}/{@code %n$s} placeholders replaced by the
     * values, in order or by number.
     */
    public void setFormatTextBean(String format, BaseFormat... formats) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        Matcher matcher = PLACEHOLDER.matcher(format);
        int last = 0;
        int next = 0;
        while (matcher.find()) {
            text.append(format, last, matcher.start());
            last = matcher.end();
            if ("%%".equals(matcher.group())) {
                text.append('%');
                continue;
            }
            int index = matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) - 1 : next++;
            BaseFormat value = formats[index];
            int start = text.length();
            text.append(value.getText());
            value.applyStyle(getContext(), text, start, text.length());
            text.setSpan(new FormatClickSpan(index), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        text.append(format, last, format.length());
        setHighlightColor(Color.TRANSPARENT);
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(text);
    }

    public void setOnFormatClickListener(OnFormatClickListener onFormatClickListener) {
        this.onFormatClickListener = onFormatClickListener;
    }

    public void setOnDrawableLeftClickListener(OnDrawableClickListener onDrawableLeftClickListener) {
        this.onDrawableLeftClickListener = onDrawableLeftClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable left = getCompoundDrawables()[0];
        if (onDrawableLeftClickListener != null && left != null
                && event.getX() < getPaddingLeft() + left.getBounds().width() + getCompoundDrawablePadding()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                onDrawableLeftClickListener.onClick(this);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** Told the index of the value that was tapped. */
    public interface OnFormatClickListener {
        void onLabelClick(int position);
    }

    /** Told of a tap on the left drawable. */
    public interface OnDrawableClickListener {
        void onClick(View view);
    }

    /** Reports a tap on one value and keeps its own colour, without underline. */
    private class FormatClickSpan extends ClickableSpan {
        private final int position;

        FormatClickSpan(int position) {
            this.position = position;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (onFormatClickListener != null) {
                onFormatClickListener.onLabelClick(position);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }
}
