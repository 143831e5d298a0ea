/*
 * Flies a "+amount" label onto the balance. One shared instance keeps the AnimatorSet in flight,
 * so a new flight first cancels the one still running. The three static entry points all forward
 * to play() and ignore the context.
 */
package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The "+amount" that flies from its own place into the cash balance in the title bar when a
 * reward arrives, fading and shrinking on the way, then hides again.
 */
public final class MoneyAnimHelper {

    /**
     * One length shared by all five animators, so the move, shrink and fade finish together.
     */
    private static final long DURATION_MS = 900;
    private static MoneyAnimHelper instance;
    /**
     * The set in flight, or null; onAnimationEnd compares against it.
     */
    private AnimatorSet running;

    private MoneyAnimHelper() {
    }

    public static synchronized MoneyAnimHelper getInstance() {
        if (instance == null) {
            instance = new MoneyAnimHelper();
        }
        return instance;
    }

    /**
     * Shows "+money" (at most two decimals, e.g. +0.35) in flyView and moves it onto balanceView.
     */
    public static void playAnimation(Context context, double money, TextView flyView, TextView balanceView) {
        getInstance().play(money, flyView, balanceView);
    }

    public static void playAddMoney(Context context, double money, TextView flyView, TextView balanceView) {
        playAnimation(context, money, flyView, balanceView);
    }

    public static void playMoneyAnimation(Context context, double money, TextView flyView, TextView balanceView) {
        playAnimation(context, money, flyView, balanceView);
    }

    /**
     * Stops a running flight and hides the flying text.
     */
    public void release() {
        // Cancelling an AnimatorSet also calls onAnimationEnd, which hides the label and resets
        // its transforms.
        if (running != null) {
            running.cancel();
            running = null;
        }
    }

    private void play(double money, TextView flyView, TextView balanceView) {
        release();
        // For example, 0.345 rounds HALF_UP to 0.35, 1.50 becomes 1.5, and 20.00 becomes 20;
        // toPlainString keeps stripped values such as 2E+1 in plain form.
        String amount = BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        flyView.setText("+" + amount);
        // Clears leftover transforms so that the start point measured below is the label's resting
        // place.
        reset(flyView);
        flyView.setVisibility(View.VISIBLE);

        int[] from = new int[2];
        int[] to = new int[2];
        flyView.getLocationOnScreen(from);
        balanceView.getLocationOnScreen(to);
        // Centre-to-centre offset: a label centred at x=300 and a balance centred at x=900 give
        // dx=600. Both views must be laid out, or zero sizes turn this into corner-to-corner.
        float dx = to[0] + balanceView.getWidth() / 2f - (from[0] + flyView.getWidth() / 2f);
        float dy = to[1] + balanceView.getHeight() / 2f - (from[1] + flyView.getHeight() / 2f);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(flyView, View.TRANSLATION_X, 0f, dx),
                ObjectAnimator.ofFloat(flyView, View.TRANSLATION_Y, 0f, dy),
                ObjectAnimator.ofFloat(flyView, View.SCALE_X, 1f, 0.4f),
                ObjectAnimator.ofFloat(flyView, View.SCALE_Y, 1f, 0.4f),
                ObjectAnimator.ofFloat(flyView, View.ALPHA, 1f, 0.2f));
        set.setDuration(DURATION_MS);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                flyView.setVisibility(View.GONE);
                reset(flyView);
                // An end callback from an older set must not clear a newer set that has replaced
                // it.
                if (running == set) {
                    running = null;
                }
            }
        });
        running = set;
        set.start();
    }

    private static void reset(View view) {
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setAlpha(1f);
    }
}
