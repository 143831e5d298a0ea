package com.dalnora.pack.utils;

import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import config.AppConfig;

/**
 * The lottery draw: the backend picks the prize of a task's draw and pays it.
 */
public class LotteryUtils {

    public interface LotteryCallback {
        /**
         * @param prize_id  the prize drawn (a {@code LotteryInfoEntity} id)
         * @param money     the cash paid, for cash prizes
         * @param type      the prize kind: 0 cash, 1 no bottom ads, 2 no interstitial ads
         * @param money_str the amount as shown
         */
        void onSuccess(String prize_id, double money, int type, String money_str);

        void onError(String msg);
    }

    /**
     * Draws for the task {@code taskId} of kind {@code taskType}; a failed request or a refused draw
     * ends in {@code onError} with the server's message (empty when there is none).
     */
    public static void draw(String taskId, String taskType, LotteryCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("task_id", taskId);
        params.put("task_type", taskType);
        String data = new Gson().toJson(params);
        if (AppConfig.encryptEnabled) {
            data = AesUtils.encrypt(data);
        }
        RetrofitHttpManager.post("http://api.example/behaviors/lottery_draw")
                .params("business_data", data)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject json;
                        try {
                            json = new JSONObject(response);
                        } catch (Exception e) {
                            callback.onError("");
                            return;
                        }
                        JSONObject prize = json.optJSONObject("data");
                        if (json.optInt("code") != 1 || prize == null) {
                            callback.onError(json.optString("message"));
                            return;
                        }
                        callback.onSuccess(prize.optString("prize_id"), prize.optDouble("money", 0),
                                prize.optInt("type"), prize.optString("money_str"));
                    }

                    @Override
                    public void onError(ApiException e) {
                        callback.onError(e.getMessage());
                    }
                });
    }
}
