/*
 * Base activity that sets a dark-font status bar, reads caller and extra-info extras from the
 * launching intent, and reports page enter and leave analytics around each resume and pause.
 * Subclasses supply the page id and optional fixed report params, which are read once in onCreate
 * and copied into a fresh map for every enter and leave so the putExtraInfo hook can add values
 * for that one report. setFrom packs a map into an intent as a JSON array, and getExtraInfo
 * unpacks it in the started activity. It also forwards touches to the ad SDK once ads are
 * initialised and handles the phone-state permission request code.
 */
package com.dalnora.pack.base;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import core.lib.anti.AntiBaseActivity;

import com.dalnora.pack.HomeActivity;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.ActivityStack;
import common.Logger;
import common.PrefsStore;

import analytics.Analytics;
import analytics.AnalyticsSession;

import annotation.DeniedPermission;
import annotation.GrantedPermission;
import annotation.NeverAskPermission;

import permission.PermissionHelper;
import permission.PermissionResultDispatcher;

import app.login.UserSession;

import app.tracking.SdkManager;

/**
 * Activity的基类
 *
 */
public abstract class AppBaseActivity extends AntiBaseActivity {
    public static final String key_from = "key_from";
    public static final String key_extra_info = "key_extra_info";
    /**
     * In this class it is read only for the leavePage log line; setFrom and getExtraInfo use the
     * other two keys.
     */
    public static final String key_extra_scene_info = "local_click_from";
    /**
     * Static, so it holds the class name of whichever subclass instance last reached onResume.
     */
    public static String currentActivityName = "";
    public static final int PHONESTATUS_PERMISSION_REQUEST_CODE = 4113;

    /**
     * mFrom and extraInfo become null rather than "" when the intent lacks the extra, because
     * getStringExtra returns null. Every reader checks them with TextUtils.isEmpty, which accepts
     * null.
     */
    public String mFrom = "";
    public String pageId = "";
    public boolean isAdx = false;
    protected boolean isFirstResume = true;
    protected boolean isOnResume = true;

    private String extraInfo = "";
    private long resumeTime = -1;
    protected HashMap<String, String> params = null;
    protected long startTime = 0L;

    /**
     * Returning null or an empty id turns off page enter and leave reporting for that activity.
     */
    public abstract String getPageId();

