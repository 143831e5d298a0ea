/*
 * Reports an unlocked episode with no result for the caller. The skit id and episode number go
 * into a map, which is written as JSON, encrypted when AppConfig.encryptEnabled is set and posted
 * as the business_data form field. The reply is only logged.
 */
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
 * Tells the backend that the user unlocked an episode of a drama in the player (video/unlock_report).
 */
public class UnlockReporter {

    private static final String TAG = "UnlockReporter";

    public static void report(String dramaId, int episode) {
        Map<String, Object> map = new HashMap<>();
        map.put("skit_id", dramaId);
        // The episode is stored as an int, so the JSON holds a number, e.g.
        // {"skit_id":"42","episode":3}; HashMap does not fix the key order.
        map.put("episode", episode);
        String json = new Gson().toJson(map);
        String businessData = AppConfig.encryptEnabled ? AesUtils.encrypt(json) : json;
        RetrofitHttpManager.post("http://api.example/video/unlock_report")
                .params("business_data", businessData)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // A failed report is only logged; nothing retries it.
                        Logger.d(TAG, "report onError " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        Logger.d(TAG, "report onSuccess " + response);
                    }
                });
    }
}
