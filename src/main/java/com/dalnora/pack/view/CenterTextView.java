/*
 * Centres one line of text and its left drawable together as a block. It does this by drawing the
 * normal left-aligned layout shifted right by half the free width.
 */
package com.dalnora.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One-line button text that keeps its left drawable next to the text and centres the two
 * together in the view.
 */
public class CenterTextView extends AppCompatTextView {

    public CenterTextView(Context context) {
        this(context, null);
    }

    public CenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Left gravity puts the block at the left padding, and onDraw moves it from there; centre
        // gravity here would shift the text twice.
        setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float bodyWidth = getPaint().measureText(getText().toString());
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            bodyWidth += left.getIntrinsicWidth() + getCompoundDrawablePadding();
        }
        // Example: width 300, padding 20 and 20, text 150, drawable 24 plus padding 8 gives a
        // block of 182 and 78 of free space, so the block is shifted by 39.
        float space = getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth;
        // The translation is undone after drawing, so nothing drawn later on this canvas is
        // shifted.
        canvas.save();
        canvas.translate(space / 2, 0);
        super.onDraw(canvas);
        canvas.restore();
    }
}
