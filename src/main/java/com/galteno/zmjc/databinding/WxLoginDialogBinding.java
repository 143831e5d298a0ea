/*
 * Binds the WeChat login dialog layout to a holder of its close icon, check image, login text and
 * rules text. The two inflate overloads differ only in parent and attachment. Both end in bind,
 * which finds the four views in declaration order and throws NullPointerException naming the first
 * missing id.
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
 * Holds the views of R.layout.wx_login_dialog, the WeChat login dialog with a close icon.
 */
public final class WxLoginDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An ImageView, so it has no checked state of its own as a CompoundButton would.
   */
  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView ibWxLoginBtn;

  @NonNull
  public final TextView tvUserRules;

  private WxLoginDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkBox,
      @NonNull ImageView closeIv, @NonNull TextView ibWxLoginBtn, @NonNull TextView tvUserRules) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.closeIv = closeIv;
    this.ibWxLoginBtn = ibWxLoginBtn;
    this.tvUserRules = tvUserRules;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the root returned is always the dialog's own view.
    View root = inflater.inflate(R.layout.wx_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxLoginDialogBinding bind(@NonNull View rootView) {
    int id;
    // A missing view stops at the first id not found, which the message below names.
    missingId: {
      // check_box is looked up first, so if several ids are absent the message names it.
      id = R.id.check_box;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.ib_wx_login_btn;
      TextView ibWxLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (ibWxLoginBtn == null) {
        break missingId;
      }

      id = R.id.tv_user_rules;
      TextView tvUserRules = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRules == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout at the top of wx_login_dialog.
      return new WxLoginDialogBinding((RelativeLayout) rootView, checkBox, closeIv, ibWxLoginBtn,
          tvUserRules);
    }
    // Builds the message from the resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
