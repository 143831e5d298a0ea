/*
 * Puts feed and splash ads into a black full-screen Dialog so they can be shown in place of a
 * full-screen video. At most one such dialog is tracked at a time, in the static feedDialog, and
 * the state is mirrored in WaterfallAdManager.feedDialogShown. For a feed ad, an AdRenderListener
 * is installed on the wrapper, the network's listeners are wired and rendering starts; the dialog
 * appears only on the first render success, and dismissing it runs endFeedAd. For a splash ad, the
 * dialog is shown first and the splash draws into it; the splash's listeners signal its end
 * through onRenderFail, and a dismissal before that end counts as a user close. The failure,
 * feed-close and splash-close paths all finish with wrapper.destroyAds().
 */
package com.lannevel.union.sdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.utils.SoftKeyboardUtil;

import ad.fullscreen.AdInfo;
import ad.fullscreen.FullScreenAdWrapper;
import ad.fullscreen.KsFeedInteractionListener;
import ad.fullscreen.KsFeedRenderListener;
import ad.fullscreen.KsSplashInteractionListener;
import ad.fullscreen.SspCloseListener;
import ad.fullscreen.SspDislikeListener;
import ad.fullscreen.SspDownloadWindowListener;
import ad.fullscreen.SspExpressInteractionListener;
import ad.fullscreen.TtDislikeCallback;
import ad.fullscreen.TtExpressAdInteractionListener;
import ad.fullscreen.TtFeedDownloadListener;
import ad.fullscreen.TtSplashAdListener;
import ad.fullscreen.TtSplashDownloadListener;
import ad.mediation.AdCloseHelper;
import ad.mediation.RewardChecker;
import ad.mediation.WaterfallAdManager;
import ad.noah.GdtAdLoader;
import ad.noah.SigmobAds;
import report.AdReporter;

/**
 * Shows feed and splash ads that stand in for full-screen ads in a full-screen dialog (one at a
 * time). A feed ad's dialog opens once the ad has rendered and is closed by the user; closing it
 * ends the ad like a full-screen video: close and duration reports, the reward decided by the
 * time watched, then onAdClose. A splash ad's dialog opens at once and closes when the splash
 * ends (its listeners report the end through {@link AdRenderListener#onRenderFail}).
 */
public final class FeedDialogUtils {

    /**
     * How an ad shown in the dialog rendered, or (for splash ads) that it ended.
     */
    public interface AdRenderListener {
        void onRenderSuccess();

        void onRenderFail(String msg);
    }

    /**
     * Posts work to the main thread; dismissFeedDialog and showAgainDialog use it when they are
     * called from another thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * The dialog on screen, or null. It is set only just before a dialog is shown. A dismiss
     * listener clears it only while it still points at that listener's own dialog, so a late close
     * of an old dialog does not erase a newer one.
     */
    private static Dialog feedDialog;

