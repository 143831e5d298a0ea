// Stand-in for the Oppo (heytap) mob ad SDK (not served): com.heytap.msp.mobad.api.params.RewardVideoAdParams.
package com.heytap.msp.mobad.api.params;

/**
 * Options of one reward video load.
 */
public final class RewardVideoAdParams {

    public final long fetchTimeout;

    private RewardVideoAdParams(Builder builder) {
        fetchTimeout = builder.fetchTimeout;
    }

    public static final class Builder {
        private long fetchTimeout;

        public Builder setFetchTimeout(long fetchTimeout) {
            this.fetchTimeout = fetchTimeout;
            return this;
        }

        public RewardVideoAdParams build() {
            return new RewardVideoAdParams(this);
        }
    }
}
