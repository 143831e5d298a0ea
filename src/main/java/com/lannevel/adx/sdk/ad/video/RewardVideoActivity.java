/*
 * Plays one cached reward video in a black full-screen frame with a skip/close label in the top
 * corner, and passes show, click, completion, reward and close events to the ad's interaction
 * listener. onCreate takes the ad, builds the views and wires the player's completion and error
 * callbacks to onVideoEnd. It then plays the local cache file when one exists, else streams the
 * url. The ended and closed flags keep the end and close reports to at most one each, whichever of
 * the label, the back key or onDestroy comes first.
 */
package com.lannevel.adx.sdk.ad.video;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.lannevel.adx.sdk.LiquidRewardVideoAd;
import com.lannevel.adx.sdk.entity.AdItem;
import com.lannevel.adx.sdk.impl.RewardVideoAdImpl;

import java.io.File;
import java.util.List;

import ad.request.AdLoadHelper;
import video.VideoCacheTask;

/**
 * Plays an ADX reward video full screen (portrait). The ad is taken from the reward cache by the
 * extra "ad_cache_index"; with "ad_is_force" it cannot be closed before the video ends. The
 * reward is granted when the video plays to its end; closing reports the close.
 */
public class RewardVideoActivity extends Activity {
    private RewardVideoAdImpl ad;
    private VideoView videoView;
    private TextView closeView;
    private boolean force;
    /**
     * Set by the first onVideoEnd call; later completion or error callbacks are ignored.
     */
    private boolean ended;
    /**
     * Set before any close report, so the listener hears onAdClose at most once.
     */
    private boolean closed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = AdLoadHelper.takeRewardVideoCache(getIntent().getStringExtra("ad_cache_index"));
        force = getIntent().getBooleanExtra("ad_is_force", false);
        if (ad == null) {
            // Marks the activity closed so onDestroy does not report a close for an ad that was
            // never shown.
            closed = true;
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        videoView = new VideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        closeView = new TextView(this);
        closeView.setText("跳过");
        closeView.setTextColor(Color.WHITE);
        // Converts 16 dp to pixels; on a screen with density 2.0 this gives 32 px of padding.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        closeView.setPadding(padding, padding, padding, padding);
        closeView.setVisibility(force ? View.GONE : View.VISIBLE);
        closeView.setOnClickListener(v -> close());
        root.addView(closeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        root.setOnClickListener(v -> {
            if (listener() != null) {
                listener().onAdClick(0);
            }
        });
        setContentView(root);

        videoView.setOnCompletionListener(mp -> onVideoEnd(true));
        // Returning true marks the error handled, so VideoView neither shows its own error dialog
        // nor calls the completion listener, which would grant the reward.
        videoView.setOnErrorListener((mp, what, extra) -> {
            onVideoEnd(false);
            return true;
        });
        String url = videoUrl();
        // With no url the ad ends at once without a reward and onAdShow is never reported; the
        // close label appears so the user can leave.
        if (TextUtils.isEmpty(url)) {
            onVideoEnd(false);
            return;
        }
        File cached = VideoCacheTask.cacheFile(new File(getCacheDir(), "video_cache"), url);
        videoView.setVideoURI(cached.exists() ? Uri.fromFile(cached) : Uri.parse(url));
        videoView.start();
        if (listener() != null) {
            listener().onAdShow();
        }
    }

    private LiquidRewardVideoAd.InteractionListener listener() {
        return ad == null ? null : ad.getInteractionListener();
    }

    private String videoUrl() {
        if (ad.bid == null) {
            return null;
        }
        List<AdItem.Asset> assets = ad.bid.getAdmnative().getAssets();
        // Only the first asset's video is played.
        return assets.isEmpty() ? null : assets.get(0).getVideoUrl();
    }

    /**
     * complete: the video played to its end (rewarded); false when it could not play.
     */
    private void onVideoEnd(boolean complete) {
        if (ended) {
            return;
        }
        ended = true;
        // The reward is reported only for a natural end, right after the completion event.
        if (complete && listener() != null) {
            listener().onVideoComplete();
            listener().onRewardVerify();
        }
        closeView.setText("关闭");
        closeView.setVisibility(View.VISIBLE);
    }

    private void close() {
        // In force mode the close is ignored until the video has ended, and this covers the back
        // key too.
        if (closed || (force && !ended)) {
            return;
        }
        closed = true;
        if (listener() != null) {
            listener().onAdClose();
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        close();
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
        // Reports the close if the activity goes away without close(), for example when the system
        // finishes it.
        if (!closed) {
            closed = true;
            if (listener() != null) {
                listener().onAdClose();
            }
        }
        super.onDestroy();
    }
}
