// Stand-in for the Pangle (CSJ) ad SDK (not served): what the stand-in's bidding ads share, no
// part of the real SDK. No network: every ad has a fixed price, and bidding notices are only kept.
package com.bytedance.sdk.openadsdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Price (media extra "price", in cents) and bidding notices of one loaded ad.
 */
abstract class TTBaseAd implements TTClientBidding {

    /** Price of every ad, in cents. */
    static final int PRICE = 1000;

    private Double winPrice;
    private Double lossPrice;
    private String lossReason;
    private String winBidder;

    /**
     * The media extra of every ad: its "price".
     */
    static Map<String, Object> priceExtra() {
        Map<String, Object> extra = new HashMap<>();
        extra.put("price", PRICE);
        return extra;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return priceExtra();
    }

    @Override
    public void win(Double auctionBidToWin) {
        winPrice = auctionBidToWin;
    }

    @Override
    public void loss(Double auctionPrice, String lossReason, String winBidder) {
        lossPrice = auctionPrice;
        this.lossReason = lossReason;
        this.winBidder = winBidder;
    }
}
