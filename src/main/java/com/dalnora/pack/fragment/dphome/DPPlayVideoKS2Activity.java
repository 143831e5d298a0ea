/*
 * Plays one short drama in either of two embedded players and keeps the surrounding reward,
 * progress and analytics UI in step with playback. Intent extras pick the drama and the player,
 * and requestData fetches the drama details into mDetailBean. initTheaterInfo then builds the
 * per-episode list tempVideoAdList and creates either the Ks tube page or the DJX drama widget in
 * fl_container. Both players' listeners funnel into the shared
 * videoPlayStart/videoPlayPause/videoPlayContinue methods, which update current_order,
 * progressUtils, the sign timer and play reports. EventBus messages, the round reward view and
 * dialogs pause or resume playback through pauseVideo and playVideo.
 */
package com.dalnora.pack.fragment.dphome;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.appbox.retrofithttp.request.PostRequest;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod;
import com.bytedance.sdk.djx.model.DJXUnlockModeType;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.fragment.dphome.entry.DPTheaterDetailsBean;
import com.dalnora.pack.fragment.dphome.entry.VideoPlayDataDP;
import com.dalnora.pack.fragment.withdraw.WithDrawActivity;
import com.dalnora.pack.message.LottieRedMessageEvent;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.AdViewUtil;
import com.dalnora.pack.utils.GuideManager;
import com.dalnora.pack.utils.NumberFormatUtil;
import com.dalnora.pack.utils.PlayReporter;
import com.dalnora.pack.utils.PlaySourceState;
import com.dalnora.pack.utils.PreloadHelper;
import com.dalnora.pack.utils.RequestFailReporter;
import com.dalnora.pack.utils.StringCallback;
import com.dalnora.pack.utils.UnlockReporter;
import com.dalnora.pack.utils.UrlUtil;
import com.dalnora.pack.view.RoundView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsTubePage;
import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.KSTubeParam;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.ActivityPlayVideoDp2Binding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import common.ClickGuard;
import common.Logger;
import common.PrefsStore;
import common.ToastUtil;

import app.dialog.DialogHelper;

import progress.BiddingController;
import progress.SeekListener;

import app.login.UserSession;

import analytics.Analytics;

import sign.SignTimer;

import anim.MoneyAnimHelper;

import config.AppConfig;

import unlock.UnlockEvent;

import sound.SoundManager;

public class DPPlayVideoKS2Activity extends AppBaseActivity implements UserSession.AccountListener {
    private final String TAG = "DPPlayVideoKS";

    private static String DRAMA_ID = "dramaId";
    private static String ISSHOWGUIDE = "isShowGuide";
    private static String CHANNELTYPE = "channelType";
    private static String INNERDATASTR = "innerDataStr";
    private static String DRAMA_WATCH_TIME = "dramaWatchTime";
    private String dramaId = "";  //  短剧ID
    private String innerDataStr = "";
    private String channelType = "";
    private String tabName = "";
    private ActivityPlayVideoDp2Binding binding;
    private IDJXWidget mIDPWidget;
    private Fragment mFragment;
    private Fragment ksFragment;
    private Context mContext;
    private BiddingController progressUtils;
    private DPTheaterDetailsBean.DataDTO.ResDataDTO mDetailBean = null;
    private int current_order = 1;
    private long playStartTimeReport = 0;
    private int isPlayCompletion = 0;
    public String drama_id = "";
    private long playPauseTime = 0, playPauseCurrentTime = 0;
    private List<VideoPlayDataDP> tempVideoAdList = new ArrayList<>();
    private long dramaWatchTime = 0;
    private boolean isFirstPlay = true;
    private Dialog bottomDialog;
    boolean isReportVideoRecord = true;
    private KsTubePage mKSTubePage;
    public KsContentPage mKsContentPage;
    private KSTubeParam mKSTubeParam;
    public KsTubePage.RewardCallback mCallback;
    private Map<String, Object> preMap;
    private boolean retryRequest = true;
    public int a = 1;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Registered in onResume and unregistered in onPause, so the offline banner only reacts while
     * the activity is in the foreground. Any exception is logged and the banner keeps its last
     * visibility.
     */
    BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String intentAction = intent.getAction();
            try {
                if (intentAction.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    // A null active network shows the banner.
                    if (networkInfo != null && networkInfo.isAvailable()) {
                        Logger.debug(TAG, "netReceiver 1:");
                        binding.layoutNetEmpty.setVisibility(View.GONE);
                    } else {
                        Logger.debug(TAG, "netReceiver 2:");
                        binding.layoutNetEmpty.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception exception) {
                Logger.debug(TAG, "netReceiver error:" + exception.getMessage());
            }
        }
    };

