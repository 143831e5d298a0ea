/*
 * Builds and shows first-run overlay guides with the NewbieGuide library: a one-time coin tip, a
 * grid highlight, a cash-amount highlight in the title bar and a withdrawal highlight. Each show
 * method dims the screen and adds highlights or a tip layout. It also passes an inflate callback
 * that places or fills that layout once it exists. The grid, reward and withdrawal controllers are
 * kept in static fields so click handlers can remove the right overlay later, while the coin tip
 * removes itself through its own callback. Removing any of these guides reports back through
 * GuideListener.onDismiss.
 */
package com.dalnora.pack.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import analytics.Analytics;
import app.login.UserSession;
import common.PrefsStore;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.dalnora.pack.view.RoundView;
import com.dalnora.pack.view.TitleView;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.FragmentWdBinding;

import java.util.HashMap;

/**
 * 新手引导管理类
 */
public class GuideManager {

    /**
     * Controller of the latest withdrawal guide; each showWdGuide call overwrites it, so only the
     * newest overlay can be removed through dismissWdGuide.
     */
    public static Controller wdGuideController = null;
    /**
     * Set by showRewardGuide and removed by tapping the highlighted cash view.
     */
    public static Controller rewardGuideController = null;
    /**
     * Set by showGridGuide; onGridGuideClick removes it after logging the click.
     */
    public static Controller gridGuideController = null;

    /**
     * Null check lets the click handlers run even before the matching guide was ever shown.
     */
    public static void dismissGuide(Controller controller) {
        if (controller != null) {
            controller.remove();
        }
    }

    /**
     * Click handler for both withdrawal highlights; the tapped view is ignored and only matches
     * the listener's signature.
     */
    public static void dismissWdGuide(View view) {
        dismissGuide(wdGuideController);
    }

    public static void dismissRewardGuide(View view) {
        dismissGuide(rewardGuideController);
    }

