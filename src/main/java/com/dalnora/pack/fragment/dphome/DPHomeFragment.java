/*
 * Hosts an embedded drama feed widget and links its playback callbacks to a reward progress view,
 * a seek bar controller, a sign timer and analytics reports. onViewCreated runs initViews, which
 * registers listeners and EventBus, builds the seek controller and calls initWidget; initWidget
 * retries every 500 ms until DPHomeManager reports it is initialized. Each play callback fills
 * fields (drama_id, titleStr, current_order, playStartTimeReport, isPlayCompletion, preMap) that
 * the page-change callback reads to report the previous play. Every pause and resume goes through
 * pauseVideo and playVideo, which lifecycle methods, guides and reward callbacks all call.
 */
package com.dalnora.pack.fragment.dphome;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.appbox.retrofithttp.request.PostRequest;
import com.blankj.utilcode.util.BarUtils;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.base.BaseFragment;
import com.dalnora.pack.fragment.dphome.entry.DPTheaterDetailsBean;
import com.dalnora.pack.message.LottieRedMessageEvent;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.PlaybackRecord;
import com.dalnora.pack.utils.NumberFormatUtil;
import com.dalnora.pack.utils.AdViewUtil;
import com.dalnora.pack.utils.PreloadHelper;
import com.dalnora.pack.utils.PlayReporter;
import com.dalnora.pack.utils.GuideManager;
import com.dalnora.pack.utils.StringCallback;
import com.dalnora.pack.view.RoundView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.FragmentHomeDpBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import analytics.Analytics;

import anim.MoneyAnimHelper;

import app.login.UserSession;

import common.Logger;

import config.AppConfig;

import progress.BiddingController;
import progress.SeekListener;

import sign.SignTimer;

/**
 * As an AccountListener it is added in initViews and removed in onDestroy, and in between
 * addMoneyListener and updateAccountInfo refresh the bottom tip.
 */
public class DPHomeFragment extends BaseFragment implements UserSession.AccountListener {
    private FragmentHomeDpBinding binding;
    private IDJXWidget djxWidget;

    public static final int STATE_PLAYING = 5;
    public static final int STATE_PAUSE = 6;

    /**
     * Starts at 1, and only the widget callbacks change it: onDJXVideoPlay sets STATE_PLAYING and
     * onDJXVideoPause sets STATE_PAUSE.
     */
    public  int state = 1;

    public static String TAG = "DPHomeFragmentTAG";
    public String drama_id = "";

    public String titleStr = "";
    /**
     * Stays zero until the first onDJXVideoPlay, and while it is zero onDJXPageChange sends no
     * end-of-play report.
     */
    private long playStartTimeReport = 0;
    private BiddingController progressUtils;
    /**
     * Holds the episode index from the last play map and is sent as play_count in both play
     * reports.
     */
    private int current_order = 1;
    private int isPlayCompletion = 0;  //是否播完 0：否 1：是

    private Context mContext;
    private static boolean isGetTest;

    /**
     * onResume sets this so that the next play or continue callback calls startProgress rather
     * than resumeProgress; that callback then clears it.
     */
    private boolean isOnResume = false;
    /**
     * Counts feed page changes for isShowTheaPop, and onPause resets it to zero.
     */
    private int changeNum = 0;

