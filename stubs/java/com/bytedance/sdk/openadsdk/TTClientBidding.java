// Stand-in for the Pangle (CSJ) ad SDK (not served): com.bytedance.sdk.openadsdk.TTClientBidding.
package com.bytedance.sdk.openadsdk;

/**
 * Bidding notices the app sends to a loaded ad: the price it won at, or the price and network it
 * lost to.
 */
public interface TTClientBidding {

    void win(Double auctionBidToWin);

    void loss(Double auctionPrice, String lossReason, String winBidder);
}
