/*
 * Copies the caller's parameters, adds the plan key, and serialises them to JSON. The JSON is
 * encrypted when AppConfig.encryptEnabled is set and posted as business_data to create the order.
 * A reply with code 1 and a data object becomes a WeChat PayReq, which WxApi hands to WeChat. This
 * method never learns the payment's outcome.
 */
package com.dalnora.pack.utils;

import android.app.Activity;
import android.widget.Toast;

import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import common.Logger;
import common.ToastUtil;
import config.AppConfig;

/**
 * Buys a VIP plan with WeChat Pay: the backend makes the order of the plan, WeChat takes the payment.
 */
public class PayUtils {

    private static final String TAG = "PayUtils";

    /**
     * Orders the plan whose {@code key} is {@code type}; {@code params} go with the order (e.g.
     * {@code from_type}). A refused order shows the server's message.
     */
    public static void pay(Activity activity, String type, Map<String, String> params) {
        // The copy leaves the caller's map unchanged, and putting "key" afterwards overrides any
        // "key" the caller passed; e.g. {from_type=a} with type "m" becomes {from_type=a, key=m}.
        HashMap<String, String> order = new HashMap<>(params);
        order.put("key", type);
        String data = new Gson().toJson(order);
        if (AppConfig.encryptEnabled) {
            data = AesUtils.encrypt(data);
        }
        RetrofitHttpManager.post("http://api.example/recharge/create_order")
                .params("business_data", data)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject json = new JSONObject(response);
                            JSONObject pay = json.optJSONObject("data");
                            // A missing data object counts as a refusal, so the toast shows the
                            // server's message, which is empty when the reply has none.
                            if (json.optInt("code") != 1 || pay == null) {
                                ToastUtil.show(activity, json.optString("message"), Toast.LENGTH_SHORT);
                                return;
                            }
                            // Each order field is read with optString, so a field missing from the
                            // reply reaches WeChat as an empty string.
                            PayReq req = new PayReq();
                            req.appId = pay.optString("appid");
                            req.partnerId = pay.optString("partnerid");
                            req.prepayId = pay.optString("prepayid");
                            req.packageValue = pay.optString("package");
                            req.nonceStr = pay.optString("noncestr");
                            req.timeStamp = pay.optString("timestamp");
                            req.sign = pay.optString("sign");
                            // When sendReq returns false, the hint to install WeChat is shown, and
                            // no other attempt is made.
                            if (!new WxApi(activity).getApi().sendReq(req)) {
                                ToastUtil.show(activity, "请先安装微信", Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            // A reply that is not valid JSON is only logged, so the user sees no
                            // message.
                            Logger.e(TAG, "order reply: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.show(activity, e.getMessage(), Toast.LENGTH_SHORT);
                    }
                });
    }
}
