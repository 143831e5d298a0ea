/*
 * Turns ad life-cycle moments into named events sent through ReportHandler.onEvent. Each report
 * builds a fresh HashMap. AdInfo reports start from createReportParams, slot reports start from
 * slotParams, and a few build their own keys. Extra keys are then put on top and overwrite fields
 * of the same name. Null strings become "", so no map value is null. A null AdInfo or slot gives a
 * map with only the extra keys. The class returns no result and does not retry.
 */
package report;

import com.lannevel.adx.sdk.tracker.ReportHandler;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionBannerAd;
import com.lannevel.union.sdk.UnionFeedAd;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionInteractionAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.UnionSplashAd;

import java.util.HashMap;
import java.util.Map;

import ad.fullscreen.AdInfo;

/**
 * Fire-and-forget reports of the ad life cycle (init, request, load, cache, show, click, close,
 * reward, bidding). Each one builds a flat string map from the AdInfo or slot and sends it as a
 * named event through ReportHandler. The alias methods are the names older call sites still use;
 * each only forwards to its canonical report.
 */
public final class AdReporter {

    private AdReporter() {
    }

    /**
     * A mutable map of the ad's fields; empty for a null info, so callers can still add to it.
     */
    public static Map<String, String> createReportParams(AdInfo info) {
        // A new map on each call, so keys one caller adds never reach another report.
        Map<String, String> params = new HashMap<>();
        if (info == null) {
            return params;
        }
        // The keys are the event's wire names and differ from the field names: id is sent as
        // ad_id, app as is_app, rtyCn as rty_cn. Renaming a key here changes the payload every
        // AdInfo-based report sends.
        params.put("slot_id", String.valueOf(info.slotId));
        params.put("unit_id", value(info.unitId));
        params.put("source", value(info.source));
        params.put("request_slot_id", value(info.requestSlotId));
        params.put("ad_id", value(info.id));
        params.put("cpm", value(info.cpm));
        params.put("ecpm", String.valueOf(info.ecpm));
        params.put("wf_sort", value(info.wfSort));
        params.put("wf_switch", value(info.wfSwitch));
        params.put("pkg_name", value(info.pkgName));
        params.put("app_name", value(info.appName));
        params.put("is_app", String.valueOf(info.app));
        params.put("full_screen", value(info.fullScreen));
        params.put("cache_time", value(info.cacheTime));
        params.put("load_duration", String.valueOf(info.loadDuration));
        params.put("req_count", String.valueOf(info.reqCount));
        params.put("rty_cn", String.valueOf(info.rtyCn));
        params.put("is_force", String.valueOf(info.isForce));
        params.put("bid_source", value(info.bidSource));
        params.put("bid_price", value(info.bidPrice));
        params.put("session_id", value(info.sessionId));
        params.put("trans_uuid", value(info.transUuid));
        // A non-null info always gives these 22 keys. Neither value() nor String.valueOf returns
        // null, so no key is dropped.
        return params;
    }

    private static String value(String s) {
        // Used for every string field and tag, so every value the maps hold is a real string.
        return s == null ? "" : s;
    }

    private static Map<String, String> slotParams(UnionAdSlot slot, String tag) {
        // The source key comes from the tag, not from the slot. A null slot gives only that key:
        // slotParams(null, "x") yields {source=x}.
        Map<String, String> params = new HashMap<>();
        params.put("source", value(tag));
        if (slot != null) {
            params.put("slot_id", String.valueOf(slot.getSlotId()));
            params.put("unit_id", value(slot.getUnitId()));
            params.put("cpm", value(slot.getCpm()));
            params.put("wf_sort", value(slot.getWf_sort()));
            params.put("wf_switch", value(slot.getWf_switch()));
            params.put("req_count", String.valueOf(slot.getReq_count()));
            params.put("rty_cn", String.valueOf(slot.getRty_cn()));
        }
        return params;
    }

    private static void send(String event, Map<String, String> params) {
        // Every event goes out here, with its map passed on unchanged.
        ReportHandler.onEvent(event, params);
    }

    private static void sendAd(String event, AdInfo info) {
        // A shortcut for reports whose payload is just the ad's fields.
        send(event, createReportParams(info));
    }

