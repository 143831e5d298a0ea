/*
 * Posts the scroll-message request with no parameters and reads the reply as text. Only a reply
 * whose code is 1 is mapped by Gson into ScrollEntry, and its money list goes to the callback.
 * Other codes and network errors are only logged. The callback has no failure method, so a caller
 * that waits for data hears nothing when loading fails.
 */
package com.dalnora.pack.utils;

import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.dalnora.pack.lottery.ScrollEntry;

import java.util.List;

import org.json.JSONObject;

import common.Logger;

/**
 * Loads the "X withdrew Y yuan" entries (behaviors/scroll_msg) for the withdraw ticker of the
 * theater tab.
 */
public class MoneyListLoader {

    private static final String TAG = "MoneyListLoader";

    /**
     * Calls back with the entries on a reply with code 1; otherwise only logs.
     */
    public static void load(MoneyListCallback callback) {
        RetrofitHttpManager.post("http://api.example/behaviors/scroll_msg")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        Logger.d(TAG, "load onError " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        try {
                            // The reply is parsed twice: once with JSONObject, only to check the
                            // code, and then whole by Gson into the entry type.
                            if (new JSONObject(response).optInt("code") == 1) {
                                ScrollEntry entry = GsonUtils.getGson().fromJson(response, ScrollEntry.class);
                                // Any exception thrown while mapping or reading the entry ends in
                                // the catch below, and then the callback is not called.
                                callback.onSuccess(entry.getData().getMoney_list());
                            }
                        } catch (Exception e) {
                            Logger.logError(TAG, e);
                        }
                    }
                });
    }

    public interface MoneyListCallback {
        void onSuccess(List<ScrollEntry.DataDTO.MoneyListDTO> moneyListBeans);
    }
}
