/*
 * Drives the app's ad facade AdManager end to end under Robolectric, with the ad config seeded
 * from the ad_config.json asset, sometimes with one slot's fields replaced. It then loads and
 * shows reward, splash and full-screen ads. Results are read back from WaterfallAdManager's static
 * caches and from recorder listeners that log each callback. Loads finish on the hub's threads and
 * post to the main looper, so every test polls with waitFor or runFor, which idle the Robolectric
 * main looper between short sleeps. Each test seeds its config before it loads or shows anything.
 */
package ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.base.AdConfig;
import com.lannevel.adx.sdk.tracker.report.util.SharedPreferencesHelper;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.qq.e.comm.util.StandInAds;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import ad.fullscreen.AdInfo;
import ad.fullscreen.FullScreenAdWrapper;
import ad.fullscreen.RewardVideoAdWrapper;
import ad.fullscreen.SplashAdHolder;
import ad.mediation.AdWinnerSelector;
import ad.mediation.WaterfallAdManager;
import ad.mediation.WaterfallHelper;
import common.ConfigApi;
import config.AdConfigHolder;

/**
 * Reward videos and splashes through the app's ad facade, the waterfall hub and the network
 * stand-ins, with the app's ad config.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdManagerTest {

    private Activity activity;
    private long rewardSlot;

    /**
     * Seeds before init, so init reads the asset's config. Runs the looper for a second before
     * clearing, so anything init's queued work caches is also wiped.
     */
    @Before
    public void setUp() throws Exception {
        // The hub, the SDK entries and the networks live for the whole process, as in the app: the
        // first test sets them up, each test then starts from empty caches and the asset's config.
        seedConfig(ConfigApi.readAsset(RuntimeEnvironment.getApplication(), "ad_config.json"));
        AdManager.getInstance().init();
        runFor(1000);
        // Clearing slotLoadingFlags and slotRetryCounts along with the ad caches means no test
        // finds a slot marked loading, or a retry count, left over from an earlier test.
        for (Map<?, ?> cache : new Map<?, ?>[]{WaterfallAdManager.rewardVideoCache, WaterfallAdManager.waterfallRewardCache,
                WaterfallAdManager.bidRewardVideoCache, WaterfallAdManager.highestRewardCache,
                WaterfallAdManager.fullScreenCache, WaterfallAdManager.splashAdCache, WaterfallAdManager.bidSplashAdCache,
                WaterfallAdManager.slotLoadingFlags, WaterfallAdManager.slotRetryCounts}) {
            cache.clear();
        }
        WaterfallAdManager.preloadedRewardVideos.clear();
        // Unit ids that one test marks as having no ad would otherwise stay unfilled in every
        // later test.
        StandInAds.NO_AD_POS_IDS.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Read after seedConfig, so it is the reward slot of the asset's config.
        rewardSlot = AdManager.getRewardPosId();
    }

    /**
     * Ads are compared by cpm parsed as a double. With "5" and "12", 12 wins, whereas a string
     * comparison would pick "5". The id shown must be the unit of the highest-priced ad found in
     * the caches.
     */
    @Test
    public void rewardVideoShowsTheHighestPricedAdOfTheSlotAndRewards() throws Exception {
        AdManager.getInstance().loadAd(activity, "test");
        waitFor(() -> rewardAds().size() >= 2);
        Set<String> units = configUnits(rewardSlot);
        UnionRewardVideoAd best = null;
        for (UnionRewardVideoAd ad : rewardAds()) {
            // Each cached ad must come from one of the slot's so or bso entries, keyed as
            // "source/unit".
            assertTrue(ad.getAdInfo().unitId, units.contains(ad.source() + "/" + ad.getAdInfo().unitId));
            if (best == null || Double.parseDouble(ad.getCpm()) > Double.parseDouble(best.getCpm())) {
                best = ad;
            }
        }
        RewardRecorder callback = new RewardRecorder();
        AdManager.getInstance().showRewardAd(callback, rewardSlot, true, null);
        // Only the close is awaited; the show and reward callbacks are expected to have come
        // before it.
        waitFor(() -> callback.closed != null);
        assertEquals(best.getAdInfo().unitId, callback.shown);
        assertTrue(callback.rewarded);
        assertNull(callback.error);
    }

    @Test
    public void rewardBidThatBeatsTheWaterfallIsShownAndToldItWon() throws Exception {
        // Replaces the slot's waterfall with one unit priced at cpm 5, so the bidding unit
        // gdt_reward_bid_1 has to beat it to be shown.
        seedSlot(rewardSlot, "so", new JSONArray()
                .put(new JSONObject().put("id", "ks").put("si", "8000000001").put("cpm", "5").put("vat", "rw")));
        AdManager.getInstance().loadAd(activity, "test");
        waitFor(() -> unitsOf(rewardAds()).containsAll(Arrays.asList("gdt_reward_bid_1", "8000000001")));
        RewardVideoAdWrapper bid = null;
        for (UnionRewardVideoAd ad : rewardAds()) {
            // Keeps the last ad whose unit is gdt_reward_bid_1. The cast is needed to reach its
            // gdtAd field.
            bid = "gdt_reward_bid_1".equals(ad.getAdInfo().unitId) ? (RewardVideoAdWrapper) ad : bid;
        }
        RewardRecorder callback = new RewardRecorder();
        AdManager.getInstance().showRewardAd(callback, rewardSlot, true, null);
        waitFor(() -> callback.closed != null);
        assertEquals("gdt_reward_bid_1", callback.shown);
        // A win notice must have been set on the winning bid's network ad object.
        assertNotNull(notice(bid.gdtAd, "winNotice"));
    }

    @Test
    public void rewardWaterfallMovesToTheNextNetworkWhenOneHasNoAd() throws Exception {
        // Unit ids in this set get no ad, so the waterfall has to go on to the unit 8000000001.
        StandInAds.NO_AD_POS_IDS.add("gdt_reward_1");
        AdManager.getInstance().loadAd(activity, "test");
        waitFor(() -> unitsOf(rewardAds()).contains("8000000001"));
        assertFalse(unitsOf(rewardAds()).contains("gdt_reward_1"));
        RewardRecorder callback = new RewardRecorder();
        AdManager.getInstance().showRewardAd(callback, rewardSlot, true, null);
        waitFor(() -> callback.closed != null);
        assertEquals("8000000001", callback.shown);
        assertTrue(callback.rewarded);
    }

    @Test
    public void rewardWaterfallRunWithTwoChainsEndsOnceEvenWithFewerEntries() throws Exception {
        // Sets the slot's "wrc" to 2, which the test's own comment describes as two chains.
        seedSlot(rewardSlot, "wrc", 2);
        UnionAdSlot slot = new UnionAdSlot.Builder().setSlotId(rewardSlot).setAdCount(1).build();
        // A copy-on-write list lets the test thread read the count while onLoad calls add to it.
        List<UnionRewardVideoAd> loads = new CopyOnWriteArrayList<>();
        UnionRewardVideoAd.UnionRewardVideoAdListener listener = new UnionRewardVideoAd.UnionRewardVideoAdListener() {
            @Override
            public void onLoad(UnionRewardVideoAd ad) {
                loads.add(ad);
            }

            @Override
            public void onError(int code, String message) {
            }
        };
        List<AdSetting.Data.As.Wf.So> entries = WaterfallHelper.getMergedWfSoList(rewardSlot);
        // Both chains fill.
        WaterfallAdManager.fetchWfRewardVideos(WaterfallAdManager.getInstance(), new CopyOnWriteArrayList<>(entries), slot, listener, null);
        waitFor(() -> WaterfallAdManager.bidRewardVideoCache.containsKey(rewardSlot)
                && WaterfallAdManager.bidRewardVideoCache.get(rewardSlot).size() == 2);
        // Gives a second onLoad from the first run time to arrive, so the count of 1 shows that
        // the run reported once, not once per chain.
        runFor(500);
        assertEquals(1, loads.size());
        // One entry for the two chains: the one chain that runs ends the run.
        WaterfallAdManager.fetchWfRewardVideos(WaterfallAdManager.getInstance(), new CopyOnWriteArrayList<>(entries.subList(0, 1)), slot, listener, null);
        // If the second run never ends, this times out after 10 s instead of passing.
        waitFor(() -> loads.size() == 2);
    }

    @Test
    public void rewardSlotWhoseNetworksHaveNoAdIsFilledByItsBackupList() throws Exception {
        // The reward slot's waterfall and bid are GDT units with no ad; its backup list names
        // Kuaishou, whose unit the slot lists among its other entries.
        JSONObject config = new JSONObject(ConfigApi.readAsset(RuntimeEnvironment.getApplication(), "ad_config.json"));
        JSONArray slots = config.getJSONObject("data").getJSONObject("as").getJSONArray("sl");
        for (int i = 0; i < slots.length(); i++) {
            JSONObject slot = slots.getJSONObject(i);
            if (slot.getLong("sid") == rewardSlot) {
                // The waterfall and bid each get one unit, and both are added to NO_AD_POS_IDS
                // below. The only unit that can fill is therefore the one in dso.
                slot.put("so", new JSONArray().put(new JSONObject().put("id", "gdt").put("si", "gdt_reward_1")));
                slot.put("bso", new JSONArray().put(new JSONObject().put("id", "gdt").put("si", "gdt_reward_bid_1")));
                slot.put("dso", new JSONArray().put(new JSONObject().put("id", "ks").put("si", "8000000001").put("vat", "rw")));
            }
        }
        seedConfig(config.toString());
        StandInAds.NO_AD_POS_IDS.add("gdt_reward_1");
        StandInAds.NO_AD_POS_IDS.add("gdt_reward_bid_1");
        AdManager.getInstance().loadAd(activity, "test");
        waitFor(() -> unitsOf(rewardAds()).contains("8000000001"));
        RewardRecorder callback = new RewardRecorder();
        AdManager.getInstance().showRewardAd(callback, rewardSlot, true, null);
        waitFor(() -> callback.closed != null);
        assertEquals("8000000001", callback.shown);
        assertTrue(callback.rewarded);
    }

    @Test
    public void splashShowsInTheContainerAndFinishes() throws Exception {
        // The container must be the content view, and the test later checks that the ad put a view
        // into it.
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        SplashRecorder listener = new SplashRecorder();
        AdManager.getInstance().showSplashAd(container, listener);
        waitFor(() -> listener.events.contains("finish"));
        // Requires exactly show then finish. A skip, timeOver or error logged by SplashRecorder
        // would fail this check.
        assertEquals("[show, finish]", listener.events.toString());
        assertTrue(container.getChildCount() > 0);
    }

    @Test
    public void splashBiddingSendsTheWinToTheWinnerAndLossesToTheOthers() throws Exception {
        // The splash slot with two bidding units and no waterfall.
        JSONObject config = new JSONObject(ConfigApi.readAsset(RuntimeEnvironment.getApplication(), "ad_config.json"));
        JSONArray slots = config.getJSONObject("data").getJSONObject("as").getJSONArray("sl");
        long splashSlot = config.getJSONObject("data").getJSONObject("as").getLong("sid_s");
        for (int i = 0; i < slots.length(); i++) {
            JSONObject slot = slots.getJSONObject(i);
            if (slot.getLong("sid") == splashSlot) {
                // bid.put changes bid in place, and each new JSONObject(...toString()) takes a
                // copy. The two bso entries therefore differ only in si.
                JSONObject bid = new JSONObject(slot.getJSONArray("so").getJSONObject(0).toString());
                slot.put("bso", new JSONArray().put(new JSONObject(bid.put("si", "gdt_splash_bid_1").toString()))
                        .put(new JSONObject(bid.put("si", "gdt_splash_bid_2").toString())));
                // With an empty waterfall, only the two bids can fill the slot.
                slot.put("so", new JSONArray());
            }
        }
        seedConfig(config.toString());
        // Keeps every bid the hub caches, since it clears its bid list once it has picked.
        final List<UnionSplashAd> bids = new ArrayList<>();
        // The recording depends on the hub calling add on the list already in the map for this
        // slot. If the hub replaced the list, bids would stay empty.
        WaterfallAdManager.bidSplashAdCache.put(splashSlot, new CopyOnWriteArrayList<UnionSplashAd>() {
            @Override
            public boolean add(UnionSplashAd ad) {
                bids.add(ad);
                return super.add(ad);
            }
        });
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        SplashRecorder listener = new SplashRecorder();
        AdManager.getInstance().showSplashAd(container, listener);
        waitFor(() -> listener.events.contains("finish"));
        assertEquals(2, bids.size());
        int wins = 0;
        for (UnionSplashAd bid : bids) {
            Object win = notice(((SplashAdHolder) bid).splashAD, "winNotice");
            Object loss = notice(((SplashAdHolder) bid).splashAD, "lossNotice");
            // Using != on the two null tests is an exclusive or: each bid must get exactly one of
            // a win notice or a loss notice.
            assertTrue((win == null) != (loss == null));
            wins += win != null ? 1 : 0;
        }
        assertEquals(1, wins);
    }

    @Test
    public void splashLossReportsAfterTheSplashEndedLeaveTheCachedBidsPrice() {
        // Builds a cached bid by hand under slot key 1L, with no load, to test only the dispatch
        // step.
        SplashAdHolder bid = new SplashAdHolder("gdt");
        bid.adInfo = new AdInfo();
        bid.adInfo.source = "gdt";
        bid.adInfo.cpm = "10";
        WaterfallAdManager.bidSplashAdCache.put(1L, new CopyOnWriteArrayList<UnionSplashAd>(Collections.singletonList(bid)));
        assertNull(AdWinnerSelector.dispatchSplashAd(1L, true));
        // The second dispatch covers a repeated report for the same slot. After both calls the
        // cached ad's cpm must still read "10".
        assertNull(AdWinnerSelector.dispatchSplashAd(1L, true));
        assertEquals("10", bid.getAdInfo().cpm);
    }

    @Test
    public void fullScreenSlotShowsItsBestAdWithRewardAndClose() throws Exception {
        // The full-screen slot id comes from the SDK's adx manager, not from the asset JSON.
        long fullSlot = AdTool.getAdTool().getAdxManager().getFullBiddingSlotId();
        AdManager.getInstance().loadAd(activity, "test");
        waitFor(() -> WaterfallAdManager.fullScreenCache.containsKey(fullSlot));
        UnionFullScreenVideoAd ad = WaterfallAdManager.getInstance().getFullScreenVideoAd(fullSlot);
        assertEquals("gdt_full_1", ad.getAdInfo().unitId);
        FullScreenRecorder listener = new FullScreenRecorder();
        ad.setUnionFullScreenAdInteractionListener(listener);
        ad.showFullScreenVideoAd(activity);
        waitFor(() -> listener.events.contains("close"));
        // The events must arrive in this exact order. FullScreenRecorder ignores the other
        // callbacks, so the list holds only these three kinds.
        assertEquals("[show, reward, close]", listener.events.toString());
    }

    @Test
    public void dislikingTheTtFeedShownFullScreenClosesItAtOnce() throws Exception {
        long fullSlot = AdTool.getAdTool().getAdxManager().getFullBiddingSlotId();
        // Empties the bids and leaves one tt waterfall unit at cpm 300, so the ad shown is that tt
        // unit.
        seedSlot(fullSlot, "bso", new JSONArray(), "so", new JSONArray()
                .put(new JSONObject().put("id", "tt").put("si", "tt_full_1").put("cpm", "300").put("vat", "frw")));
        AdManager.getInstance().loadAd(activity, "test");
        waitFor(() -> WaterfallAdManager.fullScreenCache.containsKey(fullSlot));
        FullScreenAdWrapper ad = (FullScreenAdWrapper) WaterfallAdManager.getInstance().getFullScreenVideoAd(fullSlot);
        FullScreenRecorder listener = new FullScreenRecorder();
        ad.setUnionFullScreenAdInteractionListener(listener);
        ad.showFullScreenVideoAd(activity);
        waitFor(() -> listener.events.contains("show"));
        // The user picks a reason in the network's dislike sheet.
        Field dislike = TTNativeExpressAd.class.getDeclaredField("dislikeCallback");
        dislike.setAccessible(true);
        ((TTAdDislike.DislikeInteractionCallback) dislike.get(ad.ttExpressAd)).onSelected(0, "不感兴趣", false);
        waitFor(() -> listener.events.contains("close"));
        // A dialog must have been shown during the show, or this line fails on null. The latest
        // dialog must also have been dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void expiredCachedRewardVideoIsNotShown() throws Exception {
        AdManager.getInstance().loadAd(activity, "test");
        waitFor(() -> rewardAds().size() >= 2);
        for (UnionRewardVideoAd ad : rewardAds()) {
            ((RewardVideoAdWrapper) ad).loadTime -= ad.getAdInfo().validTime + 1;
        }
        RewardRecorder callback = new RewardRecorder();
        AdManager.getInstance().showRewardAd(callback, rewardSlot, true, null);
        // No close is expected, so the test runs for a fixed time instead of waiting on a
        // condition.
        runFor(300);
        assertNotNull(callback.error);
        assertNull(callback.shown);
    }

    /** Stores the config as BaseApplication does and hands it to the config holder AdTool reads. */
    private static void seedConfig(String json) {
        // Writing to the preferences as well keeps configUnits, which reads the preferences, in
        // step with the config the holder gives AdTool.
        SharedPreferencesHelper.getInstance(RuntimeEnvironment.getApplication()).putString("liquid_ad_config", json);
        AdConfigHolder.getInstance().adConfig = AdConfig.instance(json);
    }

    /** Seeds the asset's config with the slot's fields (name, value pairs) replaced. */
    private static void seedSlot(long slotId, Object... fields) throws Exception {
        JSONObject config = new JSONObject(ConfigApi.readAsset(RuntimeEnvironment.getApplication(), "ad_config.json"));
        JSONArray slots = config.getJSONObject("data").getJSONObject("as").getJSONArray("sl");
        for (int i = 0; i < slots.length(); i++) {
            if (slots.getJSONObject(i).getLong("sid") == slotId) {
                for (int j = 0; j < fields.length; j += 2) {
                    // Values go in as given, so a JSONArray becomes a JSON array and an int such
                    // as 2 becomes a number.
                    slots.getJSONObject(i).put((String) fields[j], fields[j + 1]);
                }
            }
        }
        seedConfig(config.toString());
    }

    /** "source/unit" of every waterfall and bidding entry of the slot in the config in use. */
    private static Set<String> configUnits(long slotId) throws Exception {
        JSONArray slots = new JSONObject(SharedPreferencesHelper.getInstance(RuntimeEnvironment.getApplication())
                .getString("liquid_ad_config")).getJSONObject("data").getJSONObject("as").getJSONArray("sl");
        Set<String> units = new HashSet<>();
        for (int i = 0; i < slots.length(); i++) {
            if (slots.getJSONObject(i).getLong("sid") == slotId) {
                for (String key : new String[]{"so", "bso"}) {
                    JSONArray entries = slots.getJSONObject(i).getJSONArray(key);
                    for (int j = 0; j < entries.length(); j++) {
                        units.add(entries.getJSONObject(j).getString("id") + "/" + entries.getJSONObject(j).getString("si"));
                    }
                }
            }
        }
        return units;
    }

    /** Every reward video the hub holds for the reward slot. */
    private List<UnionRewardVideoAd> rewardAds() {
        List<UnionRewardVideoAd> ads = new ArrayList<>();
        for (Map<Long, List<UnionRewardVideoAd>> cache : new Map[]{WaterfallAdManager.rewardVideoCache,
                WaterfallAdManager.waterfallRewardCache, WaterfallAdManager.bidRewardVideoCache,
                WaterfallAdManager.highestRewardCache}) {
            List<UnionRewardVideoAd> list = cache.get(rewardSlot);
            if (list != null) {
                ads.addAll(list);
            }
        }
        return ads;
    }

    /**
     * A set, so repeated ids from several caches count once when the tests call contains or
     * containsAll.
     */
    private static Set<String> unitsOf(List<UnionRewardVideoAd> ads) {
        Set<String> units = new HashSet<>();
        for (UnionRewardVideoAd ad : ads) {
            units.add(ad.getAdInfo().unitId);
        }
        return units;
    }

    /** The win or loss notice a GDT stand-in ad received (null when none). */
    private static Object notice(Object gdtAd, String name) throws Exception {
        Field field = gdtAd.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(gdtAd);
    }

    /** Runs the main looper while the hub's threads work, for about ms. */
    private static void runFor(long ms) throws InterruptedException {
        // Timed by the wall clock, so a ms of 0 or less returns without idling the looper.
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /** Runs the main looper until done holds (at most 10 s). */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        // The condition is checked first, so one that already holds causes no wait.
        for (long end = System.currentTimeMillis() + 10000; !done.call(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // One last idle runs whatever the finishing work posted to the main looper before the
        // test's assertions read the results.
        ShadowLooper.idleMainLooper();
    }

    /**
     * The fields are volatile so the polling test thread sees writes made on whichever thread
     * calls the callbacks.
     */
    private static final class RewardRecorder extends AdManager.AdCallback {
        volatile String shown;
        volatile String closed;
        volatile String error;
        volatile boolean rewarded;

        @Override
        public void onAdShow(String id) {
            shown = id;
        }

        @Override
        public void onReward(String id, boolean verified, String adId, String transId, String rewardName,
                             boolean rewardVerify, boolean cached) {
            // Records the verified flag, not just that onReward was called, so an unverified
            // reward leaves rewarded false.
            rewarded = verified;
        }

        @Override
        public void onAdClose(String id) {
            closed = id;
        }

        @Override
        public void onError(String msg) {
            error = msg;
        }
    }

    private static final class FullScreenRecorder implements UnionFullScreenVideoAd.UnionFullScreenAdInteractionListener {
        /**
         * A copy-on-write list, so toString() in the assertions can read it while callbacks may
         * still be adding.
         */
        final List<String> events = new CopyOnWriteArrayList<>();

        @Override
        public void onAdShow() {
            events.add("show");
        }

        @Override
        public void onAdVideoBarClick() {
        }

        @Override
        public void onAdClose() {
            events.add("close");
        }

        @Override
        public void onRewardVerify(boolean verify, int amount, String name) {
            events.add("reward");
        }

        @Override
        public void onVideoComplete() {
        }

        @Override
        public void onSkippedVideo() {
        }

        @Override
        public void onVideoError() {
        }
    }

    private static final class SplashRecorder implements AdManager.SplashAdListener {
        /**
         * All five callbacks are logged, so any extra event shows up in the exact list the splash
         * test asserts.
         */
        final List<String> events = new CopyOnWriteArrayList<>();

        @Override
        public void onAdShow() {
            events.add("show");
        }

        @Override
        public void onAdSkip() {
            events.add("skip");
        }

        @Override
        public void onAdTimeOver() {
            events.add("timeOver");
        }

        @Override
        public void onError() {
            events.add("error");
        }

        @Override
        public void onAdFinish() {
            events.add("finish");
        }
    }
}