    /**
     * The AdInfo of any union ad, or null.
     */
    private static AdInfo adInfoOf(Object ad) {
        // Checked in this order. Null or any other type matches no branch and falls through to
        // null.
        if (ad instanceof UnionRewardVideoAd) {
            return ((UnionRewardVideoAd) ad).getAdInfo();
        } else if (ad instanceof UnionFullScreenVideoAd) {
            return ((UnionFullScreenVideoAd) ad).getAdInfo();
        } else if (ad instanceof UnionSplashAd) {
            return ((UnionSplashAd) ad).getAdInfo();
        } else if (ad instanceof UnionFeedAd) {
            return ((UnionFeedAd) ad).getAdInfo();
        } else if (ad instanceof UnionInteractionAd) {
            return ((UnionInteractionAd) ad).getAdInfo();
        } else if (ad instanceof UnionBannerAd) {
            return ((UnionBannerAd) ad).getAdInfo();
        }
        return null;
    }

    // SDK

    public static void reportInit(String tag, int status, String msg) {
        // Init carries only tag, status and message, with no slot or ad fields.
        Map<String, String> params = new HashMap<>();
        params.put("source", value(tag));
        params.put("status", String.valueOf(status));
        params.put("msg", value(msg));
        send("ad_sdk_init", params);
    }

    // Requests

    public static void reportRequest(UnionAdSlot slot, String tag) {
        // Sends the same event name as the three-argument overload; only the auto_load key tells
        // the two apart.
        send("ad_request", slotParams(slot, tag));
    }

    public static void reportRequest(UnionAdSlot slot, String tag, boolean autoLoad) {
        Map<String, String> params = slotParams(slot, tag);
        // Written as "true" or "false".
        params.put("auto_load", String.valueOf(autoLoad));
        send("ad_request", params);
    }

    /**
     * One waterfall run for the slot has ended, whatever its result.
     */
    public static void reportLoadFinished(UnionAdSlot slot) {
        // The empty tag sets source to "", not to the network's tag.
        send("ad_request_finish", slotParams(slot, ""));
    }

    public static void reportError(long slotId, String tag, int code, String msg) {
        // For callers that only have a slot id: the map holds exactly slot_id, source, code and
        // msg.
        Map<String, String> params = new HashMap<>();
        params.put("slot_id", String.valueOf(slotId));
        params.put("source", value(tag));
        params.put("code", String.valueOf(code));
        params.put("msg", value(msg));
        send("ad_error", params);
    }

    public static void reportError(UnionAdSlot slot, String tag, int code, String msg) {
        // Slot fields plus code and msg, sent under the same ad_error event as the slot-id
        // overload.
        Map<String, String> params = slotParams(slot, tag);
        params.put("code", String.valueOf(code));
        params.put("msg", value(msg));
        send("ad_error", params);
    }

    public static void reportError(String msg) {
        // A separate event with msg as its only key.
        Map<String, String> params = new HashMap<>();
        params.put("msg", value(msg));
        send("ad_exception", params);
    }

    public static void reportRewardError(UnionAdSlot slot, String tag, int code, String msg) {
        // Same payload as reportError with a slot, but under its own event name, so reward
        // failures can be counted apart.
        Map<String, String> params = slotParams(slot, tag);
        params.put("code", String.valueOf(code));
        params.put("msg", value(msg));
        send("ad_reward_error", params);
    }

    public static void reportVideoError(long sceneId, String tag, int code, String msg) {
        // Keyed by scene_id, not slot_id, so it carries no slot or ad fields.
        Map<String, String> params = new HashMap<>();
        params.put("scene_id", String.valueOf(sceneId));
        params.put("source", value(tag));
        params.put("code", String.valueOf(code));
        params.put("msg", value(msg));
        send("ad_video_error", params);
    }

    // Loads and cache

    public static void reportLoaded(AdInfo info) {
        // Plain ad reports from here on send exactly the 22 fields of createReportParams under
        // their event name.
        sendAd("ad_loaded", info);
    }

    /**
     * A directly requested (not preloaded) ad was kept for showing.
     */
    public static void reportCached(AdInfo info) {
        sendAd("ad_cached", info);
    }

    public static void reportDuplicate(AdInfo info) {
        sendAd("ad_duplicate", info);
    }

    public static void reportCacheRemoved(AdInfo info, int reason) {
        Map<String, String> params = createReportParams(info);
        // The caller's reason code is passed through as its decimal text, for example 3 becomes
        // "3".
        params.put("reason", String.valueOf(reason));
        send("ad_cache_removed", params);
    }

