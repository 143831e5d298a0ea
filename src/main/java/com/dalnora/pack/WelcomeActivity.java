/*
 * Splash screen that decides when and how the app enters HomeActivity. On first launch a privacy
 * dialog is shown; accepting it starts analytics, replays cached tracker events and runs app init,
 * then isNext requests config with a 5 s timeout and next() schedules the jump. On later launches
 * the AppConfig status callback leads to initData, which shows a splash ad guarded by a 5 s
 * fallback message on mAdHandler. Every path ends in startHomeActivity, which checks ban, network
 * and login state, and uses canJump to hold the launch until the activity is resumed.
 */
package com.dalnora.pack;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.appbox.baseutils.AppInitManager;
import com.appbox.retrofithttp.CookieUtils;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.dialog.BaseDialog;
import com.dalnora.pack.utils.StatusBarUtils;
import com.dalnora.pack.utils.UrlUtil;
import com.lannevel.adx.sdk.AdTool;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.galteno.zmjc.databinding.SplashActivityBinding;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.dialog.DialogHelper;
import app.login.UserSession;

import network.NetworkUtils;

import common.Logger;
import common.BackgroundTaskRunner;
import common.PrefsStore;

import event.LoginEvent;

import config.AppConfig;

import analytics.Analytics;

import ad.AdManager;
import ad.WeakRefHandler;

public class WelcomeActivity extends AppBaseActivity implements WeakRefHandler.HandlerCallback {

    /**
     * onResume also reads this flag, so the 5 s fallback is re-armed only while no ad has shown or
     * failed.
     */
    private boolean isLoadAdFinish = false; //广告是否已经加载 防止加载太慢跳转两次
    /**
     * Set only in initData; with isLoadAdFinish it tells onResume whether to re-send the fallback
     * message that onPause removed.
     */
    private boolean isAdTimerStarted = false;
    /**
     * Carries only MSG_GO_MAIN, which reaches handleMsg through the HandlerCallback this class
     * implements.
     */
    private final WeakRefHandler mAdHandler = new WeakRefHandler(this);


