package com.dalnora.pack.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.galteno.zmjc.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import common.Logger;

import config.AppConfig;

/**
 * After a rewarded ad: builds the reward request's parameters, posts the reward
 * (behaviors/ad_reward), and plays the reward animation (coins fly from the reward toast or the
 * reward ring to the cash balance in the title bar, which then bounces).
 */
public class AdViewUtil {

    private static final String TAG = "AdViewUtil";
    private static final String AD_REWARD_URL = "http://api.example/behaviors/ad_reward";
    private static final long FLY_DURATION = 600;
    private static final long TOAST_DURATION = 1200;

    /**
     * The ad's part of the reward request; the caller adds video_type, no_end and, for a day task,
     * task_id.
     *
     * @param adId          the ad (unit) that was shown
     * @param isCacheAd     whether the ad came from the preload cache
     * @param transactionId the ad network's transaction id of this reward
     * @param rewardName    the reward's name at the ad network
     * @param rewardVerify  whether the ad network confirmed the reward
     * @param isRewardVideo whether the ad was a rewarded video
     */
    public static HashMap<String, Object> buildAdParams(String adId, boolean isCacheAd, String transactionId,
                                                        String rewardName, boolean rewardVerify, boolean isRewardVideo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ad_id", adId);
        params.put("is_cache_ad", isCacheAd ? 1 : 0);
        params.put("trans_id", transactionId);
        params.put("reward_name", rewardName);
        params.put("reward_verify", rewardVerify ? 1 : 0);
        params.put("is_reward_video", isRewardVideo ? 1 : 0);
        return params;
    }

    public static void requestAdReward(HashMap<String, Object> params, AdRewardCallback callback) {
        requestAdReward(params, callback, true);
    }

