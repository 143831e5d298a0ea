package config;

import android.os.Handler;
import android.os.Looper;

import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.dalnora.pack.video.entity.VideoConfig;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import common.Logger;
import common.PrefsStore;

/**
 * Global switches and links of the app. Some are filled by others (reviewing from the SDK config
 * in BaseApplication, the agreement links from behaviors/info in UserSession); the app status
 * (ban), display modes, the daily recommendation and the VIP banner come from the app config
 * request made by loadConfig/reloadConfig. Status callbacks run on the main thread once that
 * request has answered, successfully or not.
 */
public class AppConfig {

    private static final String TAG = "AppConfig";
    private static final String CONFIG_URL = "http://api.example/video/app_config";

    /**
     * 1 = review mode: money and red-packet UI is hidden and login is as a tourist. Starts as the
     * SDK config's default (forbid_red_envelope true) until a config or the stored one says
     * otherwise.
     */
    public static int reviewing = 1;
    /**
     * When set, request bodies (business_data) are AES-encrypted.
     */
    public static boolean encryptEnabled = false;
    /**
     * Debug switch on the home screen (tvAd).
     */
    public static boolean adEnabled = true;
    public static boolean isBanned = false;
    /**
     * 1 = only toasts that do not mention red packets are shown; 0 = all.
     */
    public static int toastMode = 0;
    /**
     * 1 = customer service through the chat SDK; otherwise the help page.
     */
    public static int customerServiceMode = 0;
    public static int numValue = 0;
    public static int numValue2 = 0;

    public static String privacyUrl = "";
    public static String agreementUrl = "";
    public static String privacyAgreementUrl = "";
    public static String userAgreementUrl = "";
    public static String cancelUrl = "";
    public static String helpCenterUrl = "";
    public static String valueAddedUrl = "";
    public static String adolescentUrl = "";

    /**
     * The drama recommended by the daily popup; cleared once that popup is closed.
     */
    public static VideoConfig.DataBeans.DayRecommendBeans dayRecommend;
    public static List<VideoConfig.DataBeans.RechargeTurnsConfBeans> bannerList = new ArrayList<>();

    public interface AppStatusCallback {
        void onStatusReady(boolean isBanned);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<AppStatusCallback> pending = new ArrayList<>();
    private static boolean statusReady = false;
    private static boolean loading = false;

    /**
     * Runs the callback now when the app status is known; otherwise queues it until the config
     * request answers, starting that request.
     */
    public static void addStatusCallback(AppStatusCallback callback) {
        synchronized (pending) {
            if (!statusReady) {
                pending.add(callback);
                reloadConfig();
                return;
            }
        }
        callback.onStatusReady(isBanned);
    }

    /**
     * The splash ad is skipped when the SDK config's forbid_screen was set (pref "key_ad_status").
     */
    public static boolean shouldSkipSplash() {
        return PrefsStore.getBoolean("key_ad_status", false);
    }

    public static void loadConfig() {
        reloadConfig();
    }

    /**
     * Requests the app config again; ignored while a request is running.
     */
    public static void reloadConfig() {
        synchronized (pending) {
            if (loading) {
                return;
            }
            loading = true;
        }
        RetrofitHttpManager.post(CONFIG_URL).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                Logger.d(TAG, "reloadConfig onError " + e.getMessage());
                finish(false);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Logger.d(TAG, "reloadConfig onSuccess " + result);
                boolean ok = false;
                try {
                    JSONObject json = new JSONObject(result);
                    JSONObject data = json.optJSONObject("data");
                    if (json.optInt("code") == 1 && data != null) {
                        isBanned = data.optBoolean("is_banned", false);
                        toastMode = data.optInt("toast_mode", toastMode);
                        customerServiceMode = data.optInt("customer_service_mode", customerServiceMode);
                        adolescentUrl = data.optString("adolescent_url", adolescentUrl);
                        VideoConfig.DataBeans config = new Gson().fromJson(data.toString(), VideoConfig.DataBeans.class);
                        dayRecommend = config.getDay_recommend();
                        if (config.getRecharge_turns_conf() != null) {
                            bannerList = config.getRecharge_turns_conf();
                        }
                        ok = true;
                    }
                } catch (Exception ex) {
                    Logger.logError(TAG, ex);
                }
                finish(ok);
            }
        });
    }

    private static void finish(boolean ok) {
        final List<AppStatusCallback> callbacks;
        synchronized (pending) {
            loading = false;
            if (ok) {
                statusReady = true;
            }
            callbacks = new ArrayList<>(pending);
            pending.clear();
        }
        MAIN.post(() -> {
            for (AppStatusCallback callback : callbacks) {
                callback.onStatusReady(isBanned);
            }
        });
    }
}
