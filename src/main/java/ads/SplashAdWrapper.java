/*
 * Holds an ADX bid as a splash ad, exposing the bid directly to callers.
 */
package ads;

import com.lannevel.adx.sdk.LiquidSplashAd;
import com.lannevel.adx.sdk.entity.AdItem;

/**
 * An ADX splash ad.
 */
public final class SplashAdWrapper implements LiquidSplashAd {
    public final AdItem.Bid bid;

    public SplashAdWrapper(AdItem.Bid bid) {
        this.bid = bid;
    }
}
