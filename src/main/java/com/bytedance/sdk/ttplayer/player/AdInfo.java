/*
 * Adapts a TTVideoEngine to the AbstractPlayer interface. A source goes in through one of the
 * setDataSource overloads, and start() either queues playRunnable until a surface arrives or runs
 * it at once. playRunnable starts the engine, begins a 60 ms progress loop on mHandler (message
 * 1001) and takes audio focus. Engine callbacks reach ttListener once initPlayer() has attached
 * it, and are turned into IVideoListener calls and negative onInfo codes. After the engine reports
 * playback state 3, the ignoreCallbacks flag silences most callbacks until the next render start,
 * error, reset or new source.
 */
package com.bytedance.sdk.ttplayer.player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.bytedance.sdk.djx.core.vod.IVideoListener;
import com.bytedance.sdk.djx.core.vod.player.AbstractPlayer;
import com.bytedance.sdk.djx.core.vod.player.PendingActionManager;
import com.bytedance.sdk.djx.model.ThumbM;
import com.bytedance.sdk.djx.model.VideoM;
import com.bytedance.sdk.djx.proguard.engine.EngineHelper;
import com.bytedance.sdk.djx.proguard.engine.StrategySwitch;
import com.bytedance.sdk.djx.proguard.thumb.ThumbParser;
import com.bytedance.sdk.djx.utils.AudioUtils;
import com.bytedance.sdk.djx.utils.Encrypt;
import com.bytedance.sdk.djx.utils.InnerManager;
import com.bytedance.sdk.djx.utils.LG;
import com.bytedance.sdk.djx.utils.WeakHandler;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.SeekCompletionListener;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.source.VideoModelSource;

import java.util.List;
import java.util.Map;

public class AdInfo extends AbstractPlayer {
    public String videoId;
    /**
     * Set by either surface setter and cleared by release(); start() reads it to choose between
     * queueing and playing now.
     */
    public boolean surfaceReady = false;
    /**
     * Set when the engine reports playback state 3. Most ttListener callbacks return early while
     * it is set, but onError, onSARChanged and onVideoStatusException still run. It is cleared by
     * reset(), every setDataSource overload, onError, onVideoStatusException and the first
     * onRenderStart.
     */
    public boolean ignoreCallbacks = false;
    /**
     * Sample aspect ratio num/den from onSARChanged, with -1 meaning unknown; onVideoSizeChanged
     * uses it to rescale the height.
     */
    public float videoRatio = -1;
    /**
     * Set after playRunnable requests focus. stop() and release() clear it after abandoning focus,
     * while the focus loss callback clears it without abandoning.
     */
    public boolean audioFocusHeld = false;
    public final TTVideoEngine engine; // TTPlayer instance
    public final PlaybackParams playbackParams; // Playback parameters
    public final PendingActionManager pendingActions; // Manager for pending ops
    public final Context appContext; // Application context reference
    public String dataSourceUrl = null; // URL of the current data source
    /**
     * Filled from videoModel by setDataSource(VideoM); the other overloads leave it unchanged.
     */
    public List<ThumbM> thumbList; // List of thumbnails if available
    /**
     * Kept so playRunnable can build a strategy source from the model last given through
     * setDataSource(VideoM).
     */
    public VideoModel videoModel;

    // Super resolution support helper
    public final SuperResolutionHelper superResolution = new SuperResolutionHelper();

    public AdInfo(final Context context) {
        // Determine application context
        Context appCtx = (context != null) ? context.getApplicationContext() : InnerManager.getContext();
        this.appContext = appCtx;
        // Initialize pending action manager (to queue actions until surface is ready)
        this.pendingActions = new PendingActionManager();
        // Obtain the engine instance from EngineHelper
        this.engine = EngineHelper.createEngine();
        // Initialize playback parameters for the engine
        this.playbackParams = new PlaybackParams();
        // This same params object is reused by setSpeed, so getSpeed reads the speed back from it
        // rather than asking the engine.
        this.playbackParams.setSpeed(1.0f);  // default playback speed = 1.0x
        engine.setPlaybackParams(playbackParams);
        // Monitor audio focus changes
        AudioUtils.getInstance().addFocusChangeListener(audioFocusListener);
    }

