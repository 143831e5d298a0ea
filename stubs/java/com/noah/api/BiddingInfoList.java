// Stand-in for the Noah ad SDK (not served): com.noah.api.BiddingInfoList.
package com.noah.api;

import java.util.ArrayList;
import java.util.List;

/**
 * The bids sent with one win or loss notice.
 */
public final class BiddingInfoList {

    public final List<BiddingInfo> items;

    private BiddingInfoList(List<BiddingInfo> items) {
        this.items = items;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final List<BiddingInfo> items = new ArrayList<>();

        public Builder add(BiddingInfo info) {
            items.add(info);
            return this;
        }

        public BiddingInfoList build() {
            return new BiddingInfoList(new ArrayList<>(items));
        }
    }
}
