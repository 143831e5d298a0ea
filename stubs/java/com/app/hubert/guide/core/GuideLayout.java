/*
 * Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide, not served): the overlay of one guide
 * page.
 */
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

/**
 * Draws the page's shade with holes at the highlights, holds the page's layout and takes every
 * touch: a tap on a highlight calls its listener, any other tap removes the page when it is
 * everywhere cancelable.
 */
@SuppressLint("ViewConstructor")
class GuideLayout extends FrameLayout {

    private final GuidePage guidePage;
    private final Controller controller;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;
    private float downY;
    private boolean exiting;

    GuideLayout(Context context, GuidePage guidePage, Controller controller) {
        super(context);
        this.guidePage = guidePage;
        this.controller = controller;
        setWillNotDraw(false);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        if (guidePage.getLayoutResId() != 0) {
            View view = LayoutInflater.from(context).inflate(guidePage.getLayoutResId(), this, false);
            addView(view);
            for (int id : guidePage.getClickToDismissIds()) {
                View dismiss = view.findViewById(id);
                if (dismiss != null) {
                    dismiss.setOnClickListener(v -> exit());
                }
            }
            if (guidePage.getOnLayoutInflatedListener() != null) {
                guidePage.getOnLayoutInflatedListener().onLayoutInflated(view, controller);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(guidePage.getBackgroundColor());
        // Every highlight is cut out as a rounded rectangle, with its round as both corner radii,
        // whatever its shape. NewbieGuide itself cuts a circle, an oval, a plain rectangle or a
        // rounded rectangle according to each highlight's shape.
        for (HighLight highLight : guidePage.getHighLights()) {
            float round = highLight.getRound();
            canvas.drawRoundRect(highLight.getRectF(this), round, round, clearPaint);
        }
        canvas.restoreToCount(save);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                onTap(event.getX(), event.getY());
            }
        }
        return true;
    }

    private void onTap(float x, float y) {
        for (HighLight highLight : guidePage.getHighLights()) {
            if (highLight.getOptions() != null && highLight.getOptions().onClickListener != null
                    && highLight.getRectF(this).contains(x, y)) {
                highLight.getOptions().onClickListener.onClick(this);
                return;
            }
        }
        if (guidePage.isEverywhereCancelable()) {
            exit();
        }
    }

    /** Plays the exit animation, then detaches and tells the controller. */
    private void exit() {
        if (exiting) {
            return;
        }
        exiting = true;
        Animation exitAnimation = guidePage.getExitAnimation();
        if (exitAnimation != null) {
            startAnimation(exitAnimation);
            postDelayed(this::dismiss, exitAnimation.getDuration());
        } else {
            dismiss();
        }
    }

    private void dismiss() {
        if (getParent() == null) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        controller.onLayoutDismissed(this);
    }
}