    /**
     * Needs mDetailBean, so it returns at once until requestData has succeeded. isPlayVideo true
     * creates a player, while false only rebuilds the episode list and the red banner.
     */
    public void initTheaterInfo(boolean isPlayVideo) {
        if (mDetailBean == null) {
            return;
        }
        // Builds one entry per episode, with positions 1..total, so episode N sits at index N-1.
        // This is why the list is read with current_order - 1 and why current_order must lie in
        // 1..total.
        tempVideoAdList = new ArrayList<>();
        for (int i = 1; i < mDetailBean.getTotal() + 1; i++) {
            VideoPlayDataDP data = new VideoPlayDataDP();
            // Every entry gets the same play_count, the current episode, not its own position.
            data.setPlay_count(current_order);
            data.setCover_image(mDetailBean.getCover_image());
            data.setIs_collect(mDetailBean.getCollect_skits_status());
            data.setTitle(mDetailBean.getTitle());
            data.setRed_count(mDetailBean.getRed_count());
            data.setTv_id(mDetailBean.getTv_id());
            data.setTv_type(mDetailBean.getTv_type());
            data.setTotal(mDetailBean.getTotal());
            data.setPosition(i);
            data.setUnlock_list(mDetailBean.getUnlock_list());
            // Status is 1 when the position is in unlock_list and 0 otherwise. For example, with
            // total 3 and unlock_list [1, 2], the statuses are 1, 1, 0. When unlock_list is empty
            // the loop never runs and the entry keeps its default status.
            for (int j = 0; j < mDetailBean.getUnlock_list().size(); j++) {
                if (i == mDetailBean.getUnlock_list().get(j)) {
                    data.setStatus(1);
                    break;
                } else {
                    data.setStatus(0);
                }
            }

            // The video status follows video_unlock_list the same way. When redirectedFlag is set,
            // every episode is given video status 1 whatever the list says.
            if (!UserSession.getInstance().redirectedFlag) {
                for (int j = 0; j < mDetailBean.getVideo_unlock_list().size(); j++) {
                    if (i == mDetailBean.getVideo_unlock_list().get(j)) {
                        data.setVideoStatus(1);
                        break;
                    } else {
                        data.setVideoStatus(0);
                    }
                }
            } else {
                data.setVideoStatus(1);
            }

            tempVideoAdList.add(data);
        }

        // The red-packet bar shows only when the current episode is not unlocked and the app is
        // not in review mode. Showing it also zeroes the pause-time counters.
        if (tempVideoAdList.get(current_order - 1).getStatus() == 0 && AppConfig.reviewing != 1) {
            binding.bottomToRed.setVisibility(View.VISIBLE);
            resetData();
        } else {
            hideRedView();
        }

        if (isPlayVideo) {
            // A channel type of "ks" selects the Ks tube page, with its own seek bar shown but
            // disabled for dragging. Any other value, null included, selects the DJX drama widget
            // and hides the seek bar.
            if ("ks".equals(channelType)) {
                binding.seekBar.setVisibility(View.VISIBLE);
                binding.seekBar.setEnabled(false);
                initKSWidget();
                binding.buttonView.setVisibility(View.VISIBLE);
            } else {
                binding.seekBar.setVisibility(View.GONE);
                initWidget();
                binding.buttonView.setVisibility(View.GONE);
            }
        }

    }

