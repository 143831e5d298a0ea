package com.dalnora.pack.utils;

import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;

import common.Logger;

/**
 * Tells the backend that the user unlocked episodes in the player (video/unlock_report).
 */
public class UnlockReporter {

    private static final String TAG = "UnlockReporter";

    public static void report() {
        RetrofitHttpManager.post("http://api.example/video/unlock_report")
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
}
