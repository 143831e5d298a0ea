/*
 * Fetches temporary log-service credentials from a config endpoint and reports logging errors back
 * to it, keeping all state in static fields. requestSlsConfig encrypts a small JSON body and
 * enqueues it. On success it decrypts the reply, caches it, records the server clock offset and
 * token expiry, and passes the key pair and token to the callback. Failures retry with growing
 * delays on the main-thread handler, and a ten-second timeout re-sends an unanswered request.
 * retryCount and requesting bound the attempts, and checkExpiry and checkPeriodically ask
 * SlsConfigRequester for a fresh config.
 */
package app.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.sls.android.producer.LogProducerResult;
import com.g.is.AesUtils;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import common.AppContext;

/**
 * SLS 配置管理器
 * 负责配置的请求、缓存、错误上报等业务逻辑
 */
public class SlsConfigManager {

    /**
     * Set while a config request is in flight. The success, failure and timeout paths clear it.
     */
    public static boolean requesting;
    public static int retryCount;
    /**
     * Set after any response, failure included, not only when credentials arrive.
     */
    public static boolean configReceived;
    /**
     * Incremented for each request, so a timeout can tell whether it still belongs to the latest
     * one.
     */
    private static int requestSeq;

    /**
     * Token expiry in server seconds, taken from token_expire_time.
     */
    public static long tokenExpireTime;
    /**
     * Wall-clock milliseconds of the last trigger. Because it starts at 0, the first
     * checkPeriodically call fires.
     */
    public static long lastCheckTime;

    public static boolean timeOk = true;
    /**
     * Holds the attempt count under slsReq, the raw success body under slsReqS, and the failure
     * code plus message under slsReqF.
     */
    public static HashMap<String, String> requestLog = new HashMap<>();

    public interface SlsConfigCallback {
        void slsConfigCallback(String accessKeyId, String accessKeySecret, String token);
    }


    /**
     * Bound to the main looper, so retry and timeout runnables run on the main thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getHandler() {
        return mainHandler;
    }

    /**
     * Local seconds minus the server's current_time. Adding it to a server timestamp moves that
     * timestamp onto the local clock.
     */
    public static long serverTimeOffset;

    public static void checkPeriodically() {
        long now = System.currentTimeMillis();
        if (now - lastCheckTime >= TimeUnit.MINUTES.toMillis(1)) {
            lastCheckTime = now;
           SlsConfigRequester.getInstance().requestConfig();
        }
    }
    public static boolean expiredNotified;
    public static int errorCount = 0;
    public static volatile boolean reporting = false;

    public static boolean isExpired(long expireTimeSeconds) {
        // 以秒为单位比较
        return expireTimeSeconds < System.currentTimeMillis() / 1000;
    }

    public static void checkExpiry() {
        // With server time 1000, expiry 1600 and local time 1030, the offset is 30 and the
        // effective expiry is 1630.
        long effectiveExpire = tokenExpireTime + serverTimeOffset;

        if (isExpired(effectiveExpire)) {
            // Only the first expired check after a valid one sends a request. A valid check resets
            // the flag.
            if (expiredNotified) return;          // 避免重复触发
            expiredNotified = true;
            SlsConfigRequester.getInstance().requestConfig();
        } else {
            expiredNotified = false;              // 重置状态
        }
    }
    public static int getRetryCount() {
        return retryCount;
    }