    public void initWidget() {
        // Builds the DJX detail config. Its unlock listener confirms every unlock request straight
        // away with the ad method, and showCustomAd does nothing.
        final DJXDramaDetailConfig config2 = DJXDramaDetailConfig.obtain(DJXDramaUnlockAdMode.MODE_COMMON, 500,
                new IDJXDramaUnlockListener() {
                    @Override
                    public void unlockFlowStart(@NonNull DJXDrama djxDrama, @NonNull UnlockCallback unlockCallback, @Nullable Map<String, ?> map) {
                        unlockCallback.onConfirm(new DJXDramaUnlockInfo(djxDrama.id, 0,
                                DJXDramaUnlockMethod.METHOD_AD, false, "", false,
                                DJXUnlockModeType.UNLOCKTYPE_CONTINUES));
                    }

                    @Override
                    public void showCustomAd(@NonNull DJXDrama djxDrama, @NonNull CustomAdCallback customAdCallback) {
                    }

                    @Override
                    public void unlockFlowEnd(@NonNull DJXDrama djxDrama, @Nullable UnlockErrorStatus unlockErrorStatus, @Nullable Map<String, ?> map) {
                        Logger.info(TAG, " unlockErrorStatus " + unlockErrorStatus);
                        // Only a successful unlock with a null error status moves current_order to
                        // the unlocked episode and posts UnlockEvent(1). The UnlockEvent handler
                        // then marks that episode, reports the unlock and resumes play.
                        if (unlockErrorStatus == null) {
                            current_order = djxDrama.index;
                            EventBus.getDefault().post(new UnlockEvent(1));
                        }
                    }
                });

        // Hides the widget's own chrome, since this activity draws its own title, episode counter
        // and bottom bar. infiniteScrollEnabled(false) keeps the user inside this one drama.
        config2.hideLikeButton(true);
        config2.hideFavorButton(true);
        config2.hideLongClickSpeed(true);
        config2.hideMore(true);
        config2.hideTopInfo(true);
        config2.hideBack(true, null);
        config2.hideBottomInfo(true);
        config2.hideRewardDialog(false);
        config2.infiniteScrollEnabled(false);
        config2.setBottomOffset(com.blankj.utilcode.util.SizeUtils.dp2px(7.0F));
        config2.listener(new IDJXDramaListener() {
            @Override
            public void onDJXClose() {
                super.onDJXClose();
            }

            @Override
            public void onDJXSeekTo(int position, long durationSeconds) {
                super.onDJXSeekTo(position, durationSeconds);
                progressUtils.seekTo(durationSeconds);
                videoIsPlaying = true;
                mHandler.postDelayed(() -> checkShowUnLockDialog(), 100);
            }

            @Override
            public void onDJXPageChange(int position, Map<String, Object> extraMap) {
                super.onDJXPageChange(position, extraMap);
                Logger.debug(TAG, "onDPPageChange playStartTimeReport " + playStartTimeReport);
                try {
                    isReportVideoRecord = true;
                    // playStartTimeReport is 0 until the first play, so no end report is sent
                    // before anything has played. current_order still holds the episode set by the
                    // last videoPlayStart, so the report covers the episode being left. For
                    // example, a start at 10,000 ms and a change at 70,000 ms report a play_time
                    // of 60000.
                    if (playStartTimeReport > 0) {
                        Map<String, String> map = new HashMap<>();
                        map.put("video_id", "" + drama_id);
                        map.put("video_name", tempVideoAdList.get(current_order - 1).getTitle());
                        map.put("play_count", "" + current_order);
                        map.put("isPlayCompletion", "" + isPlayCompletion);
                        map.put("play_time", (System.currentTimeMillis() - playStartTimeReport) + "");
                        map.put("page_id", "p_video");
                        map.put("tabName", tabName);
                        Analytics.reportEvent("b_play_end_report", map);
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("播放开始:drama_id= ").append(drama_id).append("   ").append(tempVideoAdList.get(current_order - 1).getTitle());
                        playVideo();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onDramaSwitch(@Nullable Map<String, Object> map) {
                super.onDramaSwitch(map);
            }

            @Override
            public void onDJXVideoCompletion(Map<String, Object> extraMap) {
                super.onDJXVideoCompletion(extraMap);
                isPlayCompletion = 1;
            }

            @Override
            public void onDJXVideoContinue(Map<String, Object> extraMap) {
                super.onDJXVideoContinue(extraMap);
                videoIsPlaying = true;
                videoPlayContinue();
            }

            @Override
            public void onDJXVideoOver(Map<String, Object> extraMap) {
                super.onDJXVideoOver(extraMap);
                SignTimer.stop();
            }

            @Override
            public void onDJXVideoPause(Map<String, Object> extraMap) {
                super.onDJXVideoPause(extraMap);
                videoIsPlaying = false;
                videoPlayPause();
            }

            @Override
            public void onDJXVideoPlay(Map<String, Object> extraMap) {
                super.onDJXVideoPlay(extraMap);
                videoIsPlaying = true;
                videoPlayStart(extraMap);
                // A resume position from history is applied once, on the first play only. With
                // dramaWatchTime 0, isFirstPlay stays true but nothing is sought.
                if (isFirstPlay && dramaWatchTime != 0) {
                    mIDPWidget.seekTo(dramaWatchTime);
                    isFirstPlay = false;
                }
            }

            @Override
            public void onDJXRequestFail(int errorCode, String errorMsg, @Nullable Map<String, Object> map) {
                super.onDJXRequestFail(errorCode, errorMsg, map);
                RequestFailReporter.report(dramaId);
            }
        });

        // dramaId must parse as a long, otherwise parseLong throws here. A stored play_count of 0
        // starts the widget at episode 1.
        DJXWidgetDramaDetailParams detailParams = DJXWidgetDramaDetailParams.obtain(Long.parseLong(dramaId),
                mDetailBean.getPlay_count() != 0 ? mDetailBean.getPlay_count() : 1, config2);
        // The retry goes through requestData(true), which arrives back here via initTheaterInfo
        // once the SDK factory exists.
        if (DJXSdk.factory() == null) {
            // SDK not ready yet: initialize it, then request the data again
            DPHomeManager.INSTANCE.init(Utils.getApp(), aBoolean -> {
                if (aBoolean) {
                    requestData(true);
                } else {
                    ToastUtils.showShort("初始化SDK失败");
                }
                return null;
            });
        } else {
            mIDPWidget = DJXSdk.factory().createDramaDetail(detailParams);
            mFragment = mIDPWidget.getFragment();
            // fl_container holds one player at a time, and replace swaps out whatever fragment was
            // there before.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, mFragment).commit();
        }
    }

    private boolean checkShowUnLockDialog() {
        return false;
    }

    /**
     * Sends the played-video event at most once per episode page, and only for an episode whose
     * video status is 1. The flag is set back to true on every page change or page enter.
     */
    private void isReportVideoRecord() {
        if (isReportVideoRecord && tempVideoAdList.get(current_order - 1).getVideoStatus() == 1) {
            isReportVideoRecord = false;
            Analytics.reportEvent("u_report_video_played", null);
        }
    }

    /**
     * Shared by both players. extraMap must carry "index", "drama_id", "video_duration" and
     * "title". "index" is cast straight to int, so it must hold an Integer.
     */
    private void videoPlayStart(Map<String, Object> extraMap) {
        Logger.debug(TAG, "onDPVideoPlay = " + GsonUtils.toJson(extraMap));
        isPlayCompletion = 0;
        playStartTimeReport = System.currentTimeMillis();
        current_order = (int) extraMap.get("index");
        binding.tvNum.setText("第" + current_order + "集");
        PlayReporter.reportPlayStart(String.valueOf(extraMap.get("drama_id")), Integer.parseInt(String.valueOf(extraMap.get("index"))), null, false, 0, null);

        // The preload gets the map from the previous start, because preMap is reassigned only
        // after this call; on the first start it is null. A result under 4 passes the user's
        // extract status on to showTargetReward, and 4 or more passes 0, which shows nothing. For
        // example, "2" with extract status 3 shows the reward guide, while "7" does not. An
        // unparsable result counts as 0 and so also takes the extract status.
        PreloadHelper.preload(preMap, false, rewardResult -> {
            int rewardCount = 0;
            try {
                rewardCount = Integer.parseInt(rewardResult);
            } catch (Exception e) {
                e.printStackTrace();
            }
            int status = 0;
            int currentStatus = UserSession.getInstance().getExtractStatus();
            if (rewardCount < 4) {
                status = currentStatus;
            }
            showTargetReward(status, -1);
        });
        this.preMap = extraMap;
        // Refreshes the details with isPlayVideo false, so unlock lists and the red bar are
        // brought up to date without rebuilding the player.
        requestData(false);
        drama_id = String.valueOf(extraMap.get("drama_id"));
        // The duration is read through its string form, so any numeric type in the map works. A
        // missing key gives the string "null" and parseLong throws.
        progressUtils.setDuration(Long.parseLong(extraMap.get("video_duration") + ""));
        Map<String, String> map = new HashMap<>();
        map.put("video_id", "" + drama_id);
        map.put("video_name", String.valueOf(extraMap.get("title")));
        map.put("play_count", "" + current_order);
        map.put("page_id", "p_video");
        map.put("tab_name", tabName);
        map.put("video_from", PlaySourceState.currentSource);
        Analytics.reportEvent("b_play_report", map);
        startSignTime();
        isReportVideoRecord();
        binding.roundView.resumeProgress();
    }

    /**
     * Stops the sign timer and the progress controller, and stamps the pause time that
     * videoPlayContinue measures from.
     */
    private void videoPlayPause() {
        SignTimer.stop();
        progressUtils.pause();
        playPauseCurrentTime = System.currentTimeMillis();
        Logger.debug(TAG, "onDPVideoPause = playPauseCurrentTime " + playPauseCurrentTime);
    }

    private void videoPlayContinue() {
        startSignTime();
        progressUtils.resume();
        checkShowUnLockDialog();
        // Adds the pause length to playPauseTime. For example, a pause stamped at 5,000 ms and a
        // continue at 8,000 ms add 3000. The zero check skips the sum when no pause was ever
        // stamped or after resetData.
        if (playPauseCurrentTime > 0) {
            playPauseTime += (System.currentTimeMillis() - playPauseCurrentTime);
        }
        Logger.debug(TAG, "onDPVideoContinue = playPauseTime " + playPauseTime);
        isReportVideoRecord();
    }

    private void requestData(boolean isPlayVideo) {
        // The request body is the JSON {"skit_id": dramaId}. It is sent as-is, or AES-encrypted
        // when encryptEnabled is on, in the business_data field.
        Map map = new HashMap();
        map.put("skit_id", dramaId);
        String business_data = new Gson().toJson(map);
        if (AppConfig.encryptEnabled) {
            business_data = AesUtils.encrypt(new Gson().toJson(map));
        }
        PostRequest postRequest = (PostRequest) RetrofitHttpManager.post("http://api.example/video/video").params("business_data", business_data);
        postRequest.execute(new SimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                Logger.info(TAG, "requestData=onError=" + e.getMessage());
                // Only one retry is made in the activity's lifetime, because retryRequest is never
                // set back to true. The retry keeps the same isPlayVideo, so a refresh does not
                // rebuild the player.
                if (retryRequest) {
                    requestData(isPlayVideo);
                    retryRequest = false;
                }
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Logger.print("requestData=onSuccess=" + response);
                // A reply that comes after the user left the player has no screen to fill.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // A non-null response is parsed as DPTheaterDetailsBean, and code 1 means success.
                if (response != null) {
                    DPTheaterDetailsBean bean = GsonUtils.fromJson(response, new TypeToken<DPTheaterDetailsBean>() {
                    }.getType());
                    if (bean.getCode() == 1) {
                        if (bean.getData() != null) {
                            if (bean.getData().getRes_data() != null) {
                                mDetailBean = bean.getData().getRes_data();
                                // When the player is about to be built, it starts from the saved
                                // episode. max(1, …) turns a play_count of 0 into episode 1 and
                                // leaves 5 as 5.
                                if (isPlayVideo) {
                                    current_order = Math.max(1, bean.getData().getRes_data().getPlay_count());
                                    checkShowUnLockDialog();
                                }
                                binding.countNum.setText("已完结 | 共" + mDetailBean.getTotal() + "集");
                                binding.titleBottom.setText(mDetailBean.getTitle());
                                binding.title.setText(mDetailBean.getTitle());
                                initTheaterInfo(isPlayVideo);
                            }

                        } else {
                            // A success reply with no data, or a non-1 code, also uses the single
                            // retry. This retry always passes isPlayVideo true, unlike onError,
                            // which keeps the caller's value.
                            if (retryRequest) {
                                requestData(true);
                                retryRequest = false;
                            }
                        }
                    } else {
                        ToastUtil.show(DPPlayVideoKS2Activity.this, bean.getMessage(), 0);
                        if (retryRequest) {
                            requestData(true);
                            retryRequest = false;
                        }
                    }
                }
            }
        });

    }

    /**
     * Account callback from UserSession. It refreshes the bottom tip and plays the cash-added
     * animation into the title bar's cash text.
     */
    @Override
    public void addMoneyListener(double money) {
        Logger.info(TAG, "addMoneyListener");
        refreshBottomTips();
        MoneyAnimHelper.playAddMoney(mContext, money, binding.tvWxAnimation, binding.titleViewTop.contentBinding.tvCash);
    }

    /**
     * The round reward progress always pauses, even when the player itself is left alone. On the
     * Ks path the pause is posted 100 ms later and is skipped when videoIsPlaying is already
     * false. The DJX path calls the widget fragment's onPause directly.
     */
    private void pauseVideo() {
        binding.roundView.pauseProgress();
        if (ksFragment != null) {
            if (videoIsPlaying) {
                mHandler.postDelayed(KsAdSDK::pauseCurrentPlayer, 100);
            } else {
                return;
            }
        } else if (mFragment != null) {
            if (mIDPWidget != null && mIDPWidget.getFragment() != null) {
                mIDPWidget.getFragment().onPause();
            }
        }
    }

    /**
     * Mirrors pauseVideo. On the Ks path it resumes only when videoIsPlaying is false, and the DJX
     * path calls the widget fragment's onResume.
     */
    private void playVideo() {
        binding.roundView.resumeProgress();
        if (ksFragment != null) {
            if (!videoIsPlaying) {
                KsAdSDK.resumeCurrentPlayer();
            } else {
                return;
            }
        } else if (mFragment != null) {
            if (mIDPWidget != null && mIDPWidget.getFragment() != null) {
                mIDPWidget.getFragment().onResume();
            }
        }
    }

    private void resetData() {
        playPauseCurrentTime = 0;
        playPauseTime = 0;
    }

    private void hideRedView() {
    }

    /**
     * The Ks version of the DJX page-change end report, without the tab name. If current_order
     * falls outside tempVideoAdList, for example before the details arrive, the exception is
     * logged and nothing is sent.
     */
    private void pageChange() {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("播放开始:drama_id= ").append(drama_id).append("   ").append(tempVideoAdList.get(current_order - 1).getTitle());
            Logger.debug(TAG, "onDPPageChange playStartTimeReport " + playStartTimeReport);
            if (playStartTimeReport > 0) {
                Map<String, String> map = new HashMap<>();
                map.put("video_id", "" + drama_id);
                map.put("video_name", tempVideoAdList.get(current_order - 1).getTitle());
                map.put("play_count", "" + current_order);
                map.put("isPlayCompletion", "" + isPlayCompletion);
                map.put("play_time", (System.currentTimeMillis() - playStartTimeReport) + "");
                map.put("page_id", "p_video");
                Analytics.reportEvent("b_play_end_report", map);
            }
        } catch (Exception e) {
            Logger.print("页面改变=" + e.getMessage());
        }
    }