    /**
     * Read once in onCreate. Returning null means there are no fixed params, and each report then
     * starts from an empty map.
     */
    public HashMap<String, String> getReportParams() {
        return null;
    }

    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log("onCreate  setStatusBar start-------------");
        initImmersionBar();
        Logger.log("onCreate  setStatusBar end-------------");
        if (getIntent() != null) {
            extraInfo = getIntent().getStringExtra(key_extra_info);
            mFrom = getIntent().getStringExtra(key_from);
        }
        // UserSession registration and auto-login are skipped while the is_first_enter preference
        // is true or unset. onDestroy checks the same preference so that the removal matches the
        // earlier add.
        if (!PrefsStore.getBoolean("is_first_enter", true)) {
            UserSession.getInstance().addActivity(this);
            UserSession.getInstance().tryAutoLogin(0);
        }
        // These run after super.onCreate, so a subclass field assigned only after its own call to
        // super.onCreate is not yet set when getPageId or getReportParams reads it.
        pageId = getPageId();
        params = getReportParams();

    }

    /**
     * Hook called with true just before an enter report and with false just before a leave report.
     * It receives a fresh copy of the params, so what it adds affects only that one report.
     */
    public void putExtraInfo(boolean isResume, HashMap<String, String> params) {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppBaseActivity.currentActivityName = getClass().getName();
        resumeTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(pageId)) {
            // Each resume restarts startTime inside enterPage, so the duration reported on the
            // next pause covers only the latest visible stretch.
            enterPage();
        }
        isFirstResume = false;
        isOnResume = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!TextUtils.isEmpty(pageId)) {
            leavePage();
        }
        isOnResume = false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void enterPage() {
        startTime = System.currentTimeMillis();
        Logger.d("AppBaseActivity", "enterPage:" + pageId);
        HashMap<String, String> params = new HashMap<>();
        if (this.params != null) {
            params.putAll(this.params);
        }
        putExtraInfo(true, params);
        Analytics.onPageEnter(pageId, params);
        AnalyticsSession.startSession(pageId);
        Logger.d("AppBaseActivity enterPage params", params.toString());
    }

    private void leavePage() {
        HashMap<String, String> params = new HashMap<>();
        if (this.params != null) {
            params.putAll(this.params);
        }
        putExtraInfo(false, params);
        // For example, a resume at 10000 ms and a pause at 25500 ms give 15500, which is sent as
        // the string "15500" under "duration".
        long duration = System.currentTimeMillis() - startTime;
        Logger.d("AppBaseActivity", "leavePage:" + pageId + "===duration==" + duration + "======key_extra_scene_info===" + params.get(key_extra_scene_info));
        params.put("duration", duration + "");
        Analytics.onPageLeave(pageId, params);
        AnalyticsSession.endSession(pageId, duration);
        Logger.d("AppBaseActivity leavePage params", params.toString());
    }


    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }


    /**
     * Each map entry becomes its own single-key object, so {a=1, b=2} is stored as
     * [{"a":"1"},{"b":"2"}] in the map's iteration order. key_from is written even when params is
     * null. The extra-info string is written only when at least one entry was added.
     */
    public static void setFrom(Intent intent, String from, Map<String, String> params) {
        Logger.d("setFrom", "from=" + from);
        if (intent != null) {
            intent.putExtra(key_from, from);
        }
        if (params != null) {
            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
            JSONArray result = new JSONArray();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                String key = entry.getKey();
                String value = entry.getValue();
                JSONObject object = new JSONObject();
                try {
                    object.put(key, value);
                    result.put(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (result.length() > 0) {
                Logger.d("AppBaseActivity", "setFrom from=" + from + "   result=" + result.toString());
                if (intent != null) {
                    intent.putExtra(key_extra_info, result.toString());
                }
            }
        }
    }

    /**
     * Reverses setFrom by merging the keys of every object, so a later duplicate key overwrites an
     * earlier one, and a non-empty mFrom then overwrites any "from" key. An exception during
     * parsing ends the loop but keeps the entries already read.
     */
    public Map<String, String> getExtraInfo() {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(extraInfo)) {
            try {
                JSONArray jsonArray = new JSONArray(extraInfo);
                int size = jsonArray.length();
                for (int i = 0; i < size; i++) {
                    JSONObject object = jsonArray.optJSONObject(i);
                    Iterator<String> keys = object.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        String value = object.optString(key);
                        Logger.d("AppBaseActivity", "getExtraInfo key=" + key + "   value=" + value);
                        map.put(key, value);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(mFrom)) {
            map.put("from", mFrom);
        }
        return map;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches are recorded only after HomeActivity.isAdInit is true, and each callback result
        // is reported as a "u_on_touch" event. The event goes on to super in every case, so
        // recording never consumes a touch.
        if (HomeActivity.isAdInit) {
            Logger.d("MainActivity moveCallBack", SdkManager.isCkFlag() + " ");
            SdkManager.recordTouch(ev, new SdkManager.TouchResultCallback() {
                @Override
                public void onResult(Map<String, String> moveParams) {
                    Logger.d("MainActivity moveCallBack", moveParams + "  ");
                    Analytics.onEvent(
                            "u_on_touch",
                            moveParams);
                }
            });
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!PrefsStore.getBoolean("is_first_enter", true)) {
            UserSession.getInstance().removeActivity(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the phone-state request code is forwarded. The three handlers below carry that same
        // code in their annotations.
        if (requestCode == PHONESTATUS_PERMISSION_REQUEST_CODE) {
            PermissionResultDispatcher.dispatchResult(this, requestCode, permissions, grantResults);
        }
    }

    @DeniedPermission(PHONESTATUS_PERMISSION_REQUEST_CODE)
    public void deniedPhoneStatus() {
        Logger.d("alexwu", "deniedPhoneStatus");
        ActivityStack.getInstance().pauseAll();
        PermissionHelper.requestPermission(false, new String[]{Manifest.permission.READ_PHONE_STATE});
    }

    @NeverAskPermission(PHONESTATUS_PERMISSION_REQUEST_CODE)
    public void neverAskPhoneStatus() {
        Logger.d("alexwu", "neverAskPhoneStatus");
        ActivityStack.getInstance().pauseAll();
        PermissionHelper.requestPermission(true, new String[]{Manifest.permission.READ_PHONE_STATE});
    }

    @GrantedPermission(PHONESTATUS_PERMISSION_REQUEST_CODE)
    public void grantedPhoneStatus() {
        Logger.d("alexwu", "grantedPhoneStatus");
        ActivityStack.getInstance().resumeAll();
    }
}
