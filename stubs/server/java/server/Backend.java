/*
 * Keeps every account and its counters in memory and answers each request through the synchronized
 * handle method, which logs the path, finds the user by yid or else by a scan for the user_id form
 * field, and first resets that user's daily counters if the clock has moved to a new day. Paths
 * that need no login are answered first, any /adx/ path gets code 60008, and the rest need a user
 * or get code -1. Amounts go into the balance through round and out to the app through money as
 * two-decimal strings. Drama data, rewards and settings come from the catalogue.json resource read
 * in the constructor, and the public clock and settings fields change what later calls see.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Supplier;

/**
 * The state and the endpoints of the backend replacement (see {@link BackendServer}): accounts (tourist and
 * WeChat), balance, sign-in days, timed rewards, day tasks, ad rewards, the reward ring, withdraw tiers, requests
 * and records, watch history and unlocked episodes, and the drama catalogue of {@code catalogue.json}.
 * Paths follow the app's code; those the code does not name (its callers are missing classes) are listed in the
 * README.
 */
public class Backend {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The server's clock; tests may set another. */
    public Clock clock = Clock.systemDefaultZone();
    /** Every path asked for, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** The server's decisions (the data file's "settings"; the README names each key); tests may change them. */
    public final JsonObject settings;

    private final Supplier<String> base;
    private final JsonObject catalogue;
    private final Map<String, JsonObject> dramas = new LinkedHashMap<>();
    private final Map<String, User> byYid = new HashMap<>();
    private final Map<String, User> byWechat = new HashMap<>();
    private int nextUserId = 100001;

    /** One account and everything the server keeps for it. */
    public static class User {
        public String yid;
        public String userId;
        public String userName;
        public String nickname;
        public String wechat;
        public boolean tourist;
        public boolean banned;
        /** The server tells the app to quit: its user info request is answered with code -777. */
        public boolean forceQuit;
        public String createTime;
        public int recoSwitch = 1;
        public String did;
        public double cashBalance;
        public double achieveAmount;
        public int signInDays;
        public LocalDate lastSignDate;
        public LocalDate day;
        public final Set<String> claimedToday = new LinkedHashSet<>();
        public int episodesToday;
        public int adsToday;
        public int withdrawsToday;
        public int episodesTotal;
        public int adCount;
        public int circleCount;
        public int currentCircleCount;
        /** A finished round of the ring whose reward the user has not chosen yet. */
        public boolean roundRewardPending;
        public boolean acceptChallenge;
        public boolean challengeCompleted;
        public int drawChance;
        public int draws;
        public int lotteryDraws;
        public final Set<String> usedTiers = new LinkedHashSet<>();
        /** tv_id to [last episode, last play time], newest last. */
        public final LinkedHashMap<String, String[]> history = new LinkedHashMap<>();
        public final Map<String, Set<Integer>> unlocked = new HashMap<>();
        public final Set<String> collects = new LinkedHashSet<>();
        public final List<JsonObject> records = new ArrayList<>();

        public int level() {
            return 1 + episodesTotal / 10;
        }
    }

