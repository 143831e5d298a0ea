package config;

import com.lannevel.adx.sdk.base.AdConfig;
import com.lannevel.adx.sdk.base.AdUnitSlotConfig;
import com.lannevel.adx.sdk.entity.AdSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the ad config in use and the ADX's unit-slot config; both are replaced when the config
 * requests succeed.
 */
public final class AdConfigHolder {
    private static final AdConfigHolder INSTANCE = new AdConfigHolder();

    public volatile AdConfig adConfig;
    public volatile AdUnitSlotConfig unitSlotConfig;

    public static AdConfigHolder getInstance() {
        return INSTANCE;
    }

    /**
     * A copy of the slot's waterfall entries, best first; null when the slot has none.
     */
    public List<AdSetting.Data.As.Wf.So> getWfSoList(long slotId) {
        AdConfig config = adConfig;
        AdSetting.Data.As.Wf wf = config == null ? null : config.getSlot(slotId);
        return wf == null || wf.getSo() == null ? null : new ArrayList<>(wf.getSo());
    }

    /**
     * Whether ADX requests may stand for a waterfall entry.
     */
    public boolean isWaterfullEnable() {
        AdConfig config = adConfig;
        return config != null && config.getAs() != null && config.getAs().getWfe() == 1;
    }
}
