// Stand-in for the Noah ad SDK (not served): com.noah.replace.ISplashRewardListener.
package com.noah.replace;

/**
 * Handed to {@code SplashAd.AdListener.onAdReward} for a splash ad that grants a reward; the
 * stand-in's splash ads grant none.
 */
public interface ISplashRewardListener {
}
