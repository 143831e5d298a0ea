package com.lannevel.adx.sdk;

import java.util.List;

/**
 * A feed ad from the ADX.
 */
public interface LiquidFeedAd {

    interface FeedAdListener {
        void onLoad(List<LiquidFeedAd> ads);

        void onError(int code, String msg);
    }
}
