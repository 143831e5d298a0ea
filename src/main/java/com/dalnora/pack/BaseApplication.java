/*
 * Sets up app-wide services when the process starts. onCreate initialises logging and encryption,
 * then runs initMainProcess: HTTP client setup, activity lifecycle tracking, return stats,
 * deferred config and ad loading, and ad-config seeding, in that order, before the crash reporter
 * starts. Most of this work is gated on the "is_first_enter" preference: while it reads true (its
 * default), crash reporting, deferred loading, return tracking and the customer-service init are
 * skipped. requestConfig pulls remote config through SdkManager, writes flags into PrefsStore and
 * fills the static fields configResult, appKey and hsToken.
 */
package com.dalnora.pack;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.appbox.baseutils.AesUtils;
import com.appbox.baseutils.AppInitManager;
import com.appbox.retrofithttp.ConfigInterface;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.appbox.retrofithttp.interceptors.GzipRequestInterceptor;
import com.appbox.retrofithttp.interceptors.HttpHeaderInterceptor;
import com.appbox.retrofithttp.interceptors.UrlCommonParamsInterceptor;
import com.appbox.retrofithttp.model.HttpHeaders;
import com.appbox.retrofithttp.model.HttpParams;
import com.appbox.retrofithttp.request.PostRequest;
import com.blankj.utilcode.util.Utils;
import com.dalnora.pack.entity.ConfigBean;
import com.dalnora.pack.utils.LogUtils;
import com.dalnora.pack.utils.UrlUtil;
import com.google.gson.Gson;
import com.lannevel.adx.sdk.tracker.report.util.SharedPreferencesHelper;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.WebView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.http.DeviceInfo;
import app.tracking.SdkManager;

import common.ActivityStack;
import common.AppContext;
import common.BaseUtils;
import common.ChannelInfo;
import common.BackgroundTaskRunner;
import common.ConfigApi;
import common.Logger;
import common.PrefsStore;

import analytics.Analytics;

import config.AppConfig;

import ad.AdManager;

import region.RegionInfo;

import app.login.UserSession;

public class BaseApplication extends Application {

    /**
     * Set in onCreate from getProcessName, so it can be null when the process lookup fails.
     */
    public static String processName;

