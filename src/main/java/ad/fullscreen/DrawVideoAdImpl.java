/*
 * Wraps one vertical full-screen video ad from one of several ad sources ("tt", "ks", "gdt" or
 * "adx") behind the UnionDrawVideoAd interface. Each constructor stores a single SDK ad object,
 * the AdInfo and slot, sets the source tag and records the creation time; every later method
 * branches on that tag plus which ad field is non-null. setInteractionListener is the setup step:
 * it builds or requests the ad view, connects SDK click, show, video and download callbacks to the
 * caller's listeners and AdReporter, and on show asks WaterfallAdManager to preload the next draw
 * ad. render() then starts the video or entrance animation, getDrawView hands out the view, and
 * release/destroy tear it down.
 */
package ad.fullscreen;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsDrawAd;
import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.LiquidDrawVideoAd;
import com.lannevel.union.sdk.AdUnionTool;
import com.galteno.zmjc.R;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionDrawVideoAd;
import com.lannevel.union.sdk.ui.DrawVideoAdViewHolder;
import com.lannevel.union.sdk.ui.GDTDrawVideoAdViewHolder;
import com.lannevel.union.sdk.ui.KSDrawVideoAdViewHolder;
import com.lannevel.union.sdk.ui.TTDrawVideoAdViewHolder;
import com.lannevel.union.sdk.ui.UnionSDKDialog;
import com.lannevel.union.sdk.utils.UIUtils;
import com.lannevel.union.sdk.utils.UnionActivityUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import ad.mediation.WaterfallAdManager;
import ad.noah.TtAdLoader;
import report.AdReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance holds exactly one source's ad object, set by its constructor; the other ad fields
 * stay null, and most methods use that null check together with sourceName to pick their branch.
 */
public final class DrawVideoAdImpl implements UnionDrawVideoAd {
    public TTNativeExpressAd ttExpressAd;
    public KsDrawAd ksDrawAd;
    public UnionDrawVideoAd.InteractionListener interactionListener;
    public TTDrawFeedAd ttDrawFeedAd;
    public NativeUnifiedADData gdtAd;
    /**
     * Holds the layout built for tt draw-feed and gdt ads so getDrawView can return it; it stays
     * null until setInteractionListener has run for those sources and is cleared again by
     * release().
     */
    public View view;
    /**
     * Defaults to "tt" and keeps that value for both tt constructors; the ks, gdt and adx
     * constructors overwrite it, and every comparison against it ignores case.
     */
    public String sourceName = "tt";
    /**
     * Holder for the generic tt draw-feed layout, used outside scenes 1 to 3; render()
     * dereferences it, so for that case setInteractionListener has to run before render().
     */
    public DrawVideoAdViewHolder viewHolder;
    public GDTDrawVideoAdViewHolder gdtViewHolder;
    public KSDrawVideoAdViewHolder ksViewHolder;
    /**
     * Entrance animation started by render() on the generic tt layout; it is cancelled before a
     * new one is loaded and again in release(), so no more than one runs per instance.
     */
    public Animator animator;
    public AdInfo adInfo;
    /**
     * Milliseconds since the epoch at construction; getCacheTime and isValid both measure the ad's
     * age from this value.
     */
    public long createdTime = 0;
    /**
     * Layout mode: the tt draw-feed constructor reads it from the slot, the ks and gdt
     * constructors take it as a parameter, and the express and adx constructors leave it at 0.
     * Values 1 to 3 choose the compact tt layout, 1 turns on the remaining-time countdown, 3 hides
     * the info container until animateLayoutIn reveals it, and 0 shows the gdt detail card.
     */
    public int scene;
    /**
     * Static, so a single timer is shared by every instance in the process: starting a countdown
     * in one ad cancels whichever countdown was running, and release() on any instance stops it.
     */
    public static CountDownTimer countDownTimer;
    /**
     * Milliseconds left on the countdown label; each tick subtracts 1000 and the resume callbacks
     * restart a fresh timer from this value.
     */
    public long remainingTime;
    /**
     * Set when playback starts so the pause callbacks can report how long the video played; each
     * pause resets it to 0.
     */
    public long playStartTime = 0;
    public UnionAdSlot adSlot;
    public VideoListener videoListener;
    public TTDrawVideoAdViewHolder ttViewHolder;
    public CustomItemClickListener customItemClickListener;
    public LiquidDrawVideoAd liquidAd;

    /**
     * Express-style tt ad: the scene is not read from the slot and stays 0, and sourceName keeps
     * its "tt" default.
     */
    public DrawVideoAdImpl(TTNativeExpressAd ad, AdInfo info, UnionAdSlot slot) {
        ttExpressAd = ad;
        adInfo = info;
        createdTime = System.currentTimeMillis();
        adSlot = slot;

    }

    /**
     * Draw-feed tt ad: the scene comes from the slot and decides which layout branch
     * setInteractionListener and render() take; slot must be non-null here because getScene() is
     * called on it.
     */
    public DrawVideoAdImpl(TTDrawFeedAd ad, AdInfo info, UnionAdSlot slot) {
        ttDrawFeedAd = ad;
        adInfo = info;
        createdTime = System.currentTimeMillis();
        adSlot = slot;
        scene = slot.getScene();
    }

    /**
     * ks ad; the scene is passed in by the caller rather than read from the slot.
     */
    public DrawVideoAdImpl(KsDrawAd ad, AdInfo info, int scene, UnionAdSlot slot) {
        this.sourceName = "ks";
        ksDrawAd = ad;
        adInfo = info;
        this.scene = scene;
        createdTime = System.currentTimeMillis();
        adSlot = slot;
    }


    /**
     * gdt ad; as with ks, the scene is a parameter and it controls the layout choices made in
     * createGdtView.
     */
    public DrawVideoAdImpl(NativeUnifiedADData ad, AdInfo info, int scene, UnionAdSlot slot) {
        this.sourceName = "gdt";
        gdtAd = ad;
        adInfo = info;
        this.scene = scene;
        this.adSlot = slot;
        createdTime = System.currentTimeMillis();

    }

    /**
     * adx ad; title, id, duration, view and playback all come from the LiquidDrawVideoAd object
     * rather than from adInfo.
     */
    public DrawVideoAdImpl(LiquidDrawVideoAd ad, AdInfo info, UnionAdSlot slot) {
        this.sourceName = "adx";
        liquidAd = ad;
        adInfo = info;
        createdTime = System.currentTimeMillis();
        adSlot = slot;
    }


    @Override
    public AdInfo getAdInfo() {
        return adInfo;
    }

    @Override
    public String getSource() {
        return sourceName;
    }

    @Override
    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    public String getCacheTime() {
        // Age in whole seconds, as a string; integer division truncates, so an ad created 125,400
        // ms ago reports "125".
        return "" + (System.currentTimeMillis() - createdTime) / 1000L;
    }

    @Override
    public String getWfSort() {
        // An empty string, not null, stands for a missing adInfo.
        if (adInfo == null) {
            return "";
        }
        return adInfo.wfSort;
    }

