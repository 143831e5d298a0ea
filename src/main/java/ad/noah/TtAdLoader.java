/*
 * Wraps the Pangle SDK behind the union's ad types so that waterfalls, preloads and client bidding
 * can treat its ads like any other network's. Each public load method first rejects a missing
 * slot, reports the request, builds a Pangle AdSlot, and asks a fresh TTAdNative for the ad. In
 * the SDK callbacks it builds an AdInfo per ad, wraps the Pangle object in a union wrapper and
 * forwards show, click and close events both to AdReporter and to the wrapper's interaction
 * listener. Failures go through failRequest for AdRequest loads and through failToChain for
 * listener loads. The two bidding methods unwrap the Pangle ad again with ttAdOf, price the other
 * ad with priceOf and call win or loss on it.
 */
package ad.noah;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTClientBidding;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.BiddingReportData;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionBannerAd;
import com.lannevel.union.sdk.UnionDrawVideoAd;
import com.lannevel.union.sdk.UnionFeedAd;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionInteractionAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.utils.UnionActivityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import ad.fullscreen.AdInfo;
import ad.fullscreen.AdRequest;
import ad.fullscreen.BannerAdWrapper;
import ad.fullscreen.DrawVideoAdImpl;
import ad.fullscreen.FeedAdImpl;
import ad.fullscreen.FullScreenAdWrapper;
import ad.fullscreen.InteractionAdImpl;
import ad.fullscreen.RewardVideoAdWrapper;
import ad.fullscreen.SplashAdHolder;
import ad.mediation.AdCacheChecker;
import ad.mediation.AdCloseHelper;
import ad.mediation.BiddingReporter;
import ad.mediation.WaterfallAdManager;
import ad.mediation.WaterfallHelper;
import ad.union.SdkChain;
import report.AdReporter;

/**
 * Loads Pangle (tt) ads for the union waterfalls and bidding, in the same shapes as GdtAdLoader:
 * reward and full-screen videos for an AdRequest (a preload goes to request.config, a direct load
 * to the request's listener), and feed, splash, interstitial, banner and draw ads for a listener
 * and an optional chain that takes failures on to the next entry. With wf_switch "2" the price
 * is the one Pangle bids (media extra "price", in cents); otherwise the slot's cpm.
 */
public final class TtAdLoader {
    /**
     * Used as the source of every AdInfo built here, as the network name in every report, and as
     * the name passed to chain and config failure callbacks.
     */
    private static final String TAG = "tt";

    /**
     * The clicked app ads, by package, until their download is done.
     */
    public static HashMap<String, AdInfo> adCache;

    /**
     * Only static helpers live here, so the class is never instantiated.
     */
    private TtAdLoader() {
    }

