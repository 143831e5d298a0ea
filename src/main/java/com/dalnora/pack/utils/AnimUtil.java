package com.dalnora.pack.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * Looping animations of the guides and reward dialogs: the tapping hand, the rotating light behind
 * a reward and views that fade in. {@link #stopAnim(View)} ends any of them.
 */
public class AnimUtil {

    /**
     * Makes the guide hand press again and again, as if tapping the view under it.
     */
    public static void playAnimation(Context context, View hand) {
        hand.startAnimation(pressAnimation(Animation.INFINITE));
    }

    /**
     * Makes the guide image press like a tapping hand; once plays a single press, else it repeats
     * until {@link #stopAnim(View)}.
     */
    public static void startGuideAnim(View guide, boolean once) {
        guide.setVisibility(View.VISIBLE);
        guide.startAnimation(pressAnimation(once ? 1 : Animation.INFINITE));
    }

    /**
     * Shows the view with a fade-in; with bounce it then keeps moving up and down, as an arrow
     * pointing at something.
     */
    public static void animateVisibility(View view, boolean bounce) {
        view.setVisibility(View.VISIBLE);
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(300);
        if (bounce) {
            fadeIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    float distance = 10 * view.getResources().getDisplayMetrics().density;
                    TranslateAnimation move = new TranslateAnimation(0, 0, 0, distance);
                    move.setDuration(500);
                    move.setRepeatMode(Animation.REVERSE);
                    move.setRepeatCount(Animation.INFINITE);
                    view.startAnimation(move);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        view.startAnimation(fadeIn);
    }

    /**
     * Turns the light behind a reward slowly and endlessly.
     */
    public static void startLightAnim(Context context, View light) {
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(4000);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);
        light.startAnimation(rotate);
    }

    public static void stopAnim(View view) {
        view.clearAnimation();
    }

    /**
     * Shrinks a little and back: one press per cycle, repeated count times more.
     */
    private static Animation pressAnimation(int repeatCount) {
        ScaleAnimation press = new ScaleAnimation(1f, 0.85f, 1f, 0.85f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        press.setDuration(400);
        press.setRepeatMode(Animation.REVERSE);
        press.setRepeatCount(repeatCount);
        return press;
    }
}