    private void initViews() {
        UserSession.getInstance().addAccountListener(this);
        binding.roundView.setFromPage(1);
        binding.roundView.setRoundListener(new RoundView.RoundListener() {
            @Override
            public void onCashReward(String cash) {
                // Runs the coin animation, shows the toast with cash formatted by NumberFormatUtil
                // (for example "0.5" becomes "+" plus formatAmount(0.5, true)), and refreshes user
                // info once the animation reports back; Double.parseDouble throws on a non-numeric
                // string.
                AdViewUtil.spawnCoinIcons(getContext(), binding.rewardCashToast.ivCashIcon, binding.rlCashAnim, 1,
                        true, 1);
                binding.rewardCashToast.rewardCashToastTitle.setText("看剧奖励");
                binding.rewardCashToast.tvToastCash.setText("+" + NumberFormatUtil.formatAmount(Double.parseDouble(cash), true));
                binding.rewardCashRl.setVisibility(View.VISIBLE);
                AdViewUtil.showAdWithAnimation(getContext(), binding.rlCashAnim, null, binding.titleViewTop.contentBinding.cashImg,
                        null, binding.rewardCashToast.getRoot(), binding.titleViewTop.contentBinding.titleLeftRl, 1, Double.parseDouble(cash), true, clearRewardCallback -> {
                            UserSession.getInstance().updateUserInfo(null);
                        });
                // Resets the round view as soon as the animation has been started, without waiting
                // for it to finish.
                binding.roundView.resetCircle();
            }

            @Override
            public void onLevelReached(String cash, int videoCount, int leftCount) {
                // The animation callback only calls showTargetReward, which does nothing when
                // videoCount is 0.
                AdViewUtil.spawnCoinIcons(mContext, binding.roundView, binding.rlCashAnim, 1, true, 1);
                AdViewUtil.showAdWithAnimation(mContext, binding.rlCashAnim, null,
                        binding.titleViewTop.contentBinding.cashImg, null, null, binding.titleViewTop.contentBinding.titleLeftRl, 1, Double.parseDouble(cash), true, new StringCallback() {
                            @Override
                            public void onResult(String s) {
                                showTargetReward(videoCount, leftCount);
                            }
                        });
            }

            @Override
            public void onNoCashAvailable() {
                // Pauses playback and the round progress together; onAdRewarded below undoes this
                // through playVideo.
                pauseVideo();
            }

            @Override
            public void onAdRewarded() {
                playVideo();
            }
        });
        binding.titleViewTop.setFromPage("b_click_find");
        // When AppConfig.reviewing equals 1 the title bar, which holds the cash icon that the
        // reward animations target, is hidden.
        if (AppConfig.reviewing == 1) {
            binding.titleViewTop.setVisibility(View.GONE);
        } else {
            binding.titleViewTop.setVisibility(View.VISIBLE);
        }

        // Paired with unregister in onDestroy; onMessageEvent only receives events while this
        // registration lasts.
        EventBus.getDefault().register(this);

        // Of the seek callbacks, only onSeek does anything: it sends the seek bar position to the
        // widget.
        progressUtils = new BiddingController(binding.seekBar, new SeekListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onDuration(long duration) {

            }

            @Override
            public void onProgress(int position, long totalCount, long duration) {

            }

            @Override
            public void onSeek(int progressSeek) {
                djxWidget.seekTo(progressSeek);
            }
        });

        // Failures while adding the status bar margin are ignored, so setup still reaches
        // initWidget.
        try {
            BarUtils.addMarginTopEqualStatusBarHeight(binding.titleViewTop);
        } catch (Exception ignored) {
        }

