package com.dalnora.pack.utils;

import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import common.Logger;

import config.AppConfig;

/**
 * Reports which skits were shown to the user (video/exposure_report). A skit is reported once per
 * visit of the page that shows it, however often its row is bound; {@link #stop()} ends the visit.
 */
public class PlaybackRecorder {

    private static final String TAG = "PlaybackRecorder";
    private static final Set<String> reported = new HashSet<>();

    /**
     * @param reportType where the skit was shown, e.g. "report_type_home"
     */
    public static void report(String tvId, String title, String reportType) {
        if (!reported.add(reportType + ":" + tvId)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tv_id", tvId);
        map.put("title", title);
        map.put("report_type", reportType);
        String json = new Gson().toJson(map);
        String businessData = AppConfig.encryptEnabled ? AesUtils.encrypt(json) : json;
        RetrofitHttpManager.post("http://api.example/video/exposure_report")
                .params("business_data", businessData)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        Logger.d(TAG, "report onError " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        Logger.d(TAG, "report onSuccess " + response);
                    }
                });
    }

    /**
     * The page was left: skits shown on the next visit are reported again.
     */
    public static void stop() {
        reported.clear();
    }
}
