// Stand-in for the Sigmob (WindAd) SDK (not served): com.sigmob.windad.WindAdBiddingLossReason.
package com.sigmob.windad;

/**
 * Why an ad lost a bid, sent with a loss notice.
 */
public enum WindAdBiddingLossReason {
    LOSS_REASON_LOW_PRICE(1);

    private final int code;

    WindAdBiddingLossReason(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
