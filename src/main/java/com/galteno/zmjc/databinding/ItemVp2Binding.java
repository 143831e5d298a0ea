/*
 * Holds the item_vp2 layout's RelativeLayout root together with its banner ImageView and a plain
 * View found under view_line. inflate creates the tree without attaching, optionally adds it to
 * the parent, then hands it to bind. bind looks up both ids and throws, naming the first missing
 * one, if either is absent.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteno.zmjc.R;

public final class ItemVp2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final View viewLine;

  private ItemVp2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView bannerImage,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVp2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached by hand after inflation, so root is the new layout rather than the parent when it
    // reaches bind. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_vp2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVp2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a RelativeLayout throws
      // ClassCastException only after both children were found.
      return new ItemVp2Binding((RelativeLayout) rootView, bannerImage, viewLine);
    }
    // Names only the first id not found, for example "com.galteno.zmjc:id/banner_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
