/*
 * Holds the app's process-wide login state as a lazily created singleton and runs the server login
 * flows: automatic login, tourist login, login by wechat_code, and binding a wechat_code to a
 * tourist account. Each flow posts a JSON business_data payload and, on a success code, stores the
 * yid through setYid and persists yid, user name and user id to PrefsStore through saveAccount. It
 * then calls refreshUserInfo, whose updateUserInfo fills the profile, reward and challenge fields
 * and the AppConfig URLs. Results reach the rest of the app as EventBus LoginEvent posts (1 after
 * a successful login, 2 after a failure) and as AccountListener callbacks, which MAIN_HANDLER runs
 * on the main thread under a lock on the listeners list. The yid, user id, user name and level are
 * static, so every instance shares them.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.appbox.retrofithttp.CookieUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.HomeActivity;
import com.galteno.zmjc.R;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.message.PersonRefreshMessageEvent;
import com.google.gson.Gson;
import com.lannevel.adx.sdk.AdTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import app.tracking.SdkManager;

import common.AppContext;
import common.Logger;
import common.PrefsStore;
import common.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import event.LoginEvent;

import analytics.Analytics;
import analytics.AnalyticsSession;

import config.AppConfig;

public class UserSession {

    /**
     * Tag for the Logger.debug calls in the request callbacks and the yid accessors.
     */
    public static final String TAG = "\u15bc";
    /**
     * Login token sent as the yid cookie. The values yid_not_init, yid_read_failed and yid_logout,
     * and the empty string, all make isUserLogin return false. It is volatile, so a yid written in
     * a network callback is seen by other threads.
     */
    public static volatile String yid = "yid_not_init";
    /**
     * Created once by getInstance under LOCK.
     */
    public static UserSession instance;
    public Context context = null;
    /**
     * Set to true by refreshUserInfo each time a refresh starts.
     */
    public boolean loading = false;
    /**
     * Static like yid, so getUserId and getSavedUserId return the same value, as do getUserName
     * and getSavedUserName. The login callbacks assign these before saveAccount persists them.
     */
    public static String userId = "";
    public static String userName = "";
    public static String createTime = "";
    /**
     * Zero-length array used only as the monitor for the double check in getInstance.
     */
    public static final byte[] LOCK = new byte[0];
    /**
     * Bound to the main looper. Listener add, remove and notify tasks all run there one at a time,
     * in the order they were posted.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Records that a tourist or auto login has been attempted. While it is true, tryAutoLogin
     * skips autoLogin unless it is called with 1. autoLogin logs out only on a failure seen while
     * this is still false.
     */
    public boolean hasExcuAutoLoginMethod = false;
    /**
     * Allows one auto_submit request at a time: autoLogin claims the flag with getAndSet, and both
     * of its callbacks release it.
     */
    public AtomicBoolean isLogining = new AtomicBoolean(false);

    /**
     * Callbacks for account changes. Both methods have empty defaults, so a listener overrides
     * only what it needs. They are invoked on the main thread.
     */
    public interface AccountListener {
        default void updateAccountInfo() {
        }

        default void addMoneyListener(double cashBalance) {
        }
    }

    public boolean isTourist = false;
    public double cashBalance = 0;
    public String nickname = "";
    public String avatarUrl = "";
    public double achieveAmount = 0;
    public double signInReward = 0;
    public String gender;
    public String extractRatio = "";
    public String bubbleInfo = "";
    public String tabMsg = "";
    public int watchTime = 0;
    public static int userLevel = 0;
    public int recoSwitch = 1;
    public int additionalEnvelopeFlag = 0;
    /**
     * These defaults hold only until updateUserInfo runs. Its optDouble calls return NaN when a
     * key is absent, so this field and the other double fields can become NaN.
     */
    public double additionalEnvelopeReward = 2.9;
    /**
     * The parameter_conf object from the user info conf. getParaValue reads its entries.
     */
    public JSONObject paraConf;
    public int configFlag = 0;
    public int tryCount = 0;
    public int reviewerFlag = 0;
    public String reviewerState = "0";
    public int optimizationFlag = 1;

    public boolean redirectedFlag = false;


    public String bagShowReward = "";
    public String onlyBagReward = "";
    /**
     * When the server sends 0 or omits the key, updateUserInfo restores these defaults of 15 and
     * 100.
     */
    public int bagShowTime = 15;
    public int bagIntervalTime = 100;
    public boolean isDraw = false;

    public int currentCircleCount = 0;
    public int circleCount = 0;
    public boolean extractFinished = false;
    public int extractStatus = 0;
    public boolean requestDone = false;

    public boolean firstChallenge;
    public boolean acceptChallenge;
    public boolean challengeCompleted;
    /**
     * Starts at 10, but updateUserInfo overwrites it with 0 when challenge_target_count is absent.
     */
    public int challengeTargetCount = 10;
    public int reachVideoCount = 0;

    /**
     * Restores the saved account. yid falls back to yid_read_failed when nothing is stored, so a
     * fresh install reads as logged out. The cookie is set at once so that requests made before
     * any login carry the stored yid.
     */
    public UserSession() {
        context = AppContext.get();
        yid = PrefsStore.getString("key_user_account_yid", "yid_read_failed");
        userName = PrefsStore.getString("key_user_account_uname", "");
        userId = PrefsStore.getString("key_user_account_uid", "");

        CookieUtils.addCookie("yid", getYid());
    }


    /**
     * Maps gender to a code: male to 1, female to 2, and anything else, including null, to 0. It
     * then sends user_id, gender and create_time as one JSON string to analytics, and to the ad
     * SDK only once HomeActivity.isAdInit is set. Exceptions are dropped here, so a reporting
     * failure does not propagate into the updateUserInfo callback that calls this method.
     */
    public void logUserInfo() {
        try {
            Logger.debug("samlee", "gender=" + gender
                    + ":::" + "user_id:" + userId
                    + ":::" + createTime);

            String gender1 = "0";
            if ("male".equals(gender)) {
                gender1 = "1";
            } else if ("female".equals(gender)) {
                gender1 = "2";
            }

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", userId);
            jsonObject.put("gender", gender1);
            jsonObject.put("create_time", createTime);
            if (HomeActivity.isAdInit) {
                AdTool.getAdTool().getAdxManager().setUserInfo(AppContext.get(), jsonObject.toString(), "");
            }
            Analytics.setUserInfo(jsonObject.toString());
        } catch (Exception ex) {

        }
    }

    /**
     * Resets the yid to the yid_read_failed sentinel, so isUserLogin returns false, and removes
     * the yid cookie. With forceClear false the PrefsStore entries remain on disk. autoLogin
     * passes true after its first failed attempt.
     */
    public void logout(boolean forceClear) {
        setYid("yid_read_failed");
        userName = "";
        userId = "";
        isTourist = false;
        cashBalance = 0;
        avatarUrl = "";
        CookieUtils.removeCookie("yid");
        if (forceClear) {
            clearSavedAccount();
        }
        // Listeners show the logged-out account; MessageEvent(1) below has no subscriber.
        postAccountUpdate();
        EventBus.getDefault().post(new MessageEvent(1));
    }

    /**
     * Returns the para_value string of one parameter_conf entry. Example: if paraConf is null, or
     * has no entry for key, the result is "0"; a missing entry makes optJSONObject return null,
     * and the call that follows throws and is caught here. If the entry exists but lacks
     * para_value, optString returns an empty string.
     */
    public String getParaValue(String key) {
        if (paraConf == null) {
            return "0";
        }
        try {
            return paraConf.optJSONObject(key).optString("para_value");
        } catch (Exception ex) {
            ex.printStackTrace();
            return "0";
        }
    }

    /**
     * Posts to the behaviors/info endpoint. On code 1 it copies the response data into this
     * session's fields, the AppConfig URLs and the shared user level, persists the account and
     * notifies listeners, and only then calls userInfoCallback with true. The callback is never
     * called with false. On a transport error, another code or an exception, it is not called at
     * all.
     */
    public void updateUserInfo(UserInfoCallback userInfoCallback) {
        RetrofitHttpManager.post("https://api.service.example/behaviors/info")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Logger.debug(TAG, "smsLogin onError e=" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        Logger.debug(TAG, "updateUserInfo onSuccess result=" + result);
                        try {
                            JSONObject resultJson = new JSONObject(result);
                            if (resultJson.getInt("code") == 1) {
                                JSONObject data = resultJson.optJSONObject("data");
                                data.optJSONObject("ab_info");
                                recoSwitch = data.optInt("reco_switch", 1);
                                isDraw = data.optBoolean("is_draw", false);
                                additionalEnvelopeFlag = data.optInt("additional_envelope_flag", 1);
                                additionalEnvelopeReward = data.optDouble("additional_envelope_reward");
                                cashBalance = data.optDouble("cash_balance");
                                isTourist = data.optBoolean("is_tourists", false);
                                avatarUrl = data.optString("headimgurl");
                                nickname = data.optString("nickname");
                                gender = data.optString("gender", "");
                                reviewerFlag = data.optInt("reviewer_flag", 0);
                                reviewerState = data.optString("is_reviewer", "0");
                                createTime = data.optString("create_time", "");
                                extractRatio = data.optString("extract_ratio", "");
                                bubbleInfo = data.optString("bubble_info", "");
                                userLevel = data.optInt("user_level", 0);
                                tabMsg = data.optString("tab_msg", "");
                                watchTime = data.optInt("watch_time", 0);
                                achieveAmount = data.optDouble("achieve_amount");
                                signInReward = data.optDouble("sign_in_reward");
                                // A missing or zero watch_time becomes 600.
                                if (watchTime == 0) {
                                    watchTime = 600;
                                }
                                circleCount = data.optInt("circle_count", 0);
                                currentCircleCount = data.optInt("current_circle_count", 0);
                                extractFinished = data.optInt("is_extract_finished", 0) == 1;
                                extractStatus = data.optInt("is_extract", 0);
                                // When conf is absent, paraConf keeps its previous value. When
                                // conf is present but has no parameter_conf, paraConf becomes null
                                // and getParaValue returns "0" for every key.
                                JSONObject confJson = data.optJSONObject("conf");
                                if (confJson != null) {
                                    paraConf = confJson.optJSONObject("parameter_conf");
                                }

                                firstChallenge = data.optBoolean("fisrt_challenge", false);
                                acceptChallenge = data.optBoolean("is_accpet_challenge", false);
                                challengeCompleted = data.optBoolean("challenge_completed", false);
                                challengeTargetCount = data.optInt("challenge_target_count", 0);
                                reachVideoCount = data.optInt("reach_video_count", 0);

                                // Passes the just-parsed challenge values through the setter,
                                // which assigns the same fields.
                                setChallengeState(firstChallenge,acceptChallenge,challengeTargetCount,reachVideoCount,challengeCompleted);
                                applyUserLevel(getUserLevel());
                                // If url_conf is absent, the optString calls below throw. The
                                // outer catch logs the exception, and every remaining step,
                                // including the callback, is skipped.
                                JSONObject conf = data.optJSONObject("url_conf");
                                AppConfig.userAgreementUrl = conf.optString("user_agreement_url");
                                AppConfig.privacyAgreementUrl = conf.optString("privacy_agreement_url");
                                AppConfig.cancelUrl = conf.optString("cancel_url");
                                AppConfig.helpCenterUrl = conf.optString("help_url");
                                AppConfig.valueAddedUrl = conf.optString("value_added_url");
                                JSONObject abFlag = data.optJSONObject("ab_flag");
                                if (abFlag != null) {
                                    optimizationFlag = abFlag.optInt("optimization_flag", 1);
                                }
                                logUserInfo();
                                // Re-persists the current yid, user name and user id. Nothing in
                                // memory changes, because the current values are passed back in.
                                saveAccount(getCachedYid(), getSavedUserName(), getSavedUserId());
                                // Passing true makes the posted task call updateAccountInfo on
                                // every listener.
                                postAccountUpdatedIf(true);
                                try {
                                    // optInt returns 0 when the key is absent or not numeric, so 0
                                    // maps back to the default. Example: bag_interval_time "abc"
                                    // gives 100.
                                    bagIntervalTime =
                                            data.optInt("bag_interval_time", 0);
                                    if (bagIntervalTime == 0) {
                                        bagIntervalTime = 100;
                                    }
                                } catch (Exception ex) {
                                    bagIntervalTime = 100;
                                }
                                try {
                                    bagShowTime = data.optInt("bag_show_time", 0);
                                    if (bagShowTime == 0) {
                                        bagShowTime = 15;
                                    }
                                } catch (Exception ex) {
                                    bagShowTime = 15;
                                }
                                bagShowReward = data.optString("bag_show_reward", "");
                                onlyBagReward = data.optString("only_bag_reward", "");
                                setBagConfig(bagIntervalTime, bagShowTime,
                                        bagShowReward, onlyBagReward);
                                try {
                                    // Sends achieveAmount as text with code 24. For example, 1.5
                                    // becomes "1.5", and the text is "NaN" when achieve_amount was
                                    // absent.
                                    EventBus.getDefault().post(new MessageEvent(24,
                                            achieveAmount + ""));
                                } catch (Exception ex) {
                                }
                                if (userInfoCallback != null) {
                                    userInfoCallback.onResult(true);
                                }
                            } else if (resultJson.getInt("code") == -777) {
                                // Code -777 ends the process at once, so no callback or listener
                                // runs.
                                System.exit(0);
                            }
                        } catch (Exception ex) {
                            Logger.debug(TAG, "updateUserInfo Exception" + ex);
                            Logger.printStackTrace(ex);
                        }
                        // Set after every onSuccess, whatever the code and even after a parse
                        // failure. onError leaves it untouched.
                        requestDone = true;
                    }
                });
    }

    public void setCurrentCircleCountValue(int currentCircleCount) {
        this.currentCircleCount = currentCircleCount;
    }

    public int getCircleCount() {
        return circleCount;
    }

    public int getCurrentCircleCount() {
        return currentCircleCount;
    }

    public boolean isExtractFinished() {
        return extractFinished;
    }

    public int getExtractStatus() {
        return extractStatus;
    }

    public void setExtractStatus(int extractStatus) {
        this.extractStatus = extractStatus;
    }

    /**
     * Binds a wechat_code to the current tourist account. Codes 1 and 2 take the new yid and user,
     * save them, start a refresh and post LoginEvent(1) once the refresh succeeds. Every other
     * code, a transport error or a JSON error posts LoginEvent(2). For codes other than -6666 and
     * 8888, a non-empty server message is also toasted.
     */
    public void bindWechatForTourists(String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("wechat_code", code);
        try {
            // black_box is optional: if the SDK call throws, the request is sent without it.
            params.put("black_box", SdkManager.getInitTag());
        } catch (Exception ex) {
        }
        params.put("dev_token", BaseApplication.hsToken);
        Gson gson = new Gson();
        String bizParams2 = gson.toJson(params);
        // The business_data field is AES-encrypted only when AppConfig.encryptEnabled is set.
        String bizParams = AppConfig.encryptEnabled ?
                com.appbox.baseutils.AesUtils.encrypt(bizParams2) : bizParams2;
        String url = "https://api.service.example/login/tourists_bind_wechat";
        RetrofitHttpManager.post(url)
                .params("business_data", bizParams)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        HashMap<String, String> map = new HashMap();
                        map.put("code", "-1");
                        map.put("msg", e.getMessage());
                        Analytics.onEvent("tourists_bind_wechat", map);
                        Logger.debug(TAG, "loginWithWechatByTourists onError e=" + e.getMessage());
                        // The message text comes from the context field captured in the
                        // constructor; the toast itself uses the application context.
                        ToastUtil.show(AppContext.get(),
                                context
                                        .getString(R.string.wechat_login_fail),
                                0);
                        EventBus.getDefault().post(new LoginEvent(2));
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        Logger.debug(TAG, "loginWithWechatByTourists onSuccess result=" + result);
                        try {
                            JSONObject json = new JSONObject(result);
                            int code = json.optInt("code");
                            HashMap<String, String> map = new HashMap();
                            map.put("code", "" + code);
                            Analytics.onEvent("tourists_bind_wechat", map);
                            String msg = json.optString("message");
                            // Reports the user id held before this response is applied.
                            AnalyticsSession.trackBindResult(
                                    getSavedUserId(), code);
                            if (code == 1 || code == 2) {
                                JSONObject data = json.optJSONObject("data");
                                // getString throws JSONException when yid or user_id is missing.
                                // The catch below then posts LoginEvent(2).
                                String yid = data.getString("yid");
                                setYid(yid);
                                userId = data.getString("user_id");
                                nickname = data.optString("nickname");
                                avatarUrl = data.optString("headimgurl");
                                // The nickname is saved as the stored user name. getSavedUserId
                                // returns the user_id assigned just above.
                                saveAccount(yid, getNicknameOf(UserSession.this),
                                        getSavedUserId());
                                Analytics.onEvent("wechat_login_success", null);
                                ToastUtil.show(AppContext.get(),
                                        "登录成功",
                                        0);
                                // LoginEvent(1) waits for updateUserInfo to call back, which
                                // happens only when the info request returns code 1.
                                requestRefresh(UserSession.this,
                                        isSuccess ->
                                                EventBus.getDefault().post(new LoginEvent(1)));
                                // With false, the posted task walks the list but calls no
                                // listener. Account listeners hear of this login only when
                                // updateUserInfo posts with true.
                                postAccountUpdatedIf(false);
                            } else if (code == -6666) {
                            } else if (code == 8888) {
                                // This branch reads the user from data.user, using the keys _id
                                // and nick_name. It saves the account, but it does not refresh or
                                // show a toast; LoginEvent(2) follows as for the other failures.
                                Logger.debug("loginWithWechatByTourists", "code ");
                                JSONObject data = json.optJSONObject("data");
                                JSONObject user = data.optJSONObject("user");
                                String yid = user.optString("yid");
                                setYid(yid);
                                userId = user.optString("_id");
                                nickname = user.optString("nick_name");
                                avatarUrl = data.optString("headimgurl");
                                saveAccount(yid, getNicknameOf(UserSession.this),
                                        getSavedUserId());
                            } else if (!TextUtils.isEmpty(msg)) {
                                ToastUtil.show(AppContext.get(), msg, 0);
                            }
                            // Codes 1 and 2 are handled above. This check also covers -6666 and
                            // 8888.
                            if (code != 1 && code != 2) {
                                EventBus.getDefault().post(new LoginEvent(2));
                            }
                        } catch (JSONException e) {
                            Logger.debug("WxLogin OnFailed2", e.getMessage());
                            EventBus.getDefault().post(new LoginEvent(2));
                        }
                    }
                });
    }

    /**
     * Synchronized on this instance while it writes the shared static yid. It then re-adds the
     * cookie so the next request sends the new value.
     */
    public synchronized void setYid(String yid) {
        this.yid = yid;
        CookieUtils.addCookie("yid", getYid());
        Logger.debug(TAG, "setYID  yid=" + this.yid);
    }

    /**
     * Logs every read. getCachedYid returns the same field without logging.
     */
    public String getYid() {
        Logger.debug(TAG, "getYID  yid=" + this.yid);
        return this.yid;
    }

    /**
     * Requests a tourist account when isUserLogin is false; when already logged in, it returns
     * without touching the flag. The flag is set before the request, so a tryAutoLogin(0) that
     * arrives meanwhile does not start autoLogin.
     */
    public void loginAsTourist() {
        Logger.debug("touristsLogin", "isUserLogin>>>" + isUserLogin());
        if (isUserLogin()) {
            return;
        }
        hasExcuAutoLoginMethod = true;

        HashMap<String, String> params = new HashMap<>();
        params.put("dev_token", BaseApplication.hsToken);
        Gson gson = new Gson();
        String bizParams2 = gson.toJson(params);
        String bizParams = AppConfig.encryptEnabled ?
                com.appbox.baseutils.AesUtils.encrypt(bizParams2) : bizParams2;
        String url = "https://api.service.example/login/tourists_submit";
        RetrofitHttpManager.post(url)
                .params("business_data", bizParams)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Logger.debug(TAG, "touristsLogin onError e=" + e.getMessage());
                        EventBus.getDefault().post(new LoginEvent(2));
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            Logger.debug(TAG, "touristsLogin onSuccess result=" + result);
                            JSONObject resultJson = new JSONObject(result);
                            // getInt and getString throw when code or message is missing. The
                            // catch below then posts LoginEvent(2).
                            int code = resultJson.getInt("code");
                            String message = resultJson.getString("message");
                            if (code == 1) {
                                AnalyticsSession.trackRegister();
                                hasExcuAutoLoginMethod = true;
                                String yid = resultJson.getJSONObject("data").
                                        getString("yid");
                                userName = resultJson.getJSONObject("data").
                                        getString("user_name");
                                userId = resultJson.getJSONObject("data").
                                        getString("user_id");
                                isTourist = true;
                                // The cookie and prefs are rewritten only when the yid differs
                                // from the one held; userName and userId above are assigned either
                                // way. Example: if the server returns the yid already stored, the
                                // cookie and prefs stay as they are.
                                if (!TextUtils.equals(getCachedYid(), yid)) {
                                    setYid(yid);
                                    saveAccount(yid, getSavedUserName(),
                                            getSavedUserId());
                                }
                                // The refresh callback, and so LoginEvent(1), runs only when the
                                // info request returns code 1.
                                requestRefresh(UserSession.this,
                                        isSuccess ->
                                                postLoginEvent(isSuccess));
                                postAccountUpdatedIf(false);
                                clearAutoLoginCallback(UserSession
                                        .this);
                            } else {
                                // A non-1 code posts LoginEvent(2). An exception, such as a
                                // missing key, logs and also posts LoginEvent(2).
                                clearAutoLoginCallback(UserSession
                                        .this);
                                Logger.debug("touristsLogin failed",
                                        message);
                                EventBus.getDefault()
                                        .post(new LoginEvent(2));
                            }
                        } catch (Exception e) {
                            Logger.debug("touristsLogin failed",
                                    e.getMessage());
                            EventBus.getDefault().post(new LoginEvent(2));
                        }
                    }

                    // isSuccess is always true here, because updateUserInfo calls back only with
                    // true.
                    private void postLoginEvent(boolean isSuccess) {
                        EventBus.getDefault().post(new LoginEvent(1));
                    }
                });
    }

    public void clearSavedAccount() {
        PrefsStore.remove("key_user_account_yid");
        PrefsStore.remove("key_user_account_uname");
        PrefsStore.remove("key_user_account_uid");
    }


    /**
     * Example: yid_not_init, yid_read_failed, yid_logout, null or an empty string give false. Any
     * other string, such as a yid returned by a login response, gives true.
     */
    public boolean isUserLogin() {
        Logger.debug("isUserLogin", "yid>>>" + yid);
        return !(TextUtils.equals("yid_not_init", yid) || TextUtils.equals(
                "yid_read_failed", yid)
                || TextUtils.equals("yid_logout", yid))
                && !TextUtils.isEmpty(yid);
    }

    /**
     * Static shortcut that the anonymous callbacks use to start a refresh on the given session.
     */
    public static void requestRefresh(UserSession session, UserInfoCallback userInfoCallback) {
        session.refreshUserInfo(userInfoCallback);
    }

    /**
     * Issues the user info request, then calls AppConfig.reloadConfig right away without waiting
     * for that request's callback.
     */
    public final void refreshUserInfo(UserInfoCallback callback) {
        loading = true;
        updateUserInfo(callback);
        AppConfig.reloadConfig();
    }

    public interface UserInfoCallback {
        void onResult(boolean success);
    }

    /**
     * A value of 1 forces an attempt; any other value starts one only if no tourist or auto login
     * has run yet. Example: after loginAsTourist sets the flag, tryAutoLogin(0) does nothing,
     * while tryAutoLogin(1) calls autoLogin.
     */
    public void tryAutoLogin(int value) {
        try {
            Logger.print("hasExcuAutoLoginMethod" + hasExcuAutoLoginMethod);
            if (!hasExcuAutoLoginMethod || value == 1) {
                autoLogin(null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends black_box and dev_token to auto_submit. getAndSet returns true while a request is
     * already running, so overlapping calls return at once. Both callbacks reset the flag.
     */
    public void autoLogin(AutoLoginCallback autoLoginCallback) {
        if (isLogining.getAndSet(true)) {
            return;
        }
        isLogining.set(true);

        HashMap<String, String> params = new HashMap<>();
        try {
            params.put("black_box", SdkManager.getInitTag());
        } catch (Exception ex) {
        }
        params.put("dev_token", BaseApplication.hsToken);
        Gson gson = new Gson();
        String bizParams2 = gson.toJson(params);
        String bizParams = AppConfig.encryptEnabled ? com.appbox.baseutils.AesUtils.encrypt((bizParams2)) : bizParams2;
        String url = "https://api.service.example/login/auto_submit";
        RetrofitHttpManager.post(url)
                .params("business_data", bizParams)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        isLogining.set(false);
                        Logger.debug(TAG, "autoLogin onError e=" + e.getMessage());
                        clearAutoLoginCallback(UserSession.this);
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        isLogining.set(false);
                        try {
                            Logger.debug(TAG, "autoLogin onSuccess result=" + result);
                            JSONObject resultJson = new JSONObject(result);
                            int code = resultJson.getInt("code");
                            String message = resultJson.getString("message");
                            if (code == 1) {
                                hasExcuAutoLoginMethod = true;
                                String yid = resultJson.getJSONObject("data").
                                        getString("yid");
                                userName = resultJson.getJSONObject("data").
                                        optString("user_name");
                                userId = resultJson.getJSONObject("data").
                                        optString("user_id");
                                // optBoolean gives false when is_tourist is absent.
                                isTourist = resultJson.optJSONObject(
                                        "data").optBoolean("is_tourist");
                                // Same yid comparison as in loginAsTourist.
                                if (!TextUtils.equals(getCachedYid(), yid)) {
                                    setYid(yid);
                                    saveAccount(yid, getSavedUserName(),
                                            getSavedUserId());
                                }
                                // No callback is passed, so no LoginEvent follows a successful
                                // auto login.
                                requestRefresh(UserSession.this, null);
                                clearAutoLoginCallback(UserSession
                                        .this);
                            } else {
                                clearAutoLoginCallback(UserSession
                                        .this);
                                // Only a failure that arrives before any tourist or auto login has
                                // been attempted logs out and clears the saved account. Later
                                // failures leave the session as it is.
                                if (!hasExcuAutoLoginMethod) {
                                    hasExcuAutoLoginMethod = true;
                                    Logger.debug("autoLogin failed",
                                            message);
                                    logout(true);
                                }
                            }
                        } catch (Exception ex) {
                        }
                    }
                });
    }

    /**
     * Has no methods; tryAutoLogin passes null for it.
     */
    public interface AutoLoginCallback {
    }

    // No auto-login callback is kept, so there is nothing to clear.
    public static AutoLoginCallback clearAutoLoginCallback(UserSession session) {
        return null;
    }

    /**
     * Returns the session's nickname, which the wechat flows save as the stored user name.
     */
    public static String getNicknameOf(UserSession session) {
        return session.nickname;
    }

    /**
     * Logs in with a wechat_code. On code 1 it stores the yid, user id and nickname, saves the
     * account, shows a toast and starts a refresh; LoginEvent(1) follows the refresh's success.
     * Other codes and errors post LoginEvent(2). The server message is toasted unless the code is
     * -6666 or the message is empty.
     */
    public void loginWithWechat(String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("wechat_code", code);
        try {
            params.put("black_box", SdkManager.getInitTag());
        } catch (Exception ex) {
        }
        params.put("dev_token", BaseApplication.hsToken);
        Gson gson = new Gson();
        String bizParams2 = gson.toJson(params);
        String bizParams = AppConfig.encryptEnabled ?
                com.appbox.baseutils.AesUtils.encrypt(bizParams2) : bizParams2;
        String url = "https://api.service.example/login/wechat_submit";
        RetrofitHttpManager.post(url)
                .params("business_data", bizParams)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        HashMap<String, String> map = new HashMap();
                        map.put("code", "-1");
                        map.put("msg", e.getMessage());
                        Analytics.onEvent("wechat_login", map);
                        Logger.debug(TAG, "loginWithWeChat onError e=" + e.getMessage());
                        EventBus.getDefault().post(new LoginEvent(2));
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        Logger.debug(TAG, "loginWithWeChat onSuccess result=" + result);
                        try {
                            JSONObject json = new JSONObject(result);
                            int code = json.optInt("code");
                            HashMap<String, String> map = new HashMap();
                            map.put("code", code + "");
                            Analytics.onEvent("wechat_login", map);
                            String msg = json.optString("message");
                            if (code == 1) {
                                JSONObject data = json.optJSONObject("data");
                                String yid = data.getString("yid");
                                String uid = data.getString("user_id");
                                // getString throws when nickname is absent. The JSONException
                                // catch then ends processing, no account save happens and
                                // LoginEvent(2) is posted.
                                nickname = data.getString("nickname");
                                setYid(yid);
                                userId = uid;
                                // A true wechat_register value is reported through trackRegister.
                                if (data.optBoolean("wechat_register")) {
                                    AnalyticsSession.trackRegister();
                                }
                                saveAccount(yid, getNicknameOf(UserSession.this), getSavedUserId());
                                Analytics.onEvent("wechat_login_success", null);
                                ToastUtil.show(BaseApplication.getAppContext(),
                                        "登录成功",
                                        0);
                                postAccountUpdatedIf(false);
                                requestRefresh(UserSession.this,
                                        isSuccess -> postLoginEvent(isSuccess));
                                // Posted at once, before the refresh started above has returned.
                                EventBus.getDefault().post(new PersonRefreshMessageEvent());
                            } else {
                                if (code != -6666 && !TextUtils.isEmpty(msg)) {
                                    ToastUtil.show(AppContext.get(), msg,
                                            0);
                                }
                                EventBus.getDefault().post(new LoginEvent(2));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            EventBus.getDefault().post(new LoginEvent(2));
                        }
                    }

                    private void postLoginEvent(boolean isSuccess) {
                        EventBus.getDefault().post(new LoginEvent(1));
                    }
                });
    }

    /**
     * Only stores the value. Listeners learn of balance changes through postMoneyChanged.
     */
    public void updateCashBalance(double cashBalance) {
        this.cashBalance = cashBalance;
    }

    public double getCashBalance() {
        return cashBalance;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getGender() {
        return gender;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Static twin of getUserId; both read the same field.
     */
    public static String getSavedUserId() {
        return userId;
    }

    public static String getSavedUserName() {
        return userName;
    }

    public String getUserName() {
        return userName;
    }

    public static String getCachedYid() {
        return yid;
    }

    public static int getUserLevel() {
        return userLevel;
    }

    public static void applyUserLevel(int level) {
        userLevel = level;
    }

    /**
     * Writes the three PrefsStore keys that the constructor reads back, then the in-memory fields.
     * The yid cookie is left alone; each login flow that changes the yid calls setYid before this.
     */
    public void saveAccount(String yid, String userName, String id) {
        PrefsStore.putString("key_user_account_yid", yid);
        PrefsStore.putString("key_user_account_uname", userName);
        PrefsStore.putString("key_user_account_uid", id);

        this.yid = yid;
        UserSession.userId = id;
        UserSession.userName = userName;
    }

    /**
     * Runs the notification on the main thread, after any listener adds or removes that were
     * posted earlier.
     */
    public void postMoneyChanged(double totalBalance) {
        if(MAIN_HANDLER != null) {
            MAIN_HANDLER.post(() -> {
                notifyMoneyListeners(totalBalance);
            });
        }
    }

    /**
     * Holds the list lock for the whole pass, so no add or remove can interleave with the loop.
     */
    private void notifyMoneyListeners(double totalBalance) {
        synchronized (listeners) {
            Iterator<AccountListener> it = listeners.iterator();
            while (it.hasNext()) {
                AccountListener item = it.next();
                if (item != null) {
                    item.addMoneyListener(totalBalance);
                }
            }
        }
    }

    public void postAccountUpdate() {
        if(MAIN_HANDLER != null) {
            MAIN_HANDLER.post(() -> {
                notifyAccountUpdated();
            });
        }
    }

    /**
     * updateSuccess decides whether listeners are called at all. With false, the posted task calls
     * none of them.
     */
    public void postAccountUpdatedIf(boolean updateSuccess) {
        MAIN_HANDLER.post(() -> {
            notifyAccountUpdatedIf(updateSuccess);
        });
    }

    private void notifyAccountUpdated() {
        synchronized (listeners) {
            for (int i = 0; i < listeners.size(); i++) {
                AccountListener l = listeners.get(i);
                if (l != null) {
                    l.updateAccountInfo();
                }
            }
        }
    }

    /**
     * Every listener is skipped when updateSuccess is false, so the loop has an effect only for
     * true.
     */
    private void notifyAccountUpdatedIf(boolean updateSuccess) {
        synchronized (listeners) {
            for (int i = 0; i < listeners.size(); i++) {
                AccountListener l = listeners.get(i);
                if (l != null && updateSuccess) {
                    l.updateAccountInfo();
                }
            }
        }
    }

    /**
     * Double-checked creation under LOCK. The first call also runs the constructor's prefs read
     * and cookie setup.
     */
    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }

    public boolean isTourist() {
        return isTourist;
    }

    public String getNickname() {
        return nickname;
    }

    public void setConfigFlag(int configFlag) {
        this.configFlag = configFlag;
    }

    public int getConfigFlag() {
        return configFlag;
    }

    /**
     * Guarded by its own monitor. add and remove go through MAIN_HANDLER, so they are ordered with
     * the notification tasks. Example: calling addAccountListener(l) and then postAccountUpdate()
     * from one thread runs the add first, so l receives updateAccountInfo.
     */
    public final List<AccountListener> listeners = new ArrayList<>();

    /**
     * Null listeners are ignored, so the list never holds null.
     */
    private void doAddListener(AccountListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.add(listener);
            }
        }
    }

    public void addAccountListener(AccountListener listener) {
        MAIN_HANDLER.post(() -> {
            doAddListener(listener);
        });
    }

    private void doRemoveListener(AccountListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.remove(listener);
            }
        }
    }

    public void removeAccountListener(AccountListener listener) {
        MAIN_HANDLER.post(() -> {
            doRemoveListener(listener);
        });
    }

    /**
     * Activities in add order. getActivities returns this same list, so callers see later changes
     * and can also change it.
     */
    public final List<Activity> activities = new ArrayList<>();

    public void addActivity(Activity a) {
        activities.add(a);
    }

    public void removeActivity(Activity a) {
        activities.remove(a);
    }

    public List<Activity> getActivities() {
        return activities;
    }

    public void setTabMsg(String tabMsg) {
        this.tabMsg = tabMsg;
    }

    public String getTabMsg() {
        return tabMsg;
    }
    /**
     * updateUserInfo calls this with the values it has just normalised, such as 100 and 15 for a
     * missing interval and show time.
     */
    public void setBagConfig(int bagIntervalTime,int bagShowTime,String bagShowReward,String onlyBagReward){
        this.bagIntervalTime = bagIntervalTime;
        this.bagShowTime = bagShowTime;
        this.bagShowReward = bagShowReward;
        this.onlyBagReward = onlyBagReward;
    }
    /**
     * Argument order: first, accepted, target count, reached count, then completed.
     */
    public void setChallengeState(boolean firstChallenge, boolean acceptChallenge, int challengeTargetCount, int reachVideoCount, boolean completed) {
        this.firstChallenge = firstChallenge;
        this.acceptChallenge = acceptChallenge;
        this.challengeTargetCount = challengeTargetCount;
        this.reachVideoCount = reachVideoCount;
        this.challengeCompleted = completed;
    }

    public int getReachVideoCount() {
        return reachVideoCount;
    }

    public boolean isChallengeCompleted() {
        return challengeCompleted;
    }
}
