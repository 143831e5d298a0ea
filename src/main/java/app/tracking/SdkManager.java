/*
 * Starts the app's tracking and reporting stack from one caller-supplied config and lets app code
 * reach it afterwards. init validates the config and keeps one shared SdkManager; setup then
 * initializes encryption, starts a background report and posts an encrypted config request whose
 * reply sets static feature flags and starts the Main and MSManagerUtils SDKs as those flags
 * allow. Static helpers read the same flags: recordTouch builds gesture data in
 * BiddingReportHelper's shared lists and map only while ckFlag is on, and sampleReport sends extra
 * reports only while dirFlag is on. getInstance works before init by creating a disabled fallback
 * config, and SdkConfigBuilder produces the SdkConfig read through static accessors.
 */
package app.tracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.MotionEvent;

import client.lib.crypto.AesUtils;
import client.lib.hxantisdk.RequestHelper;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.alibaba.fastjson.JSON;
import com.volcengine.mobsecBiz.metasec.ml.MSConfig;
import com.volcengine.mobsecBiz.metasec.ml.MSManagerUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import security.AppConfig;
import security.DataObserver;
import security.ReportManager;
import network.AdConfigApi;
import app.http.ApiClient;
import network.AppInfo;
import network.RequestConfig;
import report.BiddingReportHelper;
import report.PriorityThread;
import report.ReportExecutor;
import report.RequestCallback;

/**
 * SDK 管理器（聚合能力入口）
 * <p>
 * 说明：
 *  - 负责聚合初始化：数盟SDK / 火山引擎 / 触摸采集
 *  - 负责与 API 通信（RequestHelper/ApiClient）
 *
 *  初始化顺序：
 *  1. 先初始化 AesUtils
 *  2. 上报（ReportExecutor）
 *  3. 触发 RequestHelper 获取配置
 *  4. handler 进行数盟/火山初始化
 */
public class SdkManager {


    /**
     * Set on each setup call and read by every instance getter; the fallback from getInstance
     * leaves context, keys and baseUrl null.
     */
    public SdkConfig config;
    /**
     * Created by init or getInstance under the class lock; a later init keeps the same object and
     * runs setup on it again.
     */
    public static SdkManager instance;

    // =========================== 与服务端对齐的功能开关 ===========================
    public static boolean tlyFlag;
    public static boolean ysdkFlag;
    public static boolean ckFlag;
    public static boolean dirFlag;

    public static String initTag;

    /**
     * 触摸事件回调（用于获取页面采集数据）
     */
    public interface TouchResultCallback {
        void onResult(Map<String, String> data);
    }

    public interface ReportListener {
        void onResult(HashMap<String, String> path);
    }

    public interface DataCallback {
        void onResult(Map<String, String> info);
    }

    public interface TagCallback {
        void onTag(String tag);
    }

    public interface InitCallback {
        void onConfig(String config);

        void onQueryId(String id);

        void onDeviceLabel(String label);
    }


    /**
     * A null cfg fails with a NullPointerException inside SdkConfig.getContext, and an empty
     * baseUrl fails with the same exception type carrying its own message. Each call runs setup
     * again, so calling init twice sends two config requests and starts two reports.
     */
    public static void init(SdkConfig cfg, final InitCallback listener, DataCallback dataCallback) {
        // The config is checked before the instance is created, so a failed check leaves no
        // instance behind.
        if (SdkManager.SdkConfig.getContext(cfg) == null) {
            throw new NullPointerException("context is null");
        }
        if (TextUtils.isEmpty(SdkManager.SdkConfig.getBaseUrl(cfg))) {
            throw new NullPointerException("baseUrl is null");
        }
        if (instance == null) {
            synchronized (SdkManager.class) {
                if (instance == null) {
                    instance = new SdkManager();
                }
            }
        }
        instance.setup(cfg, listener, dataCallback);
    }


    public static SdkManager peekInstance() {
        return instance;
    }