    public static void showFeedDialog(final Activity activity, final FullScreenAdWrapper wrapper,
                                      final UnionFullScreenVideoAd.UnionFullScreenAdInteractionListener listener) {
        // Closing an earlier dialog runs that dialog's own dismiss listener, so the earlier ad is
        // ended and reported first. On the main thread this happens at once; from another thread
        // it is posted and happens later.
        dismissFeedDialog();
        // A Dialog cannot be shown on a missing or finishing activity, so the ad goes straight to
        // the failure path: the listener hears an error and a close.
        if (activity == null || activity.isFinishing()) {
            failBeforeShow(wrapper, listener);
            return;
        }
        final FrameLayout container = new FrameLayout(activity);
        final Dialog dialog = newDialog(activity, container);
        final TextView close = new TextView(activity);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        // A padding of 12 dp converted to pixels; at density 3.0 this gives 36 px on each side.
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        close.setPadding(padding, padding, padding, padding);
        // Tapping × dismisses the dialog, which runs endFeedAd through the dismiss listener. The
        // label is then added to the container's parent, the black root built by newDialog, so it
        // sits at the top end above the ad instead of inside the ad's container.
        close.setOnClickListener(v -> dialog.dismiss());
        ((ViewGroup) container.getParent()).addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // Dismiss listeners run only for a dialog that was shown, and this dialog is shown only
        // after a render success, so endFeedAd never runs for an ad that failed before showing.
        dialog.setOnDismissListener(d -> {
            if (feedDialog == dialog) {
                feedDialog = null;
            }
            WaterfallAdManager.feedDialogShown = false;
            endFeedAd(wrapper, listener);
        });
        // The networks' render listeners report to this object. The rendered flag makes the first
        // success or the first failure decide the outcome, so repeated callbacks are ignored.
        wrapper.renderListener = new AdRenderListener() {
            private boolean rendered;

            @Override
            public void onRenderSuccess() {
                // A second success is ignored, so the view is not added twice and the dialog is
                // not shown twice.
                if (rendered) {
                    return;
                }
                rendered = true;
                View adView = feedView(activity, wrapper);
                // Rendering can finish after the activity has started finishing, or yield no view.
                // rendered is already true here, so a later onRenderFail will not report a second
                // failure.
                if (adView == null || activity.isFinishing()) {
                    failBeforeShow(wrapper, listener);
                    return;
                }
                // An SDK view may already have a parent, and adding a View that has a parent
                // throws IllegalStateException, so it is detached first.
                if (adView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                // Full width, natural height, centered on the black background.
                container.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                // The dialog is registered and shown only now, so the user never sees an empty
                // black screen while the ad renders.
                feedDialog = dialog;
                WaterfallAdManager.feedDialogShown = true;
                dialog.show();
            }

            @Override
            public void onRenderFail(String msg) {
                // If the dialog is showing, the dismissal ends the ad like a user close, including
                // the reward check. If the ad never rendered, this is the first outcome and it is
                // reported as a show failure. If it rendered but is not showing, nothing more
                // happens.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                } else if (!rendered) {
                    rendered = true;
                    failBeforeShow(wrapper, listener);
                }
            }
        };
        // The first non-null network ad, in the order Pangle express, GDT express, Kuaishou feed,
        // SSP express, is the one rendered. feedView checks the same order, so it returns that
        // same ad's view.
        if (wrapper.ttExpressAd != null) {
            wrapper.ttExpressAd.setExpressInteractionListener(new TtExpressAdInteractionListener(wrapper, listener, wrapper.renderListener));
            wrapper.ttExpressAd.setDislikeCallback(activity, new TtDislikeCallback(wrapper));
            // The download listener is set only for ads whose interaction type is a download.
            if (wrapper.ttExpressAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                wrapper.ttExpressAd.setDownloadListener(new TtFeedDownloadListener(wrapper));
            }
            wrapper.ttExpressAd.render();
        } else if (wrapper.gdtExpressView != null) {
            // The GDT loader's listener reports the render to wrapper.renderListener.
            wrapper.gdtExpressView.render();
        } else if (wrapper.ksFeedAd != null) {
            wrapper.ksFeedAd.setAdInteractionListener(new KsFeedInteractionListener(wrapper, listener));
            wrapper.ksFeedAd.render(new KsFeedRenderListener(wrapper, wrapper.renderListener));
        } else if (wrapper.sspExpressResponse != null) {
            wrapper.sspExpressResponse.setInteractionListener(new SspExpressInteractionListener(wrapper, listener, wrapper.renderListener));
            wrapper.sspExpressResponse.setAdDislikeListener(new SspDislikeListener(wrapper));
            wrapper.sspExpressResponse.setAdCloseListener(new SspCloseListener(wrapper));
            wrapper.sspExpressResponse.setDownloadListener(new SspDownloadWindowListener(wrapper));
            wrapper.sspExpressResponse.render();
        } else {
            // With no feed ad in the wrapper, this fails before anything is shown, because
            // rendered is still false.
            wrapper.renderListener.onRenderFail("no feed ad");
        }
    }

    /**
     * Unlike the feed path, the dialog opens at once and the splash draws straight into its
     * container.
     */
    public static void showSplashFullDialog(final Activity activity, final FullScreenAdWrapper wrapper,
                                            final UnionFullScreenVideoAd.UnionFullScreenAdInteractionListener listener) {
        dismissFeedDialog();
        if (activity == null || activity.isFinishing()) {
            failBeforeShow(wrapper, listener);
            return;
        }
        final FrameLayout container = new FrameLayout(activity);
        final Dialog dialog = newDialog(activity, container);
        // A one-element array lets the listener and the lambda share a mutable flag. Once the
        // splash has ended or failed, the flag stops the dismiss listener from reporting a second
        // close.
        final boolean[] ended = {false};
        wrapper.renderListener = new AdRenderListener() {
            // Nothing to do, because the dialog is already visible before the splash renders.
            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail(String msg) {
                // The splash ended; its listener has told the union listener already.
                ended[0] = true;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        };
        dialog.setOnDismissListener(d -> {
            if (feedDialog == dialog) {
                feedDialog = null;
            }
            WaterfallAdManager.feedDialogShown = false;
            if (!ended[0]) {
                // Left with the back key before the splash ended.
                ended[0] = true;
                AdReporter.reportClose(wrapper.getAdInfo());
                if (listener != null) {
                    listener.onAdClose();
                }
                AdCloseHelper.closeAd(wrapper.getAdInfo());
            }
            // Runs on every dismissal of this dialog, whether the splash ended, failed or was
            // closed by the user.
            wrapper.destroyAds();
        });
        // The dialog is shown before any splash SDK receives the container, so the container is
        // already attached when the splash draws into it.
        feedDialog = dialog;
        WaterfallAdManager.feedDialogShown = true;
        dialog.show();
        // The first non-null splash ad is shown, in the order Pangle, GDT, Kuaishou, SSP, Sigmob.
        if (wrapper.ttSplashAd != null) {
            wrapper.ttSplashAd.setSplashAdListener(new TtSplashAdListener(wrapper, listener, wrapper.renderListener));
            if (wrapper.ttSplashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                wrapper.ttSplashAd.setDownloadListener(new TtSplashDownloadListener(wrapper));
            }
            wrapper.ttSplashAd.showSplashView(container);
        } else if (wrapper.gdtSplashAd != null) {
            GdtAdLoader.showFullScreenSplash(container, wrapper.gdtSplashAd);
        } else if (wrapper.ksSplashAd != null) {
            // Kuaishou returns a view to add instead of drawing into the container itself.
            View view = wrapper.ksSplashAd.getView(activity, new KsSplashInteractionListener(wrapper, wrapper.renderListener));
            if (view != null) {
                container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                AdReporter.reportShowFail(wrapper.getAdInfo(), wrapper.source());
                if (listener != null) {
                    listener.onVideoError();
                }
                // ended is set before dismissing, so the dismiss listener skips the close report
                // and only destroys the ads; the listener has heard onVideoError here.
                ended[0] = true;
                dialog.dismiss();
            }
        } else if (wrapper.sspSplashAd != null) {
            wrapper.sspSplashAd.show(container);
        } else if (wrapper.smbSplashAd != null) {
            SigmobAds.showSplashAd(wrapper.smbSplashAd, container);
        } else {
            // With no splash ad, the dialog closes at once. ended is still false, so this counts
            // as a close: the close is reported, onAdClose is called and AdCloseHelper runs.
            dialog.dismiss();
        }
    }

    /**
     * A reward ad closed: hands the close to the listener (on the main thread).
     */
    public static void showAgainDialog(final UnionRewardVideoAd.UnionRewardAdInteractionListener listener, AdInfo adInfo) {
        // Without a listener there is nothing to tell.
        if (listener == null) {
            return;
        }
        // On the main thread onAdClose runs synchronously; from any other thread it is posted and
        // runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.onAdClose();
        } else {
            MAIN.post(listener::onAdClose);
        }
    }

