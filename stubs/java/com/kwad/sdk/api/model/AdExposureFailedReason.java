// Stand-in for the Kuaishou ad SDK (not served): com.kwad.sdk.api.model.AdExposureFailedReason.
package com.kwad.sdk.api.model;

/**
 * Why an ad was not shown, sent with a bidding loss: the winner's price in cents.
 */
public class AdExposureFailedReason {

    public int winEcpm;
}
