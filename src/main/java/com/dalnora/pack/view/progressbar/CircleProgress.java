/*
 * Draws a determinate progress ring: a full track circle, then a clockwise arc from twelve o'clock
 * whose sweep is progress's share of max.
 */
package com.dalnora.pack.view.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A ring-shaped progress bar: a grey track with the progress drawn as an arc from the top,
 * clockwise. Progress and max are those of {@link ProgressBar}.
 */
public class CircleProgress extends ProgressBar {

    private static final int TRACK_COLOR = 0x33FFFFFF;
    private static final int PROGRESS_COLOR = 0xFFFF3A3A;
    private static final float START_ANGLE = -90f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        // Passing the horizontal style as the default makes the bar determinate, so getProgress
        // and getMax hold real values.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // The stroke is a tenth of the shorter side, and the oval is inset by half a stroke so the
        // ring stays inside the padding. For example, a 200x100 view gets a 10 px ring inset by 5.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        float half = stroke / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        paint.setStrokeWidth(stroke);
        paint.setColor(TRACK_COLOR);
        canvas.drawArc(oval, 0, 360, false, paint);
        if (getMax() > 0) {
            paint.setColor(PROGRESS_COLOR);
            // Progress 25 of 100 sweeps 90 degrees. The max check above avoids dividing by zero.
            canvas.drawArc(oval, START_ANGLE, 360f * getProgress() / getMax(), false, paint);
        }
    }
}
