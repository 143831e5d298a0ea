/*
 * Binds the dp_item_view_pager layout, a RelativeLayout root holding a frame container, three
 * images and three text views, to typed fields. bind finds the seven children in a fixed order and
 * throws with the first missing id's name. It also stores the root in two fields, the private
 * rootLayout returned by getRoot and the public rootView, and both hold the same instance. Both
 * inflate methods inflate the layout and then call bind.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteno.zmjc.R;

public final class DpItemViewPagerBinding implements ViewBinding {
  /**
   * Holds the same RelativeLayout as the public rootView field, since both are taken from bind's
   * argument; getRoot returns this one.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView isShowVideo;

  @NonNull
  public final ImageView isShowVideoTitle;

  /**
   * Not a child view: bind fills it with the root itself, so changes made through it apply to the
   * whole item layout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitleContent;

  @NonNull
  public final ImageView videoIcon;

  private DpItemViewPagerBinding(@NonNull RelativeLayout rootLayout,
      @NonNull FrameLayout flContainer, @NonNull ImageView isShowVideo,
      @NonNull ImageView isShowVideoTitle, @NonNull RelativeLayout rootView,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle2, @NonNull TextView tvTitleContent,
      @NonNull ImageView videoIcon) {
    this.rootLayout = rootLayout;
    this.flContainer = flContainer;
    this.isShowVideo = isShowVideo;
    this.isShowVideoTitle = isShowVideoTitle;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvTitleContent = tvTitleContent;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives the same object as the public rootView field, so either reference can be used.
    return rootLayout;
  }

  @NonNull
  public static DpItemViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DpItemViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the view is attached by hand below, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.dp_item_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DpItemViewPagerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.is_show_video;
      ImageView isShowVideo = ViewBindings.findChildViewById(rootView, id);
      if (isShowVideo == null) {
        break missingId;
      }

      id = R.id.is_show_video_title;
      ImageView isShowVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (isShowVideoTitle == null) {
        break missingId;
      }

      // Casts the root before the remaining lookups, so a root of another type throws
      // ClassCastException here even if tv_title and the later ids are present. The trailing
      // underscore keeps this local apart from the rootView parameter.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      TextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // The first argument and rootView_ are both casts of the same parameter, which is why
      // rootLayout and rootView end up referring to one object.
      return new DpItemViewPagerBinding((RelativeLayout) rootView, flContainer, isShowVideo,
          isShowVideoTitle, rootView_, tvTitle, tvTitle2, tvTitleContent, videoIcon);
    }
    // Reached only through a break; for example, if video_icon is the only absent child, every
    // earlier lookup passes and id still holds R.id.video_icon when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
