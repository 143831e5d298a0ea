/*
 * Binds the views of the dialog_with_review layout to typed fields, so callers reach each child
 * without their own lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up all twenty-nine child ids in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name. Only when every lookup succeeds does it call the private
 * constructor, so a built binding never holds a null view. All fields are final and set once, so a
 * binding keeps referring to the same views for its whole life.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galteno.zmjc.R;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot; the root is typed
 * as RelativeLayout here, and bind casts the view it is given to that type.
 */
public final class DialogWithReviewBinding implements ViewBinding {
  /**
   * Holds the inflated layout's top view itself, not a child; it is private and reachable only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below refers to a child that bind found under the root. bind must pass them
   * in the constructor's exact parameter order, because many parameters share a type and a swap
   * would still compile.
   */
  @NonNull
  public final TextView dkzhTv;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivFour;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivOneFinish;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivThreeFinish;

  @NonNull
  public final ImageView ivThreeFinishLine;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final ImageView ivTwoFinish;

  @NonNull
  public final ImageView ivTwoFinishLine;

  @NonNull
  public final RelativeLayout lay;

  @NonNull
  public final LottieAnimationView lottieFour;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlAmount;

  @NonNull
  public final RelativeLayout rlChannel;

  @NonNull
  public final RelativeLayout rlTask;

  @NonNull
  public final ProgressBar taskProgress;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvDec;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvFourTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTwo;

  /**
   * Private, so bind is the only way to build a binding; that keeps the rule that every argument
   * was checked for null first.
   */
  private DialogWithReviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView dkzhTv,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivFour, @NonNull ImageView ivOne,
      @NonNull ImageView ivOneFinish, @NonNull ImageView ivThree, @NonNull ImageView ivThreeFinish,
      @NonNull ImageView ivThreeFinishLine, @NonNull ImageView ivTwo, @NonNull ImageView ivTwoFinish,
      @NonNull ImageView ivTwoFinishLine, @NonNull RelativeLayout lay,
      @NonNull LottieAnimationView lottieFour, @NonNull RelativeLayout rlAccount,
      @NonNull RelativeLayout rlAmount, @NonNull RelativeLayout rlChannel,
      @NonNull RelativeLayout rlTask, @NonNull ProgressBar taskProgress, @NonNull TextView tvAmount,
      @NonNull TextView tvBtn, @NonNull TextView tvDec, @NonNull TextView tvFour,
      @NonNull TextView tvFourTip, @NonNull TextView tvName, @NonNull TextView tvOne,
      @NonNull TextView tvProgress, @NonNull TextView tvThree, @NonNull TextView tvTitle,
      @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.dkzhTv = dkzhTv;
    this.ivAvatar = ivAvatar;
    this.ivFour = ivFour;
    this.ivOne = ivOne;
    this.ivOneFinish = ivOneFinish;
    this.ivThree = ivThree;
    this.ivThreeFinish = ivThreeFinish;
    this.ivThreeFinishLine = ivThreeFinishLine;
    this.ivTwo = ivTwo;
    this.ivTwoFinish = ivTwoFinish;
    this.ivTwoFinishLine = ivTwoFinishLine;
    this.lay = lay;
    this.lottieFour = lottieFour;
    this.rlAccount = rlAccount;
    this.rlAmount = rlAmount;
    this.rlChannel = rlChannel;
    this.rlTask = rlTask;
    this.taskProgress = taskProgress;
    this.tvAmount = tvAmount;
    this.tvBtn = tvBtn;
    this.tvDec = tvDec;
    this.tvFour = tvFour;
    this.tvFourTip = tvFourTip;
    this.tvName = tvName;
    this.tvOne = tvOne;
    this.tvProgress = tvProgress;
    this.tvThree = tvThree;
    this.tvTitle = tvTitle;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance that bind was given, so showing it in a dialog or window
    // shows the bound views.
    return rootView;
  }

  @NonNull
  public static DialogWithReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied; use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot but still hands over parent, so LayoutInflater can
    // build layout params from it. The result is then the layout's own root rather than the
    // parent, and any attach is done by hand below.
    View root = inflater.inflate(R.layout.dialog_with_review, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException. The view is added before bind runs, so if a child turns out to be
      // missing the exception comes after the view is already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithReviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.dkzh_tv;
      // Lookups run in this fixed order, so when several ids are absent only the first in the
      // sequence is reported; for example, with both iv_avatar and tv_two missing, the error names
      // iv_avatar.
      TextView dkzhTv = ViewBindings.findChildViewById(rootView, id);
      if (dkzhTv == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_four;
      ImageView ivFour = ViewBindings.findChildViewById(rootView, id);
      if (ivFour == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_one_finish;
      ImageView ivOneFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivOneFinish == null) {
        break missingId;
      }

      id = R.id.iv_three;
      ImageView ivThree = ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.iv_three_finish;
      ImageView ivThreeFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivThreeFinish == null) {
        break missingId;
      }

      id = R.id.iv_three_finish_line;
      ImageView ivThreeFinishLine = ViewBindings.findChildViewById(rootView, id);
      if (ivThreeFinishLine == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.iv_two_finish;
      ImageView ivTwoFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoFinish == null) {
        break missingId;
      }

      id = R.id.iv_two_finish_line;
      ImageView ivTwoFinishLine = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoFinishLine == null) {
        break missingId;
      }

      id = R.id.lay;
      RelativeLayout lay = ViewBindings.findChildViewById(rootView, id);
      if (lay == null) {
        break missingId;
      }

      id = R.id.lottie_four;
      LottieAnimationView lottieFour = ViewBindings.findChildViewById(rootView, id);
      if (lottieFour == null) {
        break missingId;
      }

      id = R.id.rl_account;
      RelativeLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rl_amount;
      RelativeLayout rlAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlAmount == null) {
        break missingId;
      }

      id = R.id.rl_channel;
      RelativeLayout rlChannel = ViewBindings.findChildViewById(rootView, id);
      if (rlChannel == null) {
        break missingId;
      }

      id = R.id.rl_task;
      RelativeLayout rlTask = ViewBindings.findChildViewById(rootView, id);
      if (rlTask == null) {
        break missingId;
      }

      id = R.id.task_progress;
      ProgressBar taskProgress = ViewBindings.findChildViewById(rootView, id);
      if (taskProgress == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_dec;
      TextView tvDec = ViewBindings.findChildViewById(rootView, id);
      if (tvDec == null) {
        break missingId;
      }

      id = R.id.tv_four;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_four_tip;
      TextView tvFourTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFourTip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups succeed. The cast needs the root itself to be a
      // RelativeLayout, so a root of another type throws ClassCastException here even though every
      // child was found.
      return new DialogWithReviewBinding((RelativeLayout) rootView, dkzhTv, ivAvatar, ivFour, ivOne,
          ivOneFinish, ivThree, ivThreeFinish, ivThreeFinishLine, ivTwo, ivTwoFinish,
          ivTwoFinishLine, lay, lottieFour, rlAccount, rlAmount, rlChannel, rlTask, taskProgress,
          tvAmount, tvBtn, tvDec, tvFour, tvFourTip, tvName, tvOne, tvProgress, tvThree, tvTitle,
          tvTwo);
    }
    // Reached only through a break; getResourceName turns the stored int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException instead of returning null, so callers
    // never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
