/*
 * Wraps an inflated item_view_pager layout whose root is a RelativeLayout, holding typed
 * references to its 24 child views and to the root. Callers either use an inflate method, which
 * builds the view tree and passes it to bind, or call bind on a tree they already have, such as a
 * recycled item view. bind looks up every id in a fixed order and builds the holder only when all
 * of them are found, so no field of a returned instance is null. Otherwise it throws, naming the
 * first id it could not find.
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

import com.dalnora.pack.video.VideoPlayer;
import com.dalnora.pack.view.CenterTextView;
import com.galteno.zmjc.R;

public final class ItemViewPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView close;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final ImageView isShowVideo;

  @NonNull
  public final ImageView isShowVideoTitle;

  @NonNull
  public final RelativeLayout leftRl1;

  @NonNull
  public final RelativeLayout leftRl2;

  @NonNull
  public final CenterTextView lockBtnAd;

  @NonNull
  public final RelativeLayout lockLayout;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView numTv2;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tips1;

  @NonNull
  public final TextView tips2;

  @NonNull
  public final TextView tips4;

  @NonNull
  public final TextView titleNum;

  @NonNull
  public final TextView titleNumTips;

  @NonNull
  public final TextView topTips;

  @NonNull
  public final TextView topTips2;

  @NonNull
  public final ImageView tvIv;

  @NonNull
  public final ImageView tvIv2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitleContent;

  @NonNull
  public final ImageView videoIcon;

  /**
   * bind requires this VideoPlayer just like the plain views, so the layout must contain a view of
   * that class under video_layout.
   */
  @NonNull
  public final VideoPlayer videoLayout;

  /**
   * Private, so each instance comes through bind, which has already checked that every child
   * argument is non-null.
   */
  private ItemViewPagerBinding(@NonNull RelativeLayout rootView_, @NonNull TextView close,
      @NonNull RelativeLayout contentRl, @NonNull ImageView isShowVideo,
      @NonNull ImageView isShowVideoTitle, @NonNull RelativeLayout leftRl1,
      @NonNull RelativeLayout leftRl2, @NonNull CenterTextView lockBtnAd,
      @NonNull RelativeLayout lockLayout, @NonNull TextView numTv, @NonNull TextView numTv2,
      @NonNull RelativeLayout rootView, @NonNull TextView tips1, @NonNull TextView tips2,
      @NonNull TextView tips4, @NonNull TextView titleNum, @NonNull TextView titleNumTips,
      @NonNull TextView topTips, @NonNull TextView topTips2, @NonNull ImageView tvIv,
      @NonNull ImageView tvIv2, @NonNull TextView tvTitle, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitleContent, @NonNull ImageView videoIcon,
      @NonNull VideoPlayer videoLayout) {
    this.rootView_ = rootView_;
    this.close = close;
    this.contentRl = contentRl;
    this.isShowVideo = isShowVideo;
    this.isShowVideoTitle = isShowVideoTitle;
    this.leftRl1 = leftRl1;
    this.leftRl2 = leftRl2;
    this.lockBtnAd = lockBtnAd;
    this.lockLayout = lockLayout;
    this.numTv = numTv;
    this.numTv2 = numTv2;
    this.rootView = rootView;
    this.tips1 = tips1;
    this.tips2 = tips2;
    this.tips4 = tips4;
    this.titleNum = titleNum;
    this.titleNumTips = titleNumTips;
    this.topTips = topTips;
    this.topTips2 = topTips2;
    this.tvIv = tvIv;
    this.tvIv2 = tvIv2;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvTitleContent = tvTitleContent;
    this.videoIcon = videoIcon;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Satisfies ViewBinding by returning the view that was passed to bind, already cast to
    // RelativeLayout.
    return rootView_;
  }

  @NonNull
  public static ItemViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not turned into layout params for
    // any container, so use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater returns the
    // parent rather than the new view when it attaches itself. Passing parent still lets the root
    // get layout params built by that parent.
    View root = inflater.inflate(R.layout.item_view_pager, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPagerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // id is written before each lookup, so at a break it holds the id that failed; for example,
      // if content_rl is missing, id equals R.id.content_rl when control reaches getResourceName.
      id = R.id.close;
      // The lookup searches below rootView and is assigned to a typed local, so a view of the
      // wrong class fails with ClassCastException rather than being reported as missing.
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_rl;
      RelativeLayout contentRl = ViewBindings.findChildViewById(rootView, id);
      if (contentRl == null) {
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

      id = R.id.left_rl1;
      RelativeLayout leftRl1 = ViewBindings.findChildViewById(rootView, id);
      if (leftRl1 == null) {
        break missingId;
      }

      id = R.id.left_rl2;
      RelativeLayout leftRl2 = ViewBindings.findChildViewById(rootView, id);
      if (leftRl2 == null) {
        break missingId;
      }

      id = R.id.lock_btn_ad;
      CenterTextView lockBtnAd = ViewBindings.findChildViewById(rootView, id);
      if (lockBtnAd == null) {
        break missingId;
      }

      id = R.id.lock_layout;
      RelativeLayout lockLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockLayout == null) {
        break missingId;
      }

      id = R.id.num_tv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.num_tv2;
      TextView numTv2 = ViewBindings.findChildViewById(rootView, id);
      if (numTv2 == null) {
        break missingId;
      }

      // The root is cast rather than looked up. This cast supplies the public rootView field, and
      // a root of another class throws here only after the first ten lookups, close through
      // num_tv2, have passed.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tips1;
      TextView tips1 = ViewBindings.findChildViewById(rootView, id);
      if (tips1 == null) {
        break missingId;
      }

      id = R.id.tips2;
      TextView tips2 = ViewBindings.findChildViewById(rootView, id);
      if (tips2 == null) {
        break missingId;
      }

      id = R.id.tips4;
      TextView tips4 = ViewBindings.findChildViewById(rootView, id);
      if (tips4 == null) {
        break missingId;
      }

      id = R.id.title_num;
      TextView titleNum = ViewBindings.findChildViewById(rootView, id);
      if (titleNum == null) {
        break missingId;
      }

      id = R.id.title_num_tips;
      TextView titleNumTips = ViewBindings.findChildViewById(rootView, id);
      if (titleNumTips == null) {
        break missingId;
      }

      id = R.id.top_tips;
      TextView topTips = ViewBindings.findChildViewById(rootView, id);
      if (topTips == null) {
        break missingId;
      }

      id = R.id.top_tips2;
      TextView topTips2 = ViewBindings.findChildViewById(rootView, id);
      if (topTips2 == null) {
        break missingId;
      }

      id = R.id.tv_iv;
      ImageView tvIv = ViewBindings.findChildViewById(rootView, id);
      if (tvIv == null) {
        break missingId;
      }

      id = R.id.tv_iv2;
      ImageView tvIv2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIv2 == null) {
        break missingId;
      }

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

      id = R.id.video_layout;
      VideoPlayer videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // The root is cast again for rootView_, so getRoot() and the rootView field return the same
      // object.
      return new ItemViewPagerBinding((RelativeLayout) rootView, close, contentRl, isShowVideo,
          isShowVideoTitle, leftRl1, leftRl2, lockBtnAd, lockLayout, numTv, numTv2, rootView_,
          tips1, tips2, tips4, titleNum, titleNumTips, topTips, topTips2, tvIv, tvIv2, tvTitle,
          tvTitle2, tvTitleContent, videoIcon, videoLayout);
    }
    // The error names the id in full, for example "com.galteno.zmjc:id/close". Only the first
    // missing view is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
