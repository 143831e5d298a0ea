/*
 * Binds the dialog_open_vip layout to five required views: two TextViews, an ImageView, a
 * RelativeLayout and a FormatTextView. inflate builds the tree and calls bind, which looks each
 * child up by id, stops at the first missing one and throws, so a returned binding has no null
 * field. The root is kept private and reached only through getRoot.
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

import com.flyjingfish.formattextview.FormatTextView;
import com.galteno.zmjc.R;

public final class DialogOpenVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnOpenVip;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final FormatTextView textDes;

  @NonNull
  public final TextView tvNotice;

  /**
   * Reached only from bind once every lookup has returned a view.
   */
  private DialogOpenVipBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnOpenVip,
      @NonNull ImageView image, @NonNull RelativeLayout layoutContent,
      @NonNull FormatTextView textDes, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.btnOpenVip = btnOpenVip;
    this.image = image;
    this.layoutContent = layoutContent;
    this.textDes = textDes;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only supplies layout parameters here; attaching happens below so the
    // returned view stays the inflated root.
    View root = inflater.inflate(R.layout.dialog_open_vip, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenVipBinding bind(@NonNull View rootView) {
    // Jumps to the error below at the first required child that is missing.
    int id;
    missingId: {
      id = R.id.btn_open_vip;
      TextView btnOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.text_des;
      // The lookup result is cast to FormatTextView; a view of another class under text_des throws
      // ClassCastException, not the missing-view error.
      FormatTextView textDes = ViewBindings.findChildViewById(rootView, id);
      if (textDes == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type throws ClassCastException here, after
      // all five lookups have passed.
      return new DialogOpenVipBinding((RelativeLayout) rootView, btnOpenVip, image, layoutContent,
          textDes, tvNotice);
    }
    // For a missing first child the message ends in "com.galteno.zmjc:id/btn_open_vip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
