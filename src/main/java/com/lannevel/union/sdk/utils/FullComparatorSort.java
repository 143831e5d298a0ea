package com.lannevel.union.sdk.utils;

import com.lannevel.union.sdk.UnionFullScreenVideoAd;

import java.util.Comparator;

/**
 * Orders full-screen ads by price, highest first; at equal prices the more recently loaded one
 * comes first.
 */
public class FullComparatorSort implements Comparator<UnionFullScreenVideoAd> {

    @Override
    public int compare(UnionFullScreenVideoAd a, UnionFullScreenVideoAd b) {
        int byPrice = Double.compare(ComparatorSort.cpm(b), ComparatorSort.cpm(a));
        return byPrice != 0 ? byPrice : Long.compare(age(a), age(b));
    }

    private static long age(UnionFullScreenVideoAd ad) {
        try {
            return Long.parseLong(ad.getCacheTime());
        } catch (Exception e) {
            return 0;
        }
    }
}
