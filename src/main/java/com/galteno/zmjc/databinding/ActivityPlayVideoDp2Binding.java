/*
 * Provides typed access to the views of the activity_play_video_dp2 layout: the static inflate
 * methods create that layout and hand its root to bind, which finds each required view under the
 * root by id and passes them all to the private constructor. Three included sub-layouts are
 * wrapped in their own binding classes rather than kept as plain views, and the root itself is
 * exposed twice, as the root view and as layoutContainer. Binding is all-or-nothing: the first id
 * that cannot be found stops the lookup and raises an exception naming that id, so an instance
 * exists only when every view was found. After construction the object only holds final references
 * and changes no state.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnora.pack.view.BarrageView2;
import com.dalnora.pack.view.NoNetFrameLayout;
import com.dalnora.pack.view.RoundView;
import com.dalnora.pack.view.StrokeTextView;
import com.dalnora.pack.view.TitleView;
import com.galteno.zmjc.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * each public field points at a view inside the tree returned by getRoot.
 */
public final class ActivityPlayVideoDp2Binding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the root it is given to RelativeLayout,
   * so the layout must have a RelativeLayout at its top.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView allImg;

  @NonNull
  public final RelativeLayout allNumRl;

  /**
   * Holds the binding built over the view with id auto_item_view2, not the view itself; that view
   * is reached through this binding.
   */
  @NonNull
  public final AutoItemView2Binding autoItemView2;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final BarrageView2 barrageView;

  @NonNull
  public final TextView bottomLeftTv;

  @NonNull
  public final RelativeLayout bottomRl;

  @NonNull
  public final LinearLayout bottomToRed;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final Button buttonTitleView;

  @NonNull
  public final Button buttonView;

  @NonNull
  public final ImageView collectImg;

  @NonNull
  public final RelativeLayout collectRl;

  @NonNull
  public final TextView collectTv;

  @NonNull
  public final TextView countNum;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Binding over the included view with id guide_title, built during bind by
   * GuideTitleBinding.bind.
   */
  @NonNull
  public final GuideTitleBinding guideTitle;

  /**
   * Refers to the same object as rootView, since bind assigns the root view itself here instead of
   * looking up a child by id.
   */
  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutNetEmpty;

  @NonNull
  public final RelativeLayout lockPauseRl;

  @NonNull
  public final ImageView lockPauseStart;

  @NonNull
  public final LottieAnimationView lottieScrollGuide;

  @NonNull
  public final NoNetFrameLayout networkErrorLayout;

  @NonNull
  public final Button pauseBtn;

  @NonNull
  public final RelativeLayout rewardCashRl;

  /**
   * Binding over the view with id reward_cash_toast, created by RewardCashToastBinding.bind once
   * that view has been found.
   */
  @NonNull
  public final RewardCashToastBinding rewardCashToast;

  @NonNull
  public final RelativeLayout rlCashAnim;

  @NonNull
  public final RoundView roundView;

  @NonNull
  public final RelativeLayout scrollGuideView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout speedLl;

  @NonNull
  public final Button startBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleBottom;

  @NonNull
  public final TitleView titleViewTop;

  @NonNull
  public final ImageView toRed1;

  @NonNull
  public final ImageView toRed2;

  @NonNull
  public final ImageView toRed3;

  @NonNull
  public final ImageView toRed4;

  @NonNull
  public final ImageView toRed5;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final StrokeTextView tvWxAnimation;

  /**
   * Parameters arrive in the same order as the fields, and bind passes its locals in exactly this
   * order, so adding a view means updating the field list, this signature and the call in bind
   * together.
   */
  private ActivityPlayVideoDp2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView allImg,
      @NonNull RelativeLayout allNumRl, @NonNull AutoItemView2Binding autoItemView2,
      @NonNull TextView backTv, @NonNull BarrageView2 barrageView, @NonNull TextView bottomLeftTv,
      @NonNull RelativeLayout bottomRl, @NonNull LinearLayout bottomToRed,
      @NonNull RelativeLayout bottomView, @NonNull Button buttonTitleView,
      @NonNull Button buttonView, @NonNull ImageView collectImg, @NonNull RelativeLayout collectRl,
      @NonNull TextView collectTv, @NonNull TextView countNum, @NonNull FrameLayout flContainer,
      @NonNull GuideTitleBinding guideTitle, @NonNull RelativeLayout layoutContainer,
      @NonNull LinearLayout layoutNetEmpty, @NonNull RelativeLayout lockPauseRl,
      @NonNull ImageView lockPauseStart, @NonNull LottieAnimationView lottieScrollGuide,
      @NonNull NoNetFrameLayout networkErrorLayout, @NonNull Button pauseBtn,
      @NonNull RelativeLayout rewardCashRl, @NonNull RewardCashToastBinding rewardCashToast,
      @NonNull RelativeLayout rlCashAnim, @NonNull RoundView roundView,
      @NonNull RelativeLayout scrollGuideView, @NonNull SeekBar seekBar,
      @NonNull LinearLayout speedLl, @NonNull Button startBtn, @NonNull TextView title,
      @NonNull TextView titleBottom, @NonNull TitleView titleViewTop, @NonNull ImageView toRed1,
      @NonNull ImageView toRed2, @NonNull ImageView toRed3, @NonNull ImageView toRed4,
      @NonNull ImageView toRed5, @NonNull TextView tvNum,
      @NonNull StrokeTextView tvWxAnimation) {
    this.rootView = rootView;
    this.allImg = allImg;
    this.allNumRl = allNumRl;
    this.autoItemView2 = autoItemView2;
    this.backTv = backTv;
    this.barrageView = barrageView;
    this.bottomLeftTv = bottomLeftTv;
    this.bottomRl = bottomRl;
    this.bottomToRed = bottomToRed;
    this.bottomView = bottomView;
    this.buttonTitleView = buttonTitleView;
    this.buttonView = buttonView;
    this.collectImg = collectImg;
    this.collectRl = collectRl;
    this.collectTv = collectTv;
    this.countNum = countNum;
    this.flContainer = flContainer;
    this.guideTitle = guideTitle;
    this.layoutContainer = layoutContainer;
    this.layoutNetEmpty = layoutNetEmpty;
    this.lockPauseRl = lockPauseRl;
    this.lockPauseStart = lockPauseStart;
    this.lottieScrollGuide = lottieScrollGuide;
    this.networkErrorLayout = networkErrorLayout;
    this.pauseBtn = pauseBtn;
    this.rewardCashRl = rewardCashRl;
    this.rewardCashToast = rewardCashToast;
    this.rlCashAnim = rlCashAnim;
    this.roundView = roundView;
    this.scrollGuideView = scrollGuideView;
    this.seekBar = seekBar;
    this.speedLl = speedLl;
    this.startBtn = startBtn;
    this.title = title;
    this.titleBottom = titleBottom;
    this.titleViewTop = titleViewTop;
    this.toRed1 = toRed1;
    this.toRed2 = toRed2;
    this.toRed3 = toRed3;
    this.toRed4 = toRed4;
    this.toRed5 = toRed5;
    this.tvNum = tvNum;
    this.tvWxAnimation = tvWxAnimation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Satisfies ViewBinding; this is the view to hand to setContentView or to add to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityPlayVideoDp2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root has no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayVideoDp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attachToRoot stays false so the root is always returned rather than the parent; attaching,
    // if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_play_video_dp2, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a required view is missing the exception is thrown
    // with the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPlayVideoDp2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by its resource name.
    int id;
    // The labelled block acts as a single exit for failures: every missing view breaks out of it,
    // skipping the return at its end and falling through to the throw below.
    missingId: {
      id = R.id.all_img;
      // findChildViewById searches the views under rootView for this id and returns null when none
      // match, which is what sends control to the failure path.
      ImageView allImg = ViewBindings.findChildViewById(rootView, id);
      if (allImg == null) {
        break missingId;
      }

      id = R.id.all_num_rl;
      RelativeLayout allNumRl = ViewBindings.findChildViewById(rootView, id);
      if (allNumRl == null) {
        break missingId;
      }

      id = R.id.auto_item_view2;
      // Looked up as a plain View because only its binding class needs it; the typed children are
      // found inside it by AutoItemView2Binding.bind on the next step.
      View autoItemView2 = ViewBindings.findChildViewById(rootView, id);
      if (autoItemView2 == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the remaining lookups, so
      // any exception it raises occurs in the middle of this method.
      AutoItemView2Binding binding_autoItemView2 = AutoItemView2Binding.bind(autoItemView2);

      id = R.id.back_tv;
      TextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.barrage_view;
      BarrageView2 barrageView = ViewBindings.findChildViewById(rootView, id);
      if (barrageView == null) {
        break missingId;
      }

      id = R.id.bottom_left_tv;
      TextView bottomLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftTv == null) {
        break missingId;
      }

      id = R.id.bottom_rl;
      RelativeLayout bottomRl = ViewBindings.findChildViewById(rootView, id);
      if (bottomRl == null) {
        break missingId;
      }

      id = R.id.bottom_to_red;
      LinearLayout bottomToRed = ViewBindings.findChildViewById(rootView, id);
      if (bottomToRed == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.button_title_view;
      Button buttonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitleView == null) {
        break missingId;
      }

      id = R.id.button_view;
      Button buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.collect_img;
      ImageView collectImg = ViewBindings.findChildViewById(rootView, id);
      if (collectImg == null) {
        break missingId;
      }

      id = R.id.collect_rl;
      RelativeLayout collectRl = ViewBindings.findChildViewById(rootView, id);
      if (collectRl == null) {
        break missingId;
      }

      id = R.id.collect_tv;
      TextView collectTv = ViewBindings.findChildViewById(rootView, id);
      if (collectTv == null) {
        break missingId;
      }

      id = R.id.count_num;
      TextView countNum = ViewBindings.findChildViewById(rootView, id);
      if (countNum == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.guide_title;
      // Same pattern as auto_item_view2: found as a plain View, then wrapped by its own binding.
      View guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }
      GuideTitleBinding binding_guideTitle = GuideTitleBinding.bind(guideTitle);

      // Not found by id: the root view is reused, so there is no null check and id is not updated
      // here; if the root is not a RelativeLayout this cast throws ClassCastException instead of
      // the missing-view error.
      RelativeLayout layoutContainer = (RelativeLayout) rootView;

      id = R.id.layout_net_empty;
      LinearLayout layoutNetEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetEmpty == null) {
        break missingId;
      }

      id = R.id.lock_pause_rl;
      RelativeLayout lockPauseRl = ViewBindings.findChildViewById(rootView, id);
      if (lockPauseRl == null) {
        break missingId;
      }

      id = R.id.lock_pause_start;
      ImageView lockPauseStart = ViewBindings.findChildViewById(rootView, id);
      if (lockPauseStart == null) {
        break missingId;
      }

      id = R.id.lottie_scroll_guide;
      LottieAnimationView lottieScrollGuide = ViewBindings.findChildViewById(rootView, id);
      if (lottieScrollGuide == null) {
        break missingId;
      }

      id = R.id.network_error_layout;
      NoNetFrameLayout networkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorLayout == null) {
        break missingId;
      }

      id = R.id.pause_btn;
      Button pauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (pauseBtn == null) {
        break missingId;
      }

      id = R.id.reward_cash_rl;
      RelativeLayout rewardCashRl = ViewBindings.findChildViewById(rootView, id);
      if (rewardCashRl == null) {
        break missingId;
      }

      id = R.id.reward_cash_toast;
      // Third included layout; its view is checked for null before RewardCashToastBinding.bind is
      // called on it, like the other two.
      View rewardCashToast = ViewBindings.findChildViewById(rootView, id);
      if (rewardCashToast == null) {
        break missingId;
      }
      RewardCashToastBinding binding_rewardCashToast = RewardCashToastBinding.bind(rewardCashToast);

      id = R.id.rl_cash_anim;
      RelativeLayout rlCashAnim = ViewBindings.findChildViewById(rootView, id);
      if (rlCashAnim == null) {
        break missingId;
      }

      id = R.id.round_view;
      RoundView roundView = ViewBindings.findChildViewById(rootView, id);
      if (roundView == null) {
        break missingId;
      }

      id = R.id.scroll_guide_view;
      RelativeLayout scrollGuideView = ViewBindings.findChildViewById(rootView, id);
      if (scrollGuideView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.speed_ll;
      LinearLayout speedLl = ViewBindings.findChildViewById(rootView, id);
      if (speedLl == null) {
        break missingId;
      }

      id = R.id.start_btn;
      Button startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      // Looks for the id named title inside the root; the root itself is never matched.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bottom;
      TextView titleBottom = ViewBindings.findChildViewById(rootView, id);
      if (titleBottom == null) {
        break missingId;
      }

      id = R.id.title_view_top;
      TitleView titleViewTop = ViewBindings.findChildViewById(rootView, id);
      if (titleViewTop == null) {
        break missingId;
      }

      // The five to_red images are separate ids, each checked on its own, so a missing one reports
      // its own name, for example to_red3.
      id = R.id.to_red1;
      ImageView toRed1 = ViewBindings.findChildViewById(rootView, id);
      if (toRed1 == null) {
        break missingId;
      }

      id = R.id.to_red2;
      ImageView toRed2 = ViewBindings.findChildViewById(rootView, id);
      if (toRed2 == null) {
        break missingId;
      }

      id = R.id.to_red3;
      ImageView toRed3 = ViewBindings.findChildViewById(rootView, id);
      if (toRed3 == null) {
        break missingId;
      }

      id = R.id.to_red4;
      ImageView toRed4 = ViewBindings.findChildViewById(rootView, id);
      if (toRed4 == null) {
        break missingId;
      }

      id = R.id.to_red5;
      ImageView toRed5 = ViewBindings.findChildViewById(rootView, id);
      if (toRed5 == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_wx_animation;
      // Last lookup; reaching the return below means every id was found, so none of the values
      // passed to the constructor is null.
      StrokeTextView tvWxAnimation = ViewBindings.findChildViewById(rootView, id);
      if (tvWxAnimation == null) {
        break missingId;
      }

      // rootView is cast again here for the rootView field; it is the same object already stored
      // in layoutContainer.
      return new ActivityPlayVideoDp2Binding((RelativeLayout) rootView, allImg, allNumRl,
          binding_autoItemView2, backTv, barrageView, bottomLeftTv, bottomRl, bottomToRed,
          bottomView, buttonTitleView, buttonView, collectImg, collectRl, collectTv, countNum,
          flContainer, binding_guideTitle, layoutContainer, layoutNetEmpty, lockPauseRl,
          lockPauseStart, lottieScrollGuide, networkErrorLayout, pauseBtn, rewardCashRl,
          binding_rewardCashToast, rlCashAnim, roundView, scrollGuideView, seekBar, speedLl,
          startBtn, title, titleBottom, titleViewTop, toRed1, toRed2, toRed3, toRed4, toRed5,
          tvNum, tvWxAnimation);
    }
    // id still holds the last id attempted, which is the one that was missing; for example, if
    // seek_bar is absent, id was set to R.id.seek_bar before the break and getResourceName returns
    // a name in the package:type/entry form ending in id/seek_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message carries the resource name,
    // so a crash log shows which view was missing from the inflated layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
