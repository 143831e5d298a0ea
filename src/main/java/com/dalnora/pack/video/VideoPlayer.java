/*
 * Extends the JZVD standard player with its own layout, a wide touch strip that drives the
 * progress bar, tap-to-pause on the video surface, a one-time non-wifi toast, and fallbacks for
 * duration and position. onProgress caches the latest position and duration. getDuration,
 * getCurrentPositionWhenPlaying and getPlayDuration fall back to that cache when the media
 * interface gives nothing usable. State callbacks send start, stop and refresh notices to
 * MainThreadDispatcher, and buffering and completion post MessageEvents on EventBus. isPlay2
 * reports whether state is 5 and also updates startLayout visibility, so every playing check also
 * changes the UI.
 */
package com.dalnora.pack.video;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.message.MessageEvent;
import com.galteno.zmjc.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import network.NetworkUtils;

import common.Logger;
import common.ActivityStack;

import app.dispatch.MainThreadDispatcher;

public class VideoPlayer extends JzvdStd  {
    /**
     * Static, so the non-wifi toast in showWifiDialog appears at most once per process across
     * every player instance; nothing in this class resets it.
     */
    public static boolean wifiTipShown = false;
    /**
     * Returns true only in state 5. As a side effect it shows startLayout in state 5 and hides it
     * in state 0; other states leave it as it is. Callers such as startVideo and the surface click
     * handler therefore change the layout just by checking.
     */
    public final boolean isPlay2() {
        Logger.d("bobge", "currentState:" + state);
        if (state == 5) {
            startLayout.setVisibility(View.VISIBLE);
            return true;
        } else if (state == 0) {
            startLayout.setVisibility(View.GONE);
        }
        return false;
    }
    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameLayout surfaceContainer;

    public int stateCounter = 0;
    public LinearLayout startLayout;
    public int bufferProgress = 0;
    public RelativeLayout progressTouchArea;
    public ImageView posterImage;

