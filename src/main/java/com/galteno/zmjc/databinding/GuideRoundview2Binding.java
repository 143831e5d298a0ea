/*
 * Gives typed access to the children of the guide_roundview2 layout: two RelativeLayout
 * containers, an image and three text views. Both inflate variants build the tree and pass its
 * root to bind, which looks up all six children and builds the instance only when each is present.
 * Otherwise bind throws, naming the first ID that came back null.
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

public final class GuideRoundview2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the app's content ID, so it is a RelativeLayout inside this layout, not the
   * activity's content frame.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tips1;

  @NonNull
  public final TextView tips2;

  @NonNull
  public final RelativeLayout topTv;

  /**
   * Private, so instances come only from bind; tips, tips1 and tips2 are all TextView, so their
   * order must match the call in bind.
   */
  private GuideRoundview2Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout content,
      @NonNull ImageView ivGuide, @NonNull TextView tips, @NonNull TextView tips1,
      @NonNull TextView tips2, @NonNull RelativeLayout topTv) {
    this.rootView = rootView;
    this.content = content;
    this.ivGuide = ivGuide;
    this.tips = tips;
    this.tips1 = tips1;
    this.tips2 = tips2;
    this.topTv = topTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideRoundview2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideRoundview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; when attachToParent is true the
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.guide_roundview2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideRoundview2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // The first null lookup breaks out to the throw below, so only one missing ID is ever
    // reported.
    missingId: {
      // This is the app's own R.id.content from com.galteno.zmjc.R, not the platform content ID.
      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // tips, tips1 and tips2 are separate IDs, each checked on its own; a missing tips1 is
      // reported even when tips is found.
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

      id = R.id.top_tv;
      RelativeLayout topTv = ViewBindings.findChildViewById(rootView, id);
      if (topTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; it runs only after all six
      // children are found.
      return new GuideRoundview2Binding((RelativeLayout) rootView, content, ivGuide, tips, tips1,
          tips2, topTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id names the lookup that failed, so the message points at that single view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
