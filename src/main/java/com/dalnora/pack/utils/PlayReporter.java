package com.dalnora.pack.utils;

import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import common.Logger;

import config.AppConfig;

/**
 * Tells the backend that an episode started playing (video/play_report), so that it keeps the
 * watch history and the episode to resume from.
 */
public class PlayReporter {

    private static final String TAG = "PlayReporter";

    /**
     * @param dramaId  the skit's tv_id
     * @param index    the episode number, 1-based
     * @param extra    the player's play data (the feed passes it, the player null); not sent
     * @param fromHome true for the home feed, false for the player page
     * @param flag     not sent (callers pass 0)
     * @param tag      not sent (callers pass null)
     */
    public static void reportPlay(String dramaId, int index, Map<String, Object> extra, boolean fromHome,
                                  int flag, Object tag) {
        Map<String, Object> map = new HashMap<>();
        map.put("skit_id", dramaId);
        map.put("index", index);
        map.put("from", fromHome ? "home" : "video");
        String json = new Gson().toJson(map);
        String businessData = AppConfig.encryptEnabled ? AesUtils.encrypt(json) : json;
        RetrofitHttpManager.post("http://api.example/video/play_report")
                .params("business_data", businessData)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        Logger.d(TAG, "reportPlay onError " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        Logger.d(TAG, "reportPlay onSuccess " + response);
                    }
                });
    }

    public static void reportPlayStart(String dramaId, int index, Map<String, Object> extra, boolean fromHome,
                                       int flag, Object tag) {
        reportPlay(dramaId, index, extra, fromHome, flag, tag);
    }
}
