package com.dalnora.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.fragment.task.TaskActivity;
import com.dalnora.pack.fragment.withdraw.setting.PersonalSettingsActivity;
import com.dalnora.pack.video.search.SearchActivity;
import com.galteno.zmjc.R;
import com.google.gson.JsonObject;
import com.lannevel.adx.sdk.base.AdConfig;
import com.lannevel.adx.sdk.tracker.report.util.SharedPreferencesHelper;
import com.qq.e.comm.util.StandInAds;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import ad.AdManager;
import ad.mediation.WaterfallAdManager;
import app.login.UserSession;
import common.ConfigApi;
import common.PrefsStore;
import config.AdConfigHolder;
import server.Backend;
import server.BackendServer;
import start.Phone;

/**
 * The error paths the jobs rest on: a search with no match, the server out of reach during a WeChat sign-in, the
 * server's code -777, and a reward video that no ad network fills. Each test has its own backend replacement, since
 * one of them stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorPathsTest {

    private BackendServer server;
    private final Phone phone = new Phone();
    private Backend.User user;

    /** A device that consented and logged in as a tourist before. */
    @Before
    public void returningTourist() throws Exception {
        server = Phone.startServer();
        Phone.newProcess();
        String yid = server.backend().handle("/login/tourists_submit", new JsonObject(), null, null)
                .getAsJsonObject("data").get("yid").getAsString();
        user = server.backend().user(yid);
        PrefsStore.putBoolean("is_first_enter", false);
        PrefsStore.putString("key_user_account_yid", yid);
    }

    @After
    public void closeApp() {
        phone.close();
        Phone.newProcess();
        Phone.stopServer();
    }

    @Test
    public void searchWithNoMatchHidesTheResultsAndSaysNothingWasFound() {
        Activity search = phone.start(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        EditText query = search.findViewById(R.id.edit_query);
        RecyclerView results = search.findViewById(R.id.serch_result_list);
        query.setText("十八");
        search.findViewById(R.id.iv_search).performClick();
        assertTrue(phone.runUntil(10000, () -> results.isShown() && results.getChildCount() == 1));

        query.setText("不存在的剧");
        search.findViewById(R.id.iv_search).performClick();
        assertTrue(phone.runUntil(10000, () -> phone.findText("没有找到相关短剧") != null));
        assertFalse(results.isShown());
    }

    @Test
    public void weChatSignInWithTheServerOutOfReachShowsTheFailureToast() {
        // A tourist who finished the challenge is offered WeChat sign-in in the settings, in place of logging out.
        user.challengeCompleted = true;
        Activity settings = phone.start(new Intent(RuntimeEnvironment.getApplication(), PersonalSettingsActivity.class));
        TextView logout = settings.findViewById(R.id.tv_logout);
        assertTrue(phone.runUntil(10000, () -> "微信登录".contentEquals(logout.getText())));
        logout.performClick();
        assertTrue(phone.runUntil(5000, () -> phone.findView(R.id.ib_wx_login_btn) != null));
        phone.tap(phone.findView(R.id.check_box));
        phone.tap(phone.findView(R.id.ib_wx_login_btn));

        Phone.stopServer();
        phone.answerWeChatLogin("code-no-server");
        assertTrue(phone.runUntil(15000, () -> "微信登录失败，请重试".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(UserSession.getInstance().isTourist());
        assertEquals(user.yid, UserSession.getInstance().getYid());
    }

    @Test
    public void codeMinus777FromTheUserInfoEndsTheProcess() {
        // The launch logs in again and asks for the user info, which the server answers with -777.
        user.forceQuit = true;
        List<Integer> exits = new CopyOnWriteArrayList<>();
        SecurityManager before = System.getSecurityManager();
        // Keeps the test's process alive: every System.exit is refused, those UserSession calls are recorded.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                for (StackTraceElement frame : new Throwable().getStackTrace()) {
                    if (frame.getClassName().startsWith(UserSession.class.getName())) {
                        exits.add(status);
                        break;
                    }
                }
                throw new SecurityException("exit " + status);
            }
        });
        try {
            phone.launch();
            assertTrue(phone.runUntil(10000, () -> !exits.isEmpty()));
        } finally {
            System.setSecurityManager(before);
        }
        assertEquals(0, (int) exits.get(0));
    }

    @Test
    public void rewardVideoNoNetworkFillsLeavesTheTaskUnpaidAndClaimable() throws Exception {
        // The ads are set up (as the home screen does); the reward slot's networks are all GDT, and GDT has no ad.
        AdManager.getInstance().init();
        phone.run(1000);
        JSONObject config = new JSONObject(ConfigApi.readAsset(RuntimeEnvironment.getApplication(), "ad_config.json"));
        JSONObject slots = config.getJSONObject("data").getJSONObject("as");
        JSONArray slotList = slots.getJSONArray("sl");
        for (int i = 0; i < slotList.length(); i++) {
            JSONObject slot = slotList.getJSONObject(i);
            if (slot.getLong("sid") == slots.getLong("sid_n")) {
                slot.put("so", new JSONArray().put(new JSONObject().put("id", "gdt").put("si", "gdt_reward_1")));
                slot.put("bso", new JSONArray().put(new JSONObject().put("id", "gdt").put("si", "gdt_reward_bid_1")));
                slot.remove("bk");
            }
        }
        StandInAds.NO_AD_POS_IDS.add("gdt_reward_1");
        StandInAds.NO_AD_POS_IDS.add("gdt_reward_bid_1");
        seedAdConfig(config.toString());
        try {
            // Three episodes watched today: the first task is ready to claim.
            user.day = LocalDate.now(server.backend().clock);
            user.episodesToday = 3;
            double balance = user.cashBalance;
            Activity tasks = phone.start(new Intent(RuntimeEnvironment.getApplication(), TaskActivity.class).putExtra("from", 1));
            RecyclerView taskList = tasks.findViewById(R.id.recycler_fuli);
            assertTrue(phone.runUntil(10000, () -> taskList.getChildCount() > 0));
            taskList.getChildAt(0).findViewById(R.id.btn_linqu).performClick();
            assertTrue(phone.runUntil(5000, () -> phone.findView(R.id.button_lq) != null));
            phone.findView(R.id.button_lq).performClick();
            // The failure makes the app ask the networks again; by then GDT has ads.
            StandInAds.NO_AD_POS_IDS.clear();
            phone.run(2000);

            assertFalse(server.backend().requests.contains("/behaviors/ad_reward"));
            assertEquals(balance, user.cashBalance, 1e-9);
            assertTrue(phone.findView(R.id.button_lq) == null && phone.findText("广告") == null);
            // The task still offers its claim, and the ad now in hand pays the ad reward (1 yuan).
            taskList.getChildAt(0).findViewById(R.id.btn_linqu).performClick();
            assertTrue(phone.runUntil(5000, () -> phone.findView(R.id.button_lq) != null));
            phone.findView(R.id.button_lq).performClick();
            assertTrue(phone.runUntil(10000, () -> user.claimedToday.contains("task:watch_episodes")));
            assertEquals(balance + 1, user.cashBalance, 1e-9);
        } finally {
            StandInAds.NO_AD_POS_IDS.clear();
            seedAdConfig(ConfigApi.readAsset(RuntimeEnvironment.getApplication(), "ad_config.json"));
        }
    }

    /** Stores the ad config as BaseApplication does, hands it to the config holder and empties the hub's caches. */
    private static void seedAdConfig(String json) {
        SharedPreferencesHelper.getInstance(RuntimeEnvironment.getApplication()).putString("liquid_ad_config", json);
        AdConfigHolder.getInstance().adConfig = AdConfig.instance(json);
        for (Map<?, ?> cache : new Map<?, ?>[]{WaterfallAdManager.rewardVideoCache, WaterfallAdManager.waterfallRewardCache,
                WaterfallAdManager.bidRewardVideoCache, WaterfallAdManager.highestRewardCache,
                WaterfallAdManager.slotLoadingFlags, WaterfallAdManager.slotRetryCounts}) {
            cache.clear();
        }
        WaterfallAdManager.preloadedRewardVideos.clear();
    }
}
