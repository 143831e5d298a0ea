/*
 * Opens the Meiqia customer-service chat for the current user and logs how long it stays open.
 * openChat sends a start event and fills a client profile from the user session and device info.
 * It then starts the chat screen from the top activity of the app's stack. A callback registered
 * on the SDK's global config logs the duration and closes the chat service when that screen is
 * destroyed.
 */
package com.dalnora.pack.utils;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import analytics.Analytics;
import app.http.DeviceInfo;
import app.login.UserSession;
import common.ActivityStack;
import common.AppContext;

import com.meiqia.core.MQManager;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.meiqia.meiqiasdk.callback.MQActivityLifecycleCallback;
import com.meiqia.meiqiasdk.imageloader.MQGlideImageLoader4;
import com.meiqia.meiqiasdk.imageloader.MQImage;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import java.util.HashMap;

public class MeiqiaHelper {

    public static String appKey = UrlUtil.getAppSecret();

    /**
     * Reads the app label from its string resource. It returns null if the lookup fails, for
     * example when labelRes is 0, and the profile comment then starts with "null".
     */
    public static String getAppName() {
        synchronized (MeiqiaHelper.class) {
            try {
                PackageManager packageManager = AppContext.getContext().getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(AppContext.getContext().getPackageName(), 0);
                int labelRes = packageInfo.applicationInfo.labelRes;
                return AppContext.getContext().getResources().getString(labelRes);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public static void openChat(String source) {

        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("type", "1");
        Analytics.trackEvent("use_mq_time", paramsMap);
        MQImage.setImageLoader(new MQGlideImageLoader4());

        HashMap<String, String> info = new HashMap<>();
        info.put("name", UserSession.getInstance().getNickname());//客户昵称
        info.put("avatar", UserSession.getInstance().getAvatarUrl());//客户头像
        info.put("user_id", UserSession.getInstance().getUserId());//用户id
        info.put("device_id", DeviceInfo.getDeviceToken());//设备号
        info.put("comment", getAppName() + " " + DeviceInfo.getInstallId());//备注
        String gender = UserSession.getInstance().getGender();
        // Session values man and woman become their Chinese labels; anything else, including null,
        // becomes the unknown label.
        if ("man".equals(gender)) {
            gender = "男";
        } else if ("woman".equals(gender)) {
            gender = "女";
        } else {
            gender = "未知";
        }
        info.put("gender", gender);//性别

        // The device token is used both as the customized id and as device_id.
        String customizedId = DeviceInfo.getDeviceToken();
        Intent intent = new MQIntentBuilder(ActivityStack.getInstance().getTopActivity())
                .setCustomizedId(customizedId)
                .setClientInfo(info)
                .updateClientInfo(info)
                .build();
        ActivityStack.getInstance().getTopActivity().startActivity(intent);

        long startTime = System.currentTimeMillis();

        // This callback is global to the SDK config, so each openChat call replaces the previous
        // one, and durations are measured from the most recent call.
        MQConfig.setActivityLifecycleCallback(new MQActivityLifecycleCallback() {
            @Override
            public void onActivityCreated(MQConversationActivity activity, Bundle savedInstanceState) {
                Analytics.trackEvent("use_mq_on_create", null);
            }

            @Override
            public void onActivityStarted(MQConversationActivity activity) {

            }

            @Override
            public void onActivityResumed(MQConversationActivity activity) {

            }

            @Override
            public void onActivityPaused(MQConversationActivity activity) {

            }

            @Override
            public void onActivityStopped(MQConversationActivity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(MQConversationActivity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(MQConversationActivity activity) {
                long stopTime = System.currentTimeMillis();
                // Duration in milliseconds: opened at 10,000 and destroyed at 70,000 logs "60000"
                // under type 0, which pairs with the type 1 start event.
                long timeLong = stopTime - startTime;
                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("duration", String.valueOf(timeLong));
                paramsMap.put("type", "0");
                Analytics.trackEvent("use_mq_time", paramsMap);
                MQManager.getInstance(activity).closeMeiqiaService();
                Analytics.trackEvent("use_mq_on_destroy", null);
            }
        });
    }


}