    public static void dismissFeedDialog() {
        // Dialogs must be touched on the main thread, so an off-thread call re-posts itself and
        // returns before anything is closed.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(FeedDialogUtils::dismissFeedDialog);
            return;
        }
        // The field is cleared before dismissing, so the dismiss listener's identity check finds
        // null and a nested call finds no dialog.
        Dialog dialog = feedDialog;
        feedDialog = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * A black full-screen dialog holding the container.
     */
    private static Dialog newDialog(Activity activity, FrameLayout container) {
        // A no-title fullscreen theme. The container fills a black root, so an ad shorter than the
        // screen sits on black.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setContentView(root);
        // Touches outside the content do not close the dialog. The back key still can, because a
        // Dialog is cancelable by default and cancelling dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Returns the view of the first non-null feed ad, in the same order as the render chain in
     * showFeedDialog, or null if the wrapper holds none. The Kuaishou view is built from the
     * activity.
     */
    private static View feedView(Activity activity, FullScreenAdWrapper wrapper) {
        if (wrapper.ttExpressAd != null) {
            return wrapper.ttExpressAd.getExpressAdView();
        }
        if (wrapper.gdtExpressView != null) {
            return wrapper.gdtExpressView;
        }
        if (wrapper.ksFeedAd != null) {
            return wrapper.ksFeedAd.getFeedView(activity);
        }
        if (wrapper.sspExpressResponse != null) {
            return wrapper.sspExpressResponse.getExpressAdView();
        }
        return null;
    }

    /**
     * The ad could not be shown: a show failure, then the listener hears the error and the close.
     */
    private static void failBeforeShow(FullScreenAdWrapper wrapper, UnionFullScreenVideoAd.UnionFullScreenAdInteractionListener listener) {
        // Order: the show failure is reported, the listener hears onVideoError and then onAdClose,
        // and the ads are destroyed last.
        AdReporter.reportShowFail(wrapper.getAdInfo(), wrapper.source());
        if (listener != null) {
            listener.onVideoError();
            listener.onAdClose();
        }
        wrapper.destroyAds();
    }

    /**
     * The user closed a feed ad's dialog.
     */
    private static void endFeedAd(FullScreenAdWrapper wrapper, UnionFullScreenVideoAd.UnionFullScreenAdInteractionListener listener) {
        // Time watched in milliseconds since showTime, or 0 if showTime was never set; for
        // example, showTime 10000 and now 25000 give 15000.
        long played = wrapper.showTime > 0 ? System.currentTimeMillis() - wrapper.showTime : 0;
        AdReporter.reportPlayDuration(wrapper.getAdInfo(), played);
        AdReporter.reportClose(wrapper.getAdInfo());
        // RewardChecker decides the reward from the AdInfo and the time watched; a reward is
        // reported only when it passes.
        boolean verify = RewardChecker.checkReward(wrapper.getAdInfo(), played);
        if (verify) {
            AdReporter.reportReward(wrapper.getAdInfo());
        }
        if (listener != null) {
            // The listener always hears the verdict with amount 0 and an empty name, then the
            // close.
            listener.onRewardVerify(verify, 0, "");
            listener.onAdClose();
        }
        AdCloseHelper.closeAd(wrapper.getAdInfo());
        SoftKeyboardUtil.getInstance().stopCheckKeyboardStatus();
        // Destroying comes last, after every report and helper has read the wrapper's AdInfo.
        wrapper.destroyAds();
    }
}