    /**
     * Creates a new TTAdNative for every load rather than keeping one, bound to the current
     * activity that is not an ad when there is one.
     */
    private static TTAdNative adNative() {
        Context context = UnionActivityUtils.getInstance().getCurrentNotAdActivity();
        // With no such activity, for example while only an ad screen is open, the union tool's own
        // context is used instead.
        if (context == null) {
            context = AdUnionTool.getAdTool().getContext();
        }
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    /**
     * Maps the union slot onto a Pangle slot: the unit id becomes the code id, the count is taken
     * from the caller, and the express size is passed on unchanged from the slot.
     */
    private static AdSlot ttSlot(UnionAdSlot slot, int count) {
        float width = slot.getExpressViewWidth();
        float height = slot.getExpressViewHeight();
        return new AdSlot.Builder()
                .setCodeId(slot.getUnitId())
                .setAdCount(count)
                .setExpressViewAcceptedSize(width, height)
                .build();
    }

    /**
     * The info of a tt ad loaded for the slot, priced by the slot or (bidding) by Pangle.
     */
    private static AdInfo newInfo(UnionAdSlot slot, String requestSlotId, Map<String, Object> extra) {
        // Copies the slot's waterfall settings onto the info so that later reports and cache
        // checks need only the info, not the slot.
        AdInfo info = new AdInfo(slot.getSlotId(), slot.getUnitId());
        info.source = TAG;
        // A random id per ad, so two ads from one multi-ad response still get distinct ids.
        info.id = UUID.randomUUID().toString();
        info.requestSlotId = requestSlotId;
        info.appInfo = slot.getAppInfo();
        info.webInfo = slot.getWebInfo();
        info.template = slot.getTemplate();
        info.expressViewWidth = slot.getExpressViewWidth();
        info.expressViewHeight = slot.getExpressViewHeight();
        info.screenType = slot.getScreenType();
        info.onlineStatus = slot.getAd_online_staus();
        info.wfSwitch = slot.getWf_switch();
        info.wfSort = slot.getWf_sort();
        info.validTime = slot.getValid_time();
        info.reqCount = slot.getReq_count();
        info.rtyCn = slot.getRty_cn();
        info.isForce = slot.isIs_force();
        // Time from the slot's fetch start until this callback; every caller zeroes it right after
        // reportLoaded, so only the loaded report carries it.
        info.loadDuration = System.currentTimeMillis() - slot.getStartFetchTime();
        info.cpm = slot.getCpm();
        // Only bidding slots read Pangle's price. For example, a price of "1234.0" gives ecpm 1234
        // and cpm "12.34"; the replace turns a locale's "12,34" back into a dot decimal. When
        // parsing fails, the slot's cpm set just before is kept.
        if ("2".equals(slot.getWf_switch()) && extra != null && extra.get("price") != null) {
            try {
                info.ecpm = (int) Double.parseDouble(String.valueOf(extra.get("price")));
                info.cpm = String.format("%.2f", info.ecpm / 100f).replace(",", ".");
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return info;
    }

    /**
     * A request's video: reported as loaded (and cached for a direct load), then handed to the
     * chain for a preload, else to the request's listener.
     */
    private static void deliver(AdRequest request, AdInfo info, Object ad) {
        // The loaded report goes out first and loadDuration is cleared after it, so no later
        // report repeats the load time.
        AdReporter.reportLoaded(info);
        info.loadDuration = 0L;
        // Only a direct load counts as cached at this point.
        if (!request.autoLoad) {
            AdReporter.reportCached(info);
        }
        // A preload with a config goes to the config and never to the listeners. A preload without
        // a config falls through to the listener matching the wrapper's type, and a wrapper with
        // no matching non-null listener is not handed to anyone.
        if (request.autoLoad && request.config != null) {
            request.config.onLoaded(ad);
        } else if (ad instanceof UnionRewardVideoAd && request.rewardListener != null) {
            request.rewardListener.onLoad((UnionRewardVideoAd) ad);
        } else if (ad instanceof UnionFullScreenVideoAd && request.fullScreenListener != null) {
            request.fullScreenListener.onLoad((UnionFullScreenVideoAd) ad);
        }
    }

    /**
     * The 60007 error report is sent only for direct loads, while the reward flag adds the
     * reward-specific report and selects which listener is told.
     */
    private static void failRequest(UnionAdSlot slot, AdRequest request, int code, String msg, boolean reward) {
        if (!request.autoLoad) {
            AdReporter.reportError(slot, TAG, 60007, code + ":" + msg);
        }
        if (reward) {
            AdReporter.reportRewardError(slot, TAG, code, msg);
        }
        // A config always takes precedence over the listeners: it may handle the error itself, and
        // only when handleError returns false does it get onFailed with this network's tag.
        if (request.config != null) {
            if (!request.config.handleError(code, msg)) {
                request.config.onFailed(TAG);
            }
        } else if (reward && request.rewardListener != null) {
            request.rewardListener.onError(code, msg);
        } else if (!reward && request.fullScreenListener != null) {
            request.fullScreenListener.onError(code, msg);
        }
    }

    /**
     * A listener load failed: the chain moves on while it has entries, else the listener hears it.
     */
    private static boolean failToChain(UnionAdSlot slot, SdkChain chain, boolean skipReport, int code, String msg) {
        // Returns true when the chain has taken the failure and moved to its next entry; callers
        // tell their own listener only on false, so the listener hears a failure just once, after
        // the chain is used up.
        if (!skipReport) {
            AdReporter.reportError(slot, TAG, 60007, code + ":" + msg);
        }
        // A null chain and a chain with no entries left are treated alike: nothing is passed on
        // and the result is false.
        if (chain != null && !chain.isListEmpty()) {
            chain.onFailed(TAG);
            return true;
        }
        return false;
    }

    /**
     * A load without a slot is reported with slot id 0; the caller then tells its listener.
     */
    private static boolean missing(UnionAdSlot slot) {
        // A present slot returns false without any report.
        if (slot != null) {
            return false;
        }
        AdReporter.reportError(0L, TAG, 60001, "");
        return true;
    }

    // Reward video

    public static void loadRewardVideoAd(final UnionAdSlot adSlot, final AdRequest request) {
        // A null request is dropped before any report, since there is nowhere to send a result.
        if (request == null) {
            return;
        }
        if (missing(adSlot)) {
            if (request.rewardListener != null) {
                request.rewardListener.onError(60001, "请求TT激励视频广告错误");
            }
            return;
        }
        // A preload for a unit that already has a cached ad is refused before any network call,
        // through the config as a 60007 error; direct loads skip this check.
        if (request.autoLoad && AdCacheChecker.isCached(adSlot.getUnitId())) {
            if (request.config != null && !request.config.handleError(60007, adSlot.getUnitId() + "广告位已经存在缓存")) {
                request.config.onFailed(TAG);
            }
            return;
        }
        AdReporter.reportRequest(adSlot, TAG, request.autoLoad);
        // Reward videos are always requested one at a time.
        adNative().loadRewardVideoAd(ttSlot(adSlot, 1), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                failRequest(adSlot, request, code, msg, true);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The media extra map is where Pangle's bid price is read for bidding slots.
                AdInfo info = newInfo(adSlot, request.slotId, ad.getMediaExtraInfo());
                deliver(request, info, new RewardVideoAdWrapper(ad, info));
            }

            // Delivery happens in the load callback, so the cached callback has nothing left to
            // do.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }
        });
    }

    // Full-screen video and full-screen feed / splash

    public static void loadFullScreenAd(final UnionAdSlot adSlot, final AdRequest request) {
        // Unlike the reward path, there is no cached-unit check here, so a preload is sent even
        // when the unit is already cached.
        if (request == null) {
            return;
        }
        if (missing(adSlot)) {
            if (request.fullScreenListener != null) {
                request.fullScreenListener.onError(60001, "请求TT全屏视频广告错误");
            }
            return;
        }
        AdReporter.reportRequest(adSlot, TAG, request.autoLoad);
        adNative().loadFullScreenVideoAd(ttSlot(adSlot, 1), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                failRequest(adSlot, request, code, msg, false);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                AdInfo info = newInfo(adSlot, request.slotId, ad.getMediaExtraInfo());
                // Marks the ad as full screen for the union side.
                info.fullScreen = "1";
                deliver(request, info, new FullScreenAdWrapper(ad, info));
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }

    /**
     * An express feed ad shown full screen (rendered by the feed dialog at show time).
     */
    public static void loadFeedAd(final UnionAdSlot adSlot, final AdRequest request) {
        if (request == null) {
            return;
        }
        if (missing(adSlot)) {
            if (request.fullScreenListener != null) {
                request.fullScreenListener.onError(60001, "请求TT全屏信息流广告错误");
            }
            return;
        }
        AdReporter.reportRequest(adSlot, TAG, request.autoLoad);
        adNative().loadNativeExpressAd(ttSlot(adSlot, 1), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                failRequest(adSlot, request, code, msg, false);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list reports 60008 with the slot id, then fails the request with
                // code -1. On a direct load, failRequest adds its own 60007 report on top.
                if (ads == null || ads.isEmpty()) {
                    AdReporter.reportError(adSlot.getSlotId(), TAG, 60008, "");
                    failRequest(adSlot, request, -1, "请求TT全屏信息流广告无返回数据", false);
                    return;
                }
                // Only the first ad is used, even if Pangle returns more than one.
                AdInfo info = newInfo(adSlot, request.slotId, ads.get(0).getMediaExtraInfo());
                info.fullScreen = "1";
                deliver(request, info, new FullScreenAdWrapper(ads.get(0), info));
            }
        });
    }

