/*
 * Reads the ad config currently held in AdConfigHolder and turns it into plain answers. Per-slot
 * values come from the slot's waterfall record, global values from the config's settings record.
 * Each call reads the holder afresh, so a config swapped in later is seen on the next call. Lists
 * are returned as new ArrayLists that callers may change without touching the config. A missing
 * config or slot gives fixed defaults, such as 3000 ms timeouts, cache size 1 and multiplier 1.0.
 */
package com.lannevel.adx.sdk;

import android.content.Context;

import com.lannevel.adx.sdk.base.AdConfig;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.adx.sdk.tracker.report.util.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import config.AdConfigHolder;

/**
 * Answers the mediation's questions about the ad config in use ({@link AdConfigHolder}): slots,
 * units, prices, waterfalls, bidding entries and switches. Without a config, or for a slot it
 * does not name, the answers are empty lists, -1 slot ids and the defaults of {@link AdSetting}.
 */
public final class AdxManager {

    /**
     * Null when no config is loaded; every global getter checks for that before reading a field.
     */
    private static AdSetting.Data.As as() {
        AdConfig config = AdConfigHolder.getInstance().adConfig;
        return config == null ? null : config.getAs();
    }

    /**
     * Null when no config is loaded; each per-slot getter falls back to its default whenever this
     * is null.
     */
    private static AdSetting.Data.As.Wf slot(long slotId) {
        AdConfig config = AdConfigHolder.getInstance().adConfig;
        return config == null ? null : config.getSlot(slotId);
    }

    /**
     * Shallow copy: the list is new but its elements are the config's own objects. A null list
     * becomes an empty one.
     */
    private static <T> List<T> copy(List<T> list) {
        return list == null ? new ArrayList<T>() : new ArrayList<>(list);
    }

    /**
     * The unit the slot uses on a network: the first entry of that network in the slot's
     * waterfall, bidding or other-ads entries; "" when there is none.
     */
    public String getAdUnitId(long slotId, String source) {
        return getAdUnitId(slotId, source, null);
    }

    /**
     * As {@link #getAdUnitId(long, String)}, for entries of one video kind ("rw", "fs").
     */
    public String getAdUnitId(long slotId, String source, String kind) {
        AdSetting.Data.As.Wf wf = slot(slotId);
        if (wf == null) {
            return "";
        }
        // Joins waterfall, bidding and other-ads entries in that order, so a network listed in
        // more than one gives the waterfall unit.
        List<AdSetting.Data.As.Wf.So> all = new ArrayList<>();
        all.addAll(copy(wf.getSo()));
        all.addAll(copy(wf.getBso()));
        all.addAll(copy(wf.getDso()));
        for (AdSetting.Data.As.Wf.So so : all) {
            // A null kind matches any entry; otherwise the match ignores case, so kind "RW" takes
            // an entry whose getVat() is "rw". A null source throws NullPointerException here once
            // a non-null entry is reached.
            if (so != null && source.equals(so.getId()) && (kind == null || kind.equalsIgnoreCase(so.getVat()))) {
                // Stops at the first match even when its unit is null, returning "" rather than
                // trying later entries.
                return so.getSi() == null ? "" : so.getSi();
            }
        }
        return "";
    }

    /**
     * Yuan.
     */
    public double getAvgCpm(long slotId) {
        AdSetting.Data.As.Wf wf = slot(slotId);
        return wf == null ? 0 : wf.getAvg();
    }

    /**
     * Yuan.
     */
    public int getLowestCpm(long slotId) {
        // Unlike getAvgCpm, the value is an int, so it carries no fractional yuan.
        AdSetting.Data.As.Wf wf = slot(slotId);
        return wf == null ? 0 : wf.getLc();
    }

    /**
     * The networks a reward load falls back to, in order (a new list).
     */
    public List<String> getBackupSdkList(String slotId) {
        // The id arrives as text; parseSlotId turns anything unparsable into -1 before the lookup.
        AdSetting.Data.As.Wf wf = slot(parseSlotId(slotId));
        return copy(wf == null ? null : wf.getBk());
    }

    public List<String> getFullScreenBackupSdkList(String slotId) {
        AdSetting.Data.As.Wf wf = slot(parseSlotId(slotId));
        return copy(wf == null ? null : wf.getFbk());
    }

