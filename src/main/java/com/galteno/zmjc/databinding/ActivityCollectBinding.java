/*
 * Binds the activity_collect layout to typed fields, with a RelativeLayout root. inflate builds
 * the tree and calls bind, which looks up eleven required children with no nested include binding.
 * The children include two separate RecyclerViews, collect_list and video_list, and a TitleView
 * from com.dalnora.pack.view. The constructor runs only after every lookup succeeds; the first
 * missing id ends bind with a NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnora.pack.view.TitleView;
import com.galteno.zmjc.R;

public final class ActivityCollectBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backVideo;

  @NonNull
  public final RecyclerView collectList;

  @NonNull
  public final TextView collectTitle;

  @NonNull
  public final RelativeLayout emptyRl;

  @NonNull
  public final RelativeLayout hotRl;

  @NonNull
  public final TextView hotTitle;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final RelativeLayout myCollectVideoRl;

  @NonNull
  public final TextView tips;

  /**
   * Typed as TitleView, not a platform widget. The lookup's generic result is cast to the
   * variable's type, so a view with this id of another class throws ClassCastException in bind.
   */
  @NonNull
  public final TitleView title;

  @NonNull
  public final RecyclerView videoList;

  private ActivityCollectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backVideo,
      @NonNull RecyclerView collectList, @NonNull TextView collectTitle,
      @NonNull RelativeLayout emptyRl, @NonNull RelativeLayout hotRl, @NonNull TextView hotTitle,
      @NonNull LinearLayout ivBack, @NonNull RelativeLayout myCollectVideoRl,
      @NonNull TextView tips, @NonNull TitleView title, @NonNull RecyclerView videoList) {
    this.rootView = rootView;
    this.backVideo = backVideo;
    this.collectList = collectList;
    this.collectTitle = collectTitle;
    this.emptyRl = emptyRl;
    this.hotRl = hotRl;
    this.hotTitle = hotTitle;
    this.ivBack = ivBack;
    this.myCollectVideoRl = myCollectVideoRl;
    this.tips = tips;
    this.title = title;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to get matching layout params. Because attach is false, the inflated
    // root, not parent, comes back for bind.
    View root = inflater.inflate(R.layout.activity_collect, parent, false);
    // Requires a non-null parent whenever this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in declaration order, starting here. That order decides which id is reported
      // when several are absent.
      id = R.id.back_video;
      ImageView backVideo = ViewBindings.findChildViewById(rootView, id);
      if (backVideo == null) {
        break missingId;
      }

      id = R.id.collect_list;
      RecyclerView collectList = ViewBindings.findChildViewById(rootView, id);
      if (collectList == null) {
        break missingId;
      }

      id = R.id.collect_title;
      TextView collectTitle = ViewBindings.findChildViewById(rootView, id);
      if (collectTitle == null) {
        break missingId;
      }

      id = R.id.empty_rl;
      RelativeLayout emptyRl = ViewBindings.findChildViewById(rootView, id);
      if (emptyRl == null) {
        break missingId;
      }

      id = R.id.hot_rl;
      RelativeLayout hotRl = ViewBindings.findChildViewById(rootView, id);
      if (hotRl == null) {
        break missingId;
      }

      id = R.id.hot_title;
      TextView hotTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      LinearLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.my_collect_video_rl;
      RelativeLayout myCollectVideoRl = ViewBindings.findChildViewById(rootView, id);
      if (myCollectVideoRl == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_list;
      RecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a RelativeLayout, even after
      // all eleven children were found.
      return new ActivityCollectBinding((RelativeLayout) rootView, backVideo, collectList,
          collectTitle, emptyRl, hotRl, hotTitle, ivBack, myCollectVideoRl, tips, title, videoList);
    }
    // id holds the lookup that failed. For example, if tips and title are both missing, tips is
    // checked first and is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