    public Backend(Supplier<String> base) {
        this.base = base;
        catalogue = JsonParser.parseReader(new InputStreamReader(
                Backend.class.getResourceAsStream("/server/catalogue.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : catalogue.getAsJsonArray("dramas")) {
            dramas.put(e.getAsJsonObject().get("tv_id").getAsString(), e.getAsJsonObject());
        }
        settings = catalogue.getAsJsonObject("settings");
    }

    public synchronized User user(String yid) {
        return byYid.get(yid);
    }

    /** Answers one request: params is the business_data object (plus other form fields). */
    public synchronized JsonObject handle(String path, JsonObject p, String yid, String userIdParam) {
        requests.add(path);
        User u = yid == null ? null : byYid.get(yid);
        if (u == null && userIdParam != null) {
            for (User each : byYid.values()) {
                if (userIdParam.equals(each.userId)) {
                    u = each;
                }
            }
        }
        if (u != null) {
            rollDay(u);
        }
        switch (path) {
            case "/login/tourists_submit":
                return login(newUser(true, null), false);
            case "/login/auto_submit":
                return u == null ? fail(0, "登录已失效，请重新登录") : login(u, true);
            case "/login/wechat_submit":
                return wechatLogin(str(p, "wechat_code"));
            case "/login/tourists_bind_wechat":
                return bindWechat(u, str(p, "wechat_code"));
            case "/shumeng_report":
                if (u != null) {
                    u.did = str(p, "did");
                }
                return ok(new JsonObject());
            case "/sdk/ad_config":
                return ok(sdkConfig());
            case "/video/app_config":
                return ok(videoConfig(u));
            case "/video/video_types":
                return ok(obj("video_types", new Gson().toJsonTree(channels())));
            case "/video/choice_skits":
                return choiceSkits(u, str(p, "s_type"), num(p, "page"));
            case "/video/hot_skit":
                return ok(obj("hot_skit", list(u, catalogue.getAsJsonArray("hot"))));
            case "/video/show_recommend":
                return ok(obj("recommend_skits", list(u, catalogue.getAsJsonArray("recommend"))));
            case "/video/search":
                return search(u, str(p, "msg"));
            case "/video/view_others":
                return viewOthers(u);
            case "/video/collect_skits":
                return ok(obj("collect_skits", listIds(u, new ArrayList<>(u == null ? Collections.emptySet() : u.collects))));
            case "/behaviors/scroll_msg":
                return scrollMsg();
        }
        if (path.startsWith("/adx/")) {
            return fail(60008, "no fill");
        }
        if (u == null) {
            return fail(-1, "请先登录");
        }
        switch (path) {
            case "/behaviors/info":
                return u.forceQuit ? fail(-777, "账号异常") : ok(info(u));
            case "/behaviors/reco_switch":
                u.recoSwitch = num(p, "reco_switch");
                return ok(obj("reco_switch", u.recoSwitch));
            case "/behaviors/check_task_info":
                return ok(taskInfo(u));
            case "/behaviors/check_in":
                return checkIn(u, str(p, "check_type"), false);
            case "/behaviors/task_reward":
                return taskReward(u, str(p, "task_id"), false);
            case "/behaviors/ad_reward":
                return adReward(u, p);
            case "/video/circle_report":
                return circleReport(u);
            case "/video/circle_submit":
                return circleSubmit(u);
            case "/video/video":
                return video(u, str(p, "skit_id"));
            case "/video/play_report":
                return playReport(u, p);
            case "/video/play_end_report":
                return playEnd(u, p);
            case "/video/unlock_report":
                return unlock(u, p);
            case "/video/history_skits":
                return history(u, p.has("page") ? num(p, "page") : 0, p.has("page_num") ? num(p, "page_num") : 20);
            case "/behaviors/new_extract_cash_info":
                return ok(withdrawInfo(u));
            case "/behaviors/extract_cash":
                return withdraw(u, str(p, "id"));
            case "/behaviors/extract_cash_record":
                return ok(obj("records", new Gson().toJsonTree(u.records)));
            case "/behaviors/accpet_challenge":
                u.acceptChallenge = true;
                JsonObject challenge = obj("challenge_target_count", 10);
                challenge.addProperty("is_accpet_challenge", true);
                challenge.addProperty("reach_video_count", u.episodesTotal);
                return ok(challenge);
            case "/behaviors/draw_info":
                return ok(drawInfo(u));
            case "/behaviors/draw":
                return draw(u, str(p, "draw_type"));
            case "/behaviors/lottery_draw":
                return lotteryDraw(u);
            case "/recharge/recharge_info":
                return ok(rechargeInfo());
            case "/recharge/create_order":
                return createOrder(p);
            case "/video/exposure_report":
            case "/video/request_fail_report":
            case "/behaviors/watch_time":
                return ok(new JsonObject());
            default:
                return fail(0, "unknown path " + path);
        }
    }

    // ---- accounts

    private User newUser(boolean tourist, String wechat) {
        User u = new User();
        u.userId = String.valueOf(nextUserId++);
        u.yid = "yid_" + UUID.randomUUID().toString().replace("-", "");
        u.tourist = tourist;
        u.wechat = wechat;
        u.userName = (tourist ? "游客" : "微信用户") + u.userId;
        u.nickname = u.userName;
        u.createTime = LocalDateTime.now(clock).format(TIME);
        u.cashBalance = catalogue.get("new_user_cash").getAsDouble();
        byYid.put(u.yid, u);
        if (wechat != null) {
            byWechat.put(wechat, u);
        }
        rollDay(u);
        return u;
    }

    private JsonObject login(User u, boolean withTourist) {
        JsonObject d = obj("yid", u.yid);
        d.addProperty("user_name", u.userName);
        d.addProperty("user_id", u.userId);
        if (withTourist) {
            d.addProperty("is_tourist", u.tourist);
        }
        return ok(d);
    }

    private JsonObject wechatLogin(String code) {
        if (code == null || code.isEmpty()) {
            return fail(0, "微信授权失败");
        }
        User u = byWechat.get(code);
        boolean register = u == null;
        if (u == null) {
            u = newUser(false, code);
        }
        JsonObject d = obj("yid", u.yid);
        d.addProperty("user_id", u.userId);
        d.addProperty("nickname", u.nickname);
        d.addProperty("wechat_register", register);
        return ok(d);
    }

    private JsonObject bindWechat(User u, String code) {
        if (code == null || code.isEmpty()) {
            return fail(0, "微信授权失败");
        }
        User owner = byWechat.get(code);
        if (owner != null && owner != u) {
            JsonObject user = obj("yid", owner.yid);
            user.addProperty("_id", owner.userId);
            user.addProperty("nick_name", owner.nickname);
            JsonObject d = obj("user", user);
            d.addProperty("headimgurl", base.get() + "/static/head.png");
            return reply(8888, "该微信已绑定其他账号", d);
        }
        if (u == null) {
            return fail(-1, "请先登录");
        }
        u.wechat = code;
        u.tourist = false;
        u.nickname = "微信用户" + u.userId;
        byWechat.put(code, u);
        JsonObject d = obj("yid", u.yid);
        d.addProperty("user_id", u.userId);
        d.addProperty("nickname", u.nickname);
        d.addProperty("headimgurl", base.get() + "/static/head.png");
        return ok(d);
    }

    private JsonObject info(User u) {
        JsonObject d = new JsonObject();
        d.addProperty("reco_switch", u.recoSwitch);
        d.addProperty("is_draw", u.drawChance > 0);
        d.addProperty("additional_envelope_flag", 1);
        d.addProperty("additional_envelope_reward", 0.5);
        d.addProperty("cash_balance", u.cashBalance);
        d.addProperty("is_tourists", u.tourist);
        d.addProperty("headimgurl", base.get() + "/static/head.png");
        d.addProperty("nickname", u.nickname);
        d.addProperty("gender", "male");
        d.addProperty("reviewer_flag", 0);
        d.addProperty("is_reviewer", "0");
        d.addProperty("create_time", u.createTime);
        d.addProperty("extract_ratio", "1");
        d.addProperty("bubble_info", "再看<font color='#F34D38'>" + Math.max(0, 3 - u.episodesToday) + "</font>集领红包");
        d.addProperty("user_level", u.level());
        d.addProperty("tab_msg", String.valueOf(claimableTasks(u)));
        d.addProperty("watch_time", 600);
        d.addProperty("achieve_amount", u.achieveAmount);
        d.addProperty("sign_in_reward", signAmount(Math.min(u.signInDays, 6)));
        d.addProperty("circle_count", u.circleCount);
        d.addProperty("current_circle_count", u.currentCircleCount);
        d.addProperty("is_extract_finished", u.usedTiers.isEmpty() ? 0 : 1);
        // 1 sends a user who can make a first withdrawal to the withdraw screen; 0 once one is made.
        d.addProperty("is_extract", u.records.isEmpty() && canWithdraw(u) ? 1 : 0);
        JsonObject paramConf = new JsonObject();
        for (Map.Entry<String, JsonElement> e : catalogue.getAsJsonObject("parameter_conf").entrySet()) {
            paramConf.add(e.getKey(), obj("para_value", e.getValue().getAsString()));
        }
        d.add("conf", obj("parameter_conf", paramConf));
        d.addProperty("fisrt_challenge", !u.acceptChallenge);
        d.addProperty("is_accpet_challenge", u.acceptChallenge);
        d.addProperty("challenge_completed", u.challengeCompleted);
        d.addProperty("challenge_target_count", 10);
        d.addProperty("reach_video_count", u.episodesTotal);
        JsonObject urls = new JsonObject();
        for (String name : new String[]{"user_agreement", "privacy_agreement", "cancel", "help", "value_added"}) {
            urls.addProperty(name + "_url", base.get() + "/page/" + name);
        }
        d.add("url_conf", urls);
        d.add("ab_flag", obj("optimization_flag", 1));
        d.addProperty("bag_interval_time", 100);
        d.addProperty("bag_show_time", 15);
        d.addProperty("bag_show_reward", money(catalogue.get("big_red_reward").getAsDouble()));
        d.addProperty("only_bag_reward", "0.05");
        return d;
    }

    /** The flat config the launcher reads as ConfigBean (plus the SDK flags), as the local run needs it. */
    private JsonObject sdkConfig() {
        JsonObject c = new JsonObject();
        c.addProperty("forbid_red_envelope", settings.get("forbid_red_envelope").getAsBoolean());
        c.addProperty("forbid_screen", settings.get("forbid_screen").getAsBoolean());
        for (String flag : new String[]{"hs_flag", "sm_flag", "ysdk_flag", "use_ysdk", "req_perm_flag",
                "location_flag", "tly_flag", "ck_flag", "dir_flag"}) {
            c.addProperty(flag, false);
        }
        c.addProperty("per_dialog_delay", 0);
        c.addProperty("notice_content", settings.get("notice_content").getAsString());
        c.addProperty("notice_delay", settings.get("notice_delay").getAsLong());
        c.addProperty("ocrKey", "");
        c.addProperty("ocrSecret", "");
        return c;
    }

    /** The app config (VideoConfig's shape): the day's recommended drama, the banners, and whether the user is banned. */
    private JsonObject videoConfig(User u) {
        JsonObject d = new JsonObject();
        d.addProperty("circle_ttl_ts", 0);
        JsonObject day = item(null, dramas.get(catalogue.get("day_recommend").getAsString()));
        day.addProperty("video_level_cash", 1);
        d.add("day_recommend", day);
        JsonArray banners = new JsonArray();
        for (String id : new String[]{"10002", "10005"}) {
            JsonObject b = obj("name", dramas.get(id).get("title").getAsString());
            b.addProperty("picture", base.get() + "/static/cover.png");
            b.addProperty("video_id", id);
            banners.add(b);
        }
        d.add("recharge_turns_conf", banners);
        d.addProperty("is_banned", u != null && u.banned);
        d.addProperty("toast_mode", 0);
        d.addProperty("customer_service_mode", settings.get("customer_service_mode").getAsInt());
        d.addProperty("adolescent_url", base.get() + "/page/adolescent");
        return d;
    }

    // ---- sign-in, tasks, rewards

    private void rollDay(User u) {
        LocalDate today = LocalDate.now(clock);
        if (today.equals(u.day)) {
            return;
        }
        u.day = today;
        u.claimedToday.clear();
        u.episodesToday = 0;
        u.adsToday = 0;
        u.withdrawsToday = 0;
        // The sign-in days are consecutive: a missed day, or a finished week, starts again at day 1.
        if (u.lastSignDate == null || u.lastSignDate.isBefore(today.minusDays(1))
                || (u.signInDays >= 7 && !u.lastSignDate.equals(today))) {
            u.signInDays = 0;
        }
    }

    private boolean signedToday(User u) {
        return LocalDate.now(clock).equals(u.lastSignDate);
    }

    private double signAmount(int index) {
        return catalogue.getAsJsonArray("sign_in_amounts").get(index).getAsDouble();
    }

    private JsonObject taskInfo(User u) {
        JsonObject d = new JsonObject();
        d.addProperty("achieve_amount", u.achieveAmount);
        d.addProperty("all_sign_in_count", String.valueOf(u.signInDays));
        d.addProperty("is_sign_in", signedToday(u));
        d.addProperty("sign_in_days", u.signInDays);
        d.addProperty("tab_msg", String.valueOf(claimableTasks(u)));
        d.addProperty("sign_point_text", "已连续签到<font color='#F34D38'>" + u.signInDays + "</font>天");
        JsonArray days = new JsonArray();
        for (int i = 0; i < 7; i++) {
            JsonObject day = obj("id", String.valueOf(i + 1));
            day.addProperty("sign_in_days", i + 1);
            day.addProperty("amount", signAmount(i));
            days.add(day);
        }
        d.add("sign_in_list", days);
        JsonArray limits = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("limit_rewards")) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            l.addProperty("status", limitStatus(u, l));
            limits.add(l);
        }
        d.add("limit_reward_info", limits);
        JsonArray tasks = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("tasks")) {
            JsonObject def = e.getAsJsonObject();
            int need = def.get("need_count").getAsInt(), now = taskCount(u, def);
            JsonObject t = obj("id", def.get("id").getAsString());
            t.addProperty("desc", def.get("desc").getAsString());
            t.addProperty("need_count", need);
            t.addProperty("now_count", String.valueOf(Math.min(now, need)));
            t.addProperty("process", Math.min(1.0, now / (double) need));
            t.addProperty("show_reward", def.get("show_reward").getAsInt());
            t.addProperty("only_reward", def.get("only_reward").getAsDouble());
            t.addProperty("status", taskStatus(u, def));
            tasks.add(t);
        }
        d.add("task_list", tasks);
        return d;
    }

    /** 1 claimed, 2 not yet, 3 claimable, 4 expired. */
    private int limitStatus(User u, JsonObject l) {
        if (u.claimedToday.contains(l.get("id").getAsString())) {
            return 1;
        }
        LocalTime now = LocalTime.now(clock);
        if (now.isBefore(LocalTime.parse(l.get("begin_time").getAsString()))) {
            return 2;
        }
        return now.isBefore(LocalTime.parse(l.get("end_time").getAsString())) ? 3 : 4;
    }

    private int taskCount(User u, JsonObject def) {
        switch (def.get("kind").getAsString()) {
            case "episode":
                return u.episodesToday;
            case "ad":
                return u.adsToday;
            case "sign":
                return signedToday(u) ? 1 : 0;
            default:
                return u.withdrawsToday;
        }
    }

    /** 0 go, 1 claim, 2 claimed. */
    private int taskStatus(User u, JsonObject def) {
        if (u.claimedToday.contains("task:" + def.get("id").getAsString())) {
            return 2;
        }
        return taskCount(u, def) >= def.get("need_count").getAsInt() ? 1 : 0;
    }

    private int claimableTasks(User u) {
        int count = 0;
        for (JsonElement e : catalogue.getAsJsonArray("tasks")) {
            if (taskStatus(u, e.getAsJsonObject()) == 1) {
                count++;
            }
        }
        return count;
    }

    private JsonObject find(String array, String id) {
        for (JsonElement e : catalogue.getAsJsonArray(array)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** check_type "sign" signs today; a timed-reward id claims it while it is open. */
    private JsonObject checkIn(User u, String type, boolean withAd) {
        if ("sign".equals(type)) {
            if (signedToday(u)) {
                return fail(0, "今天已经签到过了");
            }
            double reward = signAmount(Math.min(u.signInDays, 6));
            u.signInDays++;
            u.lastSignDate = LocalDate.now(clock);
            return rewarded(u, reward);
        }
        JsonObject limit = find("limit_rewards", type);
        if (limit == null) {
            return fail(0, "未知的签到类型");
        }
        int status = limitStatus(u, limit);
        if (status != 3) {
            return fail(0, status == 1 ? "已经领取过了" : status == 2 ? "还没到领取时间" : "已经过了领取时间");
        }
        u.claimedToday.add(type);
        return rewarded(u, Double.parseDouble(limit.get(withAd ? "show_reward" : "only_reward").getAsString()));
    }

    private JsonObject taskReward(User u, String taskId, boolean withAd) {
        JsonObject def = find("tasks", taskId);
        if (def == null) {
            return fail(0, "任务不存在");
        }
        int status = taskStatus(u, def);
        if (status != 1) {
            return fail(0, status == 2 ? "奖励已领取" : "任务未完成");
        }
        u.claimedToday.add("task:" + taskId);
        return rewarded(u, withAd ? def.get("show_reward").getAsDouble() : def.get("only_reward").getAsDouble());
    }

    /** A finished rewarded ad: counts the ad, then pays what its video_type stands for. */
    private JsonObject adReward(User u, JsonObject p) {
        if (num(p, "no_end") != 0) {
            return fail(0, "视频未看完，无法获得奖励");
        }
        u.adsToday++;
        u.adCount++;
        String type = str(p, "video_type");
        if (type == null) {
            type = "";
        }
        switch (type) {
            case "sign":
                return checkIn(u, "sign", true);
            case "day_task":
                return taskReward(u, str(p, "task_id"), true);
            case "big_red":
                // The round dialog's video button pays the amount it shows; elsewhere a big red packet.
                return rewarded(u, takeRoundReward(u) ? ringParam("round_cash_video1") : catalogue.get("big_red_reward").getAsDouble());
            case "force_round":
                // The round dialog's only-take button, behind a video: the amount it shows.
                return rewarded(u, takeRoundReward(u) ? ringParam("round_cash2") : 0);
            case "challenge":
                u.challengeCompleted = true;
                return rewarded(u, 0.3);
            default:
                if (find("limit_rewards", type) != null) {
                    return checkIn(u, type, true);
                }
                return rewarded(u, catalogue.get("ad_reward").getAsDouble());
        }
    }

    private JsonObject rewarded(User u, double reward) {
        u.cashBalance = round(u.cashBalance + reward);
        u.achieveAmount = round(u.achieveAmount + reward);
        JsonObject d = obj("reward", reward);
        d.addProperty("cash_reward", money(reward));
        d.addProperty("cash_balance", u.cashBalance);
        d.addProperty("bubble_balance", money(u.cashBalance));
        d.addProperty("achieve_amount", u.achieveAmount);
        d.addProperty("challenge_completed", u.challengeCompleted);
        return ok(d);
    }

    /**
     * A lap of the reward ring: a lap pays its cash; the lap that completes a round (time_round laps) asks the user
     * to choose the round's reward instead, and the next round starts.
     */
    private JsonObject circleReport(User u) {
        u.circleCount++;
        u.currentCircleCount++;
        double lap = catalogue.get("lap_cash").getAsDouble();
        boolean choose = u.currentCircleCount >= (int) ringParam("time_round");
        if (choose) {
            u.currentCircleCount = 0;
            u.roundRewardPending = true;
        } else {
            u.cashBalance = round(u.cashBalance + lap);
            u.achieveAmount = round(u.achieveAmount + lap);
        }
        JsonObject d = new JsonObject();
        d.addProperty("current_circle_count", u.currentCircleCount);
        d.addProperty("cash_balance", u.cashBalance);
        d.addProperty("bubble_info", "");
        d.addProperty("is_finish", 0);
        d.addProperty("extract_status", u.records.isEmpty() ? 0 : 1);
        d.addProperty("circle_pop_flag", choose ? 1 : 0);
        d.addProperty("level_cash", choose ? "0" : money(lap));
        d.addProperty("show_force_video", choose && settings.get("show_force_video").getAsBoolean());
        d.addProperty("circle_count", u.circleCount);
        d.addProperty("first_circle_flag", u.circleCount == 1);
        d.add("show_big_red_info", obj("only_level_cash", money(lap)));
        return ok(d);
    }

    /** The round dialog's only-take button: the amount it shows. */
    private JsonObject circleSubmit(User u) {
        double lap = takeRoundReward(u) ? ringParam("round_cash2") : 0;
        u.cashBalance = round(u.cashBalance + lap);
        u.achieveAmount = round(u.achieveAmount + lap);
        JsonObject d = obj("cash_reward", money(lap));
        d.addProperty("achieve_amount", u.achieveAmount);
        return ok(d);
    }

    private boolean takeRoundReward(User u) {
        boolean pending = u.roundRewardPending;
        u.roundRewardPending = false;
        return pending;
    }

    /** A value of the ring's parameter_conf (the app reads the round's amounts as whole yuan). */
    private double ringParam(String key) {
        return catalogue.getAsJsonObject("parameter_conf").get(key).getAsDouble();
    }

    // ---- catalogue, playing, history

    private List<String> channels() {
        List<String> names = new ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray("channels")) {
            names.add(e.getAsString());
        }
        return names;
    }

    /** A drama as the lists carry it, with the user's last episode. */
    private JsonObject item(User u, JsonObject drama) {
        String id = drama.get("tv_id").getAsString();
        JsonObject i = obj("tv_id", id);
        i.addProperty("title", drama.get("title").getAsString());
        i.addProperty("cover_image", base.get() + "/static/cover.png");
        i.addProperty("total", drama.get("total").getAsInt());
        String[] h = u == null ? null : u.history.get(id);
        i.addProperty("play_count", h == null ? 1 : Integer.parseInt(h[0]));
        i.addProperty("red_count", drama.get("red_count").getAsInt());
        i.addProperty("channel_type", drama.get("channel_type").getAsString());
        // A Kuaishou drama's locator for the content SDK: the tube's name and episode count.
        JsonObject tube = obj("name", drama.get("title").getAsString());
        tube.addProperty("total", drama.get("total").getAsInt());
        i.addProperty("innerDataStr", drama.has("inner") ? tube.toString() : "");
        i.addProperty("tv_type", drama.get("tv_type").getAsString());
        i.addProperty("desc", drama.get("desc").getAsString());
        i.addProperty("people_num", drama.get("people_num").getAsInt());
        return i;
    }

    private JsonArray list(User u, JsonArray ids) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : ids) {
            list.add(e.getAsString());
        }
        return listIds(u, list);
    }

    private JsonArray listIds(User u, List<String> ids) {
        JsonArray a = new JsonArray();
        for (String id : ids) {
            if (dramas.containsKey(id)) {
                a.add(item(u, dramas.get(id)));
            }
        }
        return a;
    }

    private JsonObject choiceSkits(User u, String channel, int page) {
        List<String> ids = new ArrayList<>();
        for (JsonObject d : dramas.values()) {
            if (channel == null || channel.isEmpty() || d.getAsJsonArray("channels").contains(new Gson().toJsonTree(channel))) {
                ids.add(d.get("tv_id").getAsString());
            }
        }
        int size = catalogue.get("page_size").getAsInt();
        JsonObject d = obj("choice_skits", listIds(u, ids.subList(Math.min(page * size, ids.size()),
                Math.min((page + 1) * size, ids.size()))));
        // The last page's 0-based index; the app asks on while total_page >= the next page number.
        d.addProperty("total_page", Math.max(0, (ids.size() - 1) / size));
        // The banner of the two-column choice tab (TabFragment).
        d.add("hot_skit", list(u, catalogue.getAsJsonArray("hot")));
        return ok(d);
    }

    private JsonObject search(User u, String text) {
        List<String> ids = new ArrayList<>();
        for (JsonObject d : dramas.values()) {
            if (text != null && !text.trim().isEmpty() && d.get("title").getAsString().contains(text.trim())) {
                ids.add(d.get("tv_id").getAsString());
            }
        }
        return ok(obj("skits_li", listIds(u, ids)));
    }

    private JsonObject viewOthers(User u) {
        for (String id : dramas.keySet()) {
            if (u == null || !u.history.containsKey(id)) {
                return ok(obj("skit_info", item(u, dramas.get(id))));
            }
        }
        return ok(obj("skit_info", item(u, dramas.values().iterator().next())));
    }

    private Set<Integer> unlockedOf(User u, String id) {
        Set<Integer> set = u.unlocked.computeIfAbsent(id, k -> new LinkedHashSet<>());
        for (int i = 1; i <= catalogue.get("free_episodes").getAsInt(); i++) {
            set.add(i);
        }
        return set;
    }

    /** Opening a drama (and each episode start): it goes to the top of the history. */
    private JsonObject video(User u, String id) {
        JsonObject drama = id == null ? null : dramas.get(id);
        if (drama == null) {
            return fail(0, "短剧不存在");
        }
        String[] h = u.history.remove(id);
        u.history.put(id, new String[]{h == null ? "1" : h[0], LocalDateTime.now(clock).format(TIME)});
        JsonObject r = item(u, drama);
        r.remove("desc");
        r.remove("people_num");
        JsonArray unlocked = new Gson().toJsonTree(unlockedOf(u, id)).getAsJsonArray();
        r.add("unlock_list", unlocked);
        r.add("video_unlock_list", unlocked.deepCopy());
        r.addProperty("collect_skits_status", u.collects.contains(id) ? 1 : 0);
        r.addProperty("play_time", u.history.get(id)[1]);
        r.addProperty("time_counter", 0);
        r.addProperty("vip_id", "");
        return ok(obj("res_data", r));
    }

    /** An episode starts: the user's place in the drama. */
    private JsonObject playReport(User u, JsonObject p) {
        String id = str(p, "tv_id") != null ? str(p, "tv_id") : str(p, "skit_id");
        if (id == null || !dramas.containsKey(id)) {
            return fail(0, "短剧不存在");
        }
        u.history.remove(id);
        u.history.put(id, new String[]{String.valueOf(Math.max(1, num(p, "index"))), LocalDateTime.now(clock).format(TIME)});
        JsonObject d = obj("reach_video_count", u.episodesTotal);
        d.addProperty("achieve_amount", u.achieveAmount);
        d.addProperty("is_finish", 0);
        return ok(d);
    }

    /** An episode was watched: the watch counters, and the day's count back. */
    private JsonObject playEnd(User u, JsonObject p) {
        String id = str(p, "tv_id") != null ? str(p, "tv_id") : str(p, "skit_id");
        if (id == null || !dramas.containsKey(id)) {
            return fail(0, "短剧不存在");
        }
        u.episodesToday++;
        u.episodesTotal++;
        // The day's third episode earns a draw of the lots (draw_info's need_video_count).
        if (u.episodesToday == 3) {
            u.drawChance++;
        }
        return ok(obj("video_count", u.episodesToday));
    }

    private JsonObject unlock(User u, JsonObject p) {
        String id = str(p, "tv_id") != null ? str(p, "tv_id") : str(p, "skit_id");
        if (id == null || !dramas.containsKey(id)) {
            return ok(new JsonObject());
        }
        Set<Integer> set = unlockedOf(u, id);
        set.add(p.has("episode") ? num(p, "episode") : set.size() + 1);
        return ok(obj("unlock_list", new Gson().toJsonTree(set)));
    }

    private JsonObject history(User u, int page, int pageNum) {
        List<String> ids = new ArrayList<>(u.history.keySet());
        Collections.reverse(ids);
        JsonArray a = new JsonArray();
        for (String id : ids.subList(Math.min(page * pageNum, ids.size()), Math.min((page + 1) * pageNum, ids.size()))) {
            JsonObject i = item(u, dramas.get(id));
            i.addProperty("play_time", u.history.get(id)[1]);
            i.addProperty("need_video_count", 1);
            i.add("unlock_list", new Gson().toJsonTree(unlockedOf(u, id)));
            a.add(i);
        }
        JsonObject d = obj("history_skits", a);
        d.addProperty("total_page", Math.max(0, (ids.size() - 1) / Math.max(1, pageNum)));
        JsonObject novice = obj("current", Math.min(u.episodesTotal, 3));
        novice.addProperty("need", 3);
        novice.addProperty("tx_type", "0.3");
        novice.addProperty("video_type", "1");
        d.add("novice_info", novice);
        d.add("hot_skit", list(u, catalogue.getAsJsonArray("hot")));
        return ok(d);
    }

    private JsonObject scrollMsg() {
        JsonArray items = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("ticker")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("head", base.get() + "/static/head.png");
            items.add(t);
        }
        JsonObject d = obj("money_list", items);
        d.add("pop_money_list", items.deepCopy());
        return ok(d);
    }

    // ---- withdraw

    /** A tier whose requirements are all met: WdFragment shows it under 立即提现. */
    private static final int READY = 1;

    /** The first requirement of a tier the user does not meet yet: 2 episodes, 3 amount, 4 sign days, 5 ads, 6 level; else READY. */
    private int extractStatus(User u, JsonObject tier) {
        if (u.episodesTotal < tier.get("episode_total_count_limit").getAsInt()) {
            return 2;
        }
        if (payout(u, tier) < tier.get("withdraw_money_num").getAsDouble()) {
            return 3;
        }
        if (u.signInDays < tier.get("sign_day_limit").getAsInt()) {
            return 4;
        }
        if (u.adCount < tier.get("ad_count_limit").getAsInt()) {
            return 5;
        }
        return u.level() < tier.get("level_limit").getAsInt() ? 6 : READY;
    }

    private boolean canWithdraw(User u) {
        for (JsonElement e : catalogue.getAsJsonArray("withdraw_tiers")) {
            JsonObject tier = e.getAsJsonObject();
            if (extractStatus(u, tier) == READY && !usedOnce(u, tier)) {
                return true;
            }
        }
        return false;
    }

    /** A once-only tier the user has withdrawn already. */
    private static boolean usedOnce(User u, JsonObject tier) {
        return tier.has("once") && u.usedTiers.contains(tier.get("id").getAsString());
    }

    private double payout(User u, JsonObject tier) {
        return BigDecimal.valueOf(u.cashBalance).multiply(BigDecimal.valueOf(tier.get("withdraw_money_rate").getAsDouble()))
                .setScale(2, RoundingMode.DOWN).doubleValue();
    }

    private JsonObject withdrawInfo(User u) {
        JsonObject d = new JsonObject();
        d.addProperty("cash_balance", u.cashBalance);
        d.addProperty("user_level", u.level());
        d.addProperty("notes", "1. 提现金额将在1-3个工作日内到账<br/>2. 每人每天可提现一次");
        d.addProperty("need_game_count", 0);
        d.addProperty("is_extract_finished", u.usedTiers.isEmpty() ? 0 : 1);
        JsonArray info = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("withdraw_tiers")) {
            JsonObject def = e.getAsJsonObject();
            JsonObject t = obj("id", def.get("id").getAsString());
            t.addProperty("withdraw_money_rate", def.get("withdraw_money_rate").getAsDouble());
            t.addProperty("withdraw_money_num", def.get("withdraw_money_num").getAsDouble());
            t.addProperty("level", u.level());
            t.addProperty("level_limit", def.get("level_limit").getAsInt());
            t.addProperty("sign_day", u.signInDays);
            t.addProperty("sign_day_limit", def.get("sign_day_limit").getAsInt());
            t.addProperty("episode_total_count", u.episodesTotal);
            t.addProperty("episode_total_count_limit", def.get("episode_total_count_limit").getAsInt());
            t.addProperty("ad_count", u.adCount);
            t.addProperty("ad_count_limit", def.get("ad_count_limit").getAsInt());
            t.addProperty("extract_status", extractStatus(u, def));
            t.addProperty("status", usedOnce(u, def) ? 1 : 0);
            info.add(t);
        }
        d.add("info", info);
        return d;
    }

    private JsonObject withdraw(User u, String id) {
        JsonObject tier = find("withdraw_tiers", id);
        if (tier == null) {
            return fail(0, "提现档位不存在");
        }
        if (usedOnce(u, tier)) {
            return fail(0, "该档位只能提现一次");
        }
        String[] why = {null, null, "观看集数不足", "余额不足", "连续签到天数不足", "观看广告数不足", "等级不足"};
        int status = extractStatus(u, tier);
        if (status != READY) {
            return fail(0, why[status]);
        }
        double money = payout(u, tier);
        u.cashBalance = round(u.cashBalance - money);
        u.usedTiers.add(id);
        u.withdrawsToday++;
        JsonObject record = obj("withdraw_num", money);
        record.addProperty("desc", "提现到微信");
        record.addProperty("withdraw_time", LocalDateTime.now(clock).format(TIME));
        record.addProperty("extract_type", "微信");
        // The direct tiers are paid at once; the others wait for review.
        boolean direct = "1".equals(id) || "2".equals(id);
        record.addProperty("status", direct ? 1 : 0);
        record.addProperty("title", direct ? "提现成功" : "审核中");
        record.addProperty("tip", direct ? "已到账微信零钱" : "预计1-3个工作日到账");
        u.records.add(0, record);
        JsonObject d = obj("money", money);
        d.addProperty("cash_balance", u.cashBalance);
        return ok(d);
    }

    // ---- lots and VIP (screens from other versions)

    private JsonObject drawInfo(User u) {
        JsonObject info = obj("poetry_text", "守得云开见月明");
        info.addProperty("divination", "上上签");
        JsonObject d = obj("draw_info", info);
        d.addProperty("already_draw_chance", u.drawChance);
        d.addProperty("video_count", u.episodesToday);
        d.addProperty("need_video_count", 3);
        return d;
    }

    /** Draws a lot (a chance used); draw_type "separate" reads the lot just drawn, using none. */
    private JsonObject draw(User u, String type) {
        if ("separate".equals(type)) {
            if (u.draws == 0) {
                return fail(0, "还没有抽签");
            }
        } else if (u.drawChance <= 0) {
            return fail(0, "抽签次数已用完");
        } else {
            u.drawChance--;
            u.draws++;
        }
        // The lot's kind, "1" to "7", in turn.
        JsonObject info = obj("s_type", String.valueOf((u.draws - 1) % 7 + 1));
        info.addProperty("poetry_text", "守得云开见月明");
        return ok(obj("draw_info", info));
    }

    /** A prize of the lottery wheel, in turn, paid into the balance. */
    private JsonObject lotteryDraw(User u) {
        double[] prizes = {0.1, 0.3, 0.5};
        int i = u.lotteryDraws++ % prizes.length;
        u.cashBalance = round(u.cashBalance + prizes[i]);
        JsonObject d = obj("prize_id", String.valueOf(i + 1));
        d.addProperty("money", prizes[i]);
        // Every prize is cash: type 0 (LotteryInfoEntity's lottery_type).
        d.addProperty("type", 0);
        d.addProperty("money_str", money(prizes[i]));
        return ok(d);
    }

    /** A payment order for a VIP plan; nothing pays it here, so the plan is never bought. */
    private JsonObject createOrder(JsonObject p) {
        if (str(p, "key") == null) {
            return fail(0, "套餐不存在");
        }
        JsonObject d = obj("appid", "wx0000000000000000");
        d.addProperty("partnerid", "1000000000");
        d.addProperty("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
        d.addProperty("package", "Sign=WXPay");
        d.addProperty("noncestr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        d.addProperty("timestamp", String.valueOf(clock.millis() / 1000));
        d.addProperty("sign", "");
        return ok(d);
    }

    private JsonObject rechargeInfo() {
        JsonObject d = new JsonObject();
        d.addProperty("preferential_time", LocalDateTime.now(clock).plusDays(1).atZone(clock.getZone()).toEpochSecond());
        d.addProperty("hide_zfb", 1);
        JsonArray plans = new JsonArray();
        String[][] rows = {{"1", "周卡", "7", "19.9"}, {"2", "月卡", "30", "49.9"}};
        for (String[] row : rows) {
            JsonObject plan = obj("key", Integer.parseInt(row[0]));
            plan.addProperty("label", row[1]);
            plan.addProperty("description", row[1] + "畅看全部短剧");
            plan.addProperty("price_day", row[3]);
            plan.addProperty("price_pay", row[3]);
            plan.addProperty("price_show", row[3]);
            plan.addProperty("reduce", "0");
            plan.addProperty("is_show", 1);
            plan.addProperty("type", 1);
            plan.addProperty("use_day", Integer.parseInt(row[2]));
            plans.add(plan);
        }
        d.add("recharge_info", plans);
        return d;
    }

    // ---- helpers

    private static double round(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static String str(JsonObject p, String key) {
        return p.has(key) && !p.get(key).isJsonNull() ? p.get(key).getAsString() : null;
    }

    private static int num(JsonObject p, String key) {
        String s = str(p, key);
        return s == null || s.isEmpty() ? 0 : (int) Double.parseDouble(s);
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof JsonElement) {
            o.add(key, (JsonElement) value);
        } else if (value instanceof Number) {
            o.addProperty(key, (Number) value);
        } else if (value instanceof Boolean) {
            o.addProperty(key, (Boolean) value);
        } else {
            o.addProperty(key, (String) value);
        }
        return o;
    }

    private static JsonObject ok(JsonObject data) {
        return reply(1, "success", data);
    }

    private static JsonObject fail(int code, String message) {
        return reply(code, message, new JsonObject());
    }

    private static JsonObject reply(int code, String message, JsonObject data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        r.add("data", data);
        r.addProperty("ecp", 0);
        return r;
    }
}