    public List<String> getNotSupportSdkList() {
        AdSetting.Data.As as = as();
        return copy(as == null ? null : as.getNss());
    }

    public AdSetting.Data.As.Brc getBiddingRequestControl() {
        AdSetting.Data.As as = as();
        return as == null ? null : as.getBrc();
    }

    public long getBiddingSlotId() {
        AdSetting.Data.As as = as();
        // -1 is the answer without a config for this and the other three slot-id getters below.
        return as == null ? -1 : as.getSid_n();
    }

    public long getFullBiddingSlotId() {
        AdSetting.Data.As as = as();
        return as == null ? -1 : as.getSid_f();
    }

    public long getSplashBiddingSlotId() {
        AdSetting.Data.As as = as();
        return as == null ? -1 : as.getSid_s();
    }

    public long getOtherAdSlotId() {
        AdSetting.Data.As as = as();
        return as == null ? -1 : as.getSid_o();
    }

    /**
     * Ms.
     */
    public long getSplashTimeout() {
        AdSetting.Data.As as = as();
        // 3000 is used only without a config; with one, the stored value is returned as is, zero
        // included.
        return as == null ? 3000 : as.getSto();
    }

    /**
     * Ms.
     */
    public long getInstalledStatusTime() {
        AdSetting.Data.As as = as();
        return as == null ? 3000 : as.getIst();
    }

    public List<AdSetting.Data.As.Wf.Bso> getBsoList(Long slotId) {
        // A null slot id skips the lookup and yields an empty list, which also avoids unboxing
        // null.
        AdSetting.Data.As.Wf wf = slotId == null ? null : slot(slotId);
        return copy(wf == null ? null : wf.getBso());
    }

    /**
     * Same entries as {@link #getBsoList}, for the bidding timer's requests.
     */
    public List<AdSetting.Data.As.Wf.Bso> getBsoListNew(Long slotId) {
        return getBsoList(slotId);
    }

    public List<AdSetting.Data.As.Wf.Bso> getDsoList(long slotId) {
        AdSetting.Data.As.Wf wf = slot(slotId);
        return copy(wf == null ? null : wf.getDso());
    }

    public int getCacheSize(long slotId) {
        AdSetting.Data.As.Wf wf = slot(slotId);
        // Defaults to 1, as getWfReqCount does, while the other per-slot counts default to 0.
        return wf == null ? 1 : wf.getCs();
    }

    public int getRetryCount(long slotId) {
        AdSetting.Data.As.Wf wf = slot(slotId);
        return wf == null ? 0 : wf.getRc();
    }

    public int getVivoMultiCacheSize(long slotId) {
        AdSetting.Data.As.Wf wf = slot(slotId);
        return wf == null ? 0 : wf.getVmc();
    }

    public int getWfReqCount(long slotId) {
        AdSetting.Data.As.Wf wf = slot(slotId);
        return wf == null ? 1 : wf.getWrc();
    }

    public int getWfSlotType(long slotId) {
        AdSetting.Data.As.Wf wf = slot(slotId);
        return wf == null ? 0 : wf.getWst();
    }

    /**
     * The slot type of the network's first waterfall entry in the slot, else the slot's waterfall
     * slot type.
     */
    public int getSlotType(long slotId, String source) {
        AdSetting.Data.As.Wf wf = slot(slotId);
        if (wf == null) {
            return 0;
        }
        // Only waterfall entries are searched here, unlike getAdUnitId; the first entry for the
        // network wins.
        for (AdSetting.Data.As.Wf.So so : copy(wf.getSo())) {
            if (so != null && source.equals(so.getId())) {
                return so.getSt();
            }
        }
        // No waterfall entry for the network: e.g. source "a" absent from the slot gives the
        // slot-wide type.
        return wf.getWst();
    }

    public int getLcnCount() {
        AdSetting.Data.As as = as();
        return as == null ? 0 : as.getLcn();
    }

    public int getMaxScore() {
        AdSetting.Data.As as = as();
        return as == null ? 0 : as.getMs();
    }

    public int getShowCount() {
        AdSetting.Data.As as = as();
        return as == null ? 0 : as.getSc();
    }