    /**
     * Looks up the custom views after super.init has inflated the layout from getLayoutId. Any
     * failure here, such as a missing view, is only logged, and the listeners below are then left
     * unset.
     */
    @Override
    public void init(Context context) {
        super.init(context);

        try {
            surfaceContainer = (FrameLayout)findViewById(R.id.surface_container);
            startLayout = (LinearLayout) findViewById(cn.jzvd.R.id.start_layout);
            progressTouchArea = findViewById(R.id.progress_touch_area);
            posterImage = findViewById(R.id.poster_image);

            // Touches near the progress bar are forwarded to it, clamped to its width
            progressTouchArea.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Accepts touches up to 500 px above or below the bar's hit rect. The event is
                    // rebuilt at the bar's vertical centre, with x made relative to the bar's left
                    // edge and clamped to 0..width. Example: bar left 40, width 600, touch x 700
                    // gives 660, which is clamped to 600, the bar's right end.
                    Rect rect = new Rect();
                    progressBar.getHitRect(rect);
                    if (event.getY() >= (rect.top - 500) && event.getY() <= rect.bottom + 500) {
                        float y = rect.top + rect.height() / 2;
                        float x = event.getX() - rect.left;
                        if (x < 0) {
                            x = 0;
                        } else if (x > rect.width()) {
                            x = rect.width();
                        }
                        MotionEvent me = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(),
                                x, y, event.getMetaState());
                        return (progressBar.onTouchEvent(me));
                    } else {
                        // Touches outside the band are not consumed, so other handlers can still
                        // receive them.
                        return false;
                    }
                }
            });

            // While offline a tap does nothing. Otherwise it pauses via Jzvd.goOnPlayOnPause when
            // isPlaying reports state 5, or resumes otherwise. The view found by the numeric id is
            // shown while paused and hidden on resume.
            surfaceContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NetworkUtils.isNetworkConnected(BaseApplication.getAppContext())) {
                        return;
                    }
                    if (VideoPlayer.isPlaying(VideoPlayer.this)) {
                        Jzvd.goOnPlayOnPause();
                        findViewById(2131299236).setVisibility(View.VISIBLE);
                    } else {
                        Jzvd.goOnPlayOnResume();
                        findViewById(2131299236).setVisibility(View.GONE);
                    }
                }
            });
        }catch (Exception ex){
            Logger.d("JZVD", "init error:" + ex.getMessage());
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.video_player;
    }


    public static boolean isVideoVisible = true;

    @Override
    public void onPrepared() {
        Logger.e("JZVD", "onPrepared >>>>>>:");
        super.onPrepared();
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        Logger.e("JZVD", "SmallVideoPlayer Error:" + what + " extra:" + extra);
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        // What code 702 with extra 1 posts MessageEvent 22, carrying the cached playPosition as a
        // string. Any 702 also sets backUpBufferState to 4, whatever the extra.
        if (what == 702 && extra == 1) {
            Logger.d("JZVD", "videoplayer MEDIAPLAYER_ONCOMPLETION " + "onInfo what - " + what + " extra - " + extra + " progre1 " + playPosition);
            EventBus.getDefault().post(new MessageEvent(22, playPosition + ""));
        }
        if (what == 702) {
            backUpBufferState = 4;
        }

        Logger.d("JZVD", "videoplayer " + "onInfo what - " + what + " extra - " + extra);
    }

    @Override
    public void changeUIToPreparingPlaying() {
        super.changeUIToPreparingPlaying();
        // Keeps the poster visible while preparing; setBufferProgress hides it once buffering
        // passes 5.
        posterImageView.setVisibility(View.VISIBLE);
    }

    public long playPosition;
    public long totalDuration;

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);

        // These cached values are the fallbacks used by getDuration, getCurrentPositionWhenPlaying
        // and getPlayDuration.
        playPosition = position;
        totalDuration = duration;
        // Cancelled on every progress tick, so the controls are not auto-hidden while playback
        // reports progress.
        cancelDismissControlViewTimer();
        progressBar.setProgress(progress);
    }

    @Override
    public long getDuration() {
        // Starts at 0, so a null mediaInterface also leads to the totalDuration fallback below. An
        // IllegalStateException returns 0 at once, without that fallback.
        long duration = 0;
        try {
            if (mediaInterface != null) {
                duration = mediaInterface.getDuration();
            }
        } catch (IllegalStateException e) {
            Map<String, String> customParams = new HashMap<>();
            customParams.put("error", e.getMessage());
            e.printStackTrace();
            return 0;
        }
        // Example: the interface reports 0 and the last onProgress had 90000, so 90000 is
        // returned.
        if (duration == 0) {
            duration = totalDuration;
        }
        return duration;
    }

    @Override
    public long getCurrentPositionWhenPlaying() {
        long position = 0;
        // The media interface is queried only in states 5, 6 and 3.
        if (state == 5 ||
                state == 6 ||
                state == 3) {
            try {
                position = mediaInterface.getCurrentPosition();
            } catch (IllegalStateException e) {
                Map<String, String> customParams = new HashMap<>();
                customParams.put("error", e.getMessage());
                e.printStackTrace();
                return 0;
            }
        }
        // In any other state, or when the interface reports 0, the last position cached by
        // onProgress is returned instead.
        if (position == 0) {
            position = playPosition;
        }
        return position;
    }

    @Override
    public void startProgressTimer() {
        super.startProgressTimer();
        Logger.d("JZVD", state + " startProgressTimer");
    }

    @Override
    public void cancelProgressTimer() {
        super.cancelProgressTimer();
        Logger.d("JZVD", state + " cancelProgressTimer");
    }

    @Override
    public void onCompletion() {
        super.onCompletion();

        Logger.d("MEDIAPLAYER_ONCOMPLETION", "onCompletion");
    }


    /**
     * Returns the last position seen in onProgress, not the media length; it is 0 until the first
     * tick.
     */
    public long getPlayDuration() {
        return playPosition;
    }

    /**
     * Delegates to isPlay2, so it has the same startLayout side effect.
     */
    public static boolean isPlaying(VideoPlayer jzVideoPlayer) {
        return jzVideoPlayer.isPlay2();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        // Cancels the dismiss timer after the super call, so the controls stay shown once a seek
        // ends.
        cancelDismissControlViewTimer();
        Logger.d("JZVD", state + " onStopTrackingTouch");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        Logger.d("JZVD", state + " onStartTrackingTouch");
    }

    @Override
    public void dissmissControlView() {
        super.dissmissControlView();
        Logger.d("JZVD", state + " dissmissControlView");
    }

    @Override
    public void startDismissControlViewTimer() {
        super.startDismissControlViewTimer();
        Logger.d("JZVD", state + " startDismissControlViewTimer");
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int thumbImg, int bottomPro, int retryLayout) {
        // Whatever arguments are passed, the bottom progress bar ends visible, the loading spinner
        // gone and the start button invisible. These lines must follow super because super first
        // sets these views from the arguments.
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, thumbImg, bottomPro, retryLayout);
        bottomProgressBar.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(View.GONE);
        startButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
    }

    @Override
    public void onStateError() {
        super.onStateError();
        // Tells MainThreadDispatcher that playback stopped on error, after the base class has
        // switched to its error UI.
        MainThreadDispatcher.getInstance().notifyStop();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // Offline, the playing state leaves startLayout as it is and sends no start notice.
        if (!NetworkUtils.isNetworkConnected(BaseApplication.getAppContext())) {
            return;
        }
        startLayout.setVisibility(View.GONE);
        MainThreadDispatcher.getInstance().notifyStart();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        // On pause the progress timer is restarted and the dismiss timer cancelled, so the
        // progress display keeps running and the controls stay up while paused.
        MainThreadDispatcher.getInstance().notifyRefresh();
        startProgressTimer();
        cancelDismissControlViewTimer();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        Logger.d("bobge", "onStateAutoComplete ");
    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        super.setBufferProgress(bufferProgress);
        this.bufferProgress = bufferProgress;
        Logger.d("JZVD", "setBufferProgress " + bufferProgress);
        // Hides the poster once buffered progress exceeds 5; changeUIToPreparingPlaying shows it
        // again.
        if (bufferProgress > 5) {
            posterImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateStartImage() {
        Logger.d("JZVD", "updateStartImage- \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014state " + state);
        // States 5 and 7 hide the start button and state 8 makes it invisible. Any other state
        // shows the play selector image. replayTextView is hidden in every branch, and only state
        // 7 posts MessageEvent 17.
        if (state == 5) {
            startButton.setVisibility(GONE);
            replayTextView.setVisibility(View.GONE);
        } else if (state == 8) {
            startButton.setVisibility(View.INVISIBLE);
            replayTextView.setVisibility(View.GONE);
        } else if (state == 7) {
            Logger.d("JZVD", "STATE_AUTO_COMPLETE- \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014");
            startButton.setVisibility(View.GONE);
            replayTextView.setVisibility(View.GONE);
            EventBus.getDefault().post(new MessageEvent(17));
        } else {
            startButton.setImageResource(R.drawable.jz_click_play_selector);
            replayTextView.setVisibility(View.GONE);
        }
    }


    /**
     * Shows a centred short toast warning about mobile data use in place of a dialog. It appears
     * only off wifi, while Jzvd.WIFI_TIP_DIALOG_SHOWED is false and wifiTipShown is unset. super
     * is not called and Jzvd.WIFI_TIP_DIALOG_SHOWED is not changed.
     */
    @Override
    public void showWifiDialog() {
        try {
            if (!JZUtils.isWifiConnected(getContext())
                    && !Jzvd.WIFI_TIP_DIALOG_SHOWED) {
                if (!wifiTipShown) {
                    wifiTipShown = true;
                    Toast toast = new Toast(BaseApplication.getAppContext());
                    // Inflates with the top activity's inflater. Any exception in this block is
                    // logged and the toast is simply skipped.
                    View v = LayoutInflater.from(ActivityStack.getInstance().getTopActivity()).inflate(R.layout.toast_video_player, null);
                    TextView textView = v.findViewById(R.id.tv_toast_msg);
                    textView.setText("当前非wifi环境，请注意流量消耗");
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setView(v);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        }catch (Exception ex){
            Logger.d("JZVD", "showWifiDialog error:" + ex.getMessage());
        }
    }

    /**
     * Calls the base startVideo only when isPlay2 is false, so a call in state 5 does nothing
     * beyond the checks. isPlay2 runs twice here, once inside the log message, with its layout
     * side effect each time. Exceptions are logged and swallowed.
     */
    @Override
    public void startVideo() {
        try {
            Logger.d("bobge", "FastPlayVideoFragment startVideo isPlay() " + isPlay2());
            Logger.d("bobge", "isVideoVisible " + isVideoVisible);
            if (!isPlay2()) {
                super.startVideo();
            }
        }catch (Exception ex){
            Logger.e("JZVD", "startVideo error:" + ex.getMessage());
            Map<String, String> customParams = new HashMap<>();
            customParams.put("what", "startVideo");
            customParams.put("extra", ex.getMessage());
        }
    }

}