    public static boolean isDebugMode = false;
    /**
     * Stays empty until the tag callback fires, which is requested only when the config's hs_flag
     * is true.
     */
    public static String hsToken = "";
    /**
     * Filled by onQueryId; fetchSmId sends whatever this holds, so a call before onQueryId sends
     * the empty string.
     */
    public static String appKey = "";
    /**
     * Raw string from the latest onConfig call; it can be null or empty.
     */
    public static String configResult;
    /**
     * Counts activities that are started but not yet stopped; 0 means no activity is visible.
     */
    public int activityStartCount = 0;
    public static Context appContext;
    /**
     * Set only on the run where "is_first_enter_vivo" is still true, and stored under
     * "local_used_time".
     */
    public long local_used_time = 0L;
    /**
     * Receives the raw config string before it is parsed; requestConfig accepts null here.
     */
    public interface OnConfigLoadedListener {
        void onConfigLoaded(String config);
    }
    /**
     * Logs a "get" event, then posts appKey as the "did" field of a JSON body, AES-encrypted when
     * AppConfig.encryptEnabled is set. It then logs "success" or "error" under the same event
     * name. Example: with appKey "abc", the plain body is {"did":"abc"}.
     */
    public static void fetchSmId() {
        Map<String, String> params = new HashMap<>();
        params.put("sm_id", appKey);
        params.put("status", "get");
        Analytics.trackEvent("u_get_sm_id", params);
        Map<String, String> map = new HashMap<>();
        map.put("did", appKey);
        String business_data = AppConfig.encryptEnabled ? AesUtils.encrypt(new Gson().toJson(map)) : new Gson().toJson(map);
        PostRequest request = RetrofitHttpManager.post("https://api.demo.example/shumeng_report")
                .params("business_data", business_data);
        request.execute(new SimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                Logger.d("shuzilm", e.getMessage());
                Map<String, String> map2 = new HashMap<>();
                map2.put("sm_id", appKey);
                map2.put("status", "error");
                Analytics.trackEvent("u_get_sm_id", map2);
            }

            @Override
            public void onSuccess(String dataResult) {
                super.onSuccess(dataResult);
                Logger.d("shuzilm", dataResult);
                Map<String, String> map2 = new HashMap<>();
                map2.put("status", "success");
                map2.put("sm_id", appKey);
                Analytics.trackEvent("u_get_sm_id", map2);
            }
        });

    }

    /**
     * While "is_first_enter" is true, this returns the fixed main-process name without asking the
     * system, so onCreate treats that process as main. Otherwise it scans the running processes
     * for the pid. It returns null when the service is missing, the list is empty or no entry
     * matches.
     */
    public static String getProcessName(Context context, int pid) {
        if (PrefsStore.getBoolean("is_first_enter", true)) {
            return "com.galteno.zmjc";
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = manager.getRunningAppProcesses();
        if (runningAppProcessInfoList == null || runningAppProcessInfoList.isEmpty()) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : runningAppProcessInfoList) {
            if (appProcessInfo.pid == pid) {
                return appProcessInfo.processName;
            }
        }
        return null;
    }


    /**
     * 获取ApplicationContext
     */
    public static synchronized Context getAppContext() {
        if (appContext == null) {
            try {
                //ActivityThread可以直接来获取Application的对象
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                Method getApplication = activityThread.getDeclaredMethod("currentApplication");
                appContext = (Context) getApplication.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs only when the first lookup threw or returned null.
        if (appContext == null) {
            try {
                //AppGlobals 可以用来获取到Application
                Class<?> activityThread = Class.forName("android.app.AppGlobals");
                Method getApplication = activityThread.getMethod("getInitialApplication");
                Application app = (Application) getApplication.invoke(null, (Object[]) null);
                if (app != null) {
                    appContext = app;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // initMainProcess runs unconditionally here, so its setup happens in every process that
        // creates this Application. Only the crash reporter uses the process check.
        LogUtils.getInstance().init(this);

        // Captured before the native library and the other init steps, so it marks the start of
        // onCreate.
        appStartTime = System.currentTimeMillis();
        // A missing native library throws UnsatisfiedLinkError here and aborts the rest of
        // onCreate.
        System.loadLibrary("msaoaidsec");
        AesUtils.getInstance().init(this);
        initMainProcess();
        processName = BaseApplication.getProcessName(getApplicationContext(), android.os.Process.myPid());
        // A null processName compares unequal, so crash upload is turned off for that process.
        boolean isMainProcess = TextUtils.equals(processName, "com.galteno.zmjc");
        initBugly(isMainProcess);
        Utils.init(this);
    }

    /**
     * Uses 60-second read and connect timeouts and 3 retries, with the delay growing in 500 ms
     * steps. Interceptors are added in order: gzip, headers, then common URL params.
     */
    public final void initRetrofit() {
        RetrofitHttpManager.init(BaseApplication.this);
        RetrofitHttpManager.getInstance()
                .debug("RetrofitHttpManager", false)
                .setReadTimeOut(60_000)
                .setConnectTimeout(60_000)
                .setRetryCount(3)
                .setRetryIncreaseDelay(500)
                .setBaseUrl("https://api.demo.example/")
                .addCommonHeaders(new HttpHeaders())
                .addCommonParams(new HttpParams())
                .addInterceptor(new GzipRequestInterceptor())
                .addInterceptor(new HttpHeaderInterceptor())
                .addInterceptor(new UrlCommonParamsInterceptor(new ConfigInterface() {
                    // User id and yid are read from UserSession each time these methods are
                    // called, not captured when the client is configured.
                    @Override
                    public String getUserId() {
                        return UserSession.getInstance().getUserId();
                    }

                    @Override
                    public String getYId() {
                        return UserSession.getInstance().getYid();
                    }
                }, ""));
    }

    /**
     * Seeds "liquid_ad_config" from the bundled asset only when the stored value is empty, so a
     * config already saved is never overwritten.
     */
    public final void initAdConfig() {
        if (TextUtils.isEmpty(SharedPreferencesHelper.getInstance(BaseApplication.this).getString("liquid_ad_config"))) {
            String adConfigJsonStr = ConfigApi.readAsset(BaseApplication.this, "ad_config.json");
            SharedPreferencesHelper.getInstance(BaseApplication.this).putString("liquid_ad_config", adConfigJsonStr);
        }
    }

    /**
     * Builds the SdkManager config from UrlUtil keys, region, channel and device token, with
     * setEnabled(false). onConfig stores the config, onQueryId fills appKey, and onResult reports
     * device info.
     */
    public void requestConfig(OnConfigLoadedListener listener) {
        Logger.d("MainActivity", ChannelInfo.getChannel(AppContext.getContext()));
        SdkManager.SdkConfigBuilder sdkConfigBuilder = new SdkManager.SdkConfigBuilder()
                .setSecretKey(UrlUtil.getRsaPublicKey())
                .setAppId(UrlUtil.getProductId())
                .setAppKey(UrlUtil.getEncryptedBlob())
                .setRegion(RegionInfo.getRegion(AppContext.getContext()))
                .setChannel(ChannelInfo.getChannel(AppContext.getContext()))
                .setContext(AppContext.getContext())
                .setCustomId(DeviceInfo.getDeviceToken())
                .setDeviceInfo(AppInitManager.getInstance().getDeviceInfo())
                .setBaseUrl("demo.example/")
                .setEnabled(false);
        SdkManager.init(sdkConfigBuilder.build(), new SdkManager.InitCallback() {
            @Override
            public void onConfig(String config) {
                // 配置中含有密钥，日志只记录长度
                Logger.d("MainActivity configResult", (config == null ? 0 : config.length()) + "  ");
                // The listener gets the raw string before configResult is updated and before
                // parsing, so at that moment the static still holds the previous value.
                OnConfigLoadedListener callback = listener;
                if (callback != null) {
                    callback.onConfigLoaded(config);
                }
                configResult = config;
                if (!TextUtils.isEmpty(config)) {
                    // Malformed JSON makes Gson throw here, after configResult has already been
                    // replaced.
                    ConfigBean configBean = new Gson().fromJson(config, ConfigBean.class);
                    PrefsStore.putBoolean("key_ad_status", configBean.forbid_screen);
                    // forbid_red_envelope true stores 1, false stores 0. AppConfig.reviewing gets
                    // the same value, and initMainProcess restores it from "key_reviewing" on the
                    // next launch.
                    PrefsStore.putInt("key_reviewing", configBean.forbid_red_envelope ? 1 : 0);
                    PrefsStore.putString("ocrKey", configBean.ocrKey);
                    PrefsStore.putString("ocrSecret", configBean.ocrSecret);
                    AppConfig.reviewing = configBean.forbid_red_envelope ? 1 : 0;
                    // The tag request is made only when the server config sets hs_flag, so hsToken
                    // can stay empty for the whole session.
                    if (configBean.hs_flag) {
                        SdkManager.requestInitTag(new SdkManager.TagCallback() {
                            @Override
                            public void onTag(String tag) {
                                hsToken = tag;
                            }
                        });
                    }
                }
            }

            @Override
            public void onQueryId(String s) {
                // appKey is assigned before fetchSmId so that the report carries the new id.
                appKey = s;
                Analytics.setAppKey(s);
                fetchSmId();
                Logger.d("MainActivity APP_KEY", s + "  ");

            }

            // The device label is ignored.
            @Override
            public void onDeviceLabel(String s) {

            }
        }, new SdkManager.DataCallback() {
            @Override
            public void onResult(Map<String, String> info) {
                // The whole device-info map is logged and forwarded as the event's parameters.
                Logger.d("MainActivity APP_KEY", info + "  ");
                Analytics.trackEvent("b_device_info_report", info);
            }
        });
    }

    /**
     * Skipped entirely while "is_first_enter" is true. Device id and channel are each set inside
     * their own try, so a failure leaves that field at the strategy's default and setup continues.
     */
    public void initBugly(boolean isMainProcess) {
        if (PrefsStore.getBoolean("is_first_enter", true)) {
            return;
        }
        Logger.d("test_start", "appboxapplication initBugLy--------------start");
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        try {
            String fullDeviceToken = DeviceInfo.getDeviceToken();
            Logger.d("initBugLy", fullDeviceToken);
            strategy.setDeviceID(fullDeviceToken);
        } catch (Exception e) {
            Logger.e("initBugLy exception");
        }
        try {
            strategy.setAppChannel(ChannelInfo.getChannel(BaseApplication.this));
        } catch (Exception e) {

        }
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public Map<String, String> onCrashHandleStart(int crashTypeId, String eventName, String message, String stackTrace) {
                // Adds the top activity's component name and the X5 kernel crash message as crash
                // extras. If reading the X5 message fails, only that entry is dropped.
                LinkedHashMap map = new LinkedHashMap();
                // 附加崩溃时的页面与X5内核信息
                if (ActivityStack.getInstance().getTopActivity() != null) {
                    map.put("crash_activity", String.valueOf(ActivityStack.getInstance().getTopActivity().getComponentName()));
                }

                try {
                    map.put("x5crashInfo", WebView.getCrashExtraMessage(getAppContext()));
                } catch (Exception e) {
                }
                return map;
            }
        });
        //只上传主进程日志
        strategy.setUploadProcess(isMainProcess);
        // Debug mode is passed as false, and the app code comes from UrlUtil.
        CrashReport.initCrashReport(getApplicationContext(), UrlUtil.getAppCode(), false, strategy);
        try {
            // If reading the user id throws, a fixed placeholder id is set instead.
            CrashReport.setUserId(UserSession.getInstance().getUserId());
        } catch (Exception e) {
            CrashReport.setUserId("UNKNOWN|UNKNOWN");
        }
        Logger.d("test_start", "appboxapplication initBugLy--------------end");
    }

    /**
     * A start while the count is 0 emits "app_hot_launch", and each stop decrements it. Example: A
     * starts (0 to 1, event fires), B starts (2), A stops (1), B stops (0), then the next start
     * fires again. The first activity of a cold start also fires it.
     */
    public final void registerActivityCallbacks() {
        Logger.d("cccyy", "regiesterLifeStyle");
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Logger.d("cccyy", "onActivityCreated activity " + activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (activityStartCount == 0) {
                    Analytics.trackEvent("app_hot_launch", null);
                }
                activityStartCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The resumed activity becomes the top activity that the crash callback reports.
                ActivityStack.getInstance().setTopActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityStartCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * For returning users, this waits for AppInitManager.load and then reports the elapsed
     * milliseconds, requests config and preloads ads. Example: load starts at 1000 and onLoad runs
     * at 1350, so "time" is "350". Separately, the first run stores a timestamp once and then
     * clears "is_first_enter_vivo".
     */
    public final void initDeferredTasks() {
        if (!PrefsStore.getBoolean("is_first_enter", true)) {
            long requestStartTime = System.currentTimeMillis();
            AppInitManager.getInstance().load(new AppInitManager.OnLoadListener() {
                @Override
                public void onLoad() {
                    Map<String, String> param = new HashMap<>();
                    long l = System.currentTimeMillis() - requestStartTime;

                    param.put("time", "" + l);
                    param.put("status", "second_load");

                    Analytics.trackEvent("u_get_oaid_new", param);
                    // A null listener is allowed, so the config is only stored and applied.
                    requestConfig(null);
                    AdManager.getInstance().preload();
                }
            }, 10);
        }
        if (PrefsStore.getBoolean("is_first_enter_vivo", true)) {
            local_used_time = System.currentTimeMillis();
            SharedPreferencesHelper.getInstance(BaseApplication.this).putLong("local_used_time", local_used_time);
            PrefsStore.putBoolean("is_first_enter_vivo", false);
        }
    }

    /**
     * Returns early when no application context can be found. Otherwise it tracks a return only
     * when "is_first_enter" is false.
     */
    public final void initStatsIfReturning() {
        if (getAppContext() == null) {
            return;
        }
        if (!PrefsStore.getBoolean("is_first_enter", true)) {
            Analytics.trackReturn();
        }
    }

    public static long appStartTime;

    /**
     * Context and MMKV are set up before the preference reads below. Retrofit is configured before
     * initDeferredTasks, whose callback chain can reach fetchSmId's POST.
     */
    public final void initMainProcess() {
        AppContext.init(BaseApplication.this);
        // 初始化MMKV
        MMKV.initialize(this);
        BaseUtils.getInstance().init(BaseApplication.this, false);
        // Restores the reviewing flag saved by the previous config response, keeping the current
        // value as the default.
        AppConfig.reviewing = PrefsStore.getInt("key_reviewing", AppConfig.reviewing);
        initRetrofit();
        Logger.d("cccyy", "initMainProcess");
        registerActivityCallbacks();
        initStatsIfReturning();
        initDeferredTasks();
        initAdConfig();
        // The customer-service init runs off the main thread, and only for returning users.
        BackgroundTaskRunner.createThread("initApplicationCreate", new Runnable() {
            @Override
            public void run() {
                if (!PrefsStore.getBoolean("is_first_enter", true)) {
                    initMeiqia();
                }
            }
        }).start();
    }

    /**
     * Both init callbacks are empty, so success and failure have no effect here.
     */
    public final void initMeiqia() {
        MQConfig.init(getAppContext(), UrlUtil.getAppSecret(), new OnInitCallback() {

            @Override
            public void onSuccess(String clientId) {
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }
}
