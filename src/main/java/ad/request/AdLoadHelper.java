/*
 * Requests ads of four formats from a server, turns the JSON bids into SDK ad objects for
 * listeners, and fetches and stores the SDK's remote configuration. Each load method works out a
 * source tag and a process index and records the slot with the tracker. It then calls requestAd,
 * and in the callback parses an AdItem, stamps each bid through fillBidFields, and either hands
 * wrapped ads to the listener or reports an error code. Static maps shared by the whole class hold
 * splash and feed bids keyed by package name until an install is handled, and reward video ads
 * keyed by uuid until they are taken. The config methods decrypt payloads flagged with ecp 1,
 * persist them in shared preferences and swap the parsed result into AdConfigHolder.
 */
package ad.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.AppControlListener;
import com.lannevel.adx.sdk.ConfigBackListener;
import com.lannevel.adx.sdk.LiquidAdSlot;
import com.lannevel.adx.sdk.LiquidDrawVideoAd;
import com.lannevel.adx.sdk.LiquidFeedAd;
import com.lannevel.adx.sdk.LiquidRewardVideoAd;
import com.lannevel.adx.sdk.LiquidSplashAd;
import com.lannevel.adx.sdk.impl.FeedAdImpl;
import com.lannevel.adx.sdk.impl.RewardVideoAdImpl;
import com.lannevel.adx.sdk.ad.video.RewardVideoActivity;
import com.lannevel.adx.sdk.ad.video.RewardVideoLandscapeActivity;
import com.lannevel.adx.sdk.base.AdConfig;
import com.lannevel.adx.sdk.base.AdInterface;
import com.lannevel.adx.sdk.base.AdUnitSlotConfig;
import com.lannevel.adx.sdk.base.AesParser;
import com.lannevel.adx.sdk.base.CtestInterface;
import com.lannevel.adx.sdk.base.GlobalConfig;
import com.lannevel.adx.sdk.base.HttpCallback;
import com.lannevel.adx.sdk.base.HttpHelper;
import com.lannevel.adx.sdk.component.AdxContentProvider;
import com.lannevel.adx.sdk.entity.AdItem;
import com.lannevel.adx.sdk.tracker.LiquidAdTracker;
import com.lannevel.adx.sdk.tracker.report.util.SharedPreferencesHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.ProcessUtil;
import util.ProxyVideoCache;
import util.AppPackageLookup;
import util.DeviceInfo;
import util.ProxyServer;
import http.AdHttpCall;
import ads.DrawVideoAdWrapper;
import ads.SplashAdWrapper;
import config.AdConfigHolder;
import video.VideoCacheTask;

public final class AdLoadHelper {
    /**
     * Splash bids keyed by package name, filled by cacheSplashBid and drained by
     * launchPendingSplash; this is a plain HashMap, so callers on different threads share it
     * without locking.
     */
    public static Map<String, AdItem.Bid> splashBidCache = new HashMap<>();
    /**
     * Feed bids keyed by package name, filled by cacheFeedBid and drained or cleared by
     * handleFeedInstall.
     */
    public static Map<String, AdItem.Bid> feedBidCache = new HashMap<>();
    /**
     * Reward video ads keyed by their uuid. The map stays null until the first cacheRewardVideo
     * call creates it as a ConcurrentHashMap, which is why takeRewardVideoCache checks for null.
     */
    public static Map<String, RewardVideoAdImpl> rewardVideoCache;

    // When set, failed feed/draw loads hand out a placeholder ad instead of an error.
    public static boolean fallbackEnabled = true;
    public static boolean configLoaded = false;

    /**
     * Stores the bid under the package name. An empty package name or a null bid is ignored, and a
     * later bid for the same package replaces the earlier one. If the map has been set to null, it
     * is recreated first.
     */
    public static void cacheSplashBid(String pkg, AdItem.Bid bid) {
        if (!TextUtils.isEmpty(pkg) && bid != null) {
            if (splashBidCache == null) {
                splashBidCache = new HashMap<>();
            }
            splashBidCache.put(pkg, bid);
        }
    }

    /**
     * Same rules as cacheSplashBid, applied to the feed map, so a splash bid and a feed bid for
     * one package can both be pending at the same time.
     */
    public static void cacheFeedBid(String pkg, AdItem.Bid bid) {
        if (!TextUtils.isEmpty(pkg) && bid != null) {
            if (feedBidCache == null) {
                feedBidCache = new HashMap<>();
            }
            feedBidCache.put(pkg, bid);
        }
    }

    /**
     * The map is created even when ad is null, so after any call takeRewardVideoCache works on a
     * real map.
     */
    public static void cacheRewardVideo(RewardVideoAdImpl ad) {
        if (rewardVideoCache == null) {
            rewardVideoCache = new ConcurrentHashMap<>();
        }
        // Ads are keyed by getUuid, so two ads that share a uuid leave only the later one cached.
        if (ad != null) {
            rewardVideoCache.put(ad.getUuid(), ad);
        }
    }

    /**
     * remove rather than get, so each cached ad can be taken exactly once; a second call with the
     * same uuid returns null, as does any call made before anything was cached.
     */
    public static RewardVideoAdImpl takeRewardVideoCache(String uuid) {
        return rewardVideoCache != null ? rewardVideoCache.remove(uuid) : null;
    }

