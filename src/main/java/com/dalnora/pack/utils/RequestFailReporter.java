/*
 * Reports that a skit failed to load and returns nothing to the caller. It puts the skit id into a
 * one-key map, writes it as JSON and encrypts it when AppConfig.encryptEnabled is set. It then
 * posts it as the business_data form field, and both callbacks only log.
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
 * Tells the backend that the drama player could not load a skit (video/request_fail_report).
 */
public class RequestFailReporter {

    private static final String TAG = "RequestFailReporter";

    public static void report(String dramaId) {
        Map<String, Object> map = new HashMap<>();
        map.put("skit_id", dramaId);
        // With dramaId "42" this gives {"skit_id":"42"}.
        String json = new Gson().toJson(map);
        // The flag is read on each call, so a change to the setting applies to the next report.
        String businessData = AppConfig.encryptEnabled ? AesUtils.encrypt(json) : json;
        RetrofitHttpManager.post("http://api.example/video/request_fail_report")
                .params("business_data", businessData)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // A failed report is logged here and not retried.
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
