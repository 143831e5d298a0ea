package com.lannevel.adx.sdk.impl;

import com.lannevel.adx.sdk.LiquidFeedAd;
import com.lannevel.adx.sdk.entity.AdItem;

/**
 * An ADX feed ad (or a placeholder for one when the request found none).
 */
public final class FeedAdImpl implements LiquidFeedAd {
    public final AdItem.Bid bid;

    public FeedAdImpl(AdItem.Bid bid) {
        this.bid = bid;
    }
}