    @Override
    public String getTitle() {
        // adx reads the title from its own ad object; the other three sources read adInfo.title.
        // When no branch matches, for example adx with liquidAd already released, the result is
        // "".
        if ("adx".equalsIgnoreCase(sourceName) && liquidAd != null) {
            return liquidAd.getTitle();
        }
        if ("tt".equalsIgnoreCase(sourceName) && adInfo != null)
            return adInfo.title;
        if ("ks".equalsIgnoreCase(sourceName) && adInfo != null) {
            return adInfo.title;
        }

        if ("gdt".equalsIgnoreCase(sourceName) && adInfo != null) {
            return adInfo.title;
        }

        return "";
    }

    @Override
    public String getId() {
        // Same dispatch as getTitle: adx asks liquidAd, tt/ks/gdt use adInfo.id, and anything else
        // gives "".
        if ("adx".equalsIgnoreCase(sourceName) && liquidAd != null) {
            return liquidAd.getId();
        }
        if ("tt".equalsIgnoreCase(sourceName) && adInfo != null)
            return adInfo.id;
        if ("ks".equalsIgnoreCase(sourceName) && adInfo != null) {
            return adInfo.id;
        }
        if ("gdt".equalsIgnoreCase(sourceName) && adInfo != null) {
            return adInfo.id;
        }
        return "";
    }

    @Override
    public int getProType() {
        // -1 marks "no adInfo", so callers can tell it apart from any real proType value.
        if (adInfo == null) {
            return -1;
        }
        return adInfo.proType;
    }

    @Override
    public boolean isValid() {
        // validTime is a lifetime in milliseconds; zero or negative falls back to 20 * 60 * 1000 =
        // 1,200,000 ms. For example, with validTime 0 an ad created 19 minutes ago is valid and
        // one created 21 minutes ago is not; the same 20-minute default applies when adInfo is
        // null.
        if (adInfo != null) {
            long validTime = adInfo.validTime;
            if (validTime <= 0) {
                validTime = 20 * 60 * 1000;
            }
            return System.currentTimeMillis() - createdTime < validTime;
        }
        return System.currentTimeMillis() - createdTime < 20 * 60 * 1000;
    }

    @Override
    public void setInteractionListener(final UnionDrawVideoAd.InteractionListener listener) {
        // Only the first listener is kept: later calls return straight away, so the view is built,
        // SDK listeners are attached and render success is reported only once per instance.
        if (interactionListener != null) {
            return;
        }
        interactionListener = listener;

        // The adx listener is registered before liquidAd.render() is called. Only onRenderSuccess
        // is passed on to the caller; the adx show, click and render-failure callbacks do nothing
        // here.
        if ("adx".equalsIgnoreCase(sourceName) && liquidAd != null) {
            liquidAd.setInteractionListener(new LiquidDrawVideoAd.InteractionListener() {
                @Override
                public void onAdShow(View view, int type) {
                }

                @Override
                public void onAdClicked(View view, int type) {

                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    listener.onRenderSuccess(view, width, height);
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {

                }
            });
            liquidAd.render();
            return;
        }

        // tt draw-feed outside scenes 1 to 3: the generic layout is inflated and filled in
        // synchronously, and success is reported at the end of this branch without waiting on the
        // SDK.
        if ("tt".equalsIgnoreCase(sourceName) && ttDrawFeedAd != null && scene != 1
                && scene != 2 && scene != 3) {

            View v = null;
            if (ttDrawFeedAd != null) {
                Context context = AdUnionTool.getAdTool().getContext();
                ttDrawFeedAd.setCanInterruptVideoPlay(true);
                v = LayoutInflater.from(context).inflate(R.layout.listitem_ad_draw_video, null);
                viewHolder = new DrawVideoAdViewHolder(v);

                viewHolder.video_layout.setVisibility(View.VISIBLE);
                // The SDK's own video view; it goes into video_layout once the text, icons and
                // badge have been set.
                View adView = ttDrawFeedAd.getAdView();
                ttDrawFeedAd.setCanInterruptVideoPlay(true);
                // When the ad has no icon URL, the SDK's ad logo bitmap is used for both the head
                // icon and the app icon; otherwise Glide loads the same URL into both.
                if (ttDrawFeedAd.getIcon() == null || ttDrawFeedAd.getIcon().getImageUrl() == null) {
                    viewHolder.iv_head_icon.setImageBitmap(ttDrawFeedAd.getAdLogo());
                    viewHolder.iv_app_icon.setImageBitmap(ttDrawFeedAd.getAdLogo());

                } else {
                    Glide.with(context)
                            .load(ttDrawFeedAd.getIcon().getImageUrl())
                            .into(viewHolder.iv_head_icon);
                    Glide.with(context)
                            .load(ttDrawFeedAd.getIcon().getImageUrl())
                            .into(viewHolder.iv_app_icon);
                }

                // The cover thumbnail is loaded only when a cover image with a URL exists;
                // otherwise img_thumb keeps whatever the layout defines.
                if (ttDrawFeedAd.getVideoCoverImage() != null && ttDrawFeedAd.getVideoCoverImage().getImageUrl() != null) {
                    Glide.with(context)
                            .load(ttDrawFeedAd.getVideoCoverImage().getImageUrl())
                            .into(viewHolder.img_thumb);
                }
                viewHolder.user_nick_name.setText(ttDrawFeedAd.getTitle());
                viewHolder.tv_app_name.setText(ttDrawFeedAd.getTitle());
                viewHolder.tv_desc.setText(ttDrawFeedAd.getDescription());
                viewHolder.tv_app_desc.setText(ttDrawFeedAd.getDescription());

                // Badge sized in pixels from dp so it matches the text height on any screen; at
                // density 3.0 it becomes 84 by 48 px.
                Drawable drawable2 = context.getResources().getDrawable(R.mipmap.draw_video_ad_logo_icon);
                drawable2.setBounds(0, 0, dpToPx(context, 28), dpToPx(context, 16));

                ImageSpan imageSpan2 = new ImageSpan(drawable2);

                // The span covers indexes 1 to 3, the two letters "ad", which the badge image
                // replaces, while the leading space keeps the badge apart from the description. It
                // is appended after tv_desc receives the description, so the badge sits at the end
                // of that text.
                SpannableString spannableString = new SpannableString(" ad");

                spannableString.setSpan(imageSpan2, 1, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                viewHolder.tv_desc.append(spannableString);

                // Clearing video_layout first means it only ever contains the SDK view, even if
                // the inflated layout has children there.
                viewHolder.video_layout.removeAllViews();
                viewHolder.video_layout.addView(adView);

                // The SDK duration is in seconds and the progress bar uses milliseconds; for
                // example 15.5 s becomes a maximum of 15,500.
                int duration = (int) (ttDrawFeedAd.getVideoDuration() * 1000);
                viewHolder.pb_ad.setMax(duration);
                // Closing slides the detail card 1000 px to the left over 300 ms. When that
                // animation ends with the card exactly at -1000 (not interrupted part-way), the
                // compact detail block slides back to 0, swapping one panel for the other.
                viewHolder.iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewHolder.rl_ad_detail_card.animate().translationX(-1000).setDuration(300).setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (viewHolder.rl_ad_detail_card.getTranslationX() == -1000) {
                                    viewHolder.ll_ad_detail.animate().translationX(0).setDuration(300).start();
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        }).start();

                    }
                });

                viewHolder.tv_video_ad_action.setSelected(true);


                // The " >" suffix is added only when the SDK button text equals the view_detail
                // string resource; any other button text is shown unchanged on both action views.
                if (context.getResources().getString(R.string.view_detail).equals(ttDrawFeedAd.getButtonText())) {
                    viewHolder.btn_video_ad_action.setText(ttDrawFeedAd.getButtonText() + " >");
                    viewHolder.tv_video_ad_action.setText(ttDrawFeedAd.getButtonText() + " >");
                } else {
                    viewHolder.btn_video_ad_action.setText(ttDrawFeedAd.getButtonText());
                    viewHolder.tv_video_ad_action.setText(ttDrawFeedAd.getButtonText());
                }

                // The container and both action views are passed as click views and no creative
                // views are registered. Click reporting and forwarding to the caller happen only
                // in onAdCreativeClick; onAdClicked does nothing.
                List<View> clickViews = new ArrayList<>();
                clickViews.add(viewHolder.layout_container_ad);
                ArrayList<View> creativeViews = new ArrayList<>();

                clickViews.add(viewHolder.btn_video_ad_action);

                clickViews.add(viewHolder.tv_video_ad_action);
                ttDrawFeedAd.registerViewForInteraction(viewHolder.layout_container_ad, clickViews, creativeViews,
                        new TTNativeAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                            }

                            @Override
                            public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                                AdReporter.reportClick(adInfo);
                                if (interactionListener != null) {
                                    interactionListener.onAdClick(view, 0);
                                }

                            }

