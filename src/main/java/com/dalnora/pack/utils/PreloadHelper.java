package com.dalnora.pack.utils;

import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import common.Logger;

import config.AppConfig;

/**
 * When the next episode starts, reports the one played before it (video/play_end_report) and hands
 * the reply's count of episodes the user has watched to the caller, which guides new users to the
 * withdraw target while the count is small.
 */
public class PreloadHelper {

    private static final String TAG = "PreloadHelper";
    /**
     * Only the latest caller is answered, and none after {@link #release()}.
     */
    private static StringCallback pendingCallback;

    /**
     * @param previous the play data of the previous episode ("drama_id", "index"), or null on the
     *                 first play, when nothing is reported
     * @param fromHome true for the home feed, false for the player page
     * @param callback gets the watched count as text, on a reply with code 1
     */
    public static void preload(Map<String, Object> previous, boolean fromHome, StringCallback callback) {
        if (previous == null) {
            return;
        }
        pendingCallback = callback;
        Map<String, Object> map = new HashMap<>();
        map.put("skit_id", String.valueOf(previous.get("drama_id")));
        map.put("index", Integer.parseInt(String.valueOf(previous.get("index"))));
        map.put("from", fromHome ? "home" : "video");
        String json = new Gson().toJson(map);
        String businessData = AppConfig.encryptEnabled ? AesUtils.encrypt(json) : json;
        RetrofitHttpManager.post("http://api.example/video/play_end_report")
                .params("business_data", businessData)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        Logger.d(TAG, "preload onError " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        Logger.d(TAG, "preload onSuccess " + response);
                        try {
                            JSONObject result = new JSONObject(response);
                            if (result.optInt("code") == 1 && pendingCallback == callback) {
                                callback.onResult(result.getJSONObject("data").optString("video_count"));
                            }
                        } catch (Exception e) {
                            Logger.logError(TAG, e);
                        }
                    }
                });
    }

    public static void release() {
        pendingCallback = null;
    }
}
