package com.lannevel.adx.sdk;

/**
 * Result of the ADX config request, with the reward and full-screen bidding slot ids it names.
 */
public interface ConfigBackListener {
    void onSuccess(long rewardSlotId, long fullScreenSlotId);

    void onFailed();
}
