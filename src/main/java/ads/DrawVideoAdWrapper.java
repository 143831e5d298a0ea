/*
 * Wraps one ADX bid as a draw video ad. render() builds a black frame holding a looping VideoView
 * and a title pinned to the bottom, then reports success or failure to the interaction listener.
 * startVideo() plays it and reports the show only on the first start, and destroy() stops playback
 * and detaches the view. Set the listener before render(), because render reports its outcome only
 * to a listener already set; clicks read the listener at click time.
 */
package ads;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.LiquidDrawVideoAd;
import com.lannevel.adx.sdk.entity.AdItem;

import java.io.File;
import java.util.List;

import video.VideoCacheTask;

/**
 * An ADX draw video ad: a full-size view playing the bid's video (from the cache when it was
 * downloaded) under its title.
 */
public final class DrawVideoAdWrapper implements LiquidDrawVideoAd {
    /**
     * The bid's native part must be non-null, because videoUrl, getTitle and getDuration read it
     * without a check.
     */
    private final AdItem.Bid bid;
    private InteractionListener interactionListener;
    private FrameLayout view;
    private VideoView videoView;
    /**
     * Set by the first startVideo so that onAdShow fires once per wrapper, however often the video
     * is restarted.
     */
    private boolean shown;

    public DrawVideoAdWrapper(AdItem.Bid bid) {
        this.bid = bid;
    }

    @Override
    public void setInteractionListener(InteractionListener listener) {
        this.interactionListener = listener;
    }

    /**
     * Only the first asset is read, the same one AdBidPolicy.isRewardVideo checks; an empty asset
     * list gives null.
     */
    private String videoUrl() {
        List<AdItem.Asset> assets = bid.getAdmnative().getAssets();
        return assets.isEmpty() ? null : assets.get(0).getVideoUrl();
    }

    /**
     * A bid without a video fails to render.
     */
    @Override
    public void render() {
        String url = videoUrl();
        // TextUtils.isEmpty covers both null and "", so a bid with no assets or a blank URL fails
        // with code -1, builds no view, and getView stays null.
        if (TextUtils.isEmpty(url)) {
            if (interactionListener != null) {
                interactionListener.onRenderFail(null, "no video", -1);
            }
            return;
        }
        Context context = AdTool.getAdTool().getContext();
        view = new FrameLayout(context);
        view.setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        // A copy that VideoCacheTask downloaded into cacheDir/video_cache plays from the file;
        // otherwise the URL is streamed.
        File cached = VideoCacheTask.cacheFile(new File(context.getCacheDir(), "video_cache"), url);
        videoView.setVideoURI(cached.exists() ? Uri.fromFile(cached) : Uri.parse(url));
        // Looping can only be set once the MediaPlayer is prepared, so the video repeats from then
        // until destroy.
        videoView.setOnPreparedListener(mp -> mp.setLooping(true));
        view.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView title = new TextView(context);
        title.setText(getTitle());
        title.setTextColor(Color.WHITE);
        // Converts 16dp to pixels; for example, density 3 gives 48px on the sides and top and
        // 192px below, which lifts the title off the bottom edge.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding * 4);
        view.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // The listener is looked up when the click happens, so clicks after destroy, which nulls
        // it, are ignored.
        view.setOnClickListener(v -> {
            if (interactionListener != null) {
                interactionListener.onAdClicked(v, 0);
            }
        });
        // Reports the screen's pixel size rather than a measured size, since the new view has not
        // been laid out yet.
        if (interactionListener != null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            interactionListener.onRenderSuccess(view, metrics.widthPixels, metrics.heightPixels);
        }
    }

    @Override
    public String getTitle() {
        String title = bid.getAdmnative().getTitle();
        return title == null ? "" : title;
    }

    @Override
    public String getId() {
        return bid.getId();
    }

    /**
     * Null until rendered.
     */
    @Override
    public View getView() {
        return view;
    }

    @Override
    public double getDuration() {
        List<AdItem.Asset> assets = bid.getAdmnative().getAssets();
        return assets.isEmpty() ? 0 : assets.get(0).getDuration();
    }

    @Override
    public void destroy() {
        // Clearing the fields afterwards makes getView return null and turns startVideo into a
        // no-op.
        if (videoView != null) {
            videoView.stopPlayback();
        }
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        videoView = null;
        view = null;
        interactionListener = null;
    }

    /**
     * Plays the video; the first start counts as the ad's show.
     */
    @Override
    public void startVideo() {
        // Does nothing before render, after a failed render, or after destroy.
        if (videoView == null) {
            return;
        }
        videoView.start();
        if (!shown) {
            shown = true;
            if (interactionListener != null) {
                interactionListener.onAdShow(view, 0);
            }
        }
    }
}
