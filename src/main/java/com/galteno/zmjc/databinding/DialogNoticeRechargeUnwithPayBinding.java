/*
 * Binds the dialog_notice_recharge_unwith_pay layout to seven required views: a BarrageView2, two
 * RelativeLayouts, two TextViews and two ImageViews, held in public final fields beside the
 * private RelativeLayout root. The inflate overloads build the tree and hand its root to bind, and
 * bind can also be called directly on a tree inflated elsewhere. Lookups run in a fixed order and
 * stop at the first missing id, so a returned binding has every field set.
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

import com.dalnora.pack.view.BarrageView2;
import com.galteno.zmjc.R;

public final class DialogNoticeRechargeUnwithPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BarrageView2 barrageView;

  @NonNull
  public final RelativeLayout centerRl;

  @NonNull
  public final TextView centerTitleTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RelativeLayout dialogCenterRl;

  @NonNull
  public final TextView openMemberTv;

  @NonNull
  public final ImageView rechargePayVipTitle;

  private DialogNoticeRechargeUnwithPayBinding(@NonNull RelativeLayout rootView,
      @NonNull BarrageView2 barrageView, @NonNull RelativeLayout centerRl,
      @NonNull TextView centerTitleTv, @NonNull ImageView closeIv,
      @NonNull RelativeLayout dialogCenterRl, @NonNull TextView openMemberTv,
      @NonNull ImageView rechargePayVipTitle) {
    this.rootView = rootView;
    this.barrageView = barrageView;
    this.centerRl = centerRl;
    this.centerTitleTv = centerTitleTv;
    this.closeIv = closeIv;
    this.dialogCenterRl = dialogCenterRl;
    this.openMemberTv = openMemberTv;
    this.rechargePayVipTitle = rechargePayVipTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object that bind received.
    return rootView;
  }

  @NonNull
  public static DialogNoticeRechargeUnwithPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeRechargeUnwithPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the call returns the new root, not the parent, so bind searches the dialog's own
    // tree; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_notice_recharge_unwith_pay, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeRechargeUnwithPayBinding bind(@NonNull View rootView) {
    // Jumps to the error below at the first required child that is missing.
    int id;
    missingId: {
      id = R.id.barrage_view;
      BarrageView2 barrageView = ViewBindings.findChildViewById(rootView, id);
      if (barrageView == null) {
        break missingId;
      }

      id = R.id.center_rl;
      RelativeLayout centerRl = ViewBindings.findChildViewById(rootView, id);
      if (centerRl == null) {
        break missingId;
      }

      id = R.id.center_title_tv;
      TextView centerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (centerTitleTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.dialog_center_rl;
      RelativeLayout dialogCenterRl = ViewBindings.findChildViewById(rootView, id);
      if (dialogCenterRl == null) {
        break missingId;
      }

      // The lookup uses the id exactly as spelled in the layout, openMemberTv in camel case;
      // renaming it in only one place makes bind throw at this step.
      id = R.id.openMemberTv;
      TextView openMemberTv = ViewBindings.findChildViewById(rootView, id);
      if (openMemberTv == null) {
        break missingId;
      }

      id = R.id.recharge_pay_vip_title;
      ImageView rechargePayVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (rechargePayVipTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; centerRl and dialogCenterRl share
      // a type, as do the two TextViews and the two ImageViews, so a swap would compile and bind
      // the wrong view.
      return new DialogNoticeRechargeUnwithPayBinding((RelativeLayout) rootView, barrageView,
          centerRl, centerTitleTv, closeIv, dialogCenterRl, openMemberTv, rechargePayVipTitle);
    }
    // Reached only through a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