    /**
     * The steps run in a fixed order: AesUtils is initialized before AesUtils.encrypt builds the
     * request body, and RequestConfig.baseUrl is set before the adConfig service is registered
     * with it. The request is asynchronous, so this method returns before any flag is set or any
     * listener callback fires.
     */
    public final void setup(SdkConfig cfg, final InitCallback listener, DataCallback dataCallback) {
        this.config = cfg;
        AesUtils.getInstance().init(SdkConfig.getContext(config));
        Objects.toString(this.config);
        Objects.toString(SdkConfig.getContext(this.config));

        // 上报（数据收集系统）
        reportAsync(dataCallback);
        // 更新 base_url
        RequestConfig.baseUrl = SdkConfig.getBaseUrl(cfg);
        ApiClient.getInstance().registerService("adConfig", "https://" + RequestConfig.baseUrl, AdConfigApi.class);
        // 请求 config
        if (RequestHelper.instance == null) {
            synchronized (RequestHelper.class) {
                if (RequestHelper.instance == null) {
                    RequestHelper.instance = new RequestHelper();
                }
            }
        }
        // The helper supplies the ira array for the request and is handed to RequestCallback
        // together with the callback defined below.
        RequestHelper helper = RequestHelper.instance;
        RequestHelper.ConfigCallback callback = new RequestHelper.ConfigCallback() {
            @Override
            public void onSuccess(RequestHelper.ConfigEntity configEntity, String result) {
                // 1）回调上层：config
                if (listener != null) {
                    listener.onConfig(result);
                }

                // 2）缓存功能开关
                setTlyFlag(configEntity.tly_flag);
                setCkFlag(configEntity.ck_flag);
                setYsdkFlag(configEntity.ysdk_flag);
                setDirFlag(configEntity.dir_flag);

                // 3）按开关初始化 SDK
                if (configEntity.sm_flag) {
                    SdkManager.this.initShuzilm(listener);
                }

                if (configEntity.hs_flag) {
                    SdkManager.this.initVolcengine();
                }
                // Copies tlyFlag into ReportManager, which is looked up through the current
                // instance's context.
                ReportManager.getInstance(SdkManager.peekInstance().getContext()).tlyEnabled = isTlyFlag();
            }

            @Override
            public void onError(int code, String msg) {
                // config 拉取失败时仍初始化数盟
                SdkManager.this.initShuzilm(listener);
            }
        };
        // The region string must be JSON object text. When it is empty, getRegion returns "" and
        // new JSONObject("") throws; the catch then leaves requestJson without a "data" key, so
        // the body sent is "{}".
        HashMap<String, String> params = new HashMap<>();
        params.put("sign_type", "3");
        JSONObject requestJson = new JSONObject();
        try {
            JSONObject data = new JSONObject(getInstance().getRegion());
            data.put("ira", new JSONArray(helper.getIraData()));
            // Only the encrypted string is sent under "data"; the plaintext object holds the
            // region fields plus an "ira" array.
            requestJson.put("data", AesUtils.encrypt(data.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The reply is observed on the Android main thread, so the listener callbacks in onSuccess
        // and onError run there.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJson.toString());
        ((AdConfigApi) ApiClient.getInstance().services.get("adConfig")).getAdConfig(body, params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback(helper, callback));
    }

    /**
     * 初始化数盟SDK
     */
    public final void initShuzilm(final InitCallback listener) {
        // Any exception, including one from Main.init, is caught and printed; the listener then
        // gets no onQueryId or onDeviceLabel call.
        try {
            // 初始化
            Main.init(SdkManager.getInstance().getContext(), SdkManager.getInstance().getSecretKey());
            Main.setConfig("pkglist", "1");
            Main.setConfig("cdlmt", "1");
            Context context = getInstance().getContext();
            String channel = getInstance().getChannel();
            String label = AppInfo.label;
            // The lambda forwards the query id to onQueryId, which chains the device-label request
            // after it.
            Main.getQueryID(context, channel, AppInfo.Holder.INSTANCE.getAppName(), 1, s -> {
                this.onQueryId(listener, s);
            });
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }
    }

    /**
     * With a null listener nothing happens here: neither the id is delivered nor the device label
     * requested. With a listener, onQueryId is delivered first and onDeviceLabel later from Main's
     * own callback.
     */
    public final void onQueryId(InitCallback listener, String id) {
        if (listener != null) {
            listener.onQueryId(id);
            Main.getDeviceLabel(1, new Listener() {
                @Override
                public void handler(String s) {
                    if (listener != null) {
                        listener.onDeviceLabel(s);
                    }
                }
            });
        }
    }

    /**
     * 初始化火山引擎
     */
    public final void initVolcengine() {
        // Both appKey and appId must be non-empty; otherwise the method returns and AppConfig is
        // left as it was.
        if (TextUtils.isEmpty(SdkManager.SdkConfig.getAppKey(config))
                || TextUtils.isEmpty(SdkConfig.getAppId(config))) {
            return;
        }

        Context mContext = SdkManager.SdkConfig.getContext(config);
        String channel = SdkManager.SdkConfig.getChannel(config);
        String appId = SdkManager.SdkConfig.getAppId(config);
        String appKey = SdkManager.SdkConfig.getAppKey(config);

        // Stored statically so watchAD and initToken can later reach the manager through
        // MSManagerUtils.get(AppConfig.appId).
        AppConfig.appId = appId;
        AppConfig.secretKey = appKey;

        // From here on, config is the local MSConfig, which shadows the SdkConfig field.
        MSConfig config = new MSConfig.Builder(appId, appKey, 99999)
                .setChannel(channel)
                .addAdvanceInfo("controllable", "ON")
                .addDataObserver(new DataObserver())
                .build();
        // The application context is passed rather than the config's own context, so a config
        // built with an Activity does not hand that Activity to the manager.
        MSManagerUtils.init(mContext.getApplicationContext(), config);
        MSManagerUtils.initToken(AppConfig.appId);
    }


    /**
     * The report runs on its own thread at Thread.MAX_PRIORITY, so setup does not wait for it;
     * dataCallback is invoked from ReportExecutor on that thread.
     */
    public final void reportAsync(DataCallback dataCallback) {
        PriorityThread pt = new PriorityThread(new Runnable() {
            @Override
            public void run() {
                ReportExecutor.report(dataCallback);
            }
        }, "ThreadPriorityFactory-" + "report", Thread.MAX_PRIORITY);
        pt.start();
    }

    /**
     * dir 开关开启时，按约 3/10 的概率异步上报
     */
    public static void sampleReport(final DataCallback dataCallback) {
        if (!dirFlag) {
            return;
        }
        // Math.random()*10 truncates to 0..9, and only 0, 1 and 2 pass, so three of ten outcomes
        // start a report; for example, 0.25 gives 2 and reports, while 0.31 gives 3 and does not.
        if ((int) (Math.random() * 10.0) <= 2) {
            PriorityThread pt = new PriorityThread(new Runnable() {
                @Override
                public void run() {
                    ReportExecutor.report(dataCallback);
                }
            }, "ThreadPriorityFactory-" + "report", Thread.MAX_PRIORITY);
            pt.start();
        }
    }


    /**
     * 按 key 累加本地计数并上报 watchAd，返回累加前的值
     */
    public static int watchAD(String key) {
        // Needs init to have supplied a context; the fallback config from getInstance has none.
        SharedPreferences preferences = getInstance().getContext().getSharedPreferences("file_user_data", Context.MODE_PRIVATE);
        // The count defaults to 1. The first call for a key returns 1 and stores 2, and the next
        // returns 2 and stores 3. Two calls racing can read the same value, because the read and
        // write are separate steps.
        int adNumber = preferences.getInt(key, 1);
        SharedPreferences.Editor editor = getInstance().getContext().getSharedPreferences("file_user_data", Context.MODE_PRIVATE).edit();
        editor.putInt(key, adNumber + 1);
        editor.apply();

        try {
            // Any exception from the report is dropped, so the counter update above stands even
            // when the report fails.
            MSManagerUtils.get(AppConfig.appId).report("watchAd");
        } catch (Exception ignore) {
        }
        return adNumber;
    }

    /**
     * 获取当前日期
     */
    public static String getCurrentDate() {
        // A new formatter on each call means no SimpleDateFormat instance is shared between
        // threads; the result is ten characters, year-month-day, in the device's default time
        // zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        String currentDate = format.format(date);
        return currentDate;
    }

    /**
     * 全局单例（未初始化时使用 disabled 配置兜底）
     */
    public static SdkManager getInstance() {
        // The fallback config has no context and runs no setup. A later call to init replaces it
        // with a real config.
        if (instance == null) {
            synchronized (SdkManager.class) {
                if (instance == null) {
                    SdkManager fallback = new SdkManager();
                    fallback.config = new SdkConfigBuilder()
                            .setEnabled(false)
                            .setChannel("base")
                            .build();
                    instance = fallback;
                }
            }
        }
        return instance;
    }

    /**
     * 数盟初始化所用的 key（取自配置）
     */
    public String getSecretKey() {
        // Returns "" instead of null so it can be passed straight to Main.init.
        return (this.config == null || SdkConfig.getSecretKey(this.config) == null) ? "" : SdkConfig.getSecretKey(this.config);
    }

    /**
     * config 请求体所用的基础 JSON 字符串
     */
    public String getRegion() {
        // An empty or null region also gives "", which makes the config request in setup go out
        // without a "data" field.
        return (this.config == null || TextUtils.isEmpty(SdkManager.SdkConfig.getRegion(this.config))) ? "" : SdkConfig.getRegion(this.config);
    }

    public String getChannel() {
        return (this.config == null || TextUtils.isEmpty(SdkConfig.getChannel(this.config))) ? "" : SdkConfig.getChannel(this.config);
    }

    /**
     * 是否开启采集开关
     */
    public boolean isEnabled() {
        return this.config != null && SdkConfig.isEnabled(this.config);
    }

    /**
     * 获取 InitTag，未设置时返回 not_init
     */
    public static String getInitTag() {
        // Null and empty both count as unset, so callers always receive a non-empty string.
        if (!TextUtils.isEmpty(initTag)) {
            return initTag;
        }
        return "not_init";
    }

    /**
     * A null context is ignored silently; otherwise the listener is set on the ReportManager for
     * that context.
     */
    public static void registerReportListener(Context context, ReportListener listener) {
        if (context == null) {
            return;
        }
        ReportManager.getInstance(context).setReportListener(listener);
    }

    public String getDeviceInfo() {
        // Unlike the other getters, a config with a null deviceInfo returns null here, not "".
        return this.config != null ? SdkConfig.getDeviceInfo(this.config) : "";
    }

    public String getCustomId() {
        return (this.config == null || TextUtils.isEmpty(SdkManager.SdkConfig.getCustomId(this.config))) ? "" : SdkConfig.getCustomId(this.config);
    }

    public static boolean isTlyFlag() {
        return tlyFlag;
    }

    public static boolean setTlyFlag(boolean tlyFlag) {
        SdkManager.tlyFlag = tlyFlag;
        return tlyFlag;
    }

    public static boolean isCkFlag() {
        return ckFlag;
    }

    public static boolean setCkFlag(boolean ckFlag) {
        SdkManager.ckFlag = ckFlag;
        return ckFlag;
    }

    public static boolean setDirFlag(boolean dirFlag) {
        SdkManager.dirFlag = dirFlag;
        return dirFlag;
    }

    public static boolean setYsdkFlag(boolean ysdkFlag) {
        SdkManager.ysdkFlag = ysdkFlag;
        return ysdkFlag;
    }

    /**
     * Returns null whether or not a config is present, because SdkConfig.getReportHandler returns
     * null for every config.
     */
    public Object getReportHandler() {
        return this.config != null ? SdkManager.SdkConfig.getReportHandler(this.config) : null;
    }

    public Context getContext() {
        return (this.config == null || SdkManager.SdkConfig.getContext(this.config) == null) ? null : SdkManager.SdkConfig.getContext(this.config);
    }

    /**
     * Can only switch collection on; the value passed to ReportManager is always true.
     */
    public static void setDataCollectAllowed(Context context) {
        if (context == null) {
            return;
        }
        ReportManager.getInstance(context).setDataCollectAllowed(true);
    }

    /**
     * A tag that is already known is delivered at once on the caller's thread. Otherwise the
     * callback is held in the single AppConfig.tagCallback slot, so a second waiting caller
     * replaces the first.
     */
    public static void requestInitTag(TagCallback callback) {
        if (callback != null) {
            if (!TextUtils.isEmpty(AppConfig.appTag)) {
                callback.onTag(AppConfig.appTag);
            } else {
                AppConfig.tagCallback = callback;
            }
        }
    }


    /**
     * All gesture state lives in BiddingReportHelper's static lists and map, so concurrent
     * gestures from two views would mix into one record. Example: DOWN at (100,200), MOVE at
     * (105,210), UP at (110,220) gives adx "100", ady "200", amx "[105]", amy "[210]", aux "110",
     * auy "220".
     */
    public static void recordTouch(MotionEvent motionEvent, TouchResultCallback callback) {
        List<Integer> xPoints = BiddingReportHelper.xPoints;
        if (!isCkFlag()) {
            return;
        }
        // Only ACTION_DOWN, ACTION_MOVE, ACTION_UP and ACTION_CANCEL are handled. Secondary-pointer
        // and other actions fall to default and change nothing.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are screen-relative, not relative to the view that received the
                // event, and the cast drops the fractional part.
                int adTouchX = (int) motionEvent.getRawX();
                int adTouchY = (int) motionEvent.getRawY();
                BiddingReportHelper.data.put("adx", Integer.toString(adTouchX));
                BiddingReportHelper.data.put("ady", Integer.toString(adTouchY));
                return;
            case MotionEvent.ACTION_MOVE:
                int pointX = (int) motionEvent.getRawX();
                int pointY = (int) motionEvent.getRawY();
                // Each MOVE appends one point, so a long drag grows both lists until UP or CANCEL
                // clears them.
                BiddingReportHelper.xPoints.add(pointX);
                BiddingReportHelper.yPoints.add(pointY);
                return;
            case MotionEvent.ACTION_UP:
                // The lists are written out as JSON array text through fastjson; an UP with no
                // MOVE before it gives "[]" for both.
                BiddingReportHelper.data.put("amx", JSON.parseArray(JSON.toJSONString(BiddingReportHelper.xPoints)).toString());
                BiddingReportHelper.data.put("amy", JSON.parseArray(JSON.toJSONString(BiddingReportHelper.yPoints)).toString());
                int upTouchX = (int) motionEvent.getRawX();
                int upTouchY = (int) motionEvent.getRawY();
                BiddingReportHelper.data.put("aux", Integer.toString(upTouchX));
                BiddingReportHelper.data.put("auy", Integer.toString(upTouchY));
                // 当前时间戳（毫秒）
                BiddingReportHelper.data.put("timestamp", System.currentTimeMillis() + "");
                // 设备工具类型
                int pointerIndex = motionEvent.getActionIndex();
                BiddingReportHelper.data.put("tool_type", motionEvent.getToolType(pointerIndex) + "");
                // 包含所点击区域的近似值
                BiddingReportHelper.data.put("major", motionEvent.getTouchMajor(pointerIndex) + "");
                BiddingReportHelper.data.put("minor", motionEvent.getTouchMinor(pointerIndex) + "");
                BiddingReportHelper.data.put("touch_deviceId", motionEvent.getDeviceId() + "");
                BiddingReportHelper.data.put("touch_source", motionEvent.getSource() + "");
                BiddingReportHelper.data.put("touch_size", motionEvent.getSize() + "");
                BiddingReportHelper.data.put("touch_pressure", motionEvent.getPressure() + "");
                BiddingReportHelper.data.put("touch_orientation", motionEvent.getOrientation() + "");
                // An exception anywhere in this block sets inputdevice_id to "Error", while fields
                // already written earlier in the block stay in the map.
                try {
                    InputDevice device = motionEvent.getDevice();
                    if (device == null) {
                        BiddingReportHelper.data.put("inputdevice_id", "NULL");
                    } else {
                        BiddingReportHelper.data.put("inputdevice_id",
                                String.format("%s;%d;%s;%d;%d",
                                        device.getName(), device.getId(), device.getDescriptor(),
                                        device.getVendorId(), device.getProductId()));
                        BiddingReportHelper.data.put("inputdevice_info",
                                String.format("%d;%d",
                                        device.getSources(), device.getKeyboardType()));
                        // 键盘映射
                        KeyCharacterMap keyCharacterMap = device.getKeyCharacterMap();
                        if (keyCharacterMap == null) {
                            BiddingReportHelper.data.put("key_character_info", "NULL");
                        } else {
                            BiddingReportHelper.data.put("key_character_info",
                                    String.format("%d;%d;%d",
                                            keyCharacterMap.getKeyboardType(), keyCharacterMap.getModifierBehavior(),
                                            keyCharacterMap.describeContents()));
                        }
                        InputDevice.MotionRange pressureRange = device.getMotionRange(MotionEvent.AXIS_PRESSURE);
                        InputDevice.MotionRange sizeRange = device.getMotionRange(MotionEvent.AXIS_SIZE);
                        InputDevice.MotionRange touchMajorRange = device.getMotionRange(MotionEvent.AXIS_TOUCH_MAJOR);
                        InputDevice.MotionRange touchMinorRange = device.getMotionRange(MotionEvent.AXIS_TOUCH_MINOR);
                        InputDevice.MotionRange orientationRange = device.getMotionRange(MotionEvent.AXIS_ORIENTATION);
                        // -6 is written for any axis the device reports no range for, keeping the
                        // ten slots of axis_info in fixed order.
                        float pressureMin = pressureRange == null ? -6 : pressureRange.getMin();
                        float pressureMax = pressureRange == null ? -6 : pressureRange.getMax();
                        float sizeMin = sizeRange == null ? -6 : sizeRange.getMin();
                        float sizeMax = sizeRange == null ? -6 : sizeRange.getMax();
                        float touchMajorMin = touchMajorRange == null ? -6 : touchMajorRange.getMin();
                        float touchMajorMax = touchMajorRange == null ? -6 : touchMajorRange.getMax();
                        float touchMinMin = touchMinorRange == null ? -6 : touchMinorRange.getMin();
                        float touchMinMax = touchMinorRange == null ? -6 : touchMinorRange.getMax();
                        float orientationMin = orientationRange == null ? -6 : orientationRange.getMin();
                        float orientationMax = orientationRange == null ? -6 : orientationRange.getMax();
                        // String.format uses the default locale, so the decimal separator in these
                        // values follows the device's language settings.
                        BiddingReportHelper.data.put("axis_info", String.format("%.2f;%.2f;%.2f;%.2f;%.2f;%.2f;%.2f;%.2f;%.2f;%.2f",
                                touchMajorMin, touchMajorMax,
                                touchMinMin, touchMinMax,
                                sizeMin, sizeMax,
                                pressureMin, pressureMax,
                                orientationMin, orientationMax));
                    }
                } catch (Exception ignored) {
                    BiddingReportHelper.data.put("inputdevice_id", "Error");
                }

                // The callback receives the live shared map, which is cleared right after it
                // returns; a callback that needs the data later must copy it.
                if (callback != null) {
                    callback.onResult(BiddingReportHelper.data);
                }
                // ACTION_UP and ACTION_CANCEL clear the collected points and fields, so the next
                // gesture starts empty.
                BiddingReportHelper.xPoints.clear();
                BiddingReportHelper.yPoints.clear();
                BiddingReportHelper.data.clear();
                return;
            case MotionEvent.ACTION_CANCEL:
                BiddingReportHelper.xPoints.clear();
                BiddingReportHelper.yPoints.clear();
                BiddingReportHelper.data.clear();
                return;
            default:
                return;
        }
    }

    /**
     * Fields are public and the setters chain; build copies them into a new SdkConfig, so changing
     * the builder afterwards does not affect configs already built.
     */
    public static class SdkConfigBuilder {
        public boolean enabled;
        public String secretKey;
        public String channel;

        public Context context;

        public String deviceInfo;
        public String appId;

        public String appKey;

        public String baseUrl;

        public String region;

        public String customId;

        public SdkConfigBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public SdkConfigBuilder setSecretKey(String secretKey) {
            this.secretKey = secretKey;
            return this;
        }

        public SdkConfigBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public SdkConfigBuilder setDeviceInfo(String deviceInfo) {
            this.deviceInfo = deviceInfo;
            return this;
        }

        public SdkConfigBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public SdkConfigBuilder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public SdkConfigBuilder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public SdkConfigBuilder setRegion(String region) {
            this.region = region;
            return this;
        }

        public SdkConfigBuilder setCustomId(String customId) {
            this.customId = customId;
            return this;
        }

        public SdkConfigBuilder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        /**
         * The report handler is always passed as null, and every other field is copied as is,
         * including nulls.
         */
        public SdkConfig build() {
            SdkConfig config = new SdkConfig();
            SdkConfig.setEnabled(config, this.enabled);
            SdkConfig.setSecretKey(config, this.secretKey);
            SdkConfig.setContext(config, this.context);
            SdkConfig.setDeviceInfo(config, this.deviceInfo);
            SdkConfig.setChannel(config, this.channel);
            SdkConfig.setAppId(config, this.appId);
            SdkConfig.setAppKey(config, this.appKey);
            SdkConfig.setBaseUrl(config, this.baseUrl);
            SdkConfig.setRegion(config, this.region);
            SdkConfig.setReportHandler(config, null);
            SdkConfig.setCustomId(config, this.customId);
            return config;
        }
    }

    /**
     * Values are read and written only through the static accessors below, each taking the config
     * as its first argument; the getters throw a NullPointerException when given a null config.
     */
    public static class SdkConfig {

        public boolean enabled;
        public String secretKey;

        public String channel;

        public String appId;
        public String appKey;

        public String baseUrl;
        public String region;

        public String customId;

        public String deviceInfo;
        public Context context;

        public SdkConfig() {
        }

        /**
         * Each setter returns the value it assigned, so a call can also be used as an expression.
         */
        public static boolean setEnabled(SdkConfig c, boolean enabled) {
            return c.enabled = enabled;
        }

        public static String setSecretKey(SdkConfig c, String secretKey) {
            return c.secretKey = secretKey;
        }

        public static String setChannel(SdkConfig c, String channel) {
            return c.channel = channel;
        }

        public static Context setContext(SdkConfig c, Context context) {
            return c.context = context;
        }

        public static String setDeviceInfo(SdkConfig c, String deviceInfo) {
            return c.deviceInfo = deviceInfo;
        }

        public static String setAppId(SdkConfig c, String appId) {
            return c.appId = appId;
        }

        public static String setAppKey(SdkConfig c, String appKey) {
            return c.appKey = appKey;
        }

        public static String setBaseUrl(SdkConfig c, String baseUrl) {
            return c.baseUrl = baseUrl;
        }

        public static String setRegion(SdkConfig c, String region) {
            return c.region = region;
        }

        public static String setCustomId(SdkConfig c, String customId) {
            return c.customId = customId;
        }

        public static Object setReportHandler(SdkConfig c, Object handler) {
            return handler;
        }

        public static boolean isEnabled(SdkConfig c) {
            return c.enabled;
        }

        public static Context getContext(SdkConfig c) {
            return c.context;
        }

        public static String getDeviceInfo(SdkConfig c) {
            return c.deviceInfo;
        }

        public static Object getReportHandler(SdkConfig c) {
            return null;
        }

        public static String getAppId(SdkConfig c) {
            return c.appId;
        }

        public static String getAppKey(SdkConfig c) {
            return c.appKey;
        }

        public static String getBaseUrl(SdkConfig c) {
            return c.baseUrl;
        }

        public static String getRegion(SdkConfig c) {
            return c.region;
        }

        public static String getCustomId(SdkConfig c) {
            return c.customId;
        }

        public static String getSecretKey(SdkConfig c) {
            return c.secretKey;
        }

        public static String getChannel(SdkConfig c) {
            return c.channel;
        }
    }
}
