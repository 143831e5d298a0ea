package com.dalnora.pack.utils;

import android.text.TextUtils;

import app.login.UserSession;

/**
 * Keeps the bubble tip (the balance text that the feed and the player show) that a reward reply
 * sends as bubble_balance.
 */
public class BubbleBalanceUtils {

    /**
     * An empty text keeps the current tip.
     */
    public static void updateBubbleBalance(String bubbleBalance) {
        if (!TextUtils.isEmpty(bubbleBalance)) {
            UserSession.getInstance().bubbleInfo = bubbleBalance;
        }
    }

    public static void setBubbleBalance(String bubbleBalance) {
        updateBubbleBalance(bubbleBalance);
    }
}