    /**
     * Posts params as business_data to the ad-reward endpoint. The reply's body goes to
     * {@link AdRewardCallback#onSuccess(String)} whatever its code; a failed connection to
     * {@link AdRewardCallback#onFail()}.
     *
     * @param encrypt true to encrypt business_data when {@link AppConfig#encryptEnabled} is on, as
     *                every request does; false to send it as plain JSON
     */
    public static void requestAdReward(HashMap<String, Object> params, AdRewardCallback callback, boolean encrypt) {
        String json = new Gson().toJson(params);
        String businessData = encrypt && AppConfig.encryptEnabled ? AesUtils.encrypt(json) : json;
        RetrofitHttpManager.post(AD_REWARD_URL)
                .params("business_data", businessData)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        Logger.d(TAG, "requestAdReward onError " + e.getMessage());
                        callback.onFail();
                    }

                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        Logger.d(TAG, "requestAdReward onSuccess " + response);
                        callback.onSuccess(response);
                    }
                });
    }

    /**
     * Puts coins (hidden) into container, to start from anchor when
     * {@link #showAdWithAnimation} runs; their place is taken then, as the anchor may not be laid
     * out yet.
     *
     * @param count   how many coins
     * @param scatter whether several coins start spread around the anchor instead of on it
     * @param scale   a coin's size as a multiple of the reward toast's coin icon (28dp)
     */
    public static void spawnCoinIcons(Context context, View anchor, ViewGroup container, int count, boolean scatter, int scale) {
        Random random = new Random();
        int spread = DensityUtils.dp(context, 20);
        for (int i = 0; i < count; i++) {
            Coin coin = new Coin(context, anchor, scale);
            if (scatter && count > 1) {
                coin.setTranslationX(random.nextInt(2 * spread + 1) - spread);
                coin.setTranslationY(random.nextInt(2 * spread + 1) - spread);
            }
            container.addView(coin, new ViewGroup.LayoutParams(0, 0));
        }
    }

    /**
     * Shows the reward toast, flies the coins waiting in container to target, bounces bounceView,
     * then hides the toast and calls back with the amount.
     *
     * @param fromView   when not null, count coins are first put into container from this view
     * @param target     where the coins fly (the cash icon of the title bar)
     * @param hideView   when not null, hidden with the toast at the end
     * @param toastView  the reward toast, or null
     * @param bounceView bounces when the coins arrive (the cash balance), or null
     * @param count      coins to put in from fromView
     * @param amount     the reward, passed on to the callback
     * @param hideToast  whether the toast (and hideView) is hidden at the end
     * @param callback   told at the end, or null
     */
    public static void showAdWithAnimation(Context context, ViewGroup container, View fromView, View target, View hideView,
                                           View toastView, View bounceView, int count, double amount, boolean hideToast,
                                           StringCallback callback) {
        if (fromView != null) {
            spawnCoinIcons(context, fromView, container, count, true, 1);
        }
        if (toastView != null) {
            toastView.setVisibility(View.VISIBLE);
        }
        List<Coin> coins = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof Coin && !((Coin) child).flying) {
                // Taken, so a later animation does not fly it again.
                ((Coin) child).flying = true;
                coins.add((Coin) child);
            }
        }
        Runnable finish = () -> {
            if (hideToast) {
                if (toastView != null) {
                    toastView.setVisibility(View.GONE);
                }
                if (hideView != null) {
                    hideView.setVisibility(View.GONE);
                }
            }
            if (callback != null) {
                callback.onResult(String.valueOf(amount));
            }
        };
        // Posted, so the toast just shown is laid out before the coins take their places.
        container.post(() -> {
            for (Coin coin : coins) {
                flyCoin(context, container, coin, target);
            }
            container.postDelayed(() -> {
                bounce(bounceView);
                container.postDelayed(finish, TOAST_DURATION - FLY_DURATION);
            }, coins.isEmpty() ? 0 : FLY_DURATION);
        });
    }

    /**
     * Places coin on its anchor's centre and moves it to target's centre, where it is removed.
     */
    private static void flyCoin(Context context, ViewGroup container, Coin coin, View target) {
        View anchor = coin.anchor;
        int size = DensityUtils.dp(context, 28) * coin.scale;
        ViewGroup.LayoutParams lp = coin.getLayoutParams();
        lp.width = size;
        lp.height = size;
        coin.setLayoutParams(lp);
        int[] origin = new int[2];
        container.getLocationInWindow(origin);
        int[] from = new int[2];
        anchor.getLocationInWindow(from);
        coin.setX(from[0] - origin[0] + (anchor.getWidth() - size) / 2f + coin.getTranslationX());
        coin.setY(from[1] - origin[1] + (anchor.getHeight() - size) / 2f + coin.getTranslationY());
        coin.setVisibility(View.VISIBLE);
        if (target == null) {
            container.removeView(coin);
            return;
        }
        int[] to = new int[2];
        target.getLocationInWindow(to);
        float toX = to[0] - origin[0] + (target.getWidth() - size) / 2f;
        float toY = to[1] - origin[1] + (target.getHeight() - size) / 2f;
        coin.animate()
                .x(toX)
                .y(toY)
                .scaleX(0.5f)
                .scaleY(0.5f)
                .setDuration(FLY_DURATION)
                .withEndAction(() -> container.removeView(coin))
                .start();
    }

    private static void bounce(View view) {
        if (view == null) {
            return;
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.2f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.2f, 1f));
        set.setDuration(300);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setScaleX(1f);
                view.setScaleY(1f);
            }
        });
        set.start();
    }

    /**
     * A coin of the reward animation, waiting in its container until it flies.
     */
    private static final class Coin extends ImageView {
        final View anchor;
        final int scale;
        boolean flying;

        Coin(Context context, View anchor, int scale) {
            super(context);
            this.anchor = anchor;
            this.scale = scale;
            setImageResource(R.drawable.money_icon);
            setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The answer to {@link #requestAdReward}.
     */
    public interface AdRewardCallback {
        /**
         * @param result the reply's body: {"code","message","data":{cash_reward, cash_balance,
         *               bubble_balance, achieve_amount, challenge_completed}}
         */
        void onSuccess(String result);

        /** The request did not reach the server. */
        void onFail();
    }
}
