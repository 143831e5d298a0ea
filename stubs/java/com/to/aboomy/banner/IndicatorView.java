/*
 * Stand-in for aboomy Banner (com.github.zguop:banner, not served): the row of page dots.
 */
package com.to.aboomy.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * One rounded dot per page, the selected one in the selector colour. A dot is {@code 2 * radius}
 * high and {@code 2 * radius * ratio} wide; sizes are given in dp.
 */
public class IndicatorView extends View implements Indicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int pagerCount;
    private int selected;
    private float indicatorRadius;
    private float indicatorRatio = 1f;
    private float indicatorSelectedRadius;
    private float indicatorSelectedRatio = 1f;
    private int indicatorColor = 0x88FFFFFF;
    private int indicatorSelectorColor = 0xFFFFFFFF;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicatorRadius = dp(3.5f);
        indicatorSelectedRadius = indicatorRadius;
    }

    public IndicatorView setIndicatorRatio(float indicatorRatio) {
        this.indicatorRatio = indicatorRatio;
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorRadius(float indicatorRadius) {
        this.indicatorRadius = dp(indicatorRadius);
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorSelectedRatio(float indicatorSelectedRatio) {
        this.indicatorSelectedRatio = indicatorSelectedRatio;
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorSelectedRadius(float indicatorSelectedRadius) {
        this.indicatorSelectedRadius = dp(indicatorSelectedRadius);
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int indicatorSelectorColor) {
        this.indicatorSelectorColor = indicatorSelectorColor;
        invalidate();
        return this;
    }

    /** Every style is drawn as rounded dots. */
    public IndicatorView setIndicatorStyle(int indicatorStyle) {
        return this;
    }

    @Override
    public void initIndicatorCount(int pagerCount) {
        this.pagerCount = pagerCount;
        selected = 0;
        setVisibility(pagerCount > 1 ? VISIBLE : GONE);
        requestLayout();
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * This stub ignores scrolling, so the selected dot jumps only when a page is selected, whereas
     * aboomy's IndicatorView moves it with the scroll offset.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = pagerCount == 0 ? 0
                : (pagerCount - 1) * (dotWidth(false) + spacing()) + dotWidth(true);
        float height = 2 * Math.max(indicatorRadius, indicatorSelectedRadius);
        setMeasuredDimension(
                resolveSize((int) Math.ceil(width) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) Math.ceil(height) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float left = getPaddingLeft();
        for (int i = 0; i < pagerCount; i++) {
            boolean isSelected = i == selected;
            float radius = isSelected ? indicatorSelectedRadius : indicatorRadius;
            float width = dotWidth(isSelected);
            rect.set(left, centerY - radius, left + width, centerY + radius);
            paint.setColor(isSelected ? indicatorSelectorColor : indicatorColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
            left += width + spacing();
        }
    }

    private float dotWidth(boolean isSelected) {
        return isSelected ? 2 * indicatorSelectedRadius * indicatorSelectedRatio : 2 * indicatorRadius * indicatorRatio;
    }

    private float spacing() {
        return indicatorRadius * 2;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