    // Comma-separated list of the known packages that are installed and launchable.
    public static String getInstalledAdPackages() {
        List<String> arrayList = new ArrayList<>();
        // Twelve candidate package names are resolved through AppPackageLookup; the loop below
        // decides which of them are counted.
        List<String> asList = Arrays.asList(AppPackageLookup.resolvePackage(""), AppPackageLookup.resolvePackage(""), AppPackageLookup.resolvePackage(""), AppPackageLookup.resolvePackage(""), AppPackageLookup.resolvePackage(""), AppPackageLookup.resolvePackage(""), AppPackageLookup.resolvePackage(""), AppPackageLookup.resolvePackage(""), AppPackageLookup.resolvePackage(""), AppPackageLookup.resolvePackage(""), AppPackageLookup.resolvePackage(""), AppPackageLookup.resolvePackage(""));
        for (String str : asList) {
            // The context is read on every pass; while it is null, no candidate counts and the
            // method returns an empty result.
            Context context = AdTool.getAdTool().getContext();
            boolean z = false;
            if (!(context == null || TextUtils.isEmpty(str))) {
                PackageManager packageManager = context.getPackageManager();
                // A non-null launch intent means the package is installed and has a launcher
                // activity. Installed packages without a launcher entry are left out, and so are
                // names that resolve to empty.
                if (!(packageManager == null || packageManager.getLaunchIntentForPackage(str) == null)) {
                    z = true;
                }
            }
            if (z) {
                arrayList.add(str);
            }
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        // Joins with a comma before every element after the first, so two matches a and b give
        // "a,b", with no trailing separator.
        while (i < arrayList.size()) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append((String) arrayList.get(i));
            i++;
        }
        return sb.toString();
    }

    // Returns "ymb" when called through the TGSDK adapter, otherwise "adx".
    public static String getAdSource() {
        try {
            // Walks every frame of the current call stack; the first class name containing the
            // marker decides the result. Any exception while reading the stack falls through to
            // the default.
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            if (stackTrace != null) {
                for (int i = 0; i < stackTrace.length; i++) {
                    String className = stackTrace[i].getClassName();
                    if (className != null && className.contains("TGSDKADLiquid")) {
                        return "ymb";
                    }
                }
            }
        } catch (Exception e) {
        }
        return "adx";
    }

