/*
 * Resolves the views of the fragment_thrater layout into typed fields, including a nested
 * RewardCashToastBinding built from the included reward_cash_toast view. Both inflate overloads
 * end in bind, which checks nine ids in a fixed order inside a labeled block. The first lookup
 * that returns null breaks out, and the code after the block turns the id left in id into a
 * resource name for a NullPointerException. When every lookup succeeds, the root, cast to
 * RelativeLayout, and the found views go into the private constructor.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnora.pack.view.TitleView;
import com.galteno.zmjc.R;

public final class FragmentThraterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout guideRl;

  @NonNull
  public final RelativeLayout rewardCashRl;

  /**
   * Holds the binding of the included layout rather than its root view; that root is reached
   * through the binding's getRoot.
   */
  @NonNull
  public final RewardCashToastBinding rewardCashToast;

  @NonNull
  public final RelativeLayout rlCashAnim;

  @NonNull
  public final View temp;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ImageView topSearchIv;

  @NonNull
  public final ImageView topVideoIv;

  @NonNull
  public final RecyclerView videoList;

  private FragmentThraterBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout guideRl,
      @NonNull RelativeLayout rewardCashRl, @NonNull RewardCashToastBinding rewardCashToast,
      @NonNull RelativeLayout rlCashAnim, @NonNull View temp, @NonNull TitleView titleView,
      @NonNull ImageView topSearchIv, @NonNull ImageView topVideoIv,
      @NonNull RecyclerView videoList) {
    this.rootView = rootView;
    this.guideRl = guideRl;
    this.rewardCashRl = rewardCashRl;
    this.rewardCashToast = rewardCashToast;
    this.rlCashAnim = rlCashAnim;
    this.temp = temp;
    this.titleView = titleView;
    this.topSearchIv = topSearchIv;
    this.topVideoIv = topVideoIv;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThraterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThraterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the view is attached in the next step when
    // attachToParent is true, before bind runs.
    View root = inflater.inflate(R.layout.fragment_thrater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThraterBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before looking the view up, so a break leaves id naming the view that
    // was not found; for example, if temp is missing, the first four lookups pass and the message
    // names R.id.temp.
    missingId: {
      id = R.id.guide_rl;
      // ViewBindings.findChildViewById searches below the root, so the root itself never matches
      // an id here.
      RelativeLayout guideRl = ViewBindings.findChildViewById(rootView, id);
      if (guideRl == null) {
        break missingId;
      }

      id = R.id.reward_cash_rl;
      RelativeLayout rewardCashRl = ViewBindings.findChildViewById(rootView, id);
      if (rewardCashRl == null) {
        break missingId;
      }

      id = R.id.reward_cash_toast;
      View rewardCashToast = ViewBindings.findChildViewById(rootView, id);
      if (rewardCashToast == null) {
        break missingId;
      }
      // The included view is wrapped only after its null check, so bind receives a non-null root.
      RewardCashToastBinding binding_rewardCashToast = RewardCashToastBinding.bind(rewardCashToast);

      id = R.id.rl_cash_anim;
      RelativeLayout rlCashAnim = ViewBindings.findChildViewById(rootView, id);
      if (rlCashAnim == null) {
        break missingId;
      }

      id = R.id.temp;
      View temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_search_iv;
      ImageView topSearchIv = ViewBindings.findChildViewById(rootView, id);
      if (topSearchIv == null) {
        break missingId;
      }

      id = R.id.top_video_iv;
      ImageView topVideoIv = ViewBindings.findChildViewById(rootView, id);
      if (topVideoIv == null) {
        break missingId;
      }

      id = R.id.video_list;
      RecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a RelativeLayout throws
      // ClassCastException here, after all lookups passed.
      return new FragmentThraterBinding((RelativeLayout) rootView, guideRl, rewardCashRl,
          binding_rewardCashToast, rlCashAnim, temp, titleView, topSearchIv, topVideoIv, videoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
