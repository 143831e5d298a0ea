/*
 * Sends a withdraw request for one tier and hands the paid amount to a callback. The tier id is
 * wrapped as {"id":...}, encrypted when AppConfig.encryptEnabled is set and posted as
 * business_data. The reply's code field chooses between calling the callback and showing a toast.
 * Network errors and unparsable replies are only logged, so in those cases the callback is never
 * called and the user sees nothing.
 */
package com.dalnora.pack.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import common.AppContext;
import common.Logger;
import common.ToastUtil;

import config.AppConfig;

/**
 * Asks the backend to pay out a withdraw tier to WeChat (behaviors/extract_cash).
 */
public class WithdrawRequester {

    private static final String TAG = "WithdrawRequester";

    /**
     * On a reply with code 1 the callback gets the amount paid; otherwise the reply's message is
     * shown.
     *
     * @param tierId the id of the withdraw tier
     */
    public static void requestWithdraw(String tierId, WithdrawCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", tierId);
        String json = new Gson().toJson(map);
        String businessData = AppConfig.encryptEnabled ? AesUtils.encrypt(json) : json;
        RetrofitHttpManager.post("http://api-server.example/behaviors/extract_cash")
                .params("business_data", businessData)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // The callback is not called here, so a caller waiting for onSuccess gets
                        // no word of the failure.
                        Logger.d(TAG, "requestWithdraw onError " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        Logger.d(TAG, "requestWithdraw onSuccess " + response);
                        try {
                            JSONObject result = new JSONObject(response);
                            // optInt gives 0 when code is missing or not a number, so such replies
                            // take the message branch.
                            if (result.optInt("code") == 1) {
                                // getJSONObject throws when data is absent, and that is caught
                                // below. optString gives "" when money is absent, so the callback
                                // can receive an empty string.
                                callback.onSuccess(result.getJSONObject("data").optString("money"));
                            } else {
                                String message = result.optString("message");
                                // An empty or missing message shows no toast, and the failure is
                                // silent.
                                if (!TextUtils.isEmpty(message)) {
                                    ToastUtil.show(AppContext.getContext(), message, Toast.LENGTH_SHORT);
                                }
                            }
                        } catch (Exception e) {
                            // Malformed JSON ends here: it is logged and the callback is not
                            // called.
                            Logger.logError(TAG, e);
                        }
                    }
                });
    }

    /**
     * It is called on the main reply path only, with the money value as the server's text.
     */
    public interface WithdrawCallback {
        /**
         * @param money the amount paid, in yuan
         */
        void onSuccess(String money);
    }
}