    public static int setRetryCount(int count) {
        retryCount=count;
        return count;
    }
    /**
     * 请求 SLS 配置
     *
     * @param callback 配置回调
     */
    public static void requestSlsConfig(final SlsConfigCallback callback) {
        try {
            // retryCount grows before each send, so calls one to six send and the seventh returns,
            // unless a success has reset the count.
            if (retryCount > 5 || requesting) {
                return; // 已在请求中或重试超过5次，停止
            }

            requesting = true;
            retryCount++;
            final int seq = ++requestSeq;
            JSONObject req = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("sls_type", "own");
            data.put("rq_s", "app");
            // Only the encrypted inner object is sent, under the single key data.
            req.put("data", AesUtils.encrypt(data.toString()));

            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json;charset=utf-8"),
                    req.toString()
            );

            requestLog.put("slsReq", retryCount + "");

            ConfigService service = (ConfigService) ApiClient.getInstance().getService("confme");

            ApiCallback apiCallback = new ApiCallback() {
                @Override
                public void onSucceed(String result) {
                    requestLog.put("slsReqS", result);
                    try {
                        requesting = false;
                        configReceived = true;
                        JSONObject obj = new JSONObject(result);
                        // Any code other than 1 retries at once, with no delay. requesting is
                        // already cleared, so only the retry cap ends this loop.
                        int code = obj.optInt("code");
                        if (code == 1) {
                            String data = obj.optString("data");
                            String content = AesUtils.decrypt(data);

                            // 缓存配置
                            // The decrypted config is cached before it is parsed, and apply()
                            // writes it asynchronously.
                            SharedPreferences sp = AppContext.getContext().getSharedPreferences("d_data", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("report_sdk_sls_config", content);
                            editor.apply();

                            JSONObject cfg = new JSONObject(content);
                            String accessKeyId = cfg.optString("access_key_id");
                            String accessKeySecret = cfg.optString("access_key_secret");
                            String token = cfg.optString("token");
                            serverTimeOffset = System.currentTimeMillis() / 1000 - cfg.optLong("current_time");
                            tokenExpireTime = cfg.optLong("token_expire_time");

                            // 时间校验
                            if (isExpired(tokenExpireTime + serverTimeOffset)) {
                                // A token that already looks expired on arrival marks the clock as
                                // off, and reportErrorInfo sends that flag as isSystemTimeOk.
                                timeOk = false;
                            } else {
                                timeOk = true;
                            }

                            // retryCount returns to 0 only when a callback was given.
                            if (callback != null) {
                                retryCount=0;
                                callback.slsConfigCallback(accessKeyId, accessKeySecret, token);
                            }
                        } else {
                            // 请求失败，重试
                            requestSlsConfig(callback);
                        }
                    } catch (Exception e) {
                        // 解析异常，重试
                        new StringBuilder().append("重试2" + " requestSlsConfig:").append(e.getMessage());
                        // Parse or decryption errors also retry immediately, under the same cap.
                        requestSlsConfig(callback);
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    requestLog.put("slsReqF", code + msg);
                    requesting = false;
                    configReceived = true;
                    new StringBuilder().append("重试3" + " requestSlsConfig OnFailed:").append(code).append(" : ").append(msg);

                    // 指数退避，最长32秒
                    long delay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(5, getRetryCount())));
                    getHandler().postDelayed(() -> {
                        // Once retryCount reaches 5, the delayed retry is dropped.
                        if (getRetryCount() >= 5){
                            return;
                        }
                        requestSlsConfig(callback);
                    }, delay);
                }
            };
            service.getSlsConfme(body).enqueue(apiCallback);

            // 设置超时（10秒）
            getHandler().postDelayed(() -> {
                // A response clears requesting, and a newer request advances requestSeq, so a
                // stale timeout does nothing. If request 1 is retried as request 2, request 1's
                // timeout compares 1 with 2 and returns.
                if (requesting && seq == requestSeq) {
                    requesting = false;
                    requestSlsConfig(callback);
                }
            }, 10 * 1000);

        } catch (Exception exception) {
            // 捕获 JSON 解析异常或其他异常
            new StringBuilder().append("requestSlsConfig Exception:").append(exception.getMessage());
            exception.printStackTrace();
        }
    }

    /**
     * 上报错误信息
     *
     * @param result LogProducerResult
     * @param reqId  请求ID
     * @param errstr 错误信息
     */
    public static void reportErrorInfo(LogProducerResult result, String reqId, String errstr) {
        try {
            // Every call, even one that sends nothing, first lets checkPeriodically request a
            // config if a minute has passed.
            checkPeriodically();
            if (reporting) return;

            errorCount++;
            // Calls are counted until the tenth, which sets reporting and sends one report. This
            // method never clears reporting, so later calls return at the check above.
            if (errorCount < 10) return;
            reporting = true;

            JSONObject req = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("sls_type", "own");
            data.put("rq_s", "app");
            data.put("errorMessage", errstr);
            data.put("resultCode", result);
            data.put("reqId", reqId);
            data.put("error_time", System.currentTimeMillis());
            data.put("isSystemTimeOk", timeOk);

            req.put("data", AesUtils.encrypt(data.toString()));

            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json;charset=utf-8"),
                    req.toString()
            );

            ConfigService service = (ConfigService) ApiClient.getInstance().getService("confme");
            ApiCallback apiCallback = new ApiCallback() {

                @Override
                public void onFailed(int code, String msg) {
                    new StringBuilder().append("reportErrorInfo OnFailed result=").append(msg);
                }

                @Override
                public void onSucceed(String result) {
                    new StringBuilder().append("reportErrorInfo OnSucceed result=").append(result);
                }
            };
            // Both callbacks only build a string and ignore the outcome.
            service.getSlsErrorReport(body).enqueue(apiCallback);

        } catch (JSONException e) {
            // Only JSONException is handled here, so runtime exceptions reach the caller.
            e.printStackTrace();
        }
    }
}
