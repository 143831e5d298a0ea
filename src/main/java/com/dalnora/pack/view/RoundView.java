/*
 * A draggable round progress widget that fills from 0 to 1000 over a time set by the server, then
 * reports the finished round and passes the reward outcome to a RoundListener. startProgress
 * builds a ValueAnimator that drives the progress bar. When it ends, the end handler moves the
 * round counter on and calls onMoneyIconClick, which posts a report only when the bar reads
 * exactly 1000. Progress is kept in the "circle_progress" preference. saveProgress writes it on
 * pause and on detach, and restoreProgress and startProgress read it back, so a round carries on
 * where it stopped. The server reply may restart the round, show a reward dialog or play a
 * rewarded ad, and a successful ad reward updates the balance.
 */
package com.dalnora.pack.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.appbox.retrofithttp.request.PostRequest;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.AdViewUtil;
import com.dalnora.pack.utils.BubbleBalanceUtils;
import com.dalnora.pack.utils.DensityUtils;
import com.dalnora.pack.utils.LottieUtils;
import com.dalnora.pack.video.entity.CircleShowBean;
import com.google.gson.Gson;
import com.galteno.zmjc.databinding.RoundViewBinding;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import ad.AdManager;

import common.AppContext;
import common.Logger;
import common.PrefsStore;
import common.ToastUtil;

import config.AppConfig;

import analytics.Analytics;

import app.dispatch.MainThreadDispatcher;

import app.dialog.DialogHelper;

import app.login.UserSession;

public class RoundView extends RelativeLayout implements MainThreadDispatcher.Listener2 {

    public Context appContext;
    /**
     * Rounds per cycle, read in restoreProgress from the "time_round" parameter. It is parsed as a
     * double and truncated, so "5.0" gives 5.
     */
    public int totalCount;