    /**
     * The feed-error rule of a network in the slot, or null.
     */
    public AdSetting.Data.As.Wf.FdWf.Fder getFeedError(String platform, long slotId) {
        for (AdSetting.Data.As.Wf.FdWf fdWf : getFeedWfJdInfo(slotId)) {
            // A null platform never matches, so the result is null. A matching entry returns its
            // rule even if that rule is null.
            if (fdWf != null && platform != null && platform.equals(fdWf.getId())) {
                return fdWf.getFder();
            }
        }
        return null;
    }

    public List<AdSetting.Data.As.Wf.FdWf> getFeedWfJdInfo(long slotId) {
        AdSetting.Data.As.Wf wf = slot(slotId);
        return copy(wf == null ? null : wf.getFdwf());
    }

    public double getFeedRewardMultiple(long slotId) {
        AdSetting.Data.As.Wf wf = slot(slotId);
        // Defaults to 1.0 rather than 0 when the slot is missing.
        return wf == null ? 1.0 : wf.getFrm();
    }

    public double getLrqc() {
        AdSetting.Data.As as = as();
        return as == null ? 0 : as.getLrqc();
    }

    public double removeErrorFeedProbability(long slotId) {
        AdSetting.Data.As.Wf wf = slot(slotId);
        return wf == null ? 0 : wf.getEfp();
    }

    public List<AdSetting.Data.As.MovingList> getMovingList() {
        AdSetting.Data.As as = as();
        return copy(as == null ? null : as.getMl());
    }

    /**
     * The slot's moving entries: moving id → (slot id → entries).
     */
    public Map<String, Map<Long, List<AdSetting.Data.As.Wf.So>>> getMovingWfSoList(long slotId) {
        Map<String, Map<Long, List<AdSetting.Data.As.Wf.So>>> result = new HashMap<>();
        AdSetting.Data.As.Wf wf = slot(slotId);
        if (wf != null && wf.getMso() != null) {
            for (Map.Entry<String, List<AdSetting.Data.As.Wf.So>> entry : wf.getMso().entrySet()) {
                Map<Long, List<AdSetting.Data.As.Wf.So>> bySlot = new HashMap<>();
                // Every moving id gets a one-entry map keyed by the requested slot. E.g. slot 7
                // with {"m1": [a, b]} gives {"m1": {7: [a, b]}}, with the list copied and a null
                // list turned into an empty one.
                bySlot.put(slotId, copy(entry.getValue()));
                result.put(entry.getKey(), bySlot);
            }
        }
        return result;
    }

    public List<Long> getSlotIdBuff() {
        AdSetting.Data.As as = as();
        return copy(as == null ? null : as.getSid_buff());
    }

    /**
     * A copy of the slot's waterfall entries, best first.
     */
    public List<AdSetting.Data.As.Wf.So> getWfSoList(long slotId) {
        AdSetting.Data.As.Wf wf = slot(slotId);
        return copy(wf == null ? null : wf.getSo());
    }

    public boolean isBiddingJD() {
        AdSetting.Data.As as = as();
        return as != null && as.isBjd();
    }

    public boolean isClose() {
        AdSetting.Data.As as = as();
        return as != null && as.isClose();
    }

    public boolean isForbidPerm() {
        AdSetting.Data.As as = as();
        return as != null && as.isFp();
    }

    public boolean isFullScene(long slotId) {
        AdSetting.Data.As.Wf wf = slot(slotId);
        return wf != null && wf.isFs();
    }

    public boolean isVivoEnable() {
        AdSetting.Data.As as = as();
        return as != null && as.isVivo();
    }

    /**
     * Keeps the signed-in user's info (JSON) for the ad requests.
     */
    public void setUserInfo(Context context, String userInfo, String extra) {
        // Stored under two separate keys, so each value can be read without the other.
        SharedPreferencesHelper.getInstance(context).putString("liquid_user_info", userInfo);
        SharedPreferencesHelper.getInstance(context).putString("liquid_user_extra", extra);
    }

    private static long parseSlotId(String slotId) {
        try {
            // Any failure, including null or "12a", gives -1 instead of throwing.
            return Long.parseLong(slotId);
        } catch (Exception e) {
            return -1;
        }
    }
}