    /**
     * A splash ad shown full screen in place of a reward video (srw).
     */
    public static void loadFullScreenSplashAd(final UnionAdSlot adSlot, final AdRequest request) {
        if (request == null) {
            return;
        }
        if (missing(adSlot)) {
            if (request.fullScreenListener != null) {
                request.fullScreenListener.onError(60001, "请求TT全屏开屏广告错误");
            }
            return;
        }
        AdReporter.reportRequest(adSlot, TAG, request.autoLoad);
        // The adx manager's splash timeout, narrowed to int for the SDK.
        int timeout = (int) AdTool.getAdTool().getAdxManager().getSplashTimeout();
        adNative().loadSplashAd(ttSlot(adSlot, 1), new TTAdNative.CSJSplashAdListener() {
            // Nothing is delivered at load time; the ad reaches the request only after it has
            // rendered, so a render failure fails the request just as a load failure does.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                failRequest(adSlot, request, error.getCode(), error.getMsg(), false);
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                AdInfo info = newInfo(adSlot, request.slotId, ad.getMediaExtraInfo());
                info.fullScreen = "1";
                // The splash ad is stored on the wrapper's ttSplashAd field, which is where ttAdOf
                // looks for it when bidding.
                FullScreenAdWrapper wrapper = new FullScreenAdWrapper(info, TAG);
                wrapper.ttSplashAd = ad;
                deliver(request, info, wrapper);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                failRequest(adSlot, request, error.getCode(), error.getMsg(), false);
            }
        }, timeout);
    }

    // Feed

    public static void loadFeedAd(final UnionAdSlot adSlot, final UnionFeedAd.UnionFeedAdListener listener,
                                  final SdkChain chain, final String fromSlotId, final boolean skipReport) {
        if (missing(adSlot)) {
            if (listener != null) {
                listener.onError(60001, "请求TT信息流广告错误");
            }
            return;
        }
        // Listener loads report the request without the auto-load flag.
        AdReporter.reportRequest(adSlot, TAG);
        // A feed slot may ask for several ads; a count of 0 or less is raised to 1.
        adNative().loadNativeExpressAd(ttSlot(adSlot, Math.max(1, adSlot.getAdCount())), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                // The waterfall helper sees every network error for feeds before the chain or the
                // listener.
                WaterfallHelper.handleFeedError(adSlot, code, msg, TAG);
                if (!failToChain(adSlot, chain, skipReport, code, msg) && listener != null) {
                    listener.onError(code, msg);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    // On an empty result skipReport is forced to true, so the chain logs no 60007;
                    // a 60008 report is sent after the chain and the listener have been told.
                    if (!failToChain(adSlot, chain, true, -1, "") && listener != null) {
                        listener.onError(-1, "请求TT信息流广告无返回数据");
                    }
                    AdReporter.reportError(adSlot.getSlotId(), TAG, 60008, "");
                    return;
                }
                List<UnionFeedAd> feedAds = new ArrayList<>();
                for (TTNativeExpressAd ad : ads) {
                    // Each returned ad gets its own AdInfo and wrapper, so clicks and shows are
                    // reported per ad.
                    final AdInfo info = newInfo(adSlot, fromSlotId, ad.getMediaExtraInfo());
                    final FeedAdImpl feedAd = new FeedAdImpl(ad, info, adSlot);
                    // The interaction listener is attached before render so no event from
                    // rendering is missed.
                    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            AdReporter.reportClick(info);
                            if (feedAd.getInteractionListener() != null) {
                                feedAd.getInteractionListener().onAdClick(view);
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            // Feeds count as cached at their first show, not at load, unless the
                            // caller suppresses reports.
                            if (!skipReport) {
                                AdReporter.reportCached(info);
                            }
                            AdReporter.reportShow(info);
                            if (feedAd.getInteractionListener() != null) {
                                feedAd.getInteractionListener().onAdShow(view);
                            }
                            // Each show starts a preload of the slot's next feed waterfall.
                            WaterfallAdManager.getInstance().preloadFeedWf(adSlot);
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                        }
                    });
                    ad.render();
                    feedAds.add(feedAd);
                    AdReporter.reportLoaded(info);
                    info.loadDuration = 0L;
                }
                // The listener gets the whole batch in a single call, after every ad has been
                // rendered and reported as loaded.
                if (listener != null) {
                    listener.onLoad(feedAds);
                }
            }
        });
    }

    // Splash

    public static void loadSplashAd(final UnionAdSlot adSlot, final UnionSplashAd.UnionSplashAdListener listener,
                                    final SdkChain chain, final String fromSlotId, long timeout, final boolean skipReport) {
        if (missing(adSlot)) {
            if (listener != null) {
                listener.onError(60001, "请求TT开屏广告错误");
            }
            return;
        }
        AdReporter.reportRequest(adSlot, TAG);
        // The holder is created before the request so the render callback can fill it in and later
        // callbacks can reach its interaction listener.
        final SplashAdHolder holder = new SplashAdHolder(TAG);
        adNative().loadSplashAd(ttSlot(adSlot, 1), new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // Load and render failures share one path through fail.
                fail(error);
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                final AdInfo info = newInfo(adSlot, fromSlotId, ad.getMediaExtraInfo());
                // The splash ad is kept on the holder, where ttAdOf finds it for bidding.
                holder.ttSplashAd = ad;
                holder.setAdInfo(info);
                // The splash's own events are forwarded with a null view, since the SDK supplies
                // none.
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd splashAd) {
                        AdReporter.reportShow(info);
                        if (holder.getInteractionListener() != null) {
                            holder.getInteractionListener().onAdShow(null);
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd splashAd) {
                        AdReporter.reportClick(info);
                        if (holder.getInteractionListener() != null) {
                            holder.getInteractionListener().onAdClick(null);
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd splashAd, int closeType) {
                        // Close type 1 is the skip button; any other close is the end of the time.
                        if (closeType == 1) {
                            AdReporter.reportSkip(info);
                            if (holder.getInteractionListener() != null) {
                                holder.getInteractionListener().onAdSkip();
                            }
                        } else {
                            AdReporter.reportTimeOver(info);
                            if (holder.getInteractionListener() != null) {
                                holder.getInteractionListener().onAdTimeOver();
                            }
                        }
                    }
                });
                // Reported as loaded only after render succeeds, which is also when the listener
                // receives the holder.
                AdReporter.reportLoaded(info);
                info.loadDuration = 0L;
                if (listener != null) {
                    listener.onLoad(holder);
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                fail(error);
            }

            // The chain gets the SDK's raw message; only the listener's message is prefixed.
            private void fail(CSJAdError error) {
                if (!failToChain(adSlot, chain, skipReport, error.getCode(), error.getMsg()) && listener != null) {
                    listener.onError(error.getCode(), "请求TT开屏广告失败 " + error.getMsg());
                }
            }
        }, (int) timeout);
    }

    // Interstitial

    public static void loadInteractionAd(final UnionAdSlot adSlot, final UnionInteractionAd.UnionInteractionAdListener listener,
                                         final SdkChain chain, final String fromSlotId, final boolean skipReport) {
        if (missing(adSlot)) {
            if (listener != null) {
                listener.onError(60001, "请求TT插屏广告错误");
            }
            return;
        }
        AdReporter.reportRequest(adSlot, TAG);
        // Interstitials are requested through Pangle's full-screen video API, one at a time.
        adNative().loadFullScreenVideoAd(ttSlot(adSlot, 1), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (!failToChain(adSlot, chain, skipReport, code, msg) && listener != null) {
                    listener.onError(code, msg);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                final AdInfo info = newInfo(adSlot, fromSlotId, ad.getMediaExtraInfo());
                final InteractionAdImpl interactionAd = new InteractionAdImpl(TAG);
                interactionAd.ttFullScreenAd = ad;
                interactionAd.adSlot = adSlot;
                interactionAd.setAdInfo(info);
                // Each video event is reported first and then forwarded to the wrapper's listener
                // if one is set.
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        AdReporter.reportShow(info);
                        if (interactionAd.getInteractionListener() != null) {
                            interactionAd.getInteractionListener().onAdShow(null);
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AdReporter.reportClick(info);
                        if (interactionAd.getInteractionListener() != null) {
                            interactionAd.getInteractionListener().onAdClick(null);
                        }
                    }

                    @Override
                    public void onAdClose() {
                        AdReporter.reportClose(info);
                        if (interactionAd.getInteractionListener() != null) {
                            interactionAd.getInteractionListener().onAdClose();
                        }
                        // On close, the ad is reported closed, the app listener is told, the close
                        // helper runs on the info, and then the next interstitial waterfall is
                        // preloaded, in that order.
                        AdCloseHelper.closeAd(info);
                        WaterfallAdManager.getInstance().preloadInteractionAdWf(adSlot);
                    }

                    @Override
                    public void onVideoComplete() {
                        AdReporter.reportVideoComplete(info);
                    }

                    @Override
                    public void onSkippedVideo() {
                        AdReporter.reportSkip(info);
                    }
                });
                AdReporter.reportLoaded(info);
                info.loadDuration = 0L;
                // Unlike feeds, interstitials count as cached at load, unless reports are
                // suppressed.
                if (!skipReport) {
                    AdReporter.reportCached(info);
                }
                if (listener != null) {
                    // The listener API takes a list, so the single ad is wrapped in a list of one.
                    List<UnionInteractionAd> ads = new ArrayList<>();
                    ads.add(interactionAd);
                    listener.onLoad(ads);
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }

    // Banner

    public static void loadBannerAd(final UnionAdSlot adSlot, final UnionBannerAd.UnionBannerAdListener listener,
                                    final SdkChain chain, final String fromSlotId, final boolean skipReport) {
        if (missing(adSlot)) {
            if (listener != null) {
                listener.onError(60001, "请求TT banner广告错误");
            }
            return;
        }
        AdReporter.reportRequest(adSlot, TAG);
        // Banners use the banner express API with a count of 1.
        adNative().loadBannerExpressAd(ttSlot(adSlot, 1), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (!failToChain(adSlot, chain, skipReport, code, msg) && listener != null) {
                    listener.onError(code, msg);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    if (!failToChain(adSlot, chain, true, -1, "") && listener != null) {
                        listener.onError(-1, "请求TT banner广告无返回数据");
                    }
                    AdReporter.reportError(adSlot.getSlotId(), TAG, 60008, "");
                    return;
                }
                // Only the first returned ad becomes the banner.
                final AdInfo info = newInfo(adSlot, fromSlotId, ads.get(0).getMediaExtraInfo());
                final BannerAdWrapper banner = new BannerAdWrapper(adSlot);
                banner.ttBannerAd = ads.get(0);
                banner.setAdInfo(info);
                banner.ttBannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        AdReporter.reportClick(info);
                        if (banner.getInteractionListener() != null) {
                            banner.getInteractionListener().onAdClick();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        AdReporter.reportShow(info);
                        if (banner.getInteractionListener() != null) {
                            banner.getInteractionListener().onAdShow();
                        }
                        // Each banner show starts a preload of the slot's next banner waterfall.
                        WaterfallAdManager.getInstance().preloadBannerWf(adSlot);
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                    }
                });
                // Rendered before the listener is called, so the banner's view is built by the
                // time the app receives it.
                banner.ttBannerAd.render();
                AdReporter.reportLoaded(info);
                info.loadDuration = 0L;
                if (!skipReport) {
                    // Banners, like interstitials, count as cached at load unless reports are
                    // suppressed.
                    AdReporter.reportCached(info);
                }
                if (listener != null) {
                    List<UnionBannerAd> banners = new ArrayList<>();
                    banners.add(banner);
                    listener.onLoad(banners);
                }
            }
        });
    }

    // Draw video

    public static void loadDrawVideoAd(final UnionAdSlot adSlot, final SdkChain chain,
                                       final UnionDrawVideoAd.UnionDrawVideoAdListener listener,
                                       final String fromSlotId, final boolean skipReport) {
        if (missing(adSlot)) {
            if (listener != null) {
                listener.onError(60001, "请求TT draw广告错误");
            }
            return;
        }
        AdReporter.reportRequest(adSlot, TAG);
        // As with feeds, a count of 0 or less is raised to 1.
        adNative().loadDrawFeedAd(ttSlot(adSlot, Math.max(1, adSlot.getAdCount())), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (!failToChain(adSlot, chain, skipReport, code, msg) && listener != null) {
                    listener.onError(code, msg);
                }
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    if (!failToChain(adSlot, chain, true, -1, "") && listener != null) {
                        listener.onError(-1, "请求TT draw广告无返回数据");
                    }
                    // Here the 60008 report also follows skipReport, unlike in the feed and banner
                    // paths.
                    if (!skipReport) {
                        AdReporter.reportError(adSlot.getSlotId(), TAG, 60008, "");
                    }
                    return;
                }
                List<UnionDrawVideoAd> drawAds = new ArrayList<>();
                for (TTDrawFeedAd ad : ads) {
                    AdInfo info = newInfo(adSlot, fromSlotId, ad.getMediaExtraInfo());
                    // Title, length and icon URL are copied for the union's draw view; a length of
                    // 15 is stored as 15000 ms.
                    info.title = ad.getTitle();
                    // Pangle gives the length in seconds.
                    info.videoDuration = ad.getVideoDuration() * 1000;
                    // The icon URL stays unset when Pangle returns no icon.
                    if (ad.getIcon() != null) {
                        info.iconUrl = ad.getIcon().getImageUrl();
                    }
                    drawAds.add(new DrawVideoAdImpl(ad, info, adSlot));
                    AdReporter.reportLoaded(info);
                    info.loadDuration = 0L;
                }
                if (listener != null) {
                    listener.onLoad(drawAds);
                }
            }
        });
    }

    // Downloads and bidding

    /**
     * Keeps the ad of a finished app download under its package.
     */
    public static void cacheAdInfo(String pkgName, AdInfo adInfo) {
        // An empty package name or a null info is ignored. The map is created on first use, and a
        // later ad for the same package replaces the earlier one.
        if (!TextUtils.isEmpty(pkgName) && adInfo != null) {
            if (adCache == null) {
                adCache = new HashMap<>();
            }
            adCache.put(pkgName, adInfo);
        }
    }

    /**
     * The Pangle ad inside a union ad, or null.
     */
    private static TTClientBidding ttAdOf(Object ad) {
        // For a full-screen wrapper the full-screen video is checked first, then the express feed,
        // then the splash. Any other type, including draw ads, gives null, and both reporting
        // methods then return without calling Pangle.
        if (ad instanceof RewardVideoAdWrapper) {
            return ((RewardVideoAdWrapper) ad).ttAd;
        } else if (ad instanceof FullScreenAdWrapper) {
            FullScreenAdWrapper wrapper = (FullScreenAdWrapper) ad;
            if (wrapper.ttFullScreenAd != null) {
                return wrapper.ttFullScreenAd;
            }
            return wrapper.ttExpressAd != null ? wrapper.ttExpressAd : wrapper.ttSplashAd;
        } else if (ad instanceof SplashAdHolder) {
            return ((SplashAdHolder) ad).ttSplashAd;
        } else if (ad instanceof InteractionAdImpl) {
            return ((InteractionAdImpl) ad).ttFullScreenAd;
        } else if (ad instanceof BannerAdWrapper) {
            return ((BannerAdWrapper) ad).ttBannerAd;
        } else if (ad instanceof FeedAdImpl) {
            return ((FeedAdImpl) ad).ttExpressAd;
        }
        return null;
    }

    /**
     * Finds the info through the union interfaces rather than the concrete wrappers; any other
     * object gives null.
     */
    private static AdInfo infoOf(Object ad) {
        if (ad instanceof UnionRewardVideoAd) {
            return ((UnionRewardVideoAd) ad).getAdInfo();
        } else if (ad instanceof UnionFullScreenVideoAd) {
            return ((UnionFullScreenVideoAd) ad).getAdInfo();
        } else if (ad instanceof UnionSplashAd) {
            return ((UnionSplashAd) ad).getAdInfo();
        } else if (ad instanceof UnionInteractionAd) {
            return ((UnionInteractionAd) ad).getAdInfo();
        } else if (ad instanceof UnionBannerAd) {
            return ((UnionBannerAd) ad).getAdInfo();
        } else if (ad instanceof UnionFeedAd) {
            return ((UnionFeedAd) ad).getAdInfo();
        }
        return null;
    }

    /**
     * The other ad's price in cents; a placeholder "1" stands for the slot's lowest price, and
     * without another ad the slot's average price is used.
     */
    private static double priceOf(long slotId, Object other) {
        // Example: a cpm of "12.34" gives 1234.0. A cpm of "1" is replaced by the lowest cpm of
        // that info's own slot, so a lowest cpm of 0.5 gives 50.0. A null info or an unparsable
        // cpm falls back to the average cpm of the slotId argument, times 100.
        AdInfo info = infoOf(other);
        try {
            if (info != null) {
                String cpm = "1".equals(info.cpm)
                        ? String.valueOf(AdTool.getAdTool().getAdxManager().getLowestCpm(info.slotId)) : info.cpm;
                return Double.parseDouble(cpm) * 100d;
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return AdTool.getAdTool().getAdxManager().getAvgCpm(slotId) * 100d;
    }

    /**
     * Tells the Pangle ad that won the price it beat (the runner-up's, or a reward report's).
     */
    public static void reportBiddingWin(long slotId, Object winAd, Object secondAd) {
        // Returns quietly when the winner holds no Pangle ad or has no info.
        try {
            TTClientBidding ttAd = ttAdOf(winAd);
            AdInfo winInfo = infoOf(winAd);
            if (ttAd == null || winInfo == null) {
                return;
            }
            // Starts from the runner-up's price in cents, or the slot's average when there is no
            // runner-up.
            double secondPrice = priceOf(slotId, secondAd);
            // Only when both ads are reward videos can the bidding reporter override the price.
            // For example, a report cpm of 8.5 gives 850.0 cents, and "8.5" along with the
            // report's source is written to the runner-up's bid fields.
            if (winAd instanceof UnionRewardVideoAd && secondAd instanceof UnionRewardVideoAd) {
                BiddingReportData report = BiddingReporter.buildWinReport(TAG, (UnionRewardVideoAd) winAd, (UnionRewardVideoAd) secondAd);
                if (!TextUtils.isEmpty(report.getSource())) {
                    secondPrice = report.getReportCpm() * 100;
                    ((UnionRewardVideoAd) secondAd).getAdInfo().bidPrice = (secondPrice / 100d) + "";
                    ((UnionRewardVideoAd) secondAd).getAdInfo().bidSource = report.getSource();
                }
            }
            // Pangle is told the price it had to beat, in cents.
            ttAd.win(secondPrice);
            // The bidding report is sent only after win returns; any exception along the way is
            // logged as a bidding error instead of being thrown.
            AdReporter.reportBidding(TAG, slotId, winInfo, secondAd, "third_bidding_win");
        } catch (Exception e) {
            AdReporter.reportBiddingError(TAG, slotId, "third_bidding_win", e.getLocalizedMessage());
        }
    }

    /**
     * Tells the Pangle ad that lost (secondAd) the winner's price and network.
     */
    public static void reportBiddingLoss(long slotId, Object winAd, Object secondAd) {
        // Here the Pangle ad is the loser, so it is unwrapped from secondAd; a loser that is not a
        // Pangle ad ends the call.
        try {
            TTClientBidding ttAd = ttAdOf(secondAd);
            if (ttAd == null) {
                return;
            }
            AdInfo winInfo = infoOf(winAd);
            // The winner's price in cents, and its network taken from the winner's info, or an
            // empty bidder name when that info is missing.
            double winPrice = priceOf(slotId, winAd);
            String winBidder = winInfo == null ? "" : winInfo.source;
            // For two reward videos, a non-empty bidding report replaces both the price and the
            // bidder, and is written back to the loser's bid fields, for example 920.0 cents
            // stored as "9.2".
            if (winAd instanceof UnionRewardVideoAd && secondAd instanceof UnionRewardVideoAd) {
                BiddingReportData report = BiddingReporter.buildLossReport(TAG, (UnionRewardVideoAd) winAd, (UnionRewardVideoAd) secondAd);
                if (!TextUtils.isEmpty(report.getSource())) {
                    winPrice = report.getReportCpm() * 100;
                    winBidder = report.getSource();
                    ((UnionRewardVideoAd) secondAd).getAdInfo().bidPrice = (winPrice / 100d) + "";
                    ((UnionRewardVideoAd) secondAd).getAdInfo().bidSource = report.getSource();
                }
            }
            // Loss reason 102: a lower price than the winner.
            ttAd.loss(winPrice, "102", winBidder);
            // Sent only after loss returns; an exception from any step is logged as a bidding
            // error with the loss event name.
            AdReporter.reportBidding(TAG, slotId, winInfo, secondAd, "third_bidding_loss");
        } catch (Exception e) {
            AdReporter.reportBiddingError(TAG, slotId, "third_bidding_loss", e.getLocalizedMessage());
        }
    }
}
