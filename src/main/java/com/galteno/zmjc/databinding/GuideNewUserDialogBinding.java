/*
 * Gives typed access to the children of the guide_new_user_dialog layout: text views, an image, a
 * money row and four Lottie animation views. Both inflate variants build the tree and pass its
 * root to bind, which looks up all ten children and builds the instance only when every one is
 * present. Otherwise bind throws, naming the first absent ID. getRoot returns the RelativeLayout
 * root that bind was given.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galteno.zmjc.R;

public final class GuideNewUserDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView centerLine;

  @NonNull
  public final TextView centerView;

  @NonNull
  public final TextView clickReceive;

  @NonNull
  public final ImageView ivGuide;

  /**
   * LottieAnimationView comes from the Lottie library, so each lottery_view ID must resolve to
   * that class or a subclass, or the typed assignment in bind fails.
   */
  @NonNull
  public final LottieAnimationView lotteryView1;

  @NonNull
  public final LottieAnimationView lotteryView2;

  @NonNull
  public final LottieAnimationView lotteryView3;

  @NonNull
  public final LottieAnimationView lotteryViewBg;

  @NonNull
  public final LinearLayout moneyRl;

  @NonNull
  public final TextView moneyTv;

  /**
   * Private, so bind is the only way to get an instance; the three numbered Lottie parameters
   * share a type, so swapping them would compile but bind the wrong views.
   */
  private GuideNewUserDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView centerLine, @NonNull TextView centerView, @NonNull TextView clickReceive,
      @NonNull ImageView ivGuide, @NonNull LottieAnimationView lotteryView1,
      @NonNull LottieAnimationView lotteryView2, @NonNull LottieAnimationView lotteryView3,
      @NonNull LottieAnimationView lotteryViewBg, @NonNull LinearLayout moneyRl,
      @NonNull TextView moneyTv) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.centerView = centerView;
    this.clickReceive = clickReceive;
    this.ivGuide = ivGuide;
    this.lotteryView1 = lotteryView1;
    this.lotteryView2 = lotteryView2;
    this.lotteryView3 = lotteryView3;
    this.lotteryViewBg = lotteryViewBg;
    this.moneyRl = moneyRl;
    this.moneyTv = moneyTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideNewUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideNewUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; attaching, if
    // requested, happens on the next line, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.guide_new_user_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideNewUserDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // Lookups run in declaration order and stop at the first null, so only the earliest missing ID
    // appears in the exception.
    missingId: {
      id = R.id.center_line;
      TextView centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.center_view;
      TextView centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.click_receive;
      TextView clickReceive = ViewBindings.findChildViewById(rootView, id);
      if (clickReceive == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.lottery_view_1;
      LottieAnimationView lotteryView1 = ViewBindings.findChildViewById(rootView, id);
      if (lotteryView1 == null) {
        break missingId;
      }

      id = R.id.lottery_view_2;
      LottieAnimationView lotteryView2 = ViewBindings.findChildViewById(rootView, id);
      if (lotteryView2 == null) {
        break missingId;
      }

      id = R.id.lottery_view_3;
      LottieAnimationView lotteryView3 = ViewBindings.findChildViewById(rootView, id);
      if (lotteryView3 == null) {
        break missingId;
      }

      id = R.id.lottery_view_bg;
      LottieAnimationView lotteryViewBg = ViewBindings.findChildViewById(rootView, id);
      if (lotteryViewBg == null) {
        break missingId;
      }

      id = R.id.money_rl;
      LinearLayout moneyRl = ViewBindings.findChildViewById(rootView, id);
      if (moneyRl == null) {
        break missingId;
      }

      id = R.id.money_tv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root class raises
      // ClassCastException here, after all ten lookups have succeeded.
      return new GuideNewUserDialogBinding((RelativeLayout) rootView, centerLine, centerView,
          clickReceive, ivGuide, lotteryView1, lotteryView2, lotteryView3, lotteryViewBg, moneyRl,
          moneyTv);
    }
    // id still holds the ID whose lookup returned null, so this resolves to the name of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
