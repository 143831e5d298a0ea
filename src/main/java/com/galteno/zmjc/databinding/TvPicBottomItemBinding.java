/*
 * Inflates or attaches the episode-cover item layout and keeps one typed reference per named child
 * view, so callers read fields instead of searching the tree. Both inflate overloads end in bind,
 * which looks up the six views in a fixed order and either builds the holder or throws, naming the
 * first id that is absent. The holder is immutable once built and shares no state with other
 * instances.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteno.zmjc.R;

/**
 * Holds the views of R.layout.tv_pic_bottom_item, one episode with its cover.
 */
public final class TvPicBottomItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RelativeLayout, so a layout with another
   * root class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemIv;

  @NonNull
  public final ImageView ivHb;

  @NonNull
  public final RelativeLayout rlEpisodeNum;

  /**
   * Kept as a plain View, so the element under select_view may be of any view class.
   */
  @NonNull
  public final View selectView;

  @NonNull
  public final TextView tvEpisodeNum;

  @NonNull
  public final RelativeLayout unlockRl;

  private TvPicBottomItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemIv,
      @NonNull ImageView ivHb, @NonNull RelativeLayout rlEpisodeNum, @NonNull View selectView,
      @NonNull TextView tvEpisodeNum, @NonNull RelativeLayout unlockRl) {
    this.rootView = rootView;
    this.itemIv = itemIv;
    this.ivHb = ivHb;
    this.rlEpisodeNum = rlEpisodeNum;
    this.selectView = selectView;
    this.tvEpisodeNum = tvEpisodeNum;
    this.unlockRl = unlockRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvPicBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvPicBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the root. Attaching is done
    // below instead, which keeps the returned view the item root rather than the parent.
    View root = inflater.inflate(R.layout.tv_pic_bottom_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvPicBottomItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a failed one, the code past the block still knows
    // which id to report.
    int id;
    // A missing view stops at the first id not found, which the message below names.
    missingId: {
      id = R.id.item_iv;
      ImageView itemIv = ViewBindings.findChildViewById(rootView, id);
      if (itemIv == null) {
        break missingId;
      }

      id = R.id.iv_hb;
      ImageView ivHb = ViewBindings.findChildViewById(rootView, id);
      if (ivHb == null) {
        break missingId;
      }

      id = R.id.rl_episode_num;
      RelativeLayout rlEpisodeNum = ViewBindings.findChildViewById(rootView, id);
      if (rlEpisodeNum == null) {
        break missingId;
      }

      id = R.id.select_view;
      View selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.tv_episode_num;
      TextView tvEpisodeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeNum == null) {
        break missingId;
      }

      id = R.id.unlock_rl;
      RelativeLayout unlockRl = ViewBindings.findChildViewById(rootView, id);
      if (unlockRl == null) {
        break missingId;
      }

      return new TvPicBottomItemBinding((RelativeLayout) rootView, itemIv, ivHb, rlEpisodeNum,
          selectView, tvEpisodeNum, unlockRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
