/*
 * Binds the views of one fixed layout resource to typed final fields, so callers reach them
 * without separate lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required child by id in a fixed order and passes them all to the
 * private constructor. The first child that cannot be found ends binding with a
 * NullPointerException naming its id, so a returned instance has every field set. The root is kept
 * privately and exposed through getRoot.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnora.pack.view.TitleView;
import com.dalnora.pack.view.VSwipeRefreshLayout;
import com.galteno.zmjc.R;

public final class FragmentHomeDp2Binding implements ViewBinding {
  /**
   * Held as a RelativeLayout because bind casts the root to that type, and getRoot returns this
   * same instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView allImg;

  @NonNull
  public final RelativeLayout allNumRl;

  @NonNull
  public final ImageView collectImg;

  @NonNull
  public final RelativeLayout collectRl;

  @NonNull
  public final TextView collectTv;

  @NonNull
  public final Button detailButton;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final VSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitleView titleViewTop;

  @NonNull
  public final RecyclerView videoRecyclerview;

  @NonNull
  public final TextView videoTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the references are
   * stored without further checks.
   */
  private FragmentHomeDp2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView allImg,
      @NonNull RelativeLayout allNumRl, @NonNull ImageView collectImg,
      @NonNull RelativeLayout collectRl, @NonNull TextView collectTv, @NonNull Button detailButton,
      @NonNull FrameLayout flContainer, @NonNull VSwipeRefreshLayout swipeRefresh,
      @NonNull TitleView titleViewTop, @NonNull RecyclerView videoRecyclerview,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.allImg = allImg;
    this.allNumRl = allNumRl;
    this.collectImg = collectImg;
    this.collectRl = collectRl;
    this.collectTv = collectTv;
    this.detailButton = detailButton;
    this.flContainer = flContainer;
    this.swipeRefresh = swipeRefresh;
    this.titleViewTop = titleViewTop;
    this.videoRecyclerview = videoRecyclerview;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDp2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root without layout params from a parent and detached, so
    // the caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is always false
    // here and is done by addView below instead, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_dp2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDp2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each lookup assigns id before searching, so when a null result breaks out of the labeled
    // block, id still names the view that failed; if all_img and all_num_rl are found but
    // collect_img is not, id holds the collect_img id at the break.
    missingId: {
      id = R.id.all_img;
      // findChildViewById searches the children of rootView and their descendants, so rootView's
      // own id never satisfies a lookup.
      ImageView allImg = ViewBindings.findChildViewById(rootView, id);
      if (allImg == null) {
        break missingId;
      }

      id = R.id.all_num_rl;
      RelativeLayout allNumRl = ViewBindings.findChildViewById(rootView, id);
      if (allNumRl == null) {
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

      id = R.id.detail_button;
      Button detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      VSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title_view_top;
      TitleView titleViewTop = ViewBindings.findChildViewById(rootView, id);
      if (titleViewTop == null) {
        break missingId;
      }

      id = R.id.video_recyclerview;
      RecyclerView videoRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (videoRecyclerview == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast throws ClassCastException
      // if the supplied root is not a RelativeLayout.
      return new FragmentHomeDp2Binding((RelativeLayout) rootView, allImg, allNumRl, collectImg,
          collectRl, collectTv, detailButton, flContainer, swipeRefresh, titleViewTop,
          videoRecyclerview, videoTitle);
    }
    // Reached only through a break, turning the last assigned id into its full resource name for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
