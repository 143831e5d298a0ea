/*
 * Binds the activity_main layout: inflate builds the view tree, then bind looks up each required
 * child by id and passes them to the private constructor, which stores them as public final fields
 * for callers to read directly. Both inflate overloads end in bind, so a binding exists only after
 * every listed id has been found below the root. The root must be a RelativeLayout. getRoot
 * returns it, and the rootview field refers to the same object.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalnora.pack.view.BottomNavigationView;
import com.galteno.zmjc.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Holds the included sub-layout wrapped in its own binding class rather than as a bare View, so
   * its children are reached through this object.
   */
  @NonNull
  public final IncludeCashSuccessBinding includeWxAutoCash;

  @NonNull
  public final ImageView ivCashAnimation;

  @NonNull
  public final ConstraintLayout layoutMoenyPop;

  @NonNull
  public final ConstraintLayout layoutTheaterPop;

  @NonNull
  public final RelativeLayout rlCashAnimation;

  @NonNull
  public final RelativeLayout rlTip;

  /**
   * Not a child lookup: bind fills this from the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final ImageView taskLockIv;

  @NonNull
  public final TextView taskPopTv;

  @NonNull
  public final TextView textTabMsg;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvCashAnimation;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull IncludeCashSuccessBinding includeWxAutoCash, @NonNull ImageView ivCashAnimation,
      @NonNull ConstraintLayout layoutMoenyPop, @NonNull ConstraintLayout layoutTheaterPop,
      @NonNull RelativeLayout rlCashAnimation, @NonNull RelativeLayout rlTip,
      @NonNull RelativeLayout rootview, @NonNull ImageView taskLockIv,
      @NonNull TextView taskPopTv, @NonNull TextView textTabMsg, @NonNull TextView tvAd,
      @NonNull TextView tvCashAnimation, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.includeWxAutoCash = includeWxAutoCash;
    this.ivCashAnimation = ivCashAnimation;
    this.layoutMoenyPop = layoutMoenyPop;
    this.layoutTheaterPop = layoutTheaterPop;
    this.rlCashAnimation = rlCashAnimation;
    this.rlTip = rlTip;
    this.rootview = rootview;
    this.taskLockIv = taskLockIv;
    this.taskPopTv = taskPopTv;
    this.textTabMsg = textTabMsg;
    this.tvAd = tvAd;
    this.tvCashAnimation = tvCashAnimation;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params derived from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot
    // stays false because a true value would make inflate return the parent instead of the
    // layout's own root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id of the lookup that came back
    // null.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw below. Lookups run in the fixed order shown, so only the first missing
    // id is reported. For example, with bottom_navigation present and include_wx_auto_cash absent,
    // the message names include_wx_auto_cash even if later ids are also missing.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.include_wx_auto_cash;
      // Fetched as a plain View and then handed to IncludeActivityTitleBackBinding's counterpart,
      // IncludeCashSuccessBinding.bind, to produce the field's binding.
      View includeWxAutoCash = ViewBindings.findChildViewById(rootView, id);
      if (includeWxAutoCash == null) {
        break missingId;
      }
      IncludeCashSuccessBinding binding_includeWxAutoCash = IncludeCashSuccessBinding.bind(includeWxAutoCash);

      id = R.id.iv_cash_animation;
      ImageView ivCashAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivCashAnimation == null) {
        break missingId;
      }

      id = R.id.layout_moeny_pop;
      ConstraintLayout layoutMoenyPop = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoenyPop == null) {
        break missingId;
      }

      id = R.id.layout_theater_pop;
      ConstraintLayout layoutTheaterPop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTheaterPop == null) {
        break missingId;
      }

      id = R.id.rl_cash_animation;
      RelativeLayout rlCashAnimation = ViewBindings.findChildViewById(rootView, id);
      if (rlCashAnimation == null) {
        break missingId;
      }

      id = R.id.rl_tip;
      RelativeLayout rlTip = ViewBindings.findChildViewById(rootView, id);
      if (rlTip == null) {
        break missingId;
      }

      // The root itself is cast here with no lookup, so a root that is not a RelativeLayout fails
      // with ClassCastException, not the missing-view error, and only after the seven earlier
      // lookups have succeeded.
      RelativeLayout rootview = (RelativeLayout) rootView;

      id = R.id.task_lock_iv;
      ImageView taskLockIv = ViewBindings.findChildViewById(rootView, id);
      if (taskLockIv == null) {
        break missingId;
      }

      id = R.id.task_pop_tv;
      TextView taskPopTv = ViewBindings.findChildViewById(rootView, id);
      if (taskPopTv == null) {
        break missingId;
      }

      id = R.id.text_tab_msg;
      TextView textTabMsg = ViewBindings.findChildViewById(rootView, id);
      if (textTabMsg == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_cash_animation;
      TextView tvCashAnimation = ViewBindings.findChildViewById(rootView, id);
      if (tvCashAnimation == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is cast again for the private field, so
      // rootView and rootview reference the same view.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomNavigation,
          binding_includeWxAutoCash, ivCashAnimation, layoutMoenyPop, layoutTheaterPop,
          rlCashAnimation, rlTip, rootview, taskLockIv, taskPopTv, textTabMsg, tvAd,
          tvCashAnimation, viewPager);
    }
    // Converts the numeric id into its full resource name (package:type/entry) so the message
    // identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails fast with an exception rather than yielding a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