        initWidget();
    }

    /**
     * Shows the popup on every fifth page change: counts 1 to 4 do nothing, 5 calls
     * HomeActivity.showTheaPop(true) and resets to 0. A host that is not HomeActivity, or a null
     * activity, throws; the exception is caught and printed.
     */
    private void isShowTheaPop() {
        try {
            changeNum++;

            if (changeNum == 5) {
                ((HomeActivity) getActivity()).showTheaPop(true);

                changeNum = 0;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pausing works by clearing the widget fragment's user-visible hint; the null check covers
     * calls made before initWidget has created the widget.
     */
    private void pauseVideo() {
        binding.roundView.pauseProgress();
        if (djxWidget != null) {
            djxWidget.getFragment().setUserVisibleHint(false);
        }
    }

    private void playVideo() {
        binding.roundView.resumeProgress();
        if (djxWidget != null) {
            djxWidget.getFragment().setUserVisibleHint(true);
        }
    }

    /**
     * The tip shows only when bubbleInfo is non-empty and contains 集. The colour #000000 is
     * changed to #FFFFFF and #FF0000 to #FFD22E, and the result is rendered as HTML; in any other
     * case the view is hidden.
     */
    private void refreshBottomTips() {
        String bubbleInfo = UserSession.getInstance().bubbleInfo;
        if (!TextUtils.isEmpty(bubbleInfo) && bubbleInfo.contains("集")) {
            String replaceWhite = bubbleInfo.replace("#000000", "#FFFFFF");
            String replaceText = replaceWhite.replace("#FF0000", "#FFD22E");
            binding.bottomLeftTv.setVisibility(View.VISIBLE);
            binding.bottomLeftTv.setText(Html.fromHtml(replaceText));
        } else {
            binding.bottomLeftTv.setVisibility(View.GONE);
        }
    }

    /**
     * Serializes {"skit_id": id} with Gson, encrypts it with AesUtils when
     * AppConfig.encryptEnabled is set, and posts it as the business_data form parameter.
     */
    private void requestData(String skitId) {

        Map<String, Object> params = new HashMap<>();
        params.put("skit_id", skitId);

        String business_data = AppConfig.encryptEnabled ? AesUtils.encrypt(new Gson().toJson(params)) : new Gson().toJson(params);
        PostRequest reportRequest = (PostRequest) RetrofitHttpManager.post("http://video-api.example/video/video")
                .params("business_data", business_data);
        reportRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);

                // A null body is skipped; errors in the JSONObject step are caught and ignored.
                if (null != s) {
                    DPTheaterDetailsBean bean = GsonUtils.fromJson(s, new TypeToken<DPTheaterDetailsBean>() {
                    }.getType());

                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.optInt("code");
                        if (code == 1) {
                            JSONObject data = jsonObject.optJSONObject("data");

                        }

                    } catch (Exception e) {

                    }

                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }
        });

    }

    /**
     * Holds the play map of the previous onDJXVideoPlay and is null before the first play; it is
     * passed to PreloadHelper before it is overwritten.
     */
    private Map<String, Object> preMap;

    /**
     * Returns at once when videoCount is 0. Otherwise it pauses the video and shows the reward
     * guide over the title bar, and on dismiss it posts MessageEvent(2, "key_withdraw_page")
     * without resuming playback.
     */
    private void showTargetReward(int videoCount, int leftCount) {
        if (videoCount == 0) {
            return;
        }
        pauseVideo();
        GuideManager.showRewardGuide((Activity) mContext, binding.titleViewTop, leftCount, new GuideManager.GuideListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().post(new MessageEvent(2, "key_withdraw_page"));

            }
        });
    }

    @Override
    public void addMoneyListener(double cash) {
        refreshBottomTips();
        MoneyAnimHelper.playAnimation(mContext, cash, binding.tvWxAnimation, binding.titleViewTop.contentBinding.tvCash);
    }

    /**
     * Re-posts itself on the root view every 500 ms, with no limit, until initialization is done;
     * if it finishes at 1.2 s, the attempts at 0, 0.5 and 1.0 s return and the one at 1.5 s
     * creates the widget.
     */
    public void initWidget() {
        if (!DPHomeManager.INSTANCE.isInited()) {
            Logger.warn("DJX没初始化成功");
            binding.getRoot().postDelayed(this::initWidget, 500);
            return;
        }

        djxWidget = DPHomeManager.INSTANCE.createWidget(null, new IDJXDrawListener() {

            @Override
            public void onChannelTabChange(int index) {
                super.onChannelTabChange(index);
                Logger.debug(TAG, "onChannelTabChange = ");
            }

            @Override
            public void onDJXPageChange(int pos, Map<String, Object> map) {
                super.onDJXPageChange(pos, map);
                Logger.debug(TAG, pos + " onDPPageChange = " + GsonUtils.toJson(map));
                if (playStartTimeReport > 0) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("video_id", "" + drama_id);
                    params.put("video_name", titleStr);
                    params.put("play_count", "" + current_order);
                    params.put("isPlayCompletion", "" + isPlayCompletion);
                    long l = System.currentTimeMillis() - playStartTimeReport;
                    params.put("play_time", "" + l);
                    params.put("page_id", "p_video_find");
                    Analytics.report("b_play_end_report", params);
                }

                isShowTheaPop();

            }

            @Override
            public void onDJXVideoOver(Map<String, Object> map) {
                // The sign timer runs only while a video plays: play and continue start it, and
                // over, pause and onPause stop it.
                super.onDJXVideoOver(map);
                SignTimer.stopTimer();
            }

            @Override
            public void onDJXVideoPlay(Map<String, Object> map) {
                super.onDJXVideoPlay(map);

                // The first play after onResume starts the round progress fresh, and any later
                // play resumes it.
                if (isOnResume) {
                    isOnResume = false;
                    binding.roundView.startProgress();
                } else {
                    binding.roundView.resumeProgress();
                }

                try {
                    // A missing or non-numeric index makes parseInt throw; the exception is caught
                    // so that the rest of the callback still runs.
                    PlayReporter.reportPlay(String.valueOf(map.get("drama_id")), Integer.parseInt(String.valueOf(map.get("index"))),
                            map, true, 0, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                state = STATE_PLAYING;
                isPlayCompletion = 0;

                playStartTimeReport = System.currentTimeMillis();

                drama_id = "" + map.get("drama_id");
                titleStr = String.valueOf(map.get("title"));
                current_order = (int) map.get("index");
                requestData(String.valueOf(map.get("drama_id")));

                binding.title.setText(String.valueOf(map.get("title")));
                String nowTitle = "第" + map.get("index") + "集";

                binding.titleNum.setText(nowTitle);
                binding.titleContent.setText(String.valueOf(map.get("desc")));
                binding.bottomRl.setVisibility(View.VISIBLE);

                drama_id = "" + map.get("drama_id");
                // Passes the video length to the seek controller; a missing or non-numeric
                // video_duration throws NumberFormatException here.
                progressUtils.setDuration(Long.parseLong("" + map.get("video_duration")));

                // Rebinds the next button to this play's map, replacing the listener from the
                // previous play.
                binding.nextVideo.setOnClickListener(v -> {
                    playNextVideo(map, v);
                });

                HashMap<String, String> params = new HashMap<>();
                params.put("video_id", "" + drama_id);
                params.put("video_name", String.valueOf(map.get("title")));
                params.put("play_count", "" + current_order);
                params.put("page_id", "p_video_find");
                Analytics.report("b_play_report", params);

                startSignTime();

                // Preloads with the previous play's map, not the current one; its callback passes
                // an index string to showRewardForIndex.
                PreloadHelper.preload(preMap, true, s -> showRewardForIndex(s));

                preMap = map;

            }

            // Opens DPPlayVideoKS2Activity for the current drama and passes the last duration
            // stored by onDurationChange.
            private void playNextVideo(Map<String, Object> map, View v) {
                Analytics.report("b_next_video", null);
                DPPlayVideoKS2Activity.startAction(getActivity(), String.valueOf(map.get("drama_id")), PlaybackRecord.duration);

            }


            @Override
            public void onDJXVideoContinue(Map<String, Object> map) {
                super.onDJXVideoContinue(map);

                if (isOnResume) {
                    isOnResume = false;
                    binding.roundView.startProgress();
                } else {
                    binding.roundView.resumeProgress();
                }

                progressUtils.resume();

                startSignTime();
            }


            /**
             * 播放结束
             */
            @Override
            public void onDJXVideoCompletion(Map<String, Object> map) {
                super.onDJXVideoCompletion(map);
                // Sets the flag for the next page-change report before opening the drama activity.
                isPlayCompletion = 1;
                DPPlayVideoKS2Activity.startAction(getActivity(), String.valueOf(map.get("drama_id")), PlaybackRecord.duration);
            }

            /**
             * 暂停播放视频
             */
            @Override
            public void onDJXVideoPause(@NonNull Map<String, Object> map) {
                super.onDJXVideoPause(map);
                // Marks the state as paused and pauses both the seek controller and the sign
                // timer.
                state = STATE_PAUSE;
                progressUtils.pause();
                Logger.debug(TAG, "onDPVideoPause = " + GsonUtils.toJson(map));
                SignTimer.stopTimer();
            }

            @Override
            public void onDJXSeekTo(int progress, long seekTime) {
                super.onDJXSeekTo(progress, seekTime);
                // Moves the seek controller to seekTime.
                progressUtils.updateProgress(seekTime);
            }

            @Override
            public void onDurationChange(long videoDuration) {
                super.onDurationChange(videoDuration);
                // Stored globally so that DPPlayVideoKS2Activity.startAction receives the latest
                // length.
                PlaybackRecord.duration = videoDuration;
            }

            @Override
            public void onDJXClose() {
                super.onDJXClose();
            }

            @Override
            public void onDJXRefreshFinish() {
                super.onDJXRefreshFinish();
            }

            @Override
            public void onDJXReportResult(boolean isSuccess, Map<String, Object> map) {
                super.onDJXReportResult(isSuccess, map);
            }

            @Override
            public void onDJXRequestFail(int code, String msg, @Nullable Map<String, Object> map) {
                super.onDJXRequestFail(code, msg, map);
            }

            @Override
            public void onDJXRequestStart(@Nullable Map<String, Object> map) {
                super.onDJXRequestStart(map);
            }

            @Override
            public void onDJXRequestSuccess(List<Map<String, Object>> list) {
                super.onDJXRequestSuccess(list);
            }

            // An index that fails to parse counts as 0. Below 4, the extract status is passed as
            // videoCount; otherwise 0 is passed and showTargetReward returns. For example, index
            // "2" with status 3 calls showTargetReward(3, -1), while index "5" does nothing.
            private void showRewardForIndex(String index) {
                int currentIndex = 0;
                try {
                    currentIndex = Integer.parseInt(index);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                int leftCount = UserSession.getInstance().getExtractStatus();

                int counts = 0;
                if (currentIndex < 4) {
                    counts = leftCount;
                }
                showTargetReward(counts, -1);
            }

        },null);



        if (null != djxWidget) {
            // commitAllowingStateLoss keeps the commit from throwing when the delayed retry runs
            // after the state has been saved. A reach count of 1 pauses the feed right away, and
            // onResume skips playVideo in the same case.
            getChildFragmentManager().beginTransaction().replace(R.id.fl_container, djxWidget.getFragment()).commitAllowingStateLoss();
            if (UserSession.getInstance().getReachVideoCount() ==1) {
                pauseVideo();
            }
        }
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored for the Activity casts used by the guides and for the reward animations.
        this.mContext = context;
    }

    @Override
    public String getPageId() {
        return "p_video_find";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and does not attach the view to container;
        // onCreateView returns the root.
        binding = FragmentHomeDpBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        UserSession.getInstance().removeAccountListener(this);
        if (null != djxWidget) {
            djxWidget.destroy();
        }
    }

    /**
     * Called on each play and continue; the argument passed to startTimer is null.
     */
    private void startSignTime() {
        SignTimer.startTimer(null);
    }

    @Override
    public void onPause() {
        super.onPause();


        binding.roundView.setVideoVisible(false);
        pauseVideo();

        SignTimer.stopTimer();

        changeNum = 0;

    }

    @Override
    public void onResume() {
        isOnResume = true;

        binding.roundView.setVideoVisible(true);
        binding.roundView.restoreProgress();
        if (UserSession.getInstance().getReachVideoCount() != 1) {
            playVideo();
        }
        super.onResume();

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

        refreshBottomTips();
        testGetDrama();
    }

    private void testGetDrama() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LottieRedMessageEvent messageEvent) {
        if (AppConfig.reviewing == 1) return;
        Logger.info(TAG, ">>>>>>onMessageEvent event.messageCode " + messageEvent.messageCode);
        if (messageEvent.messageCode == 1) {
            AdViewUtil.spawnCoinIcons(getContext(), binding.rewardCashToast.ivCashIcon, binding.rlCashAnim, 1,
                    true, 1);
            binding.rewardCashToast.rewardCashToastTitle.setText("新手奖励");
            binding.rewardCashToast.tvToastCash.setText("+" + NumberFormatUtil.formatAmount(messageEvent.cash, true));
            binding.rewardCashRl.setVisibility(View.VISIBLE);
            AdViewUtil.showAdWithAnimation(getContext(), binding.rlCashAnim, null, binding.titleViewTop.contentBinding.cashImg,
                    null, binding.rewardCashToast.getRoot(), binding.titleViewTop.contentBinding.titleLeftRl, 1, messageEvent.cash, true, clearRewardCallback -> {
                        UserSession.getInstance().updateUserInfo(null);
                    });

            pauseVideo();
            GuideManager.showGridGuide((Activity) mContext, binding.roundView, new GuideManager.GuideListener() {

                @Override
                public void onDismiss() {
                    playVideo();
                }
            });
        }
    }

    @Override
    public void updateAccountInfo() {
        refreshBottomTips();
    }
}