    // Show

    public static void reportShow(AdInfo info) {
        sendAd("ad_show", info);
    }

    public static void reportExposure(AdInfo info) {
        // Shares the ad_exposure event with the timed overload below; only that one adds a
        // duration key.
        sendAd("ad_exposure", info);
    }

    public static void reportExposure(AdInfo info, long ms) {
        Map<String, String> params = createReportParams(info);
        params.put("duration", String.valueOf(ms));
        send("ad_exposure", params);
    }

    public static void reportShowFail(AdInfo info, String tag) {
        Map<String, String> params = createReportParams(info);
        // The tag overwrites the ad's own source, so this event reports the caller's tag as its
        // source.
        params.put("source", value(tag));
        send("ad_show_fail", params);
    }

    public static void reportClick(AdInfo info) {
        sendAd("ad_click", info);
    }

    /**
     * The first click on an app ad, which starts its download.
     */
    public static void reportDownloadStart(AdInfo info) {
        sendAd("ad_download_start", info);
    }

    public static void reportDownloadFinish(AdInfo info) {
        sendAd("ad_download_finish", info);
    }

    public static void reportSkip(AdInfo info) {
        sendAd("ad_skip", info);
    }

    public static void reportTimeOver(AdInfo info) {
        sendAd("ad_time_over", info);
    }

    public static void reportVideoComplete(AdInfo info) {
        sendAd("ad_video_complete", info);
    }

    public static void reportVideoPause(AdInfo info, long playedMs) {
        Map<String, String> params = createReportParams(info);
        // Uses the same duration key as the timed exposure and play-duration reports; only the
        // event name tells them apart.
        params.put("duration", String.valueOf(playedMs));
        send("ad_video_pause", params);
    }

    public static void reportReward(AdInfo info) {
        // The event is named ad_reward_verify; the alias reportRewardVerify also ends here.
        sendAd("ad_reward_verify", info);
    }

    public static void reportClose(AdInfo info) {
        sendAd("ad_close", info);
    }

    public static void reportPlayDuration(AdInfo info, long ms) {
        Map<String, String> params = createReportParams(info);
        params.put("duration", String.valueOf(ms));
        send("ad_play_duration", params);
    }

    // Bidding

    public static void reportBidding(String tag, long slotId, AdInfo winInfo, Object other, String event) {
        // The winner's fields form the base map. The other bidder adds only its source, cpm and
        // unit id, under the other_ prefix. If the other ad is null or not one of the union ad
        // types, those three keys are left out. The caller names the event, so one method serves
        // several bidding events.
        Map<String, String> params = createReportParams(winInfo);
        params.put("bid_tag", value(tag));
        params.put("bid_slot_id", String.valueOf(slotId));
        AdInfo otherInfo = adInfoOf(other);
        if (otherInfo != null) {
            params.put("other_source", value(otherInfo.source));
            params.put("other_cpm", value(otherInfo.cpm));
            params.put("other_unit_id", value(otherInfo.unitId));
        }
        send(event, params);
    }

    public static void reportBiddingError(String tag, long slotId, String event, String msg) {
        Map<String, String> params = new HashMap<>();
        params.put("bid_tag", value(tag));
        params.put("bid_slot_id", String.valueOf(slotId));
        // Here the caller's event is only a value in the map; the event actually sent is always
        // ad_bidding_error.
        params.put("event", value(event));
        params.put("msg", value(msg));
        send("ad_bidding_error", params);
    }

    // Downloads outside a shown ad

    public static void reportInstall(String tag, String pkgName, int status, int code, String msg) {
        // Install reports have no slot or ad; status and code are sent as decimal text.
        Map<String, String> params = new HashMap<>();
        params.put("source", value(tag));
        params.put("pkg_name", value(pkgName));
        params.put("status", String.valueOf(status));
        params.put("code", String.valueOf(code));
        params.put("msg", value(msg));
        send("ad_install", params);
    }

    public static void reportDownload(HashMap<String, String> info, String tag, String pkgName) {
        // Copies the caller's map so the two puts below never change it. source and pkg_name then
        // overwrite any entries of the same name from info.
        Map<String, String> params = new HashMap<>(info);
        params.put("source", value(tag));
        params.put("pkg_name", value(pkgName));
        send("ad_download", params);
    }

