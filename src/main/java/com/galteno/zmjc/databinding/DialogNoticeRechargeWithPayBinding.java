/*
 * Binds the dialog_notice_recharge_with_pay layout to ten required views, among them a
 * BannerViewPager, a FormatTextView, two LinearLayouts and several image and text views, kept in
 * public final fields. Both inflate overloads create the tree, optionally using a parent's layout
 * parameters, and pass its root to bind, which finds each child by id in a fixed order and throws
 * on the first one absent. Construction is possible only through bind, so a binding object exists
 * only when all ten lookups succeeded.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyjingfish.formattextview.FormatTextView;
import com.galteno.zmjc.R;
import com.zhpan.bannerview.BannerViewPager;

public final class DialogNoticeRechargeWithPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView openMemberTv;

  @NonNull
  public final ImageView rechargePayVipIv;

  @NonNull
  public final ImageView rechargePayVipTitle;

  @NonNull
  public final FormatTextView textXieyi;

  @NonNull
  public final LinearLayout watchAdLl;

  @NonNull
  public final TextView watchAdTv;

  /**
   * Private; only bind calls it, after each argument was confirmed non-null.
   */
  private DialogNoticeRechargeWithPayBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull ImageView closeIv,
      @NonNull ImageView ivGuide, @NonNull LinearLayout layoutMain,
      @NonNull TextView openMemberTv, @NonNull ImageView rechargePayVipIv,
      @NonNull ImageView rechargePayVipTitle, @NonNull FormatTextView textXieyi,
      @NonNull LinearLayout watchAdLl, @NonNull TextView watchAdTv) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.closeIv = closeIv;
    this.ivGuide = ivGuide;
    this.layoutMain = layoutMain;
    this.openMemberTv = openMemberTv;
    this.rechargePayVipIv = rechargePayVipIv;
    this.rechargePayVipTitle = rechargePayVipTitle;
    this.textXieyi = textXieyi;
    this.watchAdLl = watchAdLl;
    this.watchAdTv = watchAdTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeRechargeWithPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the layout are not resolved
    // against any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeRechargeWithPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, supplies layout parameters for the root; false keeps the return value
    // the inflated root so bind gets the dialog tree.
    View root = inflater.inflate(R.layout.dialog_notice_recharge_with_pay, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeRechargeWithPayBinding bind(@NonNull View rootView) {
    // Jumps to the error below at the first required child that is missing.
    int id;
    missingId: {
      // This id is spelled bannerView in camel case, so the layout must use exactly that spelling
      // for the lookup to succeed.
      id = R.id.bannerView;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.openMemberTv;
      TextView openMemberTv = ViewBindings.findChildViewById(rootView, id);
      if (openMemberTv == null) {
        break missingId;
      }

      id = R.id.recharge_pay_vip_iv;
      ImageView rechargePayVipIv = ViewBindings.findChildViewById(rootView, id);
      if (rechargePayVipIv == null) {
        break missingId;
      }

      id = R.id.recharge_pay_vip_title;
      ImageView rechargePayVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (rechargePayVipTitle == null) {
        break missingId;
      }

      id = R.id.text_xieyi;
      // The generic lookup casts to FormatTextView; a view of another class under text_xieyi
      // throws ClassCastException rather than the missing-view error.
      FormatTextView textXieyi = ViewBindings.findChildViewById(rootView, id);
      if (textXieyi == null) {
        break missingId;
      }

      id = R.id.watch_ad_ll;
      LinearLayout watchAdLl = ViewBindings.findChildViewById(rootView, id);
      if (watchAdLl == null) {
        break missingId;
      }

      id = R.id.watch_ad_tv;
      TextView watchAdTv = ViewBindings.findChildViewById(rootView, id);
      if (watchAdTv == null) {
        break missingId;
      }

      // Argument order follows the constructor; several parameters share ImageView, LinearLayout
      // or TextView types, so a swap would compile and bind the wrong view, and a root that is not
      // a RelativeLayout throws ClassCastException here.
      return new DialogNoticeRechargeWithPayBinding((RelativeLayout) rootView, bannerView, closeIv,
          ivGuide, layoutMain, openMemberTv, rechargePayVipIv, rechargePayVipTitle, textXieyi,
          watchAdLl, watchAdTv);
    }
    // getResourceName gives "package:type/entry", e.g. "com.galteno.zmjc:id/watch_ad_tv", which is
    // appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
