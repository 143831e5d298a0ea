/*
 * Each kind of waterfall entry or loaded ad is mapped to one numeric price by cpm, and compare
 * orders two prices with the arguments swapped, so a sort puts the highest price first.
 * FullComparatorSort reuses cpm and breaks ties by cache time.
 */
package com.lannevel.union.sdk.utils;

import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.union.sdk.UnionBannerAd;
import com.lannevel.union.sdk.UnionDrawVideoAd;
import com.lannevel.union.sdk.UnionFeedAd;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionInteractionAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.UnionSplashAd;

import java.util.Comparator;

import ad.fullscreen.AdInfo;

/**
 * Orders waterfall entries and loaded ads of any kind by price, highest first; equal prices keep
 * their order.
 */
public class ComparatorSort implements Comparator {

    @Override
    public int compare(Object a, Object b) {
        // Swapping b and a reverses the natural order: with prices 1.2 and 3.5, compare(1.2, 3.5)
        // is Double.compare(3.5, 1.2), which is positive, so 3.5 sorts first.
        return Double.compare(cpm(b), cpm(a));
    }

    /**
     * The price in yuan; 0 when there is none or it is not a number.
     */
    static double cpm(Object o) {
        // It stays null for any type not listed, so such objects count as price 0 and sort after
        // every positive price.
        String cpm = null;
        if (o instanceof AdSetting.Data.As.Wf.So) {
            cpm = ((AdSetting.Data.As.Wf.So) o).getCpm();
        } else if (o instanceof UnionRewardVideoAd) {
            cpm = ((UnionRewardVideoAd) o).getCpm();
        } else if (o instanceof UnionFullScreenVideoAd) {
            cpm = ((UnionFullScreenVideoAd) o).getCpm();
        } else if (o instanceof UnionInteractionAd) {
            cpm = ((UnionInteractionAd) o).getCpm();
        } else if (o instanceof UnionDrawVideoAd) {
            cpm = ((UnionDrawVideoAd) o).getCpm();
        } else if (o instanceof UnionFeedAd) {
            cpm = ((UnionFeedAd) o).getCpm();
        } else if (o instanceof UnionBannerAd) {
            cpm = ((UnionBannerAd) o).getCpm();
        } else if (o instanceof UnionSplashAd) {
            // A splash ad exposes its price only through its AdInfo, which may be null.
            AdInfo info = ((UnionSplashAd) o).getAdInfo();
            cpm = info == null ? null : info.cpm;
        }
        try {
            // A string such as "abc" throws NumberFormatException, which also yields 0 instead of
            // breaking the sort.
            return cpm == null ? 0 : Double.parseDouble(cpm);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