    // Aliases still used by older call sites

    public static Map<String, String> buildParams(AdInfo info) { return createReportParams(info); }

    /**
     * The aliases map many names onto a few events. Changing the canonical method below an alias
     * changes every alias that forwards to it.
     */
    public static void reportInitResult(String tag, int status, String msg) { reportInit(tag, status, msg); }

    /**
     * Without autoLoad this goes to the two-argument reportRequest, so no auto_load key is sent.
     */
    public static void reportSlotLoad(UnionAdSlot slot, String tag) { reportRequest(slot, tag); }

    public static void reportLoadStart(UnionAdSlot slot, String tag, boolean autoLoad) { reportRequest(slot, tag, autoLoad); }

    public static void reportRequestStart(UnionAdSlot slot, String tag, boolean autoLoad) { reportRequest(slot, tag, autoLoad); }

    public static void reportResult(UnionAdSlot slot) { reportLoadFinished(slot); }

    public static void reportFailure(long slotId, String tag, int code, String msg) { reportError(slotId, tag, code, msg); }

    public static void reportNoAd(long slotId, String tag, int code, String msg) { reportError(slotId, tag, code, msg); }

    public static void reportLoadError(UnionAdSlot slot, String tag, int code, String msg) { reportError(slot, tag, code, msg); }

    public static void reportFail(UnionAdSlot slot, String tag, int code, String msg) { reportError(slot, tag, code, msg); }

    public static void reportLoadSuccess(AdInfo info) { reportLoaded(info); }

    public static void reportAdLoaded(AdInfo info) { reportLoaded(info); }

    public static void reportCacheAd(AdInfo info) { reportCached(info); }

    public static void reportCache(AdInfo info) { reportCached(info); }

    public static void reportPreload(AdInfo info) { reportCached(info); }

    public static void reportDuplicateCache(AdInfo info) { reportDuplicate(info); }

    /**
     * A cache hit is reported as ad_duplicate.
     */
    public static void reportCacheHit(AdInfo info) { reportDuplicate(info); }

    /**
     * The exposure-named aliases send ad_show, not ad_exposure; only reportExposure sends that.
     */
    public static void reportExpose(AdInfo info) { reportShow(info); }

    public static void reportAdShow(AdInfo info) { reportShow(info); }

    public static void reportPlayStart(AdInfo info) { reportShow(info); }

    public static void reportAdClick(AdInfo info) { reportClick(info); }

    /**
     * All five click-style aliases send ad_download_start, so the event cannot tell which one was
     * called.
     */
    public static void reportClickFirst(AdInfo info) { reportDownloadStart(info); }

    public static void reportFirstClick(AdInfo info) { reportDownloadStart(info); }

    public static void reportClickJump(AdInfo info) { reportDownloadStart(info); }

    public static void reportClickCallback(AdInfo info) { reportDownloadStart(info); }

    public static void reportActive(AdInfo info) { reportDownloadStart(info); }

    public static void reportFinished(AdInfo info) { reportDownloadFinish(info); }

    public static void reportClosed(AdInfo info) { reportClose(info); }

    public static void reportPageClose(AdInfo info) { reportClose(info); }

    public static void reportShowDuration(AdInfo info, long ms) { reportPlayDuration(info, ms); }

    /**
     * Three aliases share ad_video_complete.
     */
    public static void reportPlayEnd(AdInfo info) { reportVideoComplete(info); }

    public static void reportPlayFinish(AdInfo info) { reportVideoComplete(info); }

    public static void reportVideoEnd(AdInfo info) { reportVideoComplete(info); }

    public static void reportRewardVerify(AdInfo info) { reportReward(info); }

    /**
     * A dismiss is reported as ad_time_over, not ad_close.
     */
    public static void reportDismiss(AdInfo info) { reportTimeOver(info); }

    /**
     * With an AdInfo, reportFail sends ad_show_fail. With a slot, reportFail sends ad_error. The
     * overload chosen decides the event.
     */
    public static void reportFail(AdInfo info, String tag) { reportShowFail(info, tag); }

    public static void reportSplashNotReady(AdInfo info, String tag) { reportShowFail(info, tag); }

    public static void reportRemove(AdInfo info, int reason) { reportCacheRemoved(info, reason); }
}