    // 1 when running outside the main process, else 0.
    public static int getProcessIndex(Context context) {
        if (context != null) {
            try {
                // Compares the app's package name with the name of the current process. A
                // secondary process, for example one named with a ":remote" suffix after the
                // package, differs and gives 1; a failed lookup gives 0.
                if (!context.getPackageName().equals(ProcessUtil.getProcessName(android.os.Process.myPid()))) {
                    return 1;
                }
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Builds the JSON body and a parameter map for one ad request and sends it to one of four
     * endpoints, chosen by the debug flag and whether source is "ctest". The loaders in this class
     * pass type 2 for splash, 0 for feed and 3 for reward and draw video.
     */
    public static AdHttpCall<ResponseBody> requestAd(LiquidAdSlot slot, int type, boolean isReward, int process, String source) {
        // The waterfall flag is true only when the slot has a non-empty WfSo list and waterfall is
        // enabled globally. It is sent twice: inside the body and as isWf.
        boolean z = slot != null && AdConfigHolder.getInstance().getWfSoList(slot.getSlotId()) != null && AdConfigHolder.getInstance().getWfSoList(slot.getSlotId()).size() > 0 && AdConfigHolder.getInstance().isWaterfullEnable();
        RequestBody instance = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), HttpHelper.generateRequestBody(slot.getSlotId(), z ? 1 : 0, type, isReward, process, source));
        // Second map sent with the body; it repeats slot, scene, process and source values next to
        // the serialized body.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("sd_slot_id", String.valueOf(slot.getSlotId()));
        hashMap.put("req_from", String.valueOf(type));
        hashMap.put("isPlugin", String.valueOf(process));
        hashMap.put("dsp", source);
        hashMap.put("isWf", String.valueOf(z ? 1 : 0));
        // The cpm entry carries the slot's rpm value, not its cpm.
        hashMap.put("cpm", slot.getRpm());
        hashMap.put("unit_id", slot.getUnitId());

        // Debug with ctest goes to getCtestPromotionDev and debug otherwise to getAdPromotionTest.
        // Release with ctest goes to getCtestPromotion and every other case to getAdPromotion.
        if (AdTool.getAdTool().isDebug()) {
            if ("ctest".equals(source)) {
                return ((CtestInterface) HttpHelper.getInstance().getHttpInterface("adCtest")).getCtestPromotionDev(instance, hashMap);
            }
            return ((CtestInterface) HttpHelper.getInstance().getHttpInterface("adCtest")).getAdPromotionTest(instance, hashMap);
        } else if ("ctest".equals(source)) {
            return ((CtestInterface) HttpHelper.getInstance().getHttpInterface("adCtest")).getCtestPromotion(instance, hashMap);
        } else {
            return ((CtestInterface) HttpHelper.getInstance().getHttpInterface("adCtest")).getAdPromotion(instance, hashMap);
        }
    }

    /**
     * Copies slot identity and config values onto a parsed bid, so the wrapper and the tracker
     * know its slot, process, scene and dsp. Each loader calls it before wrapping a bid or
     * reporting it as a fill. type is stored as the scene.
     */
    public static void fillBidFields(AdItem.Bid bid, LiquidAdSlot slot, AdConfig config, int process, int type, String source) {
        bid.setSlotId(slot.getSlotId());
        bid.setProcess(process);
        bid.setUnit_id(slot.getUnitId());
        bid.setScene(type);
        bid.setDsp(source);
        bid.setAppInfo(slot.getAppInfo());
        bid.setWebInfo(slot.getWebInfo());
        bid.setAdShowReadTime(config.isAdShowReadTime());
        bid.setComplainUrl(config.getComplainUrl());
        // Effective time is looked up per slot id in the config, so two slots can carry different
        // validity windows.
        bid.setEffectiveTime(config.getSlotEffectiveTime(slot.getSlotId()));
        bid.setFormSubmitPatterns(config.getFormSubmitPatterns());
    }

    /**
     * Only the first bid of a response is used. shelterTime is stored on it as the slot wait time,
     * and the listener gets either one SplashAdWrapper or one error.
     */
    public static void loadSplash(LiquidAdSlot slot, AdConfig config, LiquidSplashAd.SplashAdListener listener, long shelterTime) {
        // A missing slot or config is reported with code -1 at once, with no request and no
        // tracker record.
        if (slot == null || config == null) {
            listener.onError(-1, "开屏广告配置错误");
            return;
        }
        String source = getAdSource();
        // Plugin slots always count as process 1; otherwise the current process decides.
        int process = slot.isPlugin() ? 1 : getProcessIndex(AdTool.getAdTool().getContext());
        LiquidAdTracker.realSlot(slot,source);

        requestAd(slot, 2, false, process, source)
                .enqueue(new HttpCallback() {
                    @Override
                    public void OnSucceed(String result) {
                        // The code starts as 60008, so a response that cannot be parsed, has a
                        // non-zero code or carries no bids ends as an error. Only a handled bid
                        // sets it to 0.
                        int code = 60008;
                        JSONObject json = null;
                        try {
                            // A parse failure leaves json null, which is passed on to
                            // AdItem.fromJson; a null AdItem then falls through to the error
                            // report.
                            json = new JSONObject(result);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        AdItem adItem = AdItem.fromJson(json);
                        if (adItem != null && adItem.getCode() == 0) {
                            List<AdItem.Bid> bidList = adItem.getBid();
                            if (bidList != null && bidList.size() > 0) {
                                code = 0;
                                // Bids after the first are ignored for splash.
                                AdItem.Bid bid = bidList.get(0);
                                bid.setSlotWaitTime(shelterTime);
                                fillBidFields(bid, slot, config, process, 2, source);
                                // Three outcomes. A splash bid that is not a placeholder is
                                // tracked as a fill and delivered. A placeholder gets onError(-1)
                                // while the code stays 0, so no second error and no tracker error
                                // follow. Anything else becomes 60009 and goes through the shared
                                // error report below.
                                if (AdBidPolicy.isSplash(bid) && !AdBidPolicy.isPlaceholder(bid)) {
                                    AdBidPolicy.isPlaceholder(bid);
                                    if (listener != null) {
                                        SplashAdWrapper adWrapper = new SplashAdWrapper(bid);
                                        LiquidAdTracker.fill(bid);
                                        listener.onLoad(adWrapper);
                                    }
                                } else if (AdBidPolicy.isPlaceholder(bid) && listener != null) {
                                    listener.onError(-1, "Liquid开屏广告不支持占位符逻辑");
                                } else if (!AdBidPolicy.isPlaceholder(bid)) {
                                    code = 60009;
                                }
                            }
                        }
                        // At most one tracked error and one listener error per response, both
                        // using the code left by the checks above.
                        if (code != 0) {
                            LiquidAdTracker.error(slot.getSlotId(), code, "请求Liquid开屏广告报错");
                            if (listener != null) {
                                listener.onError(code, "请求Liquid开屏广告报错");
                            }
                        }
                    }

                    @Override
                    public void OnFailed(int code, String result) {
                        // Transport failures are tracked as 60007 with the HTTP code in the
                        // message, while the listener receives the raw code and body.
                        LiquidAdTracker.error(slot.getSlotId(), 60007, "请求Liquid开屏广告报错: " + code);
                        if (listener != null) {
                            listener.onError(code, result);
                        }
                    }
                });
    }

    /**
     * Every bid in the response is wrapped in a FeedAdImpl and delivered as one list in response
     * order. Placeholder bids are delivered too, but are not reported as fills.
     */
    public static void loadFeed(LiquidAdSlot slot, AdConfig config, LiquidFeedAd.FeedAdListener listener) {
        if (slot == null || config == null) {
            listener.onError(-1, "");
            return;
        }
        String source = getAdSource();
        int process = slot.isPlugin() ? 1 : getProcessIndex(AdTool.getAdTool().getContext());
        LiquidAdTracker.realSlot(slot,source);
        requestAd(slot, 0, false, process, source)
                .enqueue(new HttpCallback() {
                    @Override
                    public void OnSucceed(String result) {
                        int code = 60008;
                        JSONObject json = null;
                        try {
                            json = new JSONObject(result);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        AdItem adItem = AdItem.fromJson(json);
                        if (adItem != null && adItem.getCode() == 0) {
                            List<AdItem.Bid> bidList = adItem.getBid();
                            if (bidList != null && bidList.size() > 0) {
                                List<LiquidFeedAd> ads = new ArrayList<>();
                                for (AdItem.Bid bid : bidList) {
                                    // Scene 0 matches the type sent by requestAd for feed.
                                    fillBidFields(bid, slot, config, process, 0, source);
                                    FeedAdImpl ad = new FeedAdImpl(bid);
                                    ads.add(ad);
                                    if (!AdBidPolicy.isPlaceholder(bid)) {
                                        LiquidAdTracker.fill(bid);
                                    }
                                }
                                // Set to 0 as soon as there is at least one bid, whether or not a
                                // listener is present.
                                code = 0;
                                if (listener != null) {
                                    listener.onLoad(ads);
                                }
                            }
                        }
                        if (code != 0) {
                            LiquidAdTracker.error(slot.getSlotId(), code, "");
                            if (listener != null) {
                                // With fallbackEnabled, the caller gets a one-item list holding a
                                // FeedAdImpl around an empty bid tagged "__sdk__tt" instead of
                                // onError. The tracker has already recorded the error by this
                                // point, and return keeps onError from also firing.
                                if (fallbackEnabled) {
                                    List<LiquidFeedAd> ads = new ArrayList<>();
                                    AdItem.Bid bid = new AdItem.Bid();
                                    bid.setAdSystem("__sdk__tt");
                                    FeedAdImpl ad = new FeedAdImpl(bid);
                                    ads.add(ad);
                                    listener.onLoad(ads);
                                    return;
                                }
                                listener.onError(code, "");
                            }
                        }
                    }

                    @Override
                    public void OnFailed(int code, String result) {
                        // Same fallback as above for transport failures, after tracking 60007.
                        LiquidAdTracker.error(slot.getSlotId(), 60007, "" + code);
                        if (listener != null) {
                            if (fallbackEnabled) {
                                List<LiquidFeedAd> result2 = new ArrayList<>();
                                AdItem.Bid bid = new AdItem.Bid();
                                bid.setAdSystem("__sdk__tt");
                                FeedAdImpl ad = new FeedAdImpl(bid);
                                result2.add(ad);
                                listener.onLoad(result2);
                                return;
                            }
                            listener.onError(code, result);
                        }
                    }
                });
    }

    /**
     * A source set on the slot takes priority over the stack-based one. isAttachedToPlugin
     * suppresses tracker error reports but never listener errors.
     */
    public static void loadRewardVideo(LiquidAdSlot slot, AdConfig config, LiquidRewardVideoAd.RewardVideoAdListener listener, boolean isAttachedToPlugin) {
        if (slot == null || config == null) {
            listener.onError(-1, "");
            return;
        }
        String source = TextUtils.isEmpty(slot.getSource()) ? getAdSource() : slot.getSource();
        int process = slot.isPlugin() ? 1 : getProcessIndex(AdTool.getAdTool().getContext());
        LiquidAdTracker.realSlot(slot,source);
        // Type 3 with the reward flag set, the same type and flag that loadDrawVideo sends.
        requestAd(slot, 3, true, process, source)
                .enqueue(new HttpCallback() {
                    @Override
                    public void OnSucceed(String result) {
                        int code = 60008;
                        JSONObject json = null;
                        try {
                            json = new JSONObject(result);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        AdItem adItem = AdItem.fromJson(json);
                        if (adItem != null && adItem.getCode() == 0) {
                            List<AdItem.Bid> bidList = adItem.getBid();
                            if (bidList != null && bidList.size() > 0) {
                                bidList.toString();
                                AdItem.Bid bid = bidList.get(0);
                                // Waterfall and retry fields are copied from the slot onto the
                                // bid, so the fill report below carries them.
                                bid.setOrientation(slot.getOrientation());
                                bid.setCpm(slot.getCpm());
                                bid.setRpm(slot.getRpm());
                                bid.setWf_sort(slot.getWf_sort());
                                bid.setWf_switch(slot.getWf_switch());
                                bid.setValid_time(slot.getValid_time());
                                // Response latency: a fetch started at 1000 ms and answered at
                                // 1450 ms gives 450. It is reset to 0 after the fill is tracked,
                                // so only that report carries it.
                                bid.setRep_time(System.currentTimeMillis() - slot.getStartFetchTime());
                                bid.setReq_count(slot.getReq_count());
                                bid.setRty_cn(slot.getRty_cn());
                                bid.setIs_force(slot.isIs_force());
                                fillBidFields(bid, slot, config, process, 3, source);
                                bid.toString();
                                // Placeholder bids are delivered as a RewardVideoAdImpl without
                                // caching, fill tracking or video preloading.
                                if (AdBidPolicy.isPlaceholder(bid)) {
                                    code = 0;
                                    if (listener != null) {
                                        RewardVideoAdImpl ad = new RewardVideoAdImpl();
                                        ad.bid = bid;
                                        ad.backupList = adItem.getAdxBackupList();
                                        listener.onLoad(ad);
                                    }
                                } else {
                                    // A real reward video is cached before the listener hears of
                                    // it, so code that later looks it up by uuid can find it as
                                    // soon as onLoad runs.
                                    if (AdBidPolicy.isRewardVideo(bid)) {
                                        code = 0;
                                        RewardVideoAdImpl ad = new RewardVideoAdImpl();
                                        ad.bid = bid;
                                        ad.backupList = adItem.getAdxBackupList();
                                        // In multi-process mode the ad is serialized into a Bundle
                                        // and handed to the content provider under
                                        // "method_cache_reward_video_ad", at the authority built
                                        // by getAdxProviderUri. Otherwise it goes into this
                                        // process's map.
                                        if (AdTool.getAdTool().supportMultiProcess()) {
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("ad", ad);
                                            AdxContentProvider.call(AdTool.getAdTool().getContext().getContentResolver(),
                                                    Uri.parse(getAdxProviderUri(AdTool.getAdTool().getContext())), "method_cache_reward_video_ad", null, bundle);
                                        } else {
                                            cacheRewardVideo(ad);
                                        }
                                        LiquidAdTracker.fill(bid);
                                        bid.setRep_time(0L);
                                        if (listener != null) {
                                            listener.onLoad(ad);
                                        }
                                        // Preloading runs after onLoad and reads the first asset's
                                        // video URL through the local proxy, so the bid must carry
                                        // at least one native asset.
                                        ProxyVideoCache.getInstance().preload(ProxyServer.getInstance().getProxyUrl(bid.getAdmnative().getAssets().get(0).getVideoUrl()));
                                    } else {
                                        // A non-placeholder bid that is not a reward video is
                                        // reported as 60009.
                                        code = 60009;
                                    }

                                }
                            }
                        }
                        if (code != 0) {
                            if (!isAttachedToPlugin) {
                                LiquidAdTracker.error(slot.getSlotId(), code, "");
                            }
                            if (listener != null) {
                                listener.onError(code, "");
                            }
                        }
                    }

                    @Override
                    public void OnFailed(int code, String result) {
                        if (!isAttachedToPlugin) {
                            LiquidAdTracker.error(slot.getSlotId(), 60007, "" + code);
                        }
                        if (listener != null) {
                            listener.onError(code, result);
                        }
                    }
                });
    }

    /**
     * Delivers every bid wrapped in a DrawVideoAdWrapper. The whole success path sits in a try, so
     * any exception thrown there, including one from the listener's onLoad, is rerouted to
     * OnFailed with the current code, and OnFailed may then deliver the fallback list.
     */
    public static void loadDrawVideo(LiquidAdSlot slot, AdConfig config, LiquidDrawVideoAd.DrawVideoAdListener listener) {
        if (slot == null || config == null) {
            listener.onError(-1, "");
            return;
        }
        String source = getAdSource();
        int process = slot.isPlugin() ? 1 : getProcessIndex(AdTool.getAdTool().getContext());
        LiquidAdTracker.realSlot(slot, source);
        // Uses scene 3 and the reward flag, the same values as loadRewardVideo.
        requestAd(slot, 3, true, process, source)
                .enqueue(new HttpCallback() {
                    @Override
                    public void OnSucceed(String result) {
                        int code = 60008;
                        try {
                            JSONObject json = new JSONObject(result);
                            AdItem adItem = AdItem.fromJson(json);
                            if (adItem != null && adItem.getCode() == 0) {
                                List<AdItem.Bid> bidList = adItem.getBid();
                                if (bidList != null && bidList.size() > 0) {
                                    List<LiquidDrawVideoAd> ads = new ArrayList<>();
                                    for (AdItem.Bid bid : bidList) {
                                        fillBidFields(bid, slot, config, process, 3, source);
                                        DrawVideoAdWrapper ad = new DrawVideoAdWrapper(bid);
                                        ads.add(ad);
                                        if (!AdBidPolicy.isPlaceholder(bid)) {
                                            LiquidAdTracker.fill(bid);
                                        }
                                        // For bids that pass the splash check, the first asset's
                                        // video is downloaded into cacheDir/video_cache on a new
                                        // thread started for each such bid; an empty URL skips it.
                                        if (AdBidPolicy.isSplash(bid)) {
                                            File cache = new File(AdTool.getAdTool().getContext().getCacheDir(), "video_cache");
                                            String videoUrl = bid.getAdmnative().getAssets().get(0).getVideoUrl();
                                            if (!TextUtils.isEmpty(videoUrl)) {
                                                new Thread(new VideoCacheTask(cache, videoUrl)).start();
                                            }
                                        }
                                    }
                                    if (listener != null) {
                                        listener.onLoad(ads);
                                    }
                                    // The code is set only after onLoad returns, so a throwing
                                    // listener leaves it at 60008 for the catch below.
                                    code = 0;
                                }
                            }
                            if (code != 0) {
                                // Here the code can only be 60008, so the fixed value matches it.
                                LiquidAdTracker.error(slot.getSlotId(), 60008, "");
                                if (listener != null) {
                                    if (fallbackEnabled) {
                                        List<LiquidDrawVideoAd> ads = new ArrayList<>();
                                        AdItem.Bid bid = new AdItem.Bid();
                                        bid.setAdSystem("__sdk__tt");
                                        DrawVideoAdWrapper ad = new DrawVideoAdWrapper(bid);
                                        ads.add(ad);
                                        listener.onLoad(ads);
                                        return;
                                    }
                                    listener.onError(code, "");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Calls this callback's own OnFailed, which tracks 60007 and then
                            // applies the fallback or forwards the error.
                            OnFailed(code, e.getMessage());
                        }
                    }

                    @Override
                    public void OnFailed(int code, String result) {
                        LiquidAdTracker.error(slot.getSlotId(), 60007, "" + code);
                        if (listener != null) {
                            if (fallbackEnabled) {
                                List<LiquidDrawVideoAd> result2 = new ArrayList<>();
                                AdItem.Bid bid = new AdItem.Bid();
                                bid.setAdSystem("__sdk__tt");
                                DrawVideoAdWrapper ad = new DrawVideoAdWrapper(bid);
                                result2.add(ad);
                                listener.onLoad(result2);
                                return;
                            }
                            listener.onError(code, "");
                        }
                    }
                });
    }

    /**
     * Asks the server whether the given package is active and reports isActive or failure to the
     * listener. The tracker receives 0 at the start, 1 with the body on success and -1 on
     * transport failure.
     */
    public static void checkAppControl(final String activePkg, final AppControlListener listener) {
        LiquidAdTracker.appControl(0, "");
        HashMap<String, String> params = new HashMap<>();
        // Device flags are sent as "1" or "0"; is_wifi_proxy repeats the proxy check as "true" or
        // "false".
        params.put("np", DeviceInfo.isNetworkPermitted() ? "1" : "0");
        params.put("bs", DeviceInfo.isBsEnabled(AdTool.getAdTool().getContext()) ? "1" : "0");
        params.put("rp", DeviceInfo.isProxyEnabled(AdTool.getAdTool().getContext()) ? "1" : "0");
        params.put("ds", DeviceInfo.getDeviceStatus(AdTool.getAdTool().getContext()));
        params.put("is_wifi_proxy", DeviceInfo.isProxyEnabled(AdTool.getAdTool().getContext()) + "");
        params.put("active_pkg_name", activePkg);
        ((AdInterface) HttpHelper.getInstance().getHttpInterface("adConfig")).getAdOpenControl(params)
                .enqueue(new HttpCallback() {
                    @Override
                    public void OnSucceed(String result) {
                        if (AdTool.getAdTool().isDebug()) {
                            Toast.makeText(AdTool.getAdTool().getContext(), "appControl 接口请求成功", Toast.LENGTH_LONG).show();
                        }
                        try {
                            JSONObject resultJson = new JSONObject(result);
                            int ecp = resultJson.optInt("ecp");
                            // With ecp 1, the data field holds an encrypted string. It is
                            // decrypted and rebuilt as {code, data, ecp 0}, so the parsing below
                            // reads the same shape either way.
                            if (ecp == 1) {
                                String data = resultJson.optString("data");
                                JSONObject object = new JSONObject();
                                String odata = AesParser.decrypt(data);
                                JSONObject dataJson = new JSONObject(odata);
                                object.put("code", resultJson.optInt("code"));
                                object.put("data", dataJson);
                                object.put("ecp", 0);
                                result = object.toString();
                            }
                            LiquidAdTracker.appControl(1, result);
                            // A missing data object makes the next line throw; the catch turns
                            // that, and any decrypt or parse error, into onFailed. A missing
                            // isActive reads as false.
                            JSONObject json = new JSONObject(result).optJSONObject("data");
                            boolean isActive = json.optBoolean("isActive");
                            if (listener != null) {
                                listener.onSuccess(isActive);
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                listener.onFailed();
                            }
                        }
                    }

                    @Override
                    public void OnFailed(int errorCode, String msg) {
                        LiquidAdTracker.appControl(-1, msg);
                        if (AdTool.getAdTool().isDebug()) {
                            Toast.makeText(AdTool.getAdTool().getContext(), "", Toast.LENGTH_LONG).show();
                        }
                        if (listener != null) {
                            listener.onFailed();
                        }
                    }
                });
    }

    /**
     * Sends device and usage parameters, stores a usable config and loads it into AdConfigHolder,
     * then reports the two ids sid_n and sid_f or failure. The tracker gets 0 at the start, 1 with
     * the body, 2 for an unusable or failed parse and -1 for transport failure.
     */
    public static void fetchAdConfig(final ConfigBackListener listener) {
        LiquidAdTracker.config(0, "");
        HashMap<String, String> map = new HashMap<>();
        map.put("ad_cache_count", String.valueOf(SharedPreferencesHelper.getInstance(AdTool.getAdTool().getContext()).getInteger("liquid_ad_count", 0)));
        map.put("np", DeviceInfo.isNetworkPermitted() ? "1" : "0");
        map.put("bs", DeviceInfo.isBsEnabled(AdTool.getAdTool().getContext()) ? "1" : "0");
        map.put("rp", DeviceInfo.isProxyEnabled(AdTool.getAdTool().getContext()) ? "1" : "0");
        map.put("ds", DeviceInfo.getDeviceStatus(AdTool.getAdTool().getContext()));
        // Each of the four media ids is sent only when it is stored locally.
        String mediaId = AdConfig.getMediaId(AdTool.getAdTool().getContext(), "gdt");
        if (!TextUtils.isEmpty(mediaId)) {
            map.put("gdt_m_id", mediaId);
        }
        String mediaId2 = AdConfig.getMediaId(AdTool.getAdTool().getContext(), "tt");
        if (!TextUtils.isEmpty(mediaId2)) {
            map.put("tt_m_id", mediaId2);
        }
        String mediaId3 = AdConfig.getMediaId(AdTool.getAdTool().getContext(), "ks");
        if (!TextUtils.isEmpty(mediaId3)) {
            map.put("ks_m_id", mediaId3);
        }
        String mediaId4 = AdConfig.getMediaId(AdTool.getAdTool().getContext(), "ymb");
        if (!TextUtils.isEmpty(mediaId4)) {
            map.put("ymb_m_id", mediaId4);
        }
        long j2 = SharedPreferencesHelper.getInstance(AdTool.getAdTool().getContext()).getLong("agreement_time", 0L);
        long j3 = SharedPreferencesHelper.getInstance(AdTool.getAdTool().getContext()).getLong("local_used_time", 0L);
        // Time from the stored local-use time to the agreement time. With agreement 5000 and local
        // 2000, "3000" is sent. If the local time was never stored, or the difference is zero or
        // negative, "0" is sent.
        long j4 = j2 - j3;
        if (j3 == 0 || j4 <= 0) {
            map.put("agreement_time", "0");
        } else {
            map.put("agreement_time", String.valueOf(j4));
        }
        if (j3 == 0) {
            map.put("local_used_time", "0");
        } else {
            // Milliseconds elapsed since the stored local-use time, or "0" when it was never
            // stored.
            map.put("local_used_time", (System.currentTimeMillis() - j3) + "");
        }
        // Launch counter: the stored value, default 1, is sent and then incremented, so the first
        // call sends 1, the next 2, and so on.
        int integer = SharedPreferencesHelper.getInstance(AdTool.getAdTool().getContext()).getInteger("lc", 1);
        LiquidAdTracker.getOaid(integer);
        map.put("lc", String.valueOf(integer));
        SharedPreferencesHelper.getInstance(AdTool.getAdTool().getContext()).putInteger("lc", integer + 1);
        map.put("is_wifi_proxy", DeviceInfo.isProxyEnabled(AdTool.getAdTool().getContext()) + "");
        map.put("ira", getInstalledAdPackages());
        if (AdTool.getAdTool().isDebug()) {
            map.put("epc", "1");
        }
        ((AdInterface) HttpHelper.getInstance().getHttpInterface("adConfig"))
                .getHxjsAdConfig(map)
                .enqueue(new HttpCallback() {
                    @Override
                    public void OnSucceed(String result) {
                        if (AdTool.getAdTool().isDebug()) {
                            Toast.makeText(AdTool.getAdTool().getContext(), "config 接口请求成功", Toast.LENGTH_LONG).show();
                        }
                        try {
                            // Set before any parsing, so it becomes true even when the body is
                            // unusable.
                            DeviceInfo.configReady = true;
                            JSONObject jSONObject2 = new JSONObject(result);
                            int ecp = jSONObject2.optInt("ecp");
                            if (ecp == 1) {
                                String data = jSONObject2.optString("data");
                                JSONObject object = new JSONObject();
                                String odata = AesParser.decrypt(data);
                                JSONObject dataJson = new JSONObject(odata);
                                object.put("code", jSONObject2.optInt("code"));
                                object.put("data", dataJson);
                                object.put("ecp", 0);
                                result = object.toString();
                            }
                            LiquidAdTracker.config(1, result);
                            JSONObject jSONObject3 = new JSONObject(result);
                            // This endpoint signals success with code 1, while fetchSlotConfig
                            // expects 0.
                            if (jSONObject3.optInt("code") == 1) {
                                String data1 = jSONObject3.optString("data");
                                // A missing "as" object throws on the next line, which ends in the
                                // catch with tracker code 2 and onFailed.
                                JSONObject jSONObject4 = new JSONObject(data1).optJSONObject("as");

                                JSONArray jSONArray = jSONObject4.optJSONArray("sl");
                                JSONArray asArray = jSONObject4.optJSONArray("aids");

                                // App id entries are stored only when present and non-empty, even
                                // if the slot list then turns out empty.
                                if (asArray != null && asArray.length() > 0) {
                                    SharedPreferencesHelper.getInstance(AdTool.getAdTool().getContext()).putString("liquid_ad_app_id_config", asArray.toString());
                                }
                                // An empty or missing slot list counts as failure and leaves the
                                // previously stored config in place.
                                if (jSONArray == null || jSONArray.length() <= 0) {
                                    LiquidAdTracker.config(2, result);
                                    if (listener != null) {
                                        listener.onFailed();
                                    }

                                } else {
                                    // Only a usable config replaces the stored one.
                                    SharedPreferencesHelper.getInstance(AdTool.getAdTool().getContext())
                                            .putString("liquid_ad_config", result);
                                    AdConfigHolder adConfigHolder = AdConfigHolder.getInstance();
                                    if (AdTool.getAdTool().getContext() != null && !TextUtils.isEmpty(result)) {
                                        // The holder is rebuilt from the whole result, in its
                                        // decrypted form when ecp was 1.
                                        adConfigHolder.adConfig = AdConfig.instance(result);
                                    }
                                    // Marks that a config callback has succeeded at least once.
                                    SharedPreferencesHelper.getInstance(AdTool.getAdTool().getContext()).putString("ad_config_callback", "true");
                                    if (listener != null) {
                                        // Both ids are read with optLong, so a missing one is
                                        // passed as 0.
                                        listener.onSuccess(jSONObject4.optLong("sid_n"), jSONObject4.optLong("sid_f"));
                                    }
                                }
                            } else if (listener != null) {
                                listener.onFailed();
                            }
                        } catch (Exception e2) {
                            e2.getMessage();
                            LiquidAdTracker.config(2, result);
                            if (listener != null) {
                                listener.onFailed();
                            }
                        }
                    }

                    @Override
                    public void OnFailed(int i, String str) {
                        LiquidAdTracker.config(-1, str);
                        if (AdTool.getAdTool().isDebug()) {
                            Toast.makeText(AdTool.getAdTool().getContext(), "", Toast.LENGTH_LONG).show();
                        }
                        if (listener != null) {
                            listener.onFailed();
                        }
                    }
                });
    }

    /**
     * Fetches the slot config for this package and SDK version, with no listener. Its outcome
     * shows only in the tracker and in AdConfigHolder.unitSlotConfig.
     */
    public static void fetchSlotConfig() {
        LiquidAdTracker.adSlotConfig(0, "");
        HashMap<String, String> map = new HashMap<>();
        map.put("package_name", GlobalConfig.getPackName(AdTool.getAdTool().getContext()));
        map.put("sdk_version_name", "4.7.9");
        ((CtestInterface) HttpHelper.getInstance().getHttpInterface("adCtest"))
                .getAdSlotConfig(map)
                .enqueue(new HttpCallback() {
                    @Override
                    public void OnSucceed(String result) {
                        if (AdTool.getAdTool().isDebug()) {
                            Toast.makeText(AdTool.getAdTool().getContext(), "adSlotConfig 接口请求成功", Toast.LENGTH_LONG).show();
                        }
                        try {
                            JSONObject jSONObject2 = new JSONObject(result);
                            // The response is stored before decryption, so the preference keeps
                            // the raw form while the holder gets the decrypted one.
                            SharedPreferencesHelper.getInstance(AdTool.getAdTool().getContext()).putString("liquid_ad_unit_config", result);
                            JSONObject jSONObject3 = new JSONObject();
                            jSONObject3.put("code", jSONObject2.optInt("code"));
                            String data = jSONObject2.optString("data");
                            // Tracker code 3 marks an empty data field or a decrypt that yields
                            // nothing; 1 marks success; 2 marks a non-zero code or any exception.
                            if (data == null || data.isEmpty()) {
                                LiquidAdTracker.adSlotConfig(3, result);
                            } else {
                                String odata = AesParser.decrypt(data);
                                if (odata == null || odata.isEmpty()) {
                                    LiquidAdTracker.adSlotConfig(3, result);
                                    return;
                                }
                                jSONObject3.put("data", new JSONObject(odata));
                                result = jSONObject3.toString();
                                // Success here is code 0, unlike fetchAdConfig.
                                if (new JSONObject(result).optInt("code") == 0) {
                                    LiquidAdTracker.adSlotConfig(1, result);
                                    AdConfigHolder adConfigHolder = AdConfigHolder.getInstance();
                                    if (AdTool.getAdTool().getContext() != null && !TextUtils.isEmpty(result)) {
                                        adConfigHolder.unitSlotConfig = AdUnitSlotConfig.instance(result);
                                    }
                                } else {
                                    LiquidAdTracker.adSlotConfig(2, result);
                                }
                            }
                        } catch (Exception e2) {
                            e2.getMessage();
                            LiquidAdTracker.adSlotConfig(2, result);
                        }
                    }

                    @Override
                    public void OnFailed(int i, String str) {
                        LiquidAdTracker.adSlotConfig(-1, str);
                        if (AdTool.getAdTool().isDebug()) {
                            Toast.makeText(AdTool.getAdTool().getContext(), "", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Orientation 0 opens the landscape activity and any other value the portrait one. The cache
     * index and the plugin flag travel as intent extras for that activity.
     */
    public static void openRewardVideo(Activity from, int orientation, String index, boolean isAttachedToPlugin) {
        Intent intent = new Intent(from, orientation == 0 ? RewardVideoLandscapeActivity.class : RewardVideoActivity.class);
        intent.putExtra("ad_cache_index", index);
        intent.putExtra("ad_is_force", isAttachedToPlugin);
        from.startActivity(intent);
    }

    /**
     * Returns false only when no splash bid is pending at all. Otherwise it returns true even when
     * pkg has no bid. The bid is removed, so each install can launch at most once.
     */
    public static boolean launchPendingSplash(Context context, String pkg) {
        if (splashBidCache == null || splashBidCache.size() <= 0) {
            return false;
        }
        AdItem.Bid bid = splashBidCache.remove(pkg);
        if (bid != null) {
            boolean isSilence = bid.isSilence();
            // The third argument "0" marks the splash path; handleFeedInstall passes "1".
            LiquidAdTracker.installed(bid, true, "0");
            // Silent bids are tracked as installed but the app is not launched.
            if (!isSilence) {
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
                if (intent != null) {
                    // This is Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity needs when called
                    // from a context that is not an Activity.
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                }
            }
        }
        return true;
    }

    public static void handleFeedInstall(Context context, String pkg, boolean isSplash) {
        // On the splash path, every pending feed bid is discarded, with no tracking and no launch.
        if (isSplash) {
            if (feedBidCache != null) {
                feedBidCache.clear();
            }
            return;
        }

        if (feedBidCache == null || feedBidCache.size() <= 0) {
            return;
        }
        // Removes the bid so each feed install is reported and launched at most once.
        AdItem.Bid bid = feedBidCache.remove(pkg);
        if (bid != null) {
            boolean isSilence = bid.isSilence();
            LiquidAdTracker.installed(bid, true, "1");
            if (!isSilence) {
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
                if (intent != null) {
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                }
            }
        }
    }

    /**
     * The provider authority is the app's package name followed by ".AdxContentProvider". A null
     * context gives an empty result, and loadRewardVideo parses that as the provider URI.
     */
    public static String getAdxProviderUri(Context context) {
        return context != null ? String.format("content://%1$s.AdxContentProvider", context.getPackageName()) : "";
    }
}