    public Dialog getRewardDialog() {
        return rewardDialog;
    }

    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
    }

    public int fromPage = 0;

    public void setRewardDialog(Dialog rewardDialog) {
        this.rewardDialog = rewardDialog;
    }

    public Dialog rewardDialog;
    public RoundView.RoundListener roundListener;

    public void setRoundListener(RoundView.RoundListener roundListener) {
        this.roundListener = roundListener;
    }

    /**
     * When false, onStop leaves the animator running, onStart does not resume it, and the end of
     * the animation sends no report.
     */
    public boolean videoVisible = true;

    public void setVideoVisible(boolean videoVisible) {
        this.videoVisible = videoVisible;
    }

    /**
     * Pauses without checking videoVisible, unlike onStop.
     */
    @Override
    public void onRefresh() {
        pauseProgress();
    }

    @Override
    public void onStop() {
        if (videoVisible) {
            pauseProgress();
        }
    }

    /**
     * onLevelReached gets the level cash as a string, the adjusted finish flag and the raw extract
     * status from the report reply.
     */
    public interface RoundListener {
        void onAdRewarded();

        void onCashReward(String reward);

        void onNoCashAvailable();

        void onLevelReached(String levelCash, int extractFinished, int extract_status);
    }


    public RoundViewBinding binding;
    /**
     * Main-looper handler. hideProgress clears every pending callback and message on it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set once progress reaches 990 in a run and reset by each startProgress. onMoneyIconClick
     * uses its own local of the same name and does not read this field.
     */
    public boolean nearlyDone = false;
    public ValueAnimator animator;

    /**
     * Keeps onMoneyIconClick to one report at a time. It is cleared on each early return of that
     * method and in both network callbacks.
     */
    public boolean requesting = false;

    /**
     * This constructor registers the view for onStart, onStop and onRefresh from
     * MainThreadDispatcher. The one-argument constructor does not register, so a view built that
     * way gets no lifecycle pausing.
     */
    public RoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        appContext = context;
        MainThreadDispatcher.getInstance().addListener(this);
        initBinding();
    }

    public RoundView(Context context) {
        super(context);
        appContext = context;
        initBinding();
    }

    /**
     * Listeners are removed before cancel(), because ValueAnimator.cancel() also delivers
     * onAnimationEnd. Without the removal, cancelling would advance the counter label and fire a
     * report.
     */
    public void cancelAnimator() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    public final void initBinding() {
        // 使用 ViewBinding 加载布局
        binding = RoundViewBinding.inflate(LayoutInflater.from(appContext), this, true);

        // 设置监听器
        initListeners();
        // restoreProgress reads and writes the binding's views, so it has to run after the layout
        // is inflated.
        restoreProgress();

    }

    /**
     * Hides the static money icon and sets up both Lottie progress animations; hideProgress
     * reverses both steps.
     */
    public final void initLottie() {
        binding.moneyIv.setVisibility(GONE);
        LottieUtils.setupLottieProgress(appContext, binding.lottieProgress1);
        LottieUtils.setupLottieProgressAlt(appContext, binding.lottieProgress2);
    }

    public final void initListeners() {
    }

    public void saveProgress() {
        if (animator == null) {
            return;
        }
        // The cast holds because the animator is always built with ValueAnimator.ofInt.
        int prog = (int) animator.getAnimatedValue();
        // A finished value of 1000 is stored as 0, so the next start begins a new round. Lower
        // values are kept: pausing at 640 stores 640.
        PrefsStore.putInt("circle_progress", prog < 1000 ? (int) animator.getAnimatedValue() : 0);
    }

    public void restoreProgress() {
        int prog = PrefsStore.getInt("circle_progress", 0);
        // A saved value of 999 or more clears the preference and the bar, then puts the saved
        // value back on the bar. For 999, the bar shows 999 while the stored start point is 0.
        if (prog >= 999) {
            resetProgress();
            binding.progressBar.setProgress(prog);
        } else {
            binding.progressBar.setProgress(prog);
        }
        // A non-numeric "time_round" makes parseDouble throw here, and through initBinding that
        // throw reaches the constructor.
        totalCount = (int) Double.parseDouble(UserSession.getInstance().getParaValue("time_round"));
        int count = UserSession.getInstance().getCurrentCircleCount();
        // Label is "current/total", for example "3/5".
        binding.circleTv.setText(count + "/" + totalCount);
    }

    public void startProgress() {
        nearlyDone = false;
        cancelAnimator();
        // Duration is in seconds: round_time2 once extraction is finished, round_time1 before
        // that.
        double progressDuration = Double.parseDouble(UserSession.getInstance().getParaValue("round_time2"));
        if (!UserSession.getInstance().isExtractFinished()) {
            progressDuration = Double.parseDouble(UserSession.getInstance().getParaValue("round_time1"));
        }
        int startFrom = 0;
        int prog = PrefsStore.getInt("circle_progress", 0);
        if (prog != 0) {
            startFrom = prog;
            // Remaining time is scaled by the unfinished share, so speed matches a full run. With
            // 30 s and a saved 400: 30 - 30*400/1000 = 18 s to go from 400 to 1000.
            progressDuration = progressDuration - (progressDuration * startFrom / 1000);
        }

        // 创建 ValueAnimator，模拟进度到 1000，实现更平滑的动画
        animator = ValueAnimator.ofInt(startFrom, 1000)
                .setDuration((long) (progressDuration * 1000));
        animator.addUpdateListener(animation -> updateProgress(animation));

        // Set up again on each start, because a report reply's hideProgress resets and hides both
        // animations.
        initLottie();

        // 动画结束监听
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The label moves to the next round number, capped at totalCount. At count 2 of 5
                // it shows "3/5"; at 5 of 5 it stays "5/5".
                if (UserSession.getInstance().getCurrentCircleCount() == totalCount) {
                    binding.circleTv.setText(totalCount + "/" + totalCount);
                } else {
                    binding.circleTv.setText((UserSession.getInstance().getCurrentCircleCount() + 1) + "/" + totalCount);
                }
                if (videoVisible) {
                    // false marks an automatic call: if the bar is not exactly 1000, it returns
                    // without a toast.
                    onMoneyIconClick(false);
                }
                Analytics.trackEvent("u_round_progress_end", null);
            }
        });

        // One run only; the repeat mode has no effect with zero repeats.
        animator.setRepeatCount(0);
        animator.setRepeatMode(ValueAnimator.RESTART);

        // 启动动画
        animator.start();
    }

    /**
     * Zeroing the saved value first makes startProgress begin at 0 with the full duration instead
     * of resuming.
     */
    public void restartProgress() {
        int startFrom = 0;
        PrefsStore.putInt("circle_progress", startFrom);
        startProgress();
    }


    public void resetProgress() {
        PrefsStore.putInt("circle_progress", 0);
        binding.progressBar.setProgress(0);
    }

    public void resetCircle() {
        binding.circleTv.setText("0/" + totalCount);
        restartProgress();
    }

    private void updateProgress(ValueAnimator animation) {
        int progress = (int) animation.getAnimatedValue();
        binding.progressBar.setProgress(progress);
        // The flag flips once per run, within the last 1% of the bar.
        if (!nearlyDone && progress >= 990) {
            nearlyDone = true;
        }
    }

    /**
     * Posts the round submit request with no parameters. On code 1 it posts MessageEvent 24 with
     * achieve_amount and passes cash_reward to the listener. Other codes, parse failures and
     * network errors lead to no callback.
     */
    public void getRedOnly() {
        // http://{host}/video/circle_submit
        PostRequest post = (PostRequest) RetrofitHttpManager.post("http://api.example/video/circle_submit");

        post.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Logger.d("task", "getRedOnly=" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code");
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (code == 1) {
                        // optJSONObject returns null when "data" is absent. The call here then
                        // throws, and the outer catch swallows it, so nothing reaches the
                        // listener.
                        String cash_reward = data.optString("cash_reward");
                        try {
                            // 任务成功
                            MessageEvent event = new MessageEvent(24, data.optString("achieve_amount"));
                            EventBus.getDefault().post(event);
                        } catch (Exception e) {
                        }

                        if (roundListener != null) {
                            roundListener.onCashReward(cash_reward);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(ApiException e) {
            }


        });
    }

    /**
     * ishandle is true for a tap from onTouchEvent and false at the end of the animation. The only
     * difference is the toast shown when the bar is not yet full.
     */
    public void onMoneyIconClick(boolean ishandle) {
        if (requesting) {
            return;
        }
        requesting = true;
        HashMap<String, String> params = new HashMap<>();
        // This local shadows the field and is true only at exactly 1000. It is sent as timing 1 or
        // 0.
        boolean nearlyDone = binding.progressBar.getProgress() == 1000;
        params.put("moneyicon_click_timing", String.valueOf(nearlyDone ? 1 : 0)); // 近是1，不近是0
        params.put("moneyicon_click_balance", UserSession.getInstance().getCashBalance() + "");
        params.put("moneyicon_click_grade", UserSession.getUserLevel() + "");
        Analytics.trackEvent("u_click_moneyicon", params);

        if (binding != null && binding.progressBar.getProgress() == 1000) {
            // The same analytics params are sent as business_data, as AES-encrypted JSON when
            // AppConfig.encryptEnabled is set and as plain JSON otherwise.
            String businessDataParam1 = AppConfig.encryptEnabled
                    ? AesUtils.encrypt(new Gson().toJson(params)) : new Gson().toJson(params);
            PostRequest post = (PostRequest) RetrofitHttpManager.post("http://api.example/video/circle_report")
                    .params("business_data", businessDataParam1);
            post.execute(new SimpleCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    super.onSuccess(s);
                    // Runs for any successful HTTP reply before the code is checked, so the Lottie
                    // animations stop even when the code is not 1.
                    hideProgress();
                    try {
                        JSONObject json = new JSONObject(s);
                        int code = json.optInt("code");
                        if (code == 1) {
                            CircleShowBean bean = GsonUtils.getGson().fromJson(s, CircleShowBean.class);
                            CircleShowBean.DataDTO dataDTO = bean.getData();
                            UserSession.getInstance().setCurrentCircleCountValue(dataDTO.getCurrent_circle_count());
                            UserSession.getInstance().updateCashBalance(dataDTO.getCash_balance());
                            UserSession.getInstance().bubbleInfo = dataDTO.getBubble_info();
                            int extractFinished = dataDTO.getIs_finish();
                            // An extract status of 4 or more forces the stored flag to 0:
                            // is_finish 1 with status 4 stores 0.
                            if (dataDTO.getExtract_status() >= 4) {
                                extractFinished = 0;
                            }
                            UserSession.getInstance().setExtractStatus(extractFinished);
                            // Pop flag 0 starts the next round at once and reports the level. Any
                            // other value leads to the branch below, which runs only while a
                            // listener is set.
                            if (dataDTO.getCircle_pop_flag() == 0) {
                                restartProgress();
                                if (roundListener != null) {
                                    roundListener.onLevelReached(dataDTO.getLevel_cash(), extractFinished, dataDTO.getExtract_status());
                                }
                            } else {
                                if (roundListener != null) {
                                    hideProgress();
                                    // Parking the bar at 999, just short of full, makes a later
                                    // tap show the toast instead of sending a second report.
                                    binding.progressBar.setProgress(999);
                                    // Positive level cash goes to onLevelReached. Zero or below
                                    // goes to onNoCashAvailable plus the reward dialog. A
                                    // non-numeric value throws and lands in the catch that only
                                    // prints.
                                    double levelCash = Double.parseDouble(dataDTO.getLevel_cash());
                                    if (levelCash > 0) {
                                        if (roundListener != null) {
                                            roundListener.onLevelReached(dataDTO.getLevel_cash(), extractFinished,dataDTO.getExtract_status());
                                        }
                                    } else {
                                        if (roundListener != null) {
                                            roundListener.onNoCashAvailable();
                                        }
                                        DialogHelper.showCircleRewardDialog(appContext, new DialogHelper.CircleRewardListener() {
                                            @Override
                                            public void onOnlyReward() {
                                                // When show_force_video is set, the single-reward
                                                // choice plays a "force_round" ad instead of
                                                // submitting straight away.
                                                if (dataDTO.isShow_force_video()) {
                                                    showRewardAd("force_round");
                                                } else {
                                                    HashMap<String, String> params = new HashMap<>();
                                                    params.put("page_id", "p_video");
                                                    Analytics.trackEvent("b_play_only_to_get_red", params);

                                                    // getRedOnly is asynchronous, so onAdRewarded fires
                                                    // before the submit reply arrives.
                                                    getRedOnly();
                                                    if (roundListener != null) {
                                                        roundListener.onAdRewarded();
                                                    }
                                                }

                                            }

                                            @Override
                                            public void onDoubleReward() {
                                                HashMap<String, String> params = new HashMap<>();
                                                params.put("page_id", "p_video");
                                                Analytics.trackEvent("b_play_ad_to_get_red", params);

                                                // The double-reward choice always goes through a
                                                // "big_red" rewarded ad.
                                                showRewardAd("big_red");
                                            }
                                        });
                                    }
                                }
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Reached after the catch too, so a bad reply still frees the guard.
                    requesting = false;
                }

                @Override
                public void onError(ApiException e) {
                    requesting = false;
                }
            });
        } else {
            // An automatic call with the bar not full just frees the guard. A tap also shows a
            // wait toast.
            if (!ishandle) {
                requesting = false;
                return;
            }
            ToastUtil.showToast(appContext, "现金马上准备好，请稍等～", Toast.LENGTH_SHORT);
            requesting = false;
        }
    }

    public final void hideProgress() {
        binding.lottieProgress1.reset();
        binding.lottieProgress1.setVisibility(GONE);
        binding.lottieProgress2.reset();
        binding.lottieProgress2.setVisibility(GONE);
        binding.moneyIv.setVisibility(VISIBLE);
        // Clears every queued callback and message on mainHandler.
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Requests a rewarded ad. On show it tracks the ad and shows an image toast. On reward it
     * sends a reward request tagged with adType. A code 1 reply updates the cash and bubble
     * balances, posts MessageEvent 24 and passes cash_reward to the listener. Any other code shows
     * the server message, if there is one.
     */
    public void showRewardAd(final String adType) {

        // 广告播放完成回调
        AdManager.AdCallback adCallback = new AdManager.AdCallback() {
            @Override
            public void onAdShow(String id) {
                // 广告展示成功

                HashMap<String, String> params = new HashMap<>();
                params.put("ad_type", adType);
                Analytics.trackEvent("b_ad_show", params);

                DialogHelper.showImgToast();
            }

            @Override
            public void onReward(String id, boolean isRewardVerify, String ritId, String rewardSign, String taskKey, boolean isClick, boolean isAutoClick) {

                // 构建广告相关参数
                HashMap<String, Object> params = AdViewUtil.buildAdParams(ritId, isAutoClick, rewardSign, taskKey, isClick, true);
                params.put("video_type", adType);
                // no_end is 0 when the reward was verified and 1 otherwise. It goes both to the
                // reward request and to analytics.
                int noEnd = isRewardVerify ? 0 : 1;
                params.put("no_end", noEnd);
                HashMap<String, String> params2 = new HashMap<>();
                params2.put("ad_type", adType);
                params2.put("no_end", String.valueOf(noEnd));
                params2.put("page_id", "p_video");
                Analytics.trackEvent("b_ad_reward", params2);
                AdViewUtil.requestAdReward(params, new AdViewUtil.AdRewardCallback() {
                    @Override
                    public void onSuccess(String result) {
                        Logger.d("广告", result);
                        try {
                            JSONObject json = new JSONObject(result);
                            int code = json.optInt("code");
                            if (code == 1) {
                                // getJSONObject throws when "data" is missing, and the catch below
                                // only logs it.
                                JSONObject data = json.getJSONObject("data");
                                double balance = data.optDouble("cash_balance");
                                String cash_reward = data.optString("cash_reward");

                                UserSession.getInstance().updateCashBalance(balance);
                                BubbleBalanceUtils.updateBubbleBalance(data.optString("bubble_balance", ""));
                                // The extra completion event is sent only for the double-reward
                                // ad.
                                if (adType.equals("big_red")) {
                                    HashMap<String, String> params = new HashMap<>();
                                    params.put("page_id", "p_video");
                                    Analytics.trackEvent("b_play_ad_to_get_red_done", params);
                                }
                                // 更新UI
                                try {
                                    // 任务成功
                                    MessageEvent event = new MessageEvent(24, data.optString("achieve_amount"));
                                    EventBus.getDefault().post(event);
                                } catch (Exception e) {
                                }

                                if (roundListener != null) {
                                    roundListener.onCashReward(cash_reward);
                                }
                            } else {
                                String message = json.optString("message");
                                if (!TextUtils.isEmpty(message)) {
                                    ToastUtil.showToastFromApp(AppContext.getContext(), message, Toast.LENGTH_SHORT);
                                }
                            }
                        } catch (Exception e) {
                            Logger.d("RoundView", "Exception " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFail() {
                    }
                }, true);
            }

            @Override
            public void onAdClose(String id) {

            }

            @Override
            public void onError(String msg) {
                Logger.d("RoundView", "onError " + msg);
            }
        };
        AdManager mAdManager = AdManager.getInstance();

        // 广告播放
        mAdManager.requestAd(adCallback, AdManager.getAdPlacement(), true, null);
    }

    @Override
    public void onStart() {
        if (videoVisible) {
            resumeProgress();
        }
    }

    public void pauseProgress() {
        if (animator != null) {
            // Paused before saving, so saveProgress reads the value at the pause point.
            animator.pause();
            saveProgress();
            binding.lottieProgress2.pause();
        }
    }

    public void resumeProgress() {
        // With no animator, as after detach, or with the bar at 0, startProgress is called. It
        // reads the saved value, so a saved 640 resumes as a run from 640 to 1000.
        if (animator == null || binding.progressBar.getProgress() == 0) {
            startProgress();
        } else {
            animator.resume();
            int count = UserSession.getInstance().getCircleCount();
            // The second Lottie animation resumes only when the circle count is positive and the
            // bar is below 999.
            if (count > 0 && binding.progressBar.getProgress() < 999) {
                binding.lottieProgress2.resume();
            }

        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MainThreadDispatcher.getInstance().removeListener(this);
        // Saving before cancelling stores the current value. Cancelling with listeners removed
        // sends no report. Nulling the animator makes resumeProgress build a new one.
        saveProgress();
        cancelAnimator();
        animator = null;
    }


    /**
     * Drag state. The touch start and layout origin are recorded on down, and the raw down and
     * last positions are used to tell a tap from a drag.
     */
    public int touchStartX = 0, touchStartY = 0, initialTop = 0, initialLeft = 0;
    public float downRawX;
    public float downRawY;
    public float lastRawX;
    public float lastRawY;



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 获取触摸事件的类型
        int action = event.getAction();

        // 按下事件，初始化触摸点
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = (int) event.getRawX();
                touchStartY = (int) event.getRawY();
                initialTop = this.getTop();
                initialLeft = this.getLeft();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;

            // 移动事件
            case MotionEvent.ACTION_MOVE:
                // 获取当前触摸位置
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();

                // 计算偏移量（手指移动了多远）
                int dx = x - touchStartX;
                int dy = y - touchStartY;
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                // 更新移动View的位置
                updateLayoutPosition(dx, dy, initialTop, initialLeft);
                break;
            case MotionEvent.ACTION_UP:
                // 获取当前触摸位置
                int x2 = (int) event.getRawX();
                int y2 = (int) event.getRawY();

                // 计算偏移量（手指移动了多远）
                int dy2 = y2 - touchStartY;

                // 更新移动View的位置
                if (x2 <= (int) DensityUtils.getScreenWidth(appContext)/2) {
                    updateLayoutPosition(0, dy2, initialTop, 0);
                } else {
                    updateLayoutPosition(DensityUtils.getScreenWidth(appContext) - this.getWidth(), dy2, initialTop, initialLeft);
                }

                // Compares the down point with the last MOVE point, not the UP point. If there was
                // no MOVE, both match and the touch counts as a tap. Within touch slop on both
                // axes, it calls onMoneyIconClick(true).
                if (Math.abs(downRawX - lastRawX) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        && Math.abs(downRawY - lastRawY) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    //手指移动的坐标跟抬起的坐标的距离小于等于一个默认的距离,就认为手指移动无效
                    onMoneyIconClick(true);
                }

                break;
        }
        // Returning true for every action keeps MOVE and UP events coming to this view after DOWN.
        return true;
    }

    public final void updateLayoutPosition(int dx, int dy, int oldTop, int oldLeft) {

    }

}