                            // On show the caller gets a null view and type 0, show and exposure
                            // are both reported, and the waterfall preloads the next draw ad for
                            // the same slot so it is ready before this one is swiped away.
                            @Override
                            public void onAdShow(TTNativeAd ttNativeAd) {
                                if (interactionListener != null) {
                                    interactionListener.onAdShow(null, 0);
                                }
                                AdReporter.reportShow(adInfo);
                                AdReporter.reportExposure(adInfo);
                                WaterfallAdManager.getInstance().preloadDrawAdWf(adSlot);
                            }
                        });

                // Each video event is passed to videoListener only when one is set, so
                // setVideoListener can be called before or after this point; pause and completion
                // are reported whether or not a listener exists.
                ttDrawFeedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                    @Override
                    public void onVideoLoad(TTFeedAd ttFeedAd) {
                        if (videoListener != null) {
                            videoListener.onVideoLoad();
                        }
                    }

                    @Override
                    public void onVideoError(int errorCode, int extraCode) {
                        if (videoListener != null) {
                            videoListener.onVideoError(errorCode, extraCode);
                        }
                        AdReporter.reportVideoError(adInfo.sceneId, "tt", 60009, errorCode + ":" + extraCode);
                    }

                    @Override
                    public void onVideoAdStartPlay(TTFeedAd ttFeedAd) {
                        // Play start time recorded for the pause report: if playback starts at
                        // 10,000 ms and pauses at 16,500 ms, the pause callback reports 6,500.
                        playStartTime = System.currentTimeMillis();
                        if (videoListener != null) {
                            videoListener.onVideoAdStartPlay();
                        }
                    }

                    @Override
                    public void onVideoAdPaused(TTFeedAd ttFeedAd) {
                        AdReporter.reportVideoPause(adInfo, System.currentTimeMillis() - playStartTime);
                        playStartTime = 0;
                        if (videoListener != null) {
                            videoListener.onVideoAdPaused();
                        }
                    }

                    @Override
                    public void onVideoAdContinuePlay(TTFeedAd ttFeedAd) {
                        if (videoListener != null) {
                            videoListener.onVideoAdContinuePlay();
                        }
                    }

                    @Override
                    public void onVideoAdComplete(TTFeedAd ttFeedAd) {
                        AdReporter.reportVideoComplete(adInfo);
                        if (videoListener != null) {
                            videoListener.onVideoAdComplete();
                        }
                    }

                    @Override
                    public void onProgressUpdate(long current, long duration) {
                        if (videoListener != null) {
                            videoListener.onProgressUpdate(current, duration);
                        }
                    }
                });
                // Interaction type 4 is the download case, the same test that picks the download
                // label in the compact branch, so the download listener is attached only for those
                // ads.
                if (ttDrawFeedAd.getInteractionType() == 4) {
                    ttDrawFeedAd.setDownloadListener(new TTAppDownloadListener() {
                        // Progress callbacks repeat, so these flags keep the active and finished
                        // reports to once per listener. TtAdLoader.cacheAdInfo is skipped when
                        // adInfo is null.
                        boolean finishCalled = false;
                        boolean activeCalled = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!activeCalled) {
                                AdReporter.reportActive(adInfo);
                                activeCalled = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            if (!finishCalled) {
                                AdReporter.reportFinished(adInfo);
                                if (adInfo != null) {
                                    TtAdLoader.cacheAdInfo(adInfo.pkgName, adInfo);
                                }
                                finishCalled = true;
                            }
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }

            }
            // Stored so getDrawView can return the built layout; the 0, 0 size tells the caller
            // that the layout itself sets the dimensions.
            view = v;
            interactionListener.onRenderSuccess(view, 0, 0);

            return;
        }
        // tt draw-feed in scenes 1, 2 or 3 uses the compact layout; render() returns at once for
        // these scenes, and the info container's entrance is handled by animateLayoutIn when the
        // ad is shown.
        if ("tt".equalsIgnoreCase(sourceName) && ttDrawFeedAd != null && (scene == 1
                || scene == 2 || scene == 3)) {

            View v = null;
            if (ttDrawFeedAd != null) {
                Context context = AdUnionTool.getAdTool().getContext();
                ttDrawFeedAd.setCanInterruptVideoPlay(true);
                v = LayoutInflater.from(context).inflate(R.layout.listitem_tt_ad_draw_video, null);
                ttViewHolder = new TTDrawVideoAdViewHolder(v);
                // Scene 3 starts with the info container hidden; the show callback later calls
                // animateLayoutIn, which reveals it with a slide.
                if (scene == 3) {
                    ttViewHolder.adInfoContainer.setVisibility(View.GONE);
                } else {
                    ttViewHolder.adInfoContainer.setVisibility(View.VISIBLE);
                }
                ttViewHolder.video_layout.setVisibility(View.VISIBLE);
                View adView = ttDrawFeedAd.getAdView();
                ttDrawFeedAd.setCanInterruptVideoPlay(true);
                if (ttDrawFeedAd.getVideoCoverImage() != null && ttDrawFeedAd.getVideoCoverImage().getImageUrl() != null) {
                    Glide.with(context)
                            .load(ttDrawFeedAd.getVideoCoverImage().getImageUrl())
                            .into(ttViewHolder.img_thumb);
                }

                ttViewHolder.ad_title.setText(ttDrawFeedAd.getTitle());
                // Download ads (interaction type 4) show the download label and all other ads show
                // the landing label.
                ttViewHolder.ad_action.setText(ttDrawFeedAd.getInteractionType() == 4 ? R.string.feed_ad_action_download : R.string.feed_ad_action_landing);
                // Only scene 1 shows a countdown, and only when adInfo has a positive duration; it
                // also uses the reward description. Scenes 2 and 3 hide the time label and show
                // the ad title instead.
                if (scene == 1) {
                    if (adInfo != null && adInfo.videoDuration > 0.0) {
                        ttViewHolder.ad_video_time.setVisibility(View.VISIBLE);
                    } else {
                        ttViewHolder.ad_video_time.setVisibility(View.GONE);
                    }

                    ttViewHolder.tv_ad_desc.setText(context.getResources().getString(R.string.ad_draw_reward_desc));
                } else {
                    ttViewHolder.ad_video_time.setVisibility(View.GONE);
                    ttViewHolder.tv_ad_desc.setText(ttDrawFeedAd.getTitle());
                }

                List<View> clickViews = new ArrayList<>();
                clickViews.add(ttViewHolder.layout_container_ad);
                final ArrayList<View> creativeViews = new ArrayList<>();
                // For non-download ads the title area is a normal SDK click view. For download ads
                // a tap on the title first opens a confirmation dialog, and confirming calls
                // performClick on layoutAction, which is a registered click view, so the download
                // goes through the same path as tapping the action button.
                if (ttDrawFeedAd.getInteractionType() != 4) {
                    clickViews.add(ttViewHolder.layoutTitle);
                } else {
                    // Local final copy that the click handler reads; release() nulls the field but
                    // does not affect this reference.
                    final TTDrawFeedAd drawFeedAd = ttDrawFeedAd;
                    ttViewHolder.layoutTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Dialog dialog = UnionSDKDialog.showDownloadSureDialog(context, new UnionSDKDialog.OnDownloadDialogBtnClickListener() {
                                @Override
                                public void onDownload() {
                                    ttViewHolder.layoutAction.performClick();
                                    if (customItemClickListener != null) {
                                        customItemClickListener.onDownload();
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    if (customItemClickListener != null) {
                                        customItemClickListener.onCancel();
                                    }
                                }
                            }, adInfo);
                            if (customItemClickListener != null) {
                                customItemClickListener.onTitleClick(drawFeedAd.getInteractionType());
                            }
                            // The dialog is always built and the custom listener always notified,
                            // but show() runs only while a current activity exists and is neither
                            // destroyed nor finishing, because showing a dialog on a dead window
                            // fails on Android.
                            if (UnionActivityUtils.getInstance().getCurrentActivity() != null && !UnionActivityUtils.getInstance().getCurrentActivity().isDestroyed() && !UnionActivityUtils.getInstance().getCurrentActivity().isFinishing()) {
                                dialog.show();
                            }
                        }
                    });
                }
                // The action area is a click view in both cases; the download confirmation depends
                // on this, since it clicks layoutAction on the user's behalf.
                clickViews.add(ttViewHolder.layoutAction);

                ttDrawFeedAd.registerViewForInteraction(ttViewHolder.layout_container_ad, clickViews, creativeViews,
                        new TTNativeAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                            }

                            @Override
                            public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                                AdReporter.reportClick(adInfo);
                                if (interactionListener != null) {
                                    interactionListener.onAdClick(view, 0);
                                }

                            }

                            @Override
                            public void onAdShow(TTNativeAd ttNativeAd) {
                                if (interactionListener != null) {
                                    interactionListener.onAdShow(null, 0);
                                }
                                AdReporter.reportShow(adInfo);
                                AdReporter.reportExposure(adInfo);
                                WaterfallAdManager.getInstance().preloadDrawAdWf(adSlot);
                                // animateLayoutIn runs on every show but acts only when scene is
                                // 3; a null holder is passed as null, and that method returns
                                // early for it.
                                animateLayoutIn(DrawVideoAdImpl.this, ttViewHolder != null ? ttViewHolder.adInfoContainer : null);
                            }
                        });

                ttDrawFeedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                    @Override
                    public void onVideoLoad(TTFeedAd ttFeedAd) {
                        if (videoListener != null) {
                            videoListener.onVideoLoad();
                        }
                    }

                    @Override
                    public void onVideoError(int errorCode, int extraCode) {
                        if (videoListener != null) {
                            videoListener.onVideoError(errorCode, extraCode);
                        }
                        AdReporter.reportVideoError(adInfo.sceneId, "tt", 60009, errorCode + ":" + extraCode);
                    }

                    @Override
                    public void onVideoAdStartPlay(TTFeedAd ttFeedAd) {
                        playStartTime = System.currentTimeMillis();
                        if (videoListener != null) {
                            videoListener.onVideoAdStartPlay();
                        }

                        // The scene 1 countdown starts from adInfo.videoDuration in milliseconds
                        // and ticks every 1000 ms, after cancelling any timer already running from
                        // any instance. With 15,000 ms, a tick that reports 9,400 ms left shows
                        // "9s", because integer division drops the fraction.
                        if (scene == 1 && adInfo != null && adInfo.videoDuration > 0.0) {
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                                countDownTimer = null;
                            }
                            remainingTime = (long) adInfo.videoDuration;
                            countDownTimer = new CountDownTimer(remainingTime, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // Failures while updating the label are swallowed, so an error
                                    // in a tick never reaches the timer's thread.
                                    try {
                                        remainingTime = remainingTime - 1000;
                                        if (millisUntilFinished < 0) {
                                            ttViewHolder.ad_video_time.setText("0s");
                                        } else {
                                            ttViewHolder.ad_video_time.setText(millisUntilFinished / 1000 + "s");
                                        }
                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void onFinish() {

                                }
                            };
                            countDownTimer.start();
                        }


                    }

                    @Override
                    public void onVideoAdPaused(TTFeedAd ttFeedAd) {
                        AdReporter.reportVideoPause(adInfo, System.currentTimeMillis() - playStartTime);
                        playStartTime = 0;
                        if (videoListener != null) {
                            videoListener.onVideoAdPaused();
                        }

                        // Pause cancels the countdown; this branch's continue-play callback
                        // restarts it from remainingTime.
                        if (null != countDownTimer) {
                            countDownTimer.cancel();
                        }
                    }

                    @Override
                    public void onVideoAdContinuePlay(TTFeedAd ttFeedAd) {
                        if (videoListener != null) {
                            videoListener.onVideoAdContinuePlay();
                        }

                        // Resume builds a new timer from remainingTime and only for scene 1 with
                        // time left. remainingTime drops by 1000 per tick rather than by measured
                        // time: starting at 15,000 and pausing after six ticks leaves 9,000, and
                        // resume counts down from there.
                        if (scene == 1 && adInfo != null && remainingTime > 0) {
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                                countDownTimer = null;
                            }
                            countDownTimer = new CountDownTimer(remainingTime, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    try {
                                        remainingTime = remainingTime - 1000;
                                        if (millisUntilFinished < 0) {
                                            ttViewHolder.ad_video_time.setText("0s");
                                        } else {
                                            ttViewHolder.ad_video_time.setText(millisUntilFinished / 1000 + "s");
                                        }
                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void onFinish() {

                                }
                            };
                            countDownTimer.start();
                        }
                    }

                    @Override
                    public void onVideoAdComplete(TTFeedAd ttFeedAd) {
                        AdReporter.reportVideoComplete(adInfo);
                        if (videoListener != null) {
                            videoListener.onVideoAdComplete();
                        }
                    }

                    @Override
                    public void onProgressUpdate(long current, long duration) {
                        if (videoListener != null) {
                            videoListener.onProgressUpdate(current, duration);
                        }
                    }
                });

                if (ttDrawFeedAd.getInteractionType() == 4) {
                    ttDrawFeedAd.setDownloadListener(new TTAppDownloadListener() {
                        boolean finishCalled = false;
                        boolean activeCalled = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!activeCalled) {
                                AdReporter.reportActive(adInfo);
                                activeCalled = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            if (!finishCalled) {
                                AdReporter.reportFinished(adInfo);
                                if (adInfo != null) {
                                    TtAdLoader.cacheAdInfo(adInfo.pkgName, adInfo);
                                }
                                finishCalled = true;
                            }
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }

                // The SDK video view is added last, after the click, video and download listeners
                // have been attached.
                ttViewHolder.video_layout.removeAllViews();
                ttViewHolder.video_layout.addView(adView);
            }
            view = v;
            interactionListener.onRenderSuccess(view, 0, 0);
            return;
        }

        // createGdtView does all the gdt wiring and returns the layout, which is stored and
        // reported as rendered with size 0, 0.
        if ("gdt".equalsIgnoreCase(sourceName) && gdtAd != null) {
            View v = createGdtView(gdtAd);
            view = v;
            interactionListener.onRenderSuccess(view, 0, 0);
            return;
        }
        // Express ads render in the SDK and report the result through onRenderSuccess or
        // onRenderFail, which are passed on with the real width and height. ttExpressAd.render()
        // is called only after every listener has been attached.
        if ("tt".equalsIgnoreCase(sourceName) && ttExpressAd != null) {
            ttExpressAd.setCanInterruptVideoPlay(true);
            ttExpressAd.setExpressInteractionListener(
                    new TTNativeExpressAd.ExpressAdInteractionListener() {
                        // Unlike the draw-feed branches, express clicks pass the SDK's view and
                        // type to the caller, and the caller is notified before the click is
                        // reported.
                        @Override
                        public void onAdClicked(View view, int type) {
                            if (interactionListener != null) {
                                interactionListener.onAdClick(view, type);
                            }
                            AdReporter.reportClick(adInfo);
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            if (interactionListener != null) {
                                interactionListener.onAdShow(view, type);
                            }
                            AdReporter.reportShow(adInfo);
                            AdReporter.reportExposure(adInfo);
                            WaterfallAdManager.getInstance().preloadDrawAdWf(adSlot);
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            if (interactionListener != null) {
                                interactionListener.onRenderFail(view, msg, code);
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            if (interactionListener != null) {
                                interactionListener.onRenderSuccess(view, width, height);
                            }
                        }
                    });

            ttExpressAd.setVideoAdListener(
                    new TTNativeExpressAd.ExpressVideoAdListener() {
                        @Override
                        public void onVideoAdStartPlay() {
                            playStartTime = System.currentTimeMillis();
                            if (videoListener != null) {
                                videoListener.onVideoAdStartPlay();
                            }

                        }

                        @Override
                        public void onVideoAdPaused() {
                            AdReporter.reportVideoPause(adInfo, System.currentTimeMillis() - playStartTime);
                            playStartTime = 0;
                            if (videoListener != null) {
                                videoListener.onVideoAdPaused();
                            }

                        }

                        @Override
                        public void onVideoAdContinuePlay() {
                            if (videoListener != null) {
                                videoListener.onVideoAdContinuePlay();
                            }
                        }

                        @Override
                        public void onProgressUpdate(long current, long duration) {
                            if (videoListener != null) {
                                videoListener.onProgressUpdate(current, duration);
                            }
                        }

                        @Override
                        public void onVideoLoad() {
                            if (videoListener != null) {
                                videoListener.onVideoLoad();
                            }
                        }

                        @Override
                        public void onVideoError(int errorCode, int extraCode) {
                            if (videoListener != null) {
                                videoListener.onVideoError(errorCode, extraCode);
                            }
                            AdReporter.reportVideoError(adInfo.sceneId, "tt", 60009, errorCode + ":" + extraCode);
                        }

                        @Override
                        public void onVideoAdComplete() {
                            AdReporter.reportVideoComplete(adInfo);
                            if (videoListener != null) {
                                videoListener.onVideoAdComplete();
                            }

                        }

                        @Override
                        public void onClickRetry() {

                        }

                    });
            // Same download reporting as the draw-feed branches; the two flags keep the active and
            // finished reports to one each for this listener.
            if (ttExpressAd.getInteractionType() == 4) {
                ttExpressAd.setDownloadListener(new TTAppDownloadListener() {
                    boolean finishCalled = false;
                    boolean activeCalled = false;

                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!activeCalled) {
                            AdReporter.reportActive(adInfo);
                            activeCalled = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        if (!finishCalled) {
                            AdReporter.reportFinished(adInfo);
                            if (adInfo != null) {
                                TtAdLoader.cacheAdInfo(adInfo.pkgName, adInfo);
                            }
                            finishCalled = true;
                        }

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }
                });
            }

            ttExpressAd.render();
            return;
        }
        // Success is reported before the ks listener is attached, using the draw view created for
        // the current activity, the screen width in dp and the height from UIUtils. getDrawView
        // later requests the draw view again for whatever activity is current then.
        if ("ks".equalsIgnoreCase(sourceName) && ksDrawAd != null) {
            if (interactionListener != null) {
                float width = UIUtils.getScreenWidthDp(UnionActivityUtils.getInstance().getCurrentActivity());
                float height = UIUtils.getHeight(UnionActivityUtils.getInstance().getCurrentActivity());

                interactionListener.onRenderSuccess(ksDrawAd.getDrawView(UnionActivityUtils.getInstance().getCurrentActivity()), width, height);
            }

            ksDrawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {

                @Override
                public void onAdClicked() {
                    if (interactionListener != null) {
                        interactionListener.onAdClick(null, 0);
                    }
                    AdReporter.reportClick(adInfo);
                }

                @Override
                public void onAdShow() {
                    if (interactionListener != null) {
                        interactionListener.onAdShow(null, 0);
                    }
                    AdReporter.reportShow(adInfo);
                    AdReporter.reportExposure(adInfo);
                    WaterfallAdManager.getInstance().preloadDrawAdWf(adSlot);
                }

                @Override
                public void onVideoPlayStart() {
                    playStartTime = System.currentTimeMillis();
                    if (videoListener != null) {
                        videoListener.onVideoAdStartPlay();
                    }

                    // Same scene 1 countdown as the tt compact branch, sharing the static timer,
                    // but the label written is the ks holder's.
                    if (scene == 1 && adInfo != null && adInfo.videoDuration > 0.0) {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                        remainingTime = (long) adInfo.videoDuration;
                        countDownTimer = new CountDownTimer(remainingTime, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                                try {
                                    remainingTime = remainingTime - 1000;
                                    if (millisUntilFinished < 0) {
                                        ksViewHolder.ad_video_time.setText("0s");
                                    } else {
                                        ksViewHolder.ad_video_time.setText(millisUntilFinished / 1000 + "s");
                                    }
                                } catch (Exception e) {
                                }


                            }

                            @Override
                            public void onFinish() {

                            }
                        };
                        countDownTimer.start();
                    }
                }

                @Override
                public void onVideoPlayPause() {
                    AdReporter.reportVideoPause(adInfo, System.currentTimeMillis() - playStartTime);
                    playStartTime = 0;
                    if (videoListener != null) {
                        videoListener.onVideoAdPaused();
                    }

                    if (null != countDownTimer) {
                        countDownTimer.cancel();
                    }
                }

                @Override
                public void onVideoPlayResume() {
                    if (videoListener != null) {
                        videoListener.onVideoAdContinuePlay();
                    }

                    if (scene == 1 && adInfo != null && remainingTime > 0) {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }


                        countDownTimer = new CountDownTimer(remainingTime, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                                try {
                                    remainingTime = remainingTime - 1000;
                                    if (millisUntilFinished < 0) {
                                        ksViewHolder.ad_video_time.setText("0s");
                                    } else {
                                        ksViewHolder.ad_video_time.setText(millisUntilFinished / 1000 + "s");
                                    }
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onFinish() {

                            }
                        };
                        countDownTimer.start();
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    AdReporter.reportVideoComplete(adInfo);
                    if (videoListener != null) {
                        videoListener.onVideoAdComplete();
                    }
                }

                @Override
                public void onVideoPlayError() {
                    if (videoListener != null) {
                        // The ks error callback carries no codes, so 403 is passed as both error
                        // codes and reported as "403:403".
                        videoListener.onVideoError(403, 403);
                    }
                    AdReporter.reportVideoError(adInfo.sceneId, "ks", 60009, "403:403");
                }
            });
        }

    }

    /**
     * Builds the gdt layout, binds the ad and, for video ads, the media view, then attaches the
     * event listener; a null ad returns null and nothing is bound.
     */
    public View createGdtView(NativeUnifiedADData nativeUnifiedADData) {
        if (nativeUnifiedADData == null) {
            return null;
        }
        Context context = AdUnionTool.getAdTool().getContext();

        View v = LayoutInflater.from(context).inflate(R.layout.listitem_gdt_ad_draw_video, null);
        gdtViewHolder = new GDTDrawVideoAdViewHolder(v);
        // Any exception during layout setup or binding is swallowed. The partly built view is
        // still returned, and the media binding and event listener below are still attempted.
        try {
            // Scene 3 hides the info container and scene 1 shows it, with the countdown label only
            // when a positive duration is known. Every scene other than 1 hides the time label and
            // shows the ad title.
            if (scene == 3) {
                gdtViewHolder.adInfoContainer.setVisibility(View.GONE);
            }
            if (scene == 1) {
                gdtViewHolder.adInfoContainer.setVisibility(View.VISIBLE);
                if (adInfo != null && adInfo.videoDuration > 0.0) {
                    gdtViewHolder.ad_video_time.setVisibility(View.VISIBLE);
                } else {
                    gdtViewHolder.ad_video_time.setVisibility(View.GONE);
                }
                gdtViewHolder.tv_ad_desc.setText(context.getResources().getString(R.string.ad_draw_reward_desc));
            } else {
                gdtViewHolder.ad_video_time.setVisibility(View.GONE);
                gdtViewHolder.tv_ad_desc.setText(nativeUnifiedADData.getTitle());
            }

            List<View> interactionViews = new ArrayList<>();
            List<View> clickViews = new ArrayList<>();


            // Scene 0 swaps the info container for the detail card, which shows app name, title,
            // icon and an action label, and has a close icon that simply hides the card.
            if (scene == 0) {
                gdtViewHolder.adInfoContainer.setVisibility(View.GONE);
                gdtViewHolder.rl_ad_detail_card.setVisibility(View.VISIBLE);
                // App name from the SDK app info when present; an empty or missing name falls back
                // to adInfo.appName when adInfo exists.
                String app_name = nativeUnifiedADData.getAppMiitInfo() != null ? nativeUnifiedADData.getAppMiitInfo().getAppName() : "";
                if (TextUtils.isEmpty(app_name) && adInfo != null) {
                    app_name = adInfo.appName;
                }
                gdtViewHolder.tv_app_name.setText(app_name);
                gdtViewHolder.tv_app_desc.setText(nativeUnifiedADData.getTitle());

                gdtViewHolder.tv_video_ad_action.setText(nativeUnifiedADData.isAppAd() ? R.string.feed_ad_action_download : R.string.feed_ad_action_landing);
                // In scene 0 the icon goes into clickViews and the action text into
                // interactionViews, and both lists go to bindAdToView.
                clickViews.add(gdtViewHolder.iv_app_icon);
                interactionViews.add(gdtViewHolder.tv_video_ad_action);
                Glide.with(context)
                        .load(nativeUnifiedADData.getIconUrl())
                        .into(gdtViewHolder.iv_app_icon);
                gdtViewHolder.iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gdtViewHolder.rl_ad_detail_card.setVisibility(View.GONE);
                    }
                });

            } else {
                // Non-zero scenes fill the compact title bar; the ad's icon URL is also written
                // into adInfo, which the download dialog receives.
                gdtViewHolder.ad_title.setText(nativeUnifiedADData.getTitle());
                gdtViewHolder.ad_action.setText(nativeUnifiedADData.isAppAd() ? R.string.feed_ad_action_download : R.string.feed_ad_action_landing);
                adInfo.iconUrl = nativeUnifiedADData.getIconUrl();
                // Same split as the tt compact branch: landing ads make the title a click view,
                // and app ads route the title through a confirmation dialog whose download button
                // clicks layoutAction.
                if (!nativeUnifiedADData.isAppAd()) {
                    clickViews.add(gdtViewHolder.layoutTitle);
                } else {
                    gdtViewHolder.layoutTitle.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            Dialog dialog = UnionSDKDialog.showDownloadSureDialog(context, new UnionSDKDialog.OnDownloadDialogBtnClickListener() {
                                @Override
                                public void onDownload() {
                                    gdtViewHolder.layoutAction.performClick();
                                    if (customItemClickListener != null) {
                                        customItemClickListener.onDownload();
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    if (customItemClickListener != null) {
                                        customItemClickListener.onCancel();
                                    }
                                }
                            }, adInfo);
                            if (customItemClickListener != null) {
                                customItemClickListener.onTitleClick(nativeUnifiedADData.getAdPatternType());
                            }
                            if (UnionActivityUtils.getInstance().getCurrentActivity() != null && !UnionActivityUtils.getInstance().getCurrentActivity().isDestroyed() && !UnionActivityUtils.getInstance().getCurrentActivity().isFinishing()) {
                                dialog.show();
                            }
                        }
                    });
                }


                // layoutAction is registered as an interaction view in all non-zero scenes, which
                // lets the dialog's performClick start the download.
                interactionViews.add(gdtViewHolder.layoutAction);

            }

            // The container view is bound with null layout parameters, together with the
            // interaction and click lists collected for the current scene.
            nativeUnifiedADData.bindAdToView(context, gdtViewHolder.layout_container_ad, null, interactionViews,
                    clickViews);
        } catch (Exception e) {
            e.getMessage();
        }
        // The media view is bound only when the pattern type is 2; other types get no video
        // callbacks, so no countdown and no video reports come from them.
        if (nativeUnifiedADData.getAdPatternType() == 2) {
            // Options passed to bindMediaView: autoplay policy 1, sound on in the feed, muted on
            // the detail page and no progress bar.
            VideoOption.Builder builder = new VideoOption.Builder();
            builder.setAutoPlayPolicy(1);

            builder.setAutoPlayMuted(false);
            builder.setDetailPageMuted(true);
            builder.setNeedProgressBar(false);

            nativeUnifiedADData.bindMediaView(gdtViewHolder.video_layout,
                    builder.build(), new NativeADMediaListener() {

                        @Override
                        public void onVideoInit() {
                        }

                        @Override
                        public void onVideoLoading() {

                        }

                        @Override
                        public void onVideoReady() {

                        }

                        @Override
                        public void onVideoLoaded(int i) {
                            if (videoListener != null) {
                                videoListener.onVideoLoad();
                            }
                        }

                        @Override
                        public void onVideoError(AdError adError) {
                            if (videoListener != null) {
                                // Only one gdt error code exists, so it is passed as both codes;
                                // the report joins that code with the error message.
                                videoListener.onVideoError(adError.getErrorCode(), adError.getErrorCode());
                            }
                            AdReporter.reportVideoError(adInfo.sceneId, "gdt", 60009, adError.getErrorCode() + ":" + adError.getErrorMsg());
                        }

                        @Override
                        public void onVideoStart() {
                            playStartTime = System.currentTimeMillis();
                            if (videoListener != null) {
                                videoListener.onVideoAdStartPlay();
                            }

                            // Same scene 1 countdown as the other sources, writing to the gdt time
                            // label through the shared static timer.
                            if (scene == 1 && adInfo != null && adInfo.videoDuration > 0.0) {
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                    countDownTimer = null;
                                }
                                remainingTime = (long) adInfo.videoDuration;
                                countDownTimer = new CountDownTimer(remainingTime, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {

                                        try {
                                            remainingTime = remainingTime - 1000;
                                            if (millisUntilFinished < 0) {
                                                gdtViewHolder.ad_video_time.setText("0s");
                                            } else {
                                                gdtViewHolder.ad_video_time.setText(millisUntilFinished / 1000 + "s");
                                            }
                                        } catch (Exception e) {
                                        }

                                    }

                                    @Override
                                    public void onFinish() {

                                    }
                                };
                                countDownTimer.start();
                            }

                        }

                        @Override
                        public void onVideoPause() {
                            AdReporter.reportVideoPause(adInfo, System.currentTimeMillis() - playStartTime);
                            playStartTime = 0;
                            if (videoListener != null) {
                                videoListener.onVideoAdPaused();
                            }

                            if (null != countDownTimer) {
                                countDownTimer.cancel();
                            }
                        }

                        @Override
                        public void onVideoResume() {
                            if (videoListener != null) {
                                videoListener.onVideoAdContinuePlay();
                            }

                            // Unlike the tt and ks resume callbacks, this one does not check scene
                            // 1 or adInfo; it restarts whenever remainingTime is above 0, which is
                            // the case only after a scene 1 countdown has run.
                            if (null != countDownTimer) {
                                countDownTimer.cancel();
                                countDownTimer = null;
                            }

                            if (remainingTime > 0) {
                                countDownTimer = new CountDownTimer(remainingTime, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {

                                        try {
                                            remainingTime = remainingTime - 1000;
                                            if (millisUntilFinished < 0) {
                                                gdtViewHolder.ad_video_time.setText("0s");
                                            } else {
                                                gdtViewHolder.ad_video_time.setText(millisUntilFinished / 1000 + "s");
                                            }
                                        } catch (Exception e) {
                                        }

                                    }

                                    @Override
                                    public void onFinish() {

                                    }
                                };
                                countDownTimer.start();
                            }
                        }

                        @Override
                        public void onVideoCompleted() {
                            AdReporter.reportVideoComplete(adInfo);
                            if (videoListener != null) {
                                videoListener.onVideoAdComplete();
                            }

                            // Completion sets the label to "0s" directly, since the timer's
                            // onFinish does nothing and the last tick usually shows a non-zero
                            // value.
                            if (gdtViewHolder.ad_video_time != null) {
                                gdtViewHolder.ad_video_time.setText("0s");
                            }
                        }

                        @Override
                        public void onVideoStop() {

                        }

                        @Override
                        public void onVideoClicked() {

                        }
                    });
        }

        // Exposure is treated as the show event: the caller is notified with a null view, show and
        // exposure are reported, the next draw ad is preloaded and the scene 3 entrance animation
        // is scheduled.
        nativeUnifiedADData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                if (interactionListener != null) {
                    interactionListener.onAdShow(null, 0);
                }
                AdReporter.reportShow(adInfo);
                AdReporter.reportExposure(adInfo);
                WaterfallAdManager.getInstance().preloadDrawAdWf(adSlot);
                animateLayoutIn(DrawVideoAdImpl.this, gdtViewHolder != null ? gdtViewHolder.adInfoContainer : null);
            }

            @Override
            public void onADStatusChanged() {
                try {
                    // Landing ads always show the landing label on ad_action only; the rest of the
                    // method updates both action labels from the app download status.
                    if (!nativeUnifiedADData.isAppAd()) {
                        gdtViewHolder.ad_action.setText(R.string.feed_ad_action_landing);
                        return;
                    }
                    // Statuses 0 and 32 share the download label, and unknown statuses fall back
                    // to the landing label; any failure while updating is swallowed.
                    switch (nativeUnifiedADData.getAppStatus()) {
                        case 0:
                        case 32:
                            gdtViewHolder.ad_action.setText(R.string.feed_ad_action_download);
                            gdtViewHolder.tv_video_ad_action.setText(R.string.feed_ad_action_download);
                            break;
                        case 1:// 应用下载状态：1 ，表示”立即打开“
                            gdtViewHolder.ad_action.setText(R.string.draw_ad_action_open);
                            gdtViewHolder.tv_video_ad_action.setText(R.string.draw_ad_action_open);
                            break;
                        case 4:// 应用下载状态：4 ，表示”下载中“
                            // The SDK progress is put into the label as a percentage, so progress
                            // 42 ends the text with "42%".
                            gdtViewHolder.ad_action.setText("下载" + nativeUnifiedADData.getProgress() + "%");
                            gdtViewHolder.tv_video_ad_action.setText("下载" + nativeUnifiedADData.getProgress() + "%");
                            break;
                        case 8:// 应用下载状态：8 ，表示”下载完成“
                            gdtViewHolder.ad_action.setText("安装");
                            gdtViewHolder.tv_video_ad_action.setText("安装");
                            break;
                        case 16:// 应用下载状态：16， 表示”下载失败“
                            gdtViewHolder.ad_action.setText("下载失败，重新下载");
                            gdtViewHolder.tv_video_ad_action.setText("下载失败，重新下载");
                            break;
                        default:
                            gdtViewHolder.ad_action.setText(R.string.feed_ad_action_landing);
                            gdtViewHolder.tv_video_ad_action.setText(R.string.feed_ad_action_landing);
                            break;
                    }
                } catch (Exception e) {

                }


            }

            @Override
            public void onADError(AdError adError) {
                // Ad errors reach the caller as render failures, with a null view and the SDK's
                // message and code.
                if (interactionListener != null) {
                    interactionListener.onRenderFail(null, adError.getErrorMsg(), adError.getErrorCode());
                }
            }

            @Override
            public void onADClicked() {
                if (interactionListener != null) {
                    interactionListener.onAdClick(null, 0);
                }
                AdReporter.reportClick(adInfo);
            }
        });

        return v;
    }

    @Override
    public View getDrawView() {
        // tt draw-feed and gdt return the layout stored during setInteractionListener and null
        // before that; express and ks ask the SDK object for its view on every call.
        if ("adx".equalsIgnoreCase(sourceName) && liquidAd != null) {
            return liquidAd.getView();
        }
        if ("tt".equalsIgnoreCase(sourceName) && ttDrawFeedAd != null) {
            return view;
        }
        if ("tt".equalsIgnoreCase(sourceName) && ttExpressAd != null) {
            return ttExpressAd.getExpressAdView();
        }
        if ("ks".equalsIgnoreCase(sourceName) && ksDrawAd != null) {
            return ksDrawAd.getDrawView(UnionActivityUtils.getInstance().getCurrentActivity());
        }

        if ("gdt".equalsIgnoreCase(sourceName) && gdtAd != null) {
            return view;
        }
        return null;
    }

    @Override
    public String source() {
        if (adInfo != null) {
            return adInfo.source;
        }

        return null;
    }

    @Override
    public double getVideoDuration() {
        // adx returns its own duration. The other sources divide adInfo's millisecond value by
        // 1000, so 15,000 becomes 15, and missing adInfo gives 0.
        if ("adx".equalsIgnoreCase(sourceName) && liquidAd != null) {
            return liquidAd.getDuration();
        }
        if ("tt".equalsIgnoreCase(sourceName) && adInfo != null)
            return adInfo.videoDuration / 1000;
        if ("ks".equalsIgnoreCase(sourceName) && adInfo != null) {
            return adInfo.videoDuration / 1000;
        }

        if ("gdt".equalsIgnoreCase(sourceName) && adInfo != null) {
            return adInfo.videoDuration / 1000;
        }

        return 0;
    }

    @Override
    public void setCustomItemClickListener(CustomItemClickListener customItemClickListener) {
        this.customItemClickListener = customItemClickListener;
    }

    @Override
    public void release() {
        // release() drops references, stops animations and the shared timer, and clears every
        // listener so no more callbacks reach the caller; of the ad objects, it destroys only adx
        // and express.
        if (liquidAd != null) {
            liquidAd.destroy();
            liquidAd = null;
        }

        if (ttDrawFeedAd != null) {
            ttDrawFeedAd = null;
        }
        // The express ad is destroyed but its field keeps the reference, so getDrawView can still
        // reach it.
        if (ttExpressAd != null) {
            ttExpressAd.destroy();
        }
        if (ksDrawAd != null) {
            ksDrawAd = null;
        }
        if (animator != null) {
            animator.cancel();
            animator = null;
        }

        viewHolder = null;
        gdtViewHolder = null;

        view = null;

        // The timer is static, so this stops the countdown of whichever instance started it last,
        // not only this one's.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        interactionListener = null;
        videoListener = null;
        customItemClickListener = null;

    }

    @Override
    public void destroy() {
        // Calling release() first nulls ttDrawFeedAd, so this no longer destroys a tt draw-feed
        // ad; gdtAd is never cleared by release() and is always destroyed here when present.
        if (gdtAd != null) {
            gdtAd.destroy();
        }
        if (ttDrawFeedAd != null) {
            ttDrawFeedAd.destroy();
        }
    }

    @Override
    public void resume() {
        // Only gdt ads need resuming; for every other source this does nothing.
        if (gdtAd != null) {
            gdtAd.resume();
        }
    }

    @Override
    public String getCpm() {
        // "0" is returned as the price string when adInfo is missing.
        if (adInfo != null) {
            return adInfo.cpm;
        }
        return "0";
    }

    @Override
    public void render() {
        if ("adx".equalsIgnoreCase(sourceName) && liquidAd != null) {
            // startVideo is posted to the main thread's looper, so render() can be called from any
            // thread for adx ads.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    liquidAd.startVideo();
                }
            });

            return;
        }
        // The compact tt layout has no render-time animation; its info container is animated from
        // the show callback.
        if ("tt".equalsIgnoreCase(sourceName) && ttDrawFeedAd != null && (scene == 1
                || scene == 2 || scene == 3)) {
            return;
        }
        if ("tt".equalsIgnoreCase(sourceName) && ttDrawFeedAd != null) {

            // Cancelling the previous animator and resetting the button, card and detail block to
            // their starting positions lets render() be called again on the same ad without
            // leftover state.
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
            viewHolder.btn_video_ad_action.setVisibility(View.GONE);
            viewHolder.rl_ad_detail_card.setVisibility(View.GONE);
            viewHolder.rl_ad_detail_card.setTranslationX(-1000);
            viewHolder.rl_ad_detail_card.clearAnimation();
            viewHolder.ll_ad_detail.setTranslationX(0);
            viewHolder.ll_ad_detail.clearAnimation();
            viewHolder.btn_video_ad_action.setSelected(false);
            // Loaded from the animator resource and aimed at the detail block; its start and end
            // callbacks run the staged reveal of the button and card.
            animator = AnimatorInflater.loadAnimator(AdTool.getAdTool().getContext(), R.animator.draw_video_detail_anim);
            animator.setTarget(viewHolder.ll_ad_detail);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The no-argument Handler posts to the looper of the thread running the
                    // animation. The action button appears 3000 ms after the animation starts and
                    // becomes selected at 5000 ms; both runnables check viewHolder because
                    // release() may clear it before they fire.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (viewHolder != null) {
                                viewHolder.btn_video_ad_action.setVisibility(View.VISIBLE);
                            }
                        }
                    }, 3000);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (viewHolder != null) {
                                viewHolder.btn_video_ad_action.setSelected(true);
                            }
                        }
                    }, 5000);

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // When the detail animation ends, the card is made visible and slides from its
                    // reset -1000 offset to 0 over 300 ms.
                    viewHolder.rl_ad_detail_card.setVisibility(View.VISIBLE);
                    viewHolder.rl_ad_detail_card.animate().translationX(0).setDuration(300).start();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
        }


    }

    // Slides the ad info layout in from the bottom, only for scene 3
    public static void animateLayoutIn(DrawVideoAdImpl ad, RelativeLayout layout) {
        // A null container, which happens when the holder was never built, leaves nothing to
        // animate.
        if (layout == null) {
            return;
        }
        // The container appears 3000 ms plus 500 ms after the call and then slides up from one
        // full height of itself below its final place to its final position over 400 ms. Any
        // exception is swallowed.
        try {
            switch (ad.scene) {
                case 3:
                    layout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (layout != null) {

                                TranslateAnimation translateAnimation = new TranslateAnimation(
                                        Animation.RELATIVE_TO_SELF, 0,
                                        Animation.RELATIVE_TO_SELF, 0,
                                        Animation.RELATIVE_TO_SELF, 1f,
                                        Animation.RELATIVE_TO_SELF, 0);
                                translateAnimation.setDuration(400);
                                layout.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        layout.setVisibility(View.VISIBLE);
                                        layout.startAnimation(translateAnimation);
                                    }
                                }, 500);
                            }
                        }
                    }, 3000);

                    break;
            }
        } catch (Exception e) {

        }


    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 28 dp at density 2.75 is 77.0,
     * plus 0.5 gives 77.5, which truncates to 77.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    @Override
    public void setVideoListener(UnionDrawVideoAd.VideoListener videoListener) {
        // Can be set at any time; every video callback checks it for null when the event arrives
        // rather than when the callbacks were attached.
        this.videoListener = videoListener;
    }
}