    /**
     * Runs when the coin tip layout is inflated: starts the hand animation and schedules removal
     * of the controller passed in, not one read from a static field.
     */
    public static void onDoubleGuideShown(Activity context, View view, Controller controller) {
        AnimUtil.playAnimation(context, view.findViewById(R.id.iv_guide_dialog_hand));
        // Auto-dismiss after 5 seconds
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissGuide(controller);
            }
        }, 5000L);
    }

    /**
     * Shown only once, guarded by the "is_show_wd_after_guide" flag.
     */
    public static void showDoubleGuide(final Activity activity, final GuideListener listener) {
        try {
            // Shows only after extraction is finished and while the flag is unset. The flag is
            // written before the page is built, so an exception below still counts as shown and
            // the tip is not retried.
            if (UserSession.getInstance().isExtractFinished() && !PrefsStore.getBoolean("is_show_wd_after_guide", false)) {
                PrefsStore.putBoolean("is_show_wd_after_guide", true);
                GuidePage builder = GuidePage.newInstance();
                // #CC000000 is black at alpha 204 of 255, about 80% opacity; every guide here uses
                // the same dim.
                builder.setBackgroundColor(Color.parseColor("#CC000000"));
                // Tapping anywhere on the overlay removes it, not only tapping the tip.
                builder.setEverywhereCancelable(true);
                builder.setEnterAnimation(AnimationUtils.loadAnimation(activity, R.anim.guide_fade_enter_anim));
                builder.setExitAnimation(AnimationUtils.loadAnimation(activity, R.anim.guide_fade_exit_anim));
                builder.setLayoutRes(R.layout.layout_guide_coin_tip);
                builder.setOnLayoutInflatedListener((layout, controller) -> GuideManager.onDoubleGuideShown(activity, layout, controller));
                Builder sequence = NewbieGuide.with(activity);
                sequence.setLabel("double_guide");
                // alwaysShow(true) keeps the library from applying its own once-per-label record,
                // so repeat showing depends on the checks above.
                sequence.alwaysShow(true);
                sequence.addGuidePage(builder);
                sequence.setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        if (listener != null) {
                            listener.onShow();
                        }
                        HashMap<String, String> map = new HashMap<>();
                        // Index 5 marks this tip in the shared u_show_new_guid event; the reward
                        // guide reports 3 or 4.
                        map.put("index", "5");
                        Analytics.trackEvent("u_show_new_guid", map);
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        if (listener != null) {
                            listener.onDismiss();
                        }
                    }
                });
                // If anything throws before this call, the catch below ignores it, no guide
                // appears and the listener gets neither onShow nor onDismiss.
                sequence.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Inflate callback for the withdrawal guide: shifts the tip dp(200) right and dp(20) down from
     * the cashing row's window position. For example, a row at (40, 900) puts the tip at 40 +
     * dp(200), 900 + dp(20).
     */
    public static void placeWdGuideView(int[] pos, View view, Controller controller) {
        View content = view.findViewById(R.id.guide_fly_tip_view);
        content.setX(pos[0] + DensityUtils.dp(200));
        content.setY(pos[1] + DensityUtils.dp(20));
        AnimUtil.animateVisibility(content, false);
    }


    /**
     * Logs the tap on the highlighted grid, then removes the grid guide, whose onRemoved then
     * calls the listener's onDismiss.
     */
    public static void onGridGuideClick(View view) {
        Analytics.trackEvent("u_show_new_guid_click", null);
        dismissGuide(gridGuideController);
    }

    public static void showGridGuide(Activity activity, RoundView gridView, GuideListener listener) {
        try {
            // Clears the three-step flag the first time. This method does not read the flag to
            // decide whether to show, so the guide below appears on every call.
            if (PrefsStore.getBoolean("is_show_three_step", true)) {
                PrefsStore.putBoolean("is_show_three_step", false);
            }

            int[] pos = new int[2];
            // Window position is taken now, before the guide layout is inflated, and is reused
            // later by positionGridGuide.
            gridView.getLocationInWindow(pos);

            HighlightOptions options = new HighlightOptions.Builder()
                    .setOnClickListener(view -> GuideManager.onGridGuideClick(view))
                    .build();
            // Rounded-rectangle highlight with corner radius dp(activity, 20f) and zero padding;
            // tapping it goes through onGridGuideClick.
            GuidePage builder = GuidePage.newInstance()
                    .addHighLightWithOptions(gridView, HighLight.Shape.ROUND_RECTANGLE, DensityUtils.dp(activity, 20f), 0, options);
            builder.setBackgroundColor(Color.parseColor("#CC000000"));
            builder.setEverywhereCancelable(true);
            builder.setLayoutRes(R.layout.layout_three_guide_tip);
            builder.setOnLayoutInflatedListener((layout, controller) -> GuideManager.positionGridGuide(pos, activity, layout, controller));
            // show() returns the controller, which is kept statically so onGridGuideClick can
            // remove this overlay.
            gridGuideController = NewbieGuide.with(activity)
                    .setLabel("grid_view_guide_3")
                    .alwaysShow(true)
                    .addGuidePage(builder)
                    .setOnGuideChangedListener(new OnGuideChangedListener() {
                        @Override
                        public void onShowed(Controller controller) {
                        }

                        @Override
                        public void onRemoved(Controller controller) {
                            if (listener != null) {
                                listener.onDismiss();
                            }
                        }
                    })
                    .show();
        } catch (Exception e) {
        }
    }


    /**
     * Puts the tip block dp(activity, 20) above the grid's captured top edge and the arrow
     * dp(activity, 110) below it. With the grid top at y = 500, the content sits at 500 -
     * dp(activity, 20).
     */
    public static void positionGridGuide(int[] pos, Activity activity, View view, Controller controller) {
        View content = view.findViewById(R.id.content);
        content.setY(pos[1] - DensityUtils.dp(activity, 20));

        ImageView arrow = view.findViewById(R.id.home_three_page_arrow_view);
        arrow.setY(pos[1] + DensityUtils.dp(activity, 110));
        AnimUtil.animateVisibility(arrow, true);
    }

    // Guide highlighting the cash amount in the title bar
    public static void showRewardGuide(final Activity activity, TitleView cashTitleView, int step, final GuideListener listener) {
        // step only affects analytics: steps 1 and 2 are logged, and any other value shows the
        // guide without an event.
        try {
            HighlightOptions options = new HighlightOptions.Builder()
                    .setOnClickListener(view -> GuideManager.dismissRewardGuide(view))
                    .build();

            // Highlights the cash view inside the title bar's content binding as a rounded
            // rectangle with 8 dp corners; tapping it runs dismissRewardGuide.
            GuidePage builder = GuidePage.newInstance()
                    .addHighLightWithOptions(cashTitleView.contentBinding.cashView, HighLight.Shape.ROUND_RECTANGLE, DensityUtils.dp(8f), 0, options);

            builder.setBackgroundColor(Color.parseColor("#CC000000"));
            builder.setEverywhereCancelable(true);
            builder.setEnterAnimation(AnimationUtils.loadAnimation(activity, R.anim.guide_fade_enter_anim));
            builder.setExitAnimation(AnimationUtils.loadAnimation(activity, R.anim.guide_fade_exit_anim));
            builder.setLayoutRes(R.layout.layout_reward_guide_tip);
            builder.setOnLayoutInflatedListener((layout, controller) -> bindRewardGuideText(activity, layout, controller));

            rewardGuideController = NewbieGuide.with(activity)
                    .setLabel("target_reward")
                    .alwaysShow(true)
                    .addGuidePage(builder)
                    .setOnGuideChangedListener(new OnGuideChangedListener() {
                        @Override
                        public void onShowed(Controller controller) {
                            // bubbleInfo is set before postMoneyChanged(0.0), so anything reacting
                            // to that call already sees the new text.
                            UserSession.getInstance().bubbleInfo = "目标达成，可全部提现到微信";
                            UserSession.getInstance().postMoneyChanged(0.0);

                            if (step == 1 || step == 2) {
                                HashMap<String, String> map = new HashMap<>();
                                // step + 2 maps step 1 to index 3 and step 2 to index 4, next to
                                // the coin tip's 5.
                                map.put("index", String.valueOf(step + 2));
                                Analytics.trackEvent("u_show_new_guid", map);
                            }
                        }

                        @Override
                        public void onRemoved(Controller controller) {
                            if (listener != null) {
                                listener.onDismiss();
                            }
                        }
                    })
                    .show();
        } catch (Exception e) {
        }
    }

    /**
     * Inflate callback for the reward guide: starts the hand animation and writes the session's
     * cash balance, read at inflate time, into the amount label.
     */
    public static void bindRewardGuideText(Activity activity, View view, Controller controller) {
        AnimUtil.playAnimation(activity, view.findViewById(R.id.iv_guide_dialog_hand));
        TextView textView = (TextView) view.findViewById(R.id.tv_guide_amount);
        textView.setText(NumberFormatUtil.formatAmount(UserSession.getInstance().getCashBalance(), false));
    }

    public static void showWdGuide(final Activity activity, FragmentWdBinding binding, final GuideListener listener) {
        try {
            int[] pos = new int[2];
            // The cashing row's coordinates are passed to placeWdGuideView once the tip layout is
            // inflated.
            binding.rlCashing.getLocationInWindow(pos);

            HighlightOptions options = new HighlightOptions.Builder()
                    .setOnClickListener(view -> GuideManager.dismissWdGuide(view))
                    .build();

            // guideView1 (20 dp corners) and rlCashing (27 dp corners) share one options object,
            // so tapping either runs dismissWdGuide.
            GuidePage builder = GuidePage.newInstance()
                    .addHighLightWithOptions(binding.guideView1, HighLight.Shape.ROUND_RECTANGLE, DensityUtils.dp(20f), 0, options)
                    .addHighLightWithOptions(binding.rlCashing, HighLight.Shape.ROUND_RECTANGLE, DensityUtils.dp(27f), 0, options);

            builder.setBackgroundColor(Color.parseColor("#CC000000"));
            builder.setEverywhereCancelable(true);
            builder.setEnterAnimation(AnimationUtils.loadAnimation(activity, R.anim.guide_fade_enter_anim));
            builder.setExitAnimation(AnimationUtils.loadAnimation(activity, R.anim.guide_fade_exit_anim));
            builder.setLayoutRes(R.layout.layout_wd_guide_tip);
            builder.setOnLayoutInflatedListener((layout, controller) -> placeWdGuideView(pos, layout, controller));

            wdGuideController = NewbieGuide.with(activity)
                    .setLabel("wd_guide")
                    .alwaysShow(true)
                    .addGuidePage(builder)
                    .setOnGuideChangedListener(new OnGuideChangedListener() {
                        @Override
                        public void onShowed(Controller controller) {
                        }

                        @Override
                        public void onRemoved(Controller controller) {
                            if (listener != null) {
                                listener.onDismiss();
                            }
                        }
                    })
                    .show();
        } catch (Exception e) {
        }
    }

    /**
     * onShow has an empty default and only showDoubleGuide calls it; onDismiss runs whenever any
     * guide here is removed.
     */
    public interface GuideListener {
        default void onShow() {

        }

        void onDismiss();
    }

}