    private void refreshBottomTips() {
        // bubbleInfo is HTML from the session. The tip shows only when it is non-empty and
        // contains the episode character, and its colours are swapped for this page's dark
        // background before Html.fromHtml renders it.
        String bubbleInfo = UserSession.getInstance().bubbleInfo;
        if (!TextUtils.isEmpty(bubbleInfo) && bubbleInfo.contains("集")) {
            // 颜色从 #000000 → #FFFFFF
            bubbleInfo = bubbleInfo.replace("#000000", "#FFFFFF");
            // 颜色从 #FF0000 → #FFD22E
            bubbleInfo = bubbleInfo.replace("#FF0000", "#FFD22E");
            binding.bottomLeftTv.setVisibility(View.VISIBLE);
            binding.bottomLeftTv.setText(Html.fromHtml(bubbleInfo));
        } else {
            binding.bottomLeftTv.setVisibility(View.GONE);
        }
    }

    /**
     * This overload leaves PlaySourceState.currentSource at whatever value it already had. The tab
     * name is stored under the literal key "tabName", which onCreate reads back.
     */
    public static void startAction(Context context, String dramaId, String channelType, String innerDataStr, String tabName) {
        Intent intent = new Intent(context, DPPlayVideoKS2Activity.class);
        Bundle bundle = new Bundle();
        bundle.putString(DRAMA_ID, dramaId);
        bundle.putString(CHANNELTYPE, channelType);
        bundle.putString(INNERDATASTR, innerDataStr);
        bundle.putString("tabName", tabName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startAction(Context context, String dramaId, String channelType, String innerDataStr) {
        PlaySourceState.currentSource = PlaySourceState.SOURCE_HOME;
        Intent intent = new Intent(context, DPPlayVideoKS2Activity.class);
        Bundle bundle = new Bundle();
        bundle.putString(DRAMA_ID, dramaId);
        bundle.putString(CHANNELTYPE, channelType);
        bundle.putString(INNERDATASTR, innerDataStr);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startAction(Context context, boolean isShowGuide, String dramaId, String channelType, String innerDataStr, String tabName) {
        PlaySourceState.currentSource = PlaySourceState.SOURCE_HOME;
        Intent intent = new Intent(context, DPPlayVideoKS2Activity.class);
        Bundle bundle = new Bundle();
        bundle.putString(DRAMA_ID, dramaId);
        bundle.putBoolean(ISSHOWGUIDE, isShowGuide);
        bundle.putString(CHANNELTYPE, channelType);
        bundle.putString(INNERDATASTR, innerDataStr);
        bundle.putString("tabName", tabName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Only this overload passes a watch time, so it alone makes the first play seek. The other
     * overloads leave the key absent, which getLong reads as 0.
     */
    public static void startAction(Context context, String dramaId, long dramaWatchTime) {
        PlaySourceState.currentSource = PlaySourceState.SOURCE_HISTORY;
        Intent intent = new Intent(context, DPPlayVideoKS2Activity.class);
        Bundle bundle = new Bundle();
        bundle.putString(DRAMA_ID, dramaId);
        bundle.putLong(DRAMA_WATCH_TIME, dramaWatchTime);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlayVideoDp2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;
        // The account listener and the EventBus registration made here are both removed in
        // onDestroy. updateAccountInfo runs before the extras are read because it needs only the
        // binding.
        UserSession.getInstance().addAccountListener(this);
        EventBus.getDefault().register(this);
        updateAccountInfo();
        // Every startAction overload puts a bundle, so getExtras is non-null on those paths. A
        // caller that starts the activity without extras would hit a null here.
        Bundle extras = getIntent().getExtras();
        dramaId = extras.getString(DRAMA_ID);
        channelType = extras.getString(CHANNELTYPE);
        innerDataStr = extras.getString(INNERDATASTR);
        dramaWatchTime = extras.getLong(DRAMA_WATCH_TIME);
        tabName = extras.getString("tabName");
        if (AppConfig.reviewing == 1) {
            binding.titleViewTop.setVisibility(View.GONE);
        } else {
            binding.titleViewTop.setVisibility(View.VISIBLE);
        }

        // ClickGuard drops rapid taps, and a second tap while the episode list is still showing is
        // ignored.
        binding.bottomView.setOnClickListener(v -> {
            if (ClickGuard.isFastClick()) {
                return;
            }
            Logger.info(TAG, " setOnClickListener current_order " + current_order);
            if (bottomDialog != null) {
                if (bottomDialog.isShowing()) {
                    return;
                }
            }

            bottomDialog = DialogHelper.showTvListBottom(this, tempVideoAdList, current_order);
        });

        binding.backTv.setOnClickListener(v -> onBackL());

        progressUtils = new BiddingController(binding.seekBar, new SeekListener() {
            @Override
            public void onStartTrack() {

            }

            @Override
            public void onStopTrack(long currentPosition) {

            }

            @Override
            public void onProgressChanged(int progress, long currentPosition, long newPosition) {
                try {
                    // Hides the red view when there is no valid current episode, when the current
                    // episode is already unlocked, or when the app is under review. The bounds
                    // checks run first, so get() is reached only for an index in range.
                    if (tempVideoAdList.size() <= 0 || current_order >= tempVideoAdList.size() + 1
                            || tempVideoAdList.get(current_order - 1).getStatus() != 0
                            || AppConfig.reviewing == 1) {
                        hideRedView();
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onSeekTo(int position) {
                // Seeking through the bar reaches the DJX widget only; on the Ks path mIDPWidget
                // stays null.
                if (mIDPWidget != null) {
                    mIDPWidget.seekTo(position);
                }
            }
        });

        binding.titleViewTop.setFromPage("b_click_video");

        // The first request builds the player. It runs after progressUtils exists, because the
        // play callbacks use it.
        requestData(true);
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleViewTop);

        binding.lockPauseStart.setOnClickListener(v -> {
            // checkShowUnLockDialog returns false, so a tap on the lock overlay always resumes
            // play.
            if (!checkShowUnLockDialog()) {
                playVideo();
            }
        });


        binding.speedLl.setOnClickListener(v -> {
            if (ClickGuard.isFastClick(v.getId())) {
                return;
            }
            DialogHelper.showSpeedDialog(this, isShow -> {
                if (isShow) {
                    // The chosen speed is read back from preferences, defaulting to "1.0", and
                    // applied globally through the DJX service.
                    String videoSpeed = PrefsStore.getString("video_speed", "1.0");
                    Toast.makeText(this, "倍速已切换到 " + videoSpeed + " 倍", Toast.LENGTH_SHORT).show();
                    float virtualSpeed = Float.parseFloat(videoSpeed);
                    DJXSdk.service().setGlobalSpeedPlay(virtualSpeed);
                }
            });
        });

        binding.roundView.setFromPage(2);
        binding.roundView.setRoundListener(new RoundView.RoundListener() {
            @Override
            public void onLevelReached(String cash, int rewardCount, int status) {
                AdViewUtil.spawnCoinIcons(mContext, binding.roundView, binding.rlCashAnim, 1, true, 1);
                AdViewUtil.showAdWithAnimation(mContext, binding.rlCashAnim, null, binding.titleViewTop.contentBinding.cashImg, null, null, binding.titleViewTop.contentBinding.titleLeftRl, 1, Double.parseDouble(cash), true, new StringCallback() {
                    @Override
                    public void onResult(String result) {
                        showTargetReward(rewardCount, status);
                    }
                });
            }

            @Override
            public void onCashReward(String cash) {
                // 播放奖励动效
                AdViewUtil.spawnCoinIcons(mContext, binding.rewardCashToast.ivCashIcon, binding.rlCashAnim, 1, true, 1);
                binding.rewardCashToast.rewardCashToastTitle.setText("看剧奖励");
                binding.rewardCashToast.tvToastCash.setText("+" + NumberFormatUtil.formatAmount(Double.parseDouble(cash), true));
                binding.rewardCashRl.setVisibility(View.VISIBLE);
                // After the cash animation the user info is refreshed, and the circle is reset so
                // progress toward the next reward starts over.
                AdViewUtil.showAdWithAnimation(mContext, binding.rlCashAnim, null, binding.titleViewTop.contentBinding.cashImg, null, binding.rewardCashToast.getRoot(), binding.titleViewTop.contentBinding.titleLeftRl, 1, Double.parseDouble(cash), true, result -> {
                    refreshUserInfo(result);
                });
                binding.roundView.resetCircle();
            }

            @Override
            public void onNoCashAvailable() {
                // With no cash left to earn the video is paused, and a rewarded ad resumes it
                // through onAdRewarded.
                pauseVideo();
            }

            @Override
            public void onAdRewarded() {
                playVideo();
            }

        });

        binding.startBtn.setOnClickListener(v -> {
            binding.roundView.resumeProgress();
        });

        binding.pauseBtn.setOnClickListener(v -> {
            binding.roundView.pauseProgress();
        });

    }

    /**
     * The cash argument is not read. The session is asked to refresh the user info with a null
     * argument.
     */
    private static void refreshUserInfo(String cash) {
        UserSession.getInstance().updateUserInfo(null);
    }

    private void startSignTime() {
        SignTimer.start(null);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public String getPageId() {
        return "p_video";
    }

    /**
     * Tears down in reverse of setup. mIDPWidget is destroyed only when mFragment is set, since
     * initWidget assigns both together. Exceptions from releasing the money animation are ignored.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        UserSession.getInstance().removeAccountListener(this);
        SignTimer.stop();
        binding.roundView.cancelAnimator();
        Logger.info(TAG, "onDestroy ");
        if (mFragment != null) {
            mFragment.onDestroy();
            mIDPWidget.destroy();
        }
        if (ksFragment != null) {
            ksFragment.onDestroy();
        }

        if (mKSTubePage != null) {
            mKSTubePage.destroy();
        }
        resetData();
        EventBus.getDefault().unregister(this);
        try {
            MoneyAnimHelper.getInstance().release();
        } catch (Exception e) {

        }
        PreloadHelper.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.info(TAG, "onPause  ");
        // Unregisters the receiver that onResume registers, so every pause pairs with one
        // registration.
        if (netReceiver != null) {
            unregisterReceiver(netReceiver);
        }
        pauseVideo();
        SignTimer.stop();
        binding.barrageView.pause();
        // A guide title still showing when the user leaves is dismissed, and the barrage view
        // takes its place.
        if (binding.guideTitle.getRoot().getVisibility() == View.VISIBLE) {
            binding.guideTitle.getRoot().setVisibility(View.GONE);
            binding.barrageView.setVisibility(View.VISIBLE);
        }
    }

    private void registerNetworkStatus() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(netReceiver, filter);
    }

    /**
     * Posts MessageEvent 27 to other subscribers before the default back handling closes the
     * activity. Both the back button and the back text come through here.
     */
    private void onBackL() {
        EventBus.getDefault().post(new MessageEvent(27));
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.messageCode) {
            // Code 38 resumes play. Code 16 jumps to the episode number carried in event.value,
            // which must parse as an int, and tells whichever player exists to switch to it.
            case 38:
                playVideo();
                break;
            case 16:
                current_order = Integer.parseInt(event.value);
                checkShowUnLockDialog();
                binding.tvNum.setText("第" + current_order + "集");
                if (mIDPWidget != null) {
                    mIDPWidget.setCurrentDramaIndex(current_order);
                }
                if (mKSTubePage != null) {
                    mKSTubePage.playSelectPage(current_order);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        onBackL();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.info(TAG, "onResume ");
        // Restores the round reward progress and re-registers the network receiver that onPause
        // removed. The barrage view follows the stored switch, which defaults to on.
        binding.roundView.restoreProgress();
        initImmersionBar();
        registerNetworkStatus();
        if (PrefsStore.getBoolean("BARRAGE_SWITCH", true))         {
            binding.barrageView.setVisibility(View.VISIBLE);
            binding.barrageView.resume();
        } else {
            binding.barrageView.setVisibility(View.GONE);
        } 
        // Play resumes unless the episode list dialog is open. The double guide then pauses the
        // video while it shows and resumes it when dismissed.
        if (bottomDialog == null) {
            playVideo();
        } else {
            if (!bottomDialog.isShowing()) {
                playVideo();
            }
        }
        GuideManager.showDoubleGuide((Activity) mContext, new GuideManager.GuideListener() {
            @Override
            public void onShow() {
                pauseVideo();
            }

            @Override
            public void onDismiss() {
                playVideo();
            }
        });
    }

    @Override
    public void updateAccountInfo() {
        Logger.info(TAG, "updateAccountInfo");
        refreshBottomTips();
    }

    public void initKSWidget() {
        showContentPage();
    }

    /**
     * Builds the Ks tube page at most once, because the null check on mKSTubePage stops a repeat
     * call from loading a second page. Its own title bar, seek bar, bottom texts, unlock tips and
     * panel entry are turned off, since this activity supplies them.
     */
    private void showContentPage() {
        if (mKSTubePage != null) {
            return;
        }
        KsScene scene = new KsScene.Builder(UrlUtil.getProjectId()).build();
        mKSTubeParam = KSTubeParam.obtain()
                .setFreeEpisodeCount(-1)
                .setUnlockEpisodeCount(-1)
                .setShowTitleBar(false)
                .setHideDetailPlaySeekbar(true)
                .setHideDetailBottomDesc(true)
                .setHideDetailBottomTitle(true)
                .setHideDetailTitleBar(true)
                .setDisableUnLockTipDialog(true)
                .setDisableAutoOpenPlayPage(true)
                .setDisableShowTubePanelEntry(true);

        mKSTubePage = KsAdSDK.getLoadManager().loadTubePage(scene, mKSTubeParam);

        KSTubeChannelData channelData = KSTubeChannelData.obtain();
        channelData.setInnerDataStr(innerDataStr);
        // Called only through initTheaterInfo after mDetailBean is set, so the saved episode is
        // always available here. A play_count of 0 starts at episode 1.
        channelData.setWatchEpisodeNum(mDetailBean.getPlay_count() != 0 ? mDetailBean.getPlay_count() : 1);
        try {
            // A dramaId that is not numeric leaves the tube id unset instead of failing, unlike
            // the DJX path, which throws.
            channelData.setTubeId(Long.parseLong(dramaId));
        } catch (NumberFormatException e) {

        } 
        mKsContentPage = mKSTubePage.loadTubeContentPage(channelData);
        ksFragment = mKsContentPage.getFragment();
        // commitAllowingStateLoss lets the swap go through even when the details reply arrives
        // after the activity state is saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, ksFragment).commitAllowingStateLoss();
        initContentPageListener();
    }

    private void initContentPageListener() {
        mKSTubePage.setPageListener(getPageListener());
        mKSTubePage.setVideoListener(getVideoListener());
        // isNeedBlock returns false for every item. The reward callback handed to showAdIfNeeded
        // is kept in mCallback.
        mKSTubePage.setPageInteractListener(new KsTubePage.InteractListener() {

            @Override
            public boolean isNeedBlock(KsContentPage.ContentItem contentItem) {
                return false;
            }

            @Override
            public void showAdIfNeeded(Activity activity, KsContentPage.ContentItem contentItem, KsTubePage.RewardCallback rewardCallback) {
                mCallback = rewardCallback;
            }
            
            @Override
            public void onTubeChannelClick(KSTubeChannelData tubeChannelData) {
                 
                
            }
        });
    }

    /**
     * Shared by both players' listeners and starts true. pauseVideo and playVideo read it on the
     * Ks path to avoid pausing a paused player or resuming a playing one.
     */
    private boolean videoIsPlaying = true;

    private KsContentPage.PageListener getPageListener() {
        return new KsContentPage.PageListener() {
            @Override
            public void onPageEnter(KsContentPage.ContentItem contentItem) {
                // Entering a page re-arms the once-per-page played report, sends the end report
                // for the previous episode and resumes play.
                isReportVideoRecord = true;
                pageChange();
                playVideo();
            }

            @Override
            public void onPageLeave(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onPageResume(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onPagePause(KsContentPage.ContentItem contentItem) {

            }
        };
    }

    private KsContentPage.VideoListener getVideoListener() {
        return new KsContentPage.VideoListener() {
            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
                videoIsPlaying = true;
                // Rebuilds the same keys the DJX play callback supplies, so videoPlayStart serves
                // both players. The duration is divided by 1000 before progressUtils.setDuration
                // reads it.
                Map<String, Object> extraMap = new HashMap<>();
                extraMap.put("index", contentItem.tubeData.getEpisodeNumber());
                extraMap.put("drama_id", contentItem.tubeData.getTubeId());
                extraMap.put("video_duration", contentItem.videoDuration / 1000);
                extraMap.put("title", contentItem.tubeData.getTubeName());
                videoPlayStart(extraMap);
            }

            @Override
            public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
                videoIsPlaying = false;
                videoPlayPause();
            }

            @Override
            public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
                videoIsPlaying = true;
                videoPlayContinue();
            }

            @Override
            public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
                isPlayCompletion = 1;
            }

            @Override
            public void onVideoPlayError(KsContentPage.ContentItem contentItem, int code, int extra) {

            }
        };
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnlockEvent event) {
        // Only type 1, a successful unlock, is handled. It plays a sound, shows a toast, marks
        // current_order as video-unlocked, reports the unlock and resumes play.
        if (event.type == 1) {
            SoundManager.getInstance().play(this, R.raw.happy_sound);
            DialogHelper.showToast("解锁成功", "看完本集领取大额红包", 20);
            updateDataTempVideoList(Collections.singletonList(current_order), true);
            UnlockReporter.report(dramaId, current_order);
            playVideo();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LottieRedMessageEvent event) {
        // Under review no reward animation plays. Codes 9 and 10 show the toast with event.cash
        // and pass 0 to the title-bar animation, and code 10 also resets the reward circle. Any
        // other code passes event.cash on unchanged.
        if (AppConfig.reviewing == 1) {
            return;
        }
        double money = event.cash;
        AdViewUtil.spawnCoinIcons(this, binding.rewardCashToast.ivCashIcon, binding.rlCashAnim, 1, true, 1);
        switch (event.messageCode) {
            case 9:
                binding.rewardCashToast.rewardCashToastTitle.setText("福袋奖励");
                binding.rewardCashToast.tvToastCash.setText("+" + NumberFormatUtil.formatAmount(event.cash, true));
                binding.rewardCashRl.setVisibility(View.VISIBLE);
                money = 0.0;
                break;
            case 10:
                binding.rewardCashToast.rewardCashToastTitle.setText("看剧奖励");
                binding.rewardCashToast.tvToastCash.setText("+" + NumberFormatUtil.formatAmount(event.cash, true));
                binding.rewardCashRl.setVisibility(View.VISIBLE);
                binding.roundView.resetCircle();
                money = 0.0;
                break;
            default:
                break;
        }
        AdViewUtil.showAdWithAnimation(this, binding.rlCashAnim, null, binding.titleViewTop.contentBinding.cashImg, null, binding.rewardCashToast.getRoot(), binding.titleViewTop.contentBinding.titleLeftRl, 1, money, true, null);
    }

    /**
     * Episodes whose position appears in list get video status 1, and redirectedFlag marks every
     * episode. For example, list [3] marks the entry at index 2. Exceptions are printed and the
     * list keeps what was set so far.
     */
    private void updateDataTempVideoList(List<Integer> list, boolean isPlayVideo) {
        try {
            if (UserSession.getInstance().redirectedFlag) {
                for (VideoPlayDataDP dp : tempVideoAdList) {
                    dp.setVideoStatus(1);
                }
            } else {
                for (int i = 0; i < tempVideoAdList.size(); i++) {
                    for (int j = 0; j < list.size(); j++) {
                        if (tempVideoAdList.get(i).getPosition() == list.get(j)) {
                            tempVideoAdList.get(i).setVideoStatus(1);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isPlayVideo) {
            playVideo();
        }
    }

    /**
     * A reward count of 0 does nothing. Any other value pauses the video and shows the reward
     * guide in the title bar, and dismissing the guide opens the withdraw screen with argument 1.
     */
    private void showTargetReward(int rewardCount, int status) {
        if (rewardCount == 0) {
            return;
        }
        pauseVideo();
        GuideManager.showRewardGuide((Activity) mContext, binding.titleViewTop, status, new GuideManager.GuideListener() {
            @Override
            public void onDismiss() {
                WithDrawActivity.startAction(mContext, 1);
            }
        });
    }
}