    @Override
    public int getBufferedPercentage() {
        return engine != null ? engine.getLoadedProgress() : 0;
    }

    @Override
    public long getCurrentPosition() {
        return engine != null ? engine.getCurrentPlaybackTime() : 0;
    }

    @Override
    public long getDuration() {
        return engine != null ? engine.getDuration() : 0;
    }

    @Override
    public float getSpeed() {
        return playbackParams.getSpeed();
    }

    @Override
    public List<ThumbM> getThumbList() {
        return thumbList;
    }

    // Engine states 1-3 are passed through; anything else is reported as 0
    @Override
    public int getPlayerState() {
        if (engine == null) {
            return 0;
        }
        switch (engine.getPlaybackState()) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
        }
        return 0;
    }

    @Override
    public String getSRErrorMsg() {
        // The engine's int option 660 is returned as text only when super resolution is enabled;
        // otherwise, or with no engine, the result is "-2".
        if (engine != null && EngineHelper.isSREnabled()) {
            return String.valueOf(engine.getIntOption(660));
        }
        return "-2";
    }

    @Override
    public long getWatchedDuration() {
        return engine != null ? engine.getWatchedDuration() : 0;
    }

    @Override
    public boolean hasVideoModel() {
        return engine != null && engine.getIVideoModel() != null;
    }

    /**
     * Must run before playback for any engine event to reach ttListener, because the constructor
     * does not attach it.
     */
    @Override
    public void initPlayer() {
        if (engine != null) {
            engine.setListener(ttListener);
            engine.setSARChangeListener(ttListener);
        }
    }

    @Override
    public boolean isMute() {
        return engine != null && engine.isMute();
    }

    @Override
    public boolean isPlaying() {
        // Only engine playback state 1 counts as playing; pause() uses the same test before
        // pausing.
        return getPlayerState() == 1;
    }

    @Override
    public boolean isSRMode() {
        return superResolution.isSRMode(engine);
    }

    @Override
    public void pause() {
        // Removing message 1001 stops the onDurationChange ticks while paused; any error thrown by
        // the engine pause is swallowed.
        mHandler.removeMessages(1001);
        if (engine != null && engine.getPlaybackState() == 1) {
            try {
                engine.pause();
            } catch (Throwable ex) {
                // ignore
            }
        }
    }

    @Override
    public void prepareAsync() {
    }

    @Override
    public void release() {
        // Cleared first so a later start() queues instead of playing on a released engine.
        surfaceReady = false;
        if (pendingActions != null) {
            // Drops a deferred playRunnable so a surface arriving after release cannot start
            // playback.
            pendingActions.clearPendingActions();
        }
        // A null token removes every pending message and callback, the progress loop included.
        mHandler.removeCallbacksAndMessages(null);
        if (engine != null) {
            try {
                engine.releaseAsync();
            } catch (Throwable ex) {
                // ignore
            }
        }
        // Focus is abandoned only when this player holds it, and the flag is reset so a repeated
        // release does not abandon it twice.
        if (audioFocusHeld) {
            AudioUtils.getInstance().abandonAudioFocus();
            audioFocusHeld = false;
        }
        AudioUtils.getInstance().removeFocusChangeListener(audioFocusListener);
    }

    @Override
    public void reset() {
        // Only clears the suppression flag; the engine and its source are untouched.
        ignoreCallbacks = false;
    }

    @Override
    public void seekTo(long timeMs) {
        if (engine != null) {
            // The position is narrowed to int, so only values within int range keep their value;
            // the seek result is ignored.
            engine.seekTo(Long.valueOf(timeMs).intValue(), new SeekCompletionListener() {
                @Override
                public void onCompletion(boolean successed) {
                }
            });
        }
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        ignoreCallbacks = false;
        dataSourceUrl = path;
        if (engine != null) {
            // headers must not be null because get is called on it directly. The "file_hash"
            // header is the loader's cache key when it is non-empty; otherwise the key is the MD5
            // of the path.
            String fileHash = headers.get("file_hash");
            if (TextUtils.isEmpty(fileHash)) {
                fileHash = Encrypt.md5ToString(path);
            }
            engine.setDirectUrlUseDataLoader(path, fileHash);
        }
    }

    @Override
    public void setDataSource(VideoM videoM) {
        ignoreCallbacks = false;
        if (engine != null) {
            // The steps run in order, and any throwable is logged and swallowed. If
            // buildVideoModel throws, videoId already holds the new id while videoModel and
            // thumbList keep their old values.
            try {
                videoId=videoM.getVideoId();
                videoModel = EngineHelper.buildVideoModel(videoM);
                thumbList = ThumbParser.parse(videoModel);
                engine.setVideoModel(this.videoModel);
            } catch (Throwable th) {
                LG.e("TTPlayer", "setDataSource1", th);
            }
        }
    }

    @Override
    public void setDataSource(AssetFileDescriptor afd) {
        ignoreCallbacks = false;
        if (engine != null) {
            // Offset and length limit the engine to that slice of the file, as with assets packed
            // in the APK.
            engine.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        }
    }

    @Override
    public void setLooping(boolean loop) {
        if (engine != null) {
            engine.setLooping(loop);
        }
    }

    @Override
    public void setOptions() {

    }

    @Override
    public void setMute(boolean mute) {
        if (engine != null) {
            engine.setIsMute(mute);
        }
    }

    @Override
    public void setSpeed(float speed) {
        // With no engine the speed is not stored, so getSpeed keeps returning the old value.
        if (engine != null) {
            playbackParams.setSpeed(speed);
            engine.setPlaybackParams(playbackParams);
        }
    }

    @Override
    public void setSRResolution(boolean enable, int resolution) {
        superResolution.applySRResolution(engine, enable, resolution);
    }

    @Override
    public void setStartTime(int timeMs) {
        if (engine != null) {
            engine.setStartTime(timeMs);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        // The surface is marked ready before the pending actions run, so a playRunnable queued by
        // an earlier start() plays now; setSurfaceHolder follows the same order.
        surfaceReady = true;
        if (engine != null) {
            engine.setSurface(surface);
        }
        if (pendingActions != null) {
            pendingActions.execPendingActions();
        }
    }

    @Override
    public void setSurfaceHolder(SurfaceHolder holder) {
        surfaceReady = true;
        if (engine != null) {
            engine.setSurfaceHolder(holder);
        }
        if (pendingActions != null) {
            pendingActions.execPendingActions();
        }
    }

    @Override
    public void setVolume(float left, float right) {
        if (engine != null) {
            // Inputs are fractions of the engine maximum; for example, 0.5 with a maximum of 15
            // sets 7.5.
            float max = engine.getMaxVolume();
            engine.setVolume(left * max, right * max);
        }
    }

    @Override
    public void start() {
        if (!surfaceReady) {
            if (pendingActions != null) {
                // Earlier queued actions are dropped, so several start() calls made before a
                // surface exists leave a single playRunnable.
                pendingActions.clearPendingActions();
                pendingActions.enqueueAction(playRunnable);
            }
        } else {
            // A prepared and started engine only resumes; in that case the progress loop restarts
            // through the playback state 1 callback, and focus is not requested again.
            if (engine != null && engine.isPrepared() && engine.isStarted()) {
                engine.start();
            } else {
                playRunnable.run();
            }
        }
    }

    @Override
    public void stop() {
        // Stops the progress ticks, stops the engine with errors swallowed, then gives up focus if
        // this player holds it.
        mHandler.removeMessages(1001);
        if (engine != null) {
            try {
                engine.stop();
            } catch (Throwable ex) {
                // ignore
            }
        }
        if (audioFocusHeld) {
            AudioUtils.getInstance().abandonAudioFocus();
            audioFocusHeld = false;
        }
    }

    /**
     * Only a permanent loss clears audioFocusHeld, so the next playRunnable requests focus again;
     * gain and transient losses change nothing.
     */
    public final AudioUtils.IAudioFocusChangeListener audioFocusListener = new AudioUtils.IAudioFocusChangeListener() {
        @Override
        public void gain() {
        }

        @Override
        public void loss() {
            audioFocusHeld = false;
        }

        @Override
        public void lossTransient() {
        }

        @Override
        public void lossTransientCanDuck() {
        }
    };

    public final TTListenerWrapper ttListener = new TTListenerWrapper() {
        @Override
        public void onBufferingUpdate(TTVideoEngine ttVideoEngine, int percent) {
            if (ignoreCallbacks) return;
            LG.d("TTPlayer", "onBufferingUpdate: " + percent);
        }

        @Override
        public void onCompletion(TTVideoEngine ttVideoEngine) {
            if (ignoreCallbacks) return;
            LG.d("TTPlayer", "onCompletion");
            if (mVideoListener != null) {
                mVideoListener.onCompletion();
            }
        }

        @Override
        public void onError(com.ss.ttvideoengine.utils.Error error) {
            LG.d("TTPlayer", "onError: " + error.toString());
            // Errors are always forwarded and also end suppression, even when playback state 3 had
            // set it.
            ignoreCallbacks = false;
            if (mVideoListener != null) {
                mVideoListener.onError(error.code, error.toString(), null);
            }
        }

        @Override
        public void onLoadStateChanged(TTVideoEngine ttVideoEngine, int state) {
            if (ignoreCallbacks) return;
            LG.d("TTPlayer", "onLoadStateChanged: " + state);
            if (mVideoListener != null) {
                // Each load state s from 1 to 3 becomes onInfo code -30 - s, e.g. state 2 gives
                // -32; any other state is sent as -30.
                int extra = -30;
                if (state == 1) {
                    extra = -31;
                } else if (state == 2) {
                    extra = -32;
                } else if (state == 3) {
                    extra = -33;
                }
                mVideoListener.onInfo(extra, 0);
            }
        }

        @Override
        public void onPlaybackStateChanged(TTVideoEngine ttVideoEngine, int state) {
            if (ignoreCallbacks) return;
            LG.d("TTPlayer", "onPlaybackStateChanged: " + state);
            // Playback states map the same way: 1 gives -41 and starts the progress loop, 2 gives
            // -42, 3 gives -43, and 0 or any other state gives -40.
            int extraCode = -40;
            if (state == 0) {
                mHandler.removeMessages(1001);
            } else if (state == 1) {
                mHandler.sendEmptyMessageDelayed(1001, 60L);
                extraCode = -41;
            } else if (state == 2) {
                mHandler.removeMessages(1001);
                extraCode = -42;
            } else if (state == 3) {
                // Only the -43 report itself goes out; callbacks after it are silenced until
                // onRenderStart or one of the other resets clears the flag.
                ignoreCallbacks = true;
                mHandler.removeMessages(1001);
                extraCode = -43;
            }
            if (mVideoListener != null) {
                mVideoListener.onInfo(extraCode, 0);
            }
        }

        @Override
        public void onPrepare(TTVideoEngine ttVideoEngine) {
            if (ignoreCallbacks) return;
            LG.d("TTPlayer", "onPrepare");
        }

        @Override
        public void onPrepared(TTVideoEngine ttVideoEngine) {
            if (ignoreCallbacks) return;
            LG.d("TTPlayer", "onPrepared");
            if (mVideoListener != null) {
                mVideoListener.onPrepared();
                // These are the engine's raw dimensions, without the videoRatio correction that
                // onVideoSizeChanged applies.
                mVideoListener.onVideoSizeChanged(ttVideoEngine.getVideoWidth(), ttVideoEngine.getVideoHeight());
            }
        }

        @Override
        public void onRenderStart(TTVideoEngine ttVideoEngine) {
            // A render start while suppressed ends suppression and resumes the progress loop, but
            // it does not report a first frame.
            if (ignoreCallbacks) {
                ignoreCallbacks = false;
                mHandler.sendEmptyMessageDelayed(1001, 60L);
                return;
            }
            LG.d("TTPlayer", "onRenderStart");
            mHandler.sendEmptyMessageDelayed(1001, 60L);
            if (mVideoListener != null) {
                mVideoListener.onRenderFirstFrame();
            }
        }

        @Override
        public void onSARChanged(int num, int den) {
            LG.d("TTPlayer", "onSARChanged: " + num + "， " + den);
            try {
                // For example, num 4 and den 3 give about 1.333.
                videoRatio = (float) num / den;
            } catch (Throwable ti) {
                videoRatio = -1;
            }
        }

        @Override
        public void onStreamChanged(TTVideoEngine ttVideoEngine, int streamType) {
            if (ignoreCallbacks) return;
            LG.d("TTPlayer", "onStreamChanged: " + streamType);
        }

        @Override
        public void onVideoSizeChanged(TTVideoEngine ttVideoEngine, int width, int height) {
            if (ignoreCallbacks) return;
            LG.d("TTPlayer", "onVideoSizeChanged: " + width + ", " + height);
            if (videoRatio > 0) {
                // With width 1440, height 1080 and ratio 4/3, the height becomes round(1080 /
                // 1.333) = 810; a ratio of -1 leaves the height unchanged.
                height = Math.round(height / videoRatio);
                LG.d("TTPlayer", "onVideoSizeChanged2: " + width + ", " + height);
            }
            if (mVideoListener != null) {
                mVideoListener.onVideoSizeChanged(width, height);
            }
        }

        @Override
        public void onVideoStatusException(int status) {
            LG.d("TTPlayer", "onVideoStatusException: " + status);
            // Like onError, this ends suppression and is forwarded as an error carrying the status
            // code.
            ignoreCallbacks = false;
            if (mVideoListener != null) {
                mVideoListener.onError(status, "video status error", null);
            }
        }
    };

    @Override
    public void handleMsg(Message msg) {
        // Each tick reports the current playback position and schedules the next one 60 ms later,
        // so the loop runs until something removes message 1001.
        if (msg.what == 1001) {
            if (mVideoListener != null) {
                mVideoListener.onDurationChange(getCurrentPosition());
            }
            mHandler.sendEmptyMessageDelayed(1001, 60L);
        }
    }

    public final Runnable playRunnable = new Runnable() {
        @Override
        public void run() {
            // The progress loop is scheduled before play, so ticks begin even if the engine call
            // fails.
            mHandler.sendEmptyMessageDelayed(1001, 60L);
            if (engine != null) {
                try {
                    // When the strategy switch is on, a source built from the stored videoModel
                    // and videoId at SuperHigh resolution is registered before play. After a URL
                    // or file source, that model is whatever an earlier setDataSource(VideoM)
                    // left, or null.
                    if (StrategySwitch.isEnabled()) {
                        com.ss.ttvideoengine.source.VideoModelSource videoModelSource = new VideoModelSource.Builder()
                                .setVideoModel(AdInfo.this.videoModel)
                                .setVid(videoId)
                                .setResolution(Resolution.SuperHigh)
                                .build();
                        engine.setStrategySource(videoModelSource);
                    }
                    engine.play();
                } catch (Throwable er) {
                    er.printStackTrace();
                }
            }
            // Focus is requested even if the play call threw, and only when it is not already
            // held.
            if (!audioFocusHeld) {
                AudioUtils.getInstance().requestAudioFocus();
                audioFocusHeld = true;
            }
        }
    };
}
