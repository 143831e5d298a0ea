package com.lannevel.adx.sdk.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appbox.retrofithttp.RetrofitHttpManager;
import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.tracker.report.util.SharedPreferencesHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import http.AdHttpCall;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;

/**
 * The ADX's HTTP services, on the ADX host {@link #BASE_URL} (like every host of the app, sent to
 * the replacement server by the HTTP library's local-server rule). Callbacks run on the main
 * thread.
 */
public final class HttpHelper {
    public static final String BASE_URL = "http://adx.example/";

    private static volatile HttpHelper instance;
    private final Retrofit retrofit;
    private final Map<String, Object> services = new HashMap<>();

    private HttpHelper() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    return chain.proceed(request.newBuilder().url(RetrofitHttpManager.redirect(request.url())).build());
                })
                .build();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Executor mainExecutor = mainHandler::post;
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .callbackExecutor(mainExecutor)
                .addCallAdapterFactory(AdHttpCall.FACTORY)
                .build();
    }

    public static HttpHelper getInstance() {
        if (instance == null) {
            synchronized (HttpHelper.class) {
                if (instance == null) {
                    instance = new HttpHelper();
                }
            }
        }
        return instance;
    }

    /**
     * "adConfig" is {@link AdInterface}, "adCtest" {@link CtestInterface}; other names give null.
     */
    public synchronized Object getHttpInterface(String name) {
        Object service = services.get(name);
        if (service == null) {
            if ("adConfig".equals(name)) {
                service = retrofit.create(AdInterface.class);
            } else if ("adCtest".equals(name)) {
                service = retrofit.create(CtestInterface.class);
            } else {
                return null;
            }
            services.put(name, service);
        }
        return service;
    }

    /**
     * JSON body of an ad request: the slot, whether it is a waterfall request, where it comes from
     * (type: 0 feed, 2 splash, 3 reward/draw), the process, the dsp, and the app, device and user.
     */
    public static String generateRequestBody(long slotId, int isWf, int type, boolean isReward, int process, String source) {
        JSONObject body = new JSONObject();
        try {
            Context context = AdTool.getAdTool().getContext();
            body.put("slot_id", slotId);
            body.put("is_wf", isWf);
            body.put("req_from", type);
            body.put("is_reward", isReward ? 1 : 0);
            body.put("is_plugin", process);
            body.put("dsp", source);
            body.put("pkg", GlobalConfig.getPackName(context));
            body.put("device_id", GlobalConfig.getDeviceId(context));
            body.put("oaid", GlobalConfig.getOAID());
            body.put("user_info", SharedPreferencesHelper.getInstance(context).getString("liquid_user_info"));
            body.put("ts", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body.toString();
    }
}
