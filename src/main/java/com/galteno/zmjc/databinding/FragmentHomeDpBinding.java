/*
 * Binds the views of another fixed layout resource to typed final fields along the same path:
 * inflate builds the view tree, bind looks up fifteen required children by id in a fixed order,
 * and the private constructor stores them with the root. One child, reward_cash_toast, is found as
 * a plain view and wrapped in its own RewardCashToastBinding, so callers reach its inner views
 * through that nested object. A missing child stops binding with a NullPointerException naming its
 * id, so a returned instance has every field filled.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnora.pack.view.RoundView;
import com.dalnora.pack.view.StrokeTextView;
import com.dalnora.pack.view.TitleView;
import com.galteno.zmjc.R;

public final class FragmentHomeDpBinding implements ViewBinding {
  /**
   * Held as a RelativeLayout because bind casts the root to that type; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomLeftTv;

  @NonNull
  public final RelativeLayout bottomRl;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView nextVideo;

  @NonNull
  public final RelativeLayout rewardCashRl;

  /**
   * Holds a binding for a nested part of the layout rather than a view; the views inside it are
   * reached through that object's own fields.
   */
  @NonNull
  public final RewardCashToastBinding rewardCashToast;

  @NonNull
  public final RelativeLayout rlCashAnim;

  @NonNull
  public final RoundView roundView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final RelativeLayout titleContentRl;

  @NonNull
  public final TextView titleNum;

  @NonNull
  public final TitleView titleViewTop;

  @NonNull
  public final StrokeTextView tvWxAnimation;

  /**
   * Private, so callers go through bind, which supplies only non-null references and passes the
   * nested binding in already built.
   */
  private FragmentHomeDpBinding(@NonNull RelativeLayout rootView, @NonNull TextView bottomLeftTv,
      @NonNull RelativeLayout bottomRl, @NonNull FrameLayout flContainer,
      @NonNull TextView nextVideo, @NonNull RelativeLayout rewardCashRl,
      @NonNull RewardCashToastBinding rewardCashToast, @NonNull RelativeLayout rlCashAnim,
      @NonNull RoundView roundView, @NonNull SeekBar seekBar, @NonNull TextView title,
      @NonNull TextView titleContent, @NonNull RelativeLayout titleContentRl,
      @NonNull TextView titleNum, @NonNull TitleView titleViewTop,
      @NonNull StrokeTextView tvWxAnimation) {
    this.rootView = rootView;
    this.bottomLeftTv = bottomLeftTv;
    this.bottomRl = bottomRl;
    this.flContainer = flContainer;
    this.nextVideo = nextVideo;
    this.rewardCashRl = rewardCashRl;
    this.rewardCashToast = rewardCashToast;
    this.rlCashAnim = rlCashAnim;
    this.roundView = roundView;
    this.seekBar = seekBar;
    this.title = title;
    this.titleContent = titleContent;
    this.titleContentRl = titleContentRl;
    this.titleNum = titleNum;
    this.titleViewTop = titleViewTop;
    this.tvWxAnimation = tvWxAnimation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens through addView
    // below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDpBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // naming the first view that was not found.
    missingId: {
      id = R.id.bottom_left_tv;
      // findChildViewById looks through the children of rootView and their descendants, never
      // matching rootView itself.
      TextView bottomLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftTv == null) {
        break missingId;
      }

      id = R.id.bottom_rl;
      RelativeLayout bottomRl = ViewBindings.findChildViewById(rootView, id);
      if (bottomRl == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.next_video;
      TextView nextVideo = ViewBindings.findChildViewById(rootView, id);
      if (nextVideo == null) {
        break missingId;
      }

      id = R.id.reward_cash_rl;
      RelativeLayout rewardCashRl = ViewBindings.findChildViewById(rootView, id);
      if (rewardCashRl == null) {
        break missingId;
      }

      id = R.id.reward_cash_toast;
      // Fetched as a plain View because only RewardCashToastBinding needs its concrete type; a
      // null here breaks out like every other lookup.
      View rewardCashToast = ViewBindings.findChildViewById(rootView, id);
      if (rewardCashToast == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining lookups, so
      // it exists even when a later lookup fails and the outer bind throws; an exception from this
      // call ends bind before rl_cash_anim is checked.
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

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_content_rl;
      RelativeLayout titleContentRl = ViewBindings.findChildViewById(rootView, id);
      if (titleContentRl == null) {
        break missingId;
      }

      id = R.id.title_num;
      TextView titleNum = ViewBindings.findChildViewById(rootView, id);
      if (titleNum == null) {
        break missingId;
      }

      id = R.id.title_view_top;
      TitleView titleViewTop = ViewBindings.findChildViewById(rootView, id);
      if (titleViewTop == null) {
        break missingId;
      }

      id = R.id.tv_wx_animation;
      StrokeTextView tvWxAnimation = ViewBindings.findChildViewById(rootView, id);
      if (tvWxAnimation == null) {
        break missingId;
      }

      // Reached only once all fifteen lookups succeed; the nested binding, not the raw view, is
      // passed on, and the cast throws ClassCastException unless the root is a RelativeLayout.
      return new FragmentHomeDpBinding((RelativeLayout) rootView, bottomLeftTv, bottomRl,
          flContainer, nextVideo, rewardCashRl, binding_rewardCashToast, rlCashAnim, roundView,
          seekBar, title, titleContent, titleContentRl, titleNum, titleViewTop, tvWxAnimation);
    }
    // Reached only through a break; if seek_bar were the first view missing, id would hold the
    // seek_bar id and the message would carry its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