    /**
     * False while paused; startHomeActivity launches only when it is true and otherwise sets it
     * true, so a call made while paused is retried by onResume.
     */
    public boolean canJump = false;
    private SplashActivityBinding binding;
    private final static String TAG = "WelcomeActivityTag";
    private final static int MSG_GO_MAIN = 1;
    /**
     * Main-looper handler for the delayed steps: init fallback, config timeout, ad start and
     * skip-splash delay; onDestroy clears all of them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set when the oaidRunnable path has run isNext, so a later init callback returns early and
     * isNext is not started a second time from that callback.
     */
    private boolean isInit = false;
    private BaseDialog infoProtectedDialog;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.d(TAG, "onCreate");
        // 已有任务栈时从桌面再次启动，直接关闭
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                // Only a launcher MAIN intent is dropped here; any other intent still goes through
                // the splash flow when the task already has activities.
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }

        StatusBarUtils.setStatusBarColor(Color.parseColor("#CC000000"));
        EventBus.getDefault().register(this);
        HashMap<String, String> params = new HashMap<>();
        // Milliseconds since the application recorded its start time.
        params.put("duration", "" + (System.currentTimeMillis() - BaseApplication.appStartTime));
        Analytics.trackEvent("b_welcome_oncreate", params);

        binding = SplashActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initLauncher();
    }

    @Override
    public void handleMsg(Message msg) {
        // Fires 5 s after the ad timer is armed; if no ad has shown or failed by then, the user is
        // sent on without the ad.
        if (msg.what == MSG_GO_MAIN) {
            Logger.d(TAG, " isLoadAdFinish " + isLoadAdFinish);
            if (!isLoadAdFinish) {
                Logger.d(TAG, "jump to plugin main activity");
                startHomeActivity();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clearing both handlers keeps any pending delayed step from calling startHomeActivity
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        mAdHandler.removeCallbacksAndMessages(null);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        // Type 1 means login succeeded, so entry is retried; type 2 re-shows the login dialog only
        // while the user is still logged out.
        switch (event.type) {
            case 1: {
                Analytics.trackEvent("u_loading_login_success", null);
                startHomeActivity();
            }
            break;
            case 2: {
                if (!UserSession.getInstance().isUserLogin()) {
                    DialogHelper.showWxLoginFullDialog(this, false);
                }
            }
            break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        canJump = false;
        // The fallback is cancelled here and re-sent by onResume with a fresh 5 s delay, so time
        // spent in the background does not count.
        mAdHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: startHomeActivity ran while paused and set canJump true; onResume then sees
        // true and calls it again, which now launches HomeActivity.
        if (canJump) {
            startHomeActivity();
        }
        canJump = true;
        if (isAdTimerStarted && !isLoadAdFinish) {
            mAdHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, 5 * 1000);
        }
    }

    private void initLauncher() {
        handleUserAgreement();
    }

    private void handleUserAgreement() {
        // Defaults to true, so a fresh install shows the dialog; it is written false only after
        // the dialog is dismissed without the exit action.
        boolean agree = PrefsStore.getBoolean("is_first_enter", true);
        if (agree) {
            Analytics.trackEvent("b_first_show_agreement", new HashMap<>());
            // One-element array lets the exit lambda mark the exit; the dismiss listener must
            // check it because the exit action also dismisses the dialog, which would otherwise
            // count as acceptance.
            final boolean[] isExited = {false};
            infoProtectedDialog = DialogHelper.showPrivacyDialog(this, () -> {
                isExited[0] = true;
                if (infoProtectedDialog != null) {
                    infoProtectedDialog.dismiss();
                }
                WelcomeActivity.this.finish();
            });
            infoProtectedDialog.setOnDismissListener(dialogInterface -> {
                Logger.d(TAG, "infoProtectedDialog onDismiss");
                if (!isExited[0]) {
                    Logger.d(TAG, "infoProtectedDialog onDismiss1");
                    PrefsStore.putBoolean("is_first_enter", false);
                    Analytics.init();
                    setTracker();
                    CookieUtils.init();
                    // The init callback and oaidRunnable, posted 1200 ms later, race to call
                    // isNext; the callback removes oaidRunnable if it has not yet run.
                    AppInitManager.getInstance().init(true, () -> {
                        if (isInit) {
                            return;
                        }
                        handler.removeCallbacks(oaidRunnable);
                        isNext();
                    }, 2);
                    handler.postDelayed(oaidRunnable, 1200);
                    // Ad preload and user info logging are skipped when HomeActivity has already
                    // initialised ads.
                    if(!HomeActivity.isAdInit){
                        AdManager.getInstance().preload();
                        UserSession.getInstance().logUserInfo();
                    }
                }
            });
            // Returning true consumes non-repeating back key events, so the back key cannot close
            // the dialog and be taken as acceptance.
            infoProtectedDialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0);
            Analytics.trackEvent("b_provicy_show", new HashMap<>());
            infoProtectedDialog.show();
        } else {
            // Returning user: initData runs once AppConfig reports status; isBanned is not read
            // here because startHomeActivity checks AppConfig.isBanned itself.
            AppConfig.addStatusCallback(new AppConfig.AppStatusCallback() {
                @Override
                public void onStatusReady(boolean isBanned) {
                    initData();
                }
            });
            // The key_watch_rule flag is read once into isDebugMode and then reset, so it only
            // affects this launch.
            BaseApplication.isDebugMode = PrefsStore.getBoolean("key_watch_rule", false);
            if (BaseApplication.isDebugMode) {
                PrefsStore.putBoolean("key_watch_rule", false);
            }
            AppInitManager.getInstance().init(false, null, 3);
        }
    }

    private void initData() {
        Logger.d(TAG, "initData");
        // Also reached from the no-network retry path, where a privacy dialog may still be held.
        if (infoProtectedDialog != null) {
            infoProtectedDialog.dismiss();
        }

        HashMap<String, String> params;
        // When the splash is skipped the user goes straight on after 1 s, and no ad timer is
        // armed.
        if (AppConfig.shouldSkipSplash()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startHomeActivity();
                }
            }, 1000);
            return;
        }

        //5s内开屏广告未展示或未出错，则直接跳转
        long startTime = System.currentTimeMillis() - BaseApplication.appStartTime;
        params = new HashMap<>();
        params.put("duration", "" + startTime);
        params.put("wait_time", "" + startTime);
        Analytics.trackEvent("b_splash_ad_start", params);
        // Example: the fallback is armed for 5000 ms and the ad request starts 1200 ms later; if
        // onAdShow comes before 5000 ms the fallback is removed and the ad's own skip, time-over
        // or finish callbacks do the jump.
        isAdTimerStarted = true;
        mAdHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, 5 * 1000);
        handler.postDelayed(() -> {
            // Without an ad tool the case is handled like an ad error: fallback removed, flag set,
            // immediate jump.
            if (AdTool.getAdTool() == null) {
                Analytics.trackEvent("b_splash_ad_error", null);
                mAdHandler.removeCallbacksAndMessages(null);
                isLoadAdFinish = true;
                startHomeActivity();
                return;
            }
            AdManager.getInstance().showSplashAd(binding.rootView, new AdManager.SplashAdListener() {
                @Override
                public void onAdShow() {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("duration", "" + (System.currentTimeMillis() - BaseApplication.appStartTime));
                    // wait_time here is the time from the ad timer start to the ad showing.
                    params.put("wait_time", "" + (System.currentTimeMillis() - BaseApplication.appStartTime - startTime));
                    Analytics.trackEvent("b_splash_ad_show", params);
                    mAdHandler.removeCallbacksAndMessages(null);
                    isLoadAdFinish = true;
                }

                @Override
                public void onAdSkip() {
                    Logger.d(TAG, "onAdSkip");
                    startHomeActivity();
                }

                @Override
                public void onAdTimeOver() {
                    Logger.d(TAG, "onAdTimeOver");
                    startHomeActivity();
                }

                @Override
                public void onError() {
                    Logger.d(TAG, "onError");
                    mAdHandler.removeCallbacksAndMessages(null);
                    isLoadAdFinish = true;
                    startHomeActivity();
                }

                @Override
                public void onAdFinish() {
                    Logger.d(TAG, "onAdFinish");
                    startHomeActivity();
                }
            });
        }, 1200);
    }

    /**
     * Fallback for when the init callback is slow: after 1200 ms it schedules isNext through
     * AppInitManager and marks isInit.
     */
    private Runnable oaidRunnable = () -> AppInitManager.getInstance().schedule(() -> {
        isInit = true;
        isNext();
    }, 12);


    /**
     * The config response and fanzuobiRunnable, posted 5000 ms later, race; a response first
     * removes the timeout, while a timeout first sets isTimeOut so the late response is ignored
     * and next() runs once.
     */
    private void isNext() {
        AppInitManager.getInstance().cancel();
        final long startTime = System.currentTimeMillis();
        Analytics.trackEvent("b_start_load_fan", null);
        ((BaseApplication) getApplication()).requestConfig(config -> {
            if (isTimeOut) {
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("time", "" + (System.currentTimeMillis() - startTime));
            Analytics.trackEvent("b_load_fan_normal", params);
            handler.removeCallbacks(fanzuobiRunnable);
            next();
        });
        handler.postDelayed(fanzuobiRunnable, 5000);
    }

    /**
     * Set only by fanzuobiRunnable; read by the config callback in isNext.
     */
    boolean isTimeOut = false;

    private void next() {
        // The jump waits for AppConfig status and then a further 1500 ms, so ban and reviewing
        // state are set before startHomeActivity reads them.
        AppConfig.addStatusCallback(new AppConfig.AppStatusCallback() {
            @Override
            public void onStatusReady(boolean isBanned) {
                handler.postDelayed(() -> startHomeActivity(), 1500);
            }
        });
        ((BaseApplication) getApplication()).initBugly(true);
        initMQ();
        // As on the returning-user path, the flag is one-shot; here config is also reloaded when
        // it was set.
        BaseApplication.isDebugMode = PrefsStore.getBoolean("key_watch_rule", false);
        if (BaseApplication.isDebugMode) {
            AppConfig.reloadConfig();
            PrefsStore.putBoolean("key_watch_rule", false);
        }
    }


    private final Runnable fanzuobiRunnable = new Runnable() {
        @Override
        public void run() {
            Analytics.trackEvent("b_load_fan_timeout", null);
            isTimeOut = true;
            next();
        }
    };


    private void setTracker() {
        // Runs on a background thread: each array element is parsed as its own JSON string, null
        // objects are skipped, missing params become an empty map, and the cache is cleared
        // afterwards even when it was empty.
        BackgroundTaskRunner.createThread("tracker_cache", new Runnable() {
            @Override
            public void run() {
                String jsonStr = PrefsStore.getString("key_tracker_cache", "");
                if (!TextUtils.isEmpty(jsonStr)) {
                    JSONArray array = JSON.parseArray(jsonStr);
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject jsonObject = JSON.parseObject(array.getString(i));
                        if (jsonObject == null) {
                            continue;
                        }
                        String event = jsonObject.getString("event_name");
                        Map<String, String> map = JSON.parseObject(jsonObject.getString("params"), Map.class);
                        if (map == null) {
                            map = new HashMap<>();
                        }
                        Logger.d("saveString", event + "  " + map.toString());
                        Analytics.trackEvent(event, map);
                    }
                }
                //清空数据
                PrefsStore.putString("key_tracker_cache", "");
            }
        }).start();

    }

    private void initMQ() {
        // Both callbacks are empty, so the result of this init does not affect the splash flow.
        MQConfig.init(BaseApplication.getAppContext(), UrlUtil.getAppSecret(), new OnInitCallback() {
            @Override
            public void onSuccess(String clientId) {
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }


    /**
     * Checks in order: ban shows a dialog and stops; no network shows a dialog whose callback
     * restarts handleUserAgreement; a logged-out user gets a tourist login when reviewing is 1,
     * otherwise the login dialog, whose LoginEvent of type 1 calls back in here.
     */
    private void startHomeActivity() {
        if (AppConfig.isBanned) {
            DialogHelper.showBanDialog(this);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(this)) {
            DialogHelper.showNoNetDialog(WelcomeActivity.this, dialog -> {
                handleUserAgreement();
            });
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("reviewing", AppConfig.reviewing + "");
        Analytics.trackEvent("b_come_in_show", params);
        Logger.d(TAG, AppConfig.reviewing + " >>>AccountUtils.instance().isUserLogin() " + UserSession.getInstance().isUserLogin());
        if (!UserSession.getInstance().isUserLogin()) {
            if (AppConfig.reviewing == 1) {
                UserSession.getInstance().loginAsTourist();
            } else {
                DialogHelper.showWxLoginFullDialog(this, false);
            }
        } else {
            Logger.d(TAG, "canJump " + canJump);
            if (canJump) {
                // After 200 ms it opens HomeActivity at once if the user info request is done,
                // otherwise only after updateUserInfo returns; either way this activity finishes.
                binding.getRoot().postDelayed(() -> {
                    if (UserSession.getInstance().requestDone) {
                        Intent intent = new Intent(WelcomeActivity.this, HomeActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        UserSession.getInstance().updateUserInfo(obj -> {
                            Intent intent = new Intent(WelcomeActivity.this, HomeActivity.class);
                            startActivity(intent);
                            finish();
                        });
                    }

                }, 200);
            } else {
                canJump = true;
            }

        }
    }

    @Override
    public String getPageId() {
        // Page id used by the base activity for this screen.
        return "p_splash";
    }
}
