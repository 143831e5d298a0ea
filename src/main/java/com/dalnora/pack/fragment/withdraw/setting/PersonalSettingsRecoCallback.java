package com.dalnora.pack.fragment.withdraw.setting;

import android.text.TextUtils;
import android.widget.Toast;

import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;

import org.json.JSONObject;

import common.AppContext;
import common.Logger;
import common.ToastUtil;

/**
 * The answer to the settings screen's recommendation switch (behaviors/reco_switch). The switch is
 * already flipped on the screen, so a good answer only logs; a refused one shows its message.
 */
public class PersonalSettingsRecoCallback extends SimpleCallBack<String> {

    private static final String TAG = "RecoSwitch";

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        Logger.d(TAG, "onSuccess " + response);
        try {
            JSONObject result = new JSONObject(response);
            String message = result.optString("message");
            if (result.optInt("code") != 1 && !TextUtils.isEmpty(message)) {
                ToastUtil.show(AppContext.getContext(), message, Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            Logger.logError(TAG, e);
        }
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        Logger.d(TAG, "onError " + e.getMessage());
    }
}
