/*
 * Holds the RewardVideoAdWrapper for the RetryTask that bindKsAd registers on the ks ad.
 */
package ad.fullscreen;

import callback.RetryCallback;

final class KsRetryCallback implements RetryCallback {
    private final RewardVideoAdWrapper wrapper;

    public KsRetryCallback(RewardVideoAdWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
