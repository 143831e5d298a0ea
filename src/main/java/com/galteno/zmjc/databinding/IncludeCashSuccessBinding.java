/*
 * Binds a banner layout: a RelativeLayout root with a close ImageView, a continue TextView, an
 * amount TextView and a nested top RelativeLayout. Both inflate overloads end in bind, which looks
 * the four children up by id one after another. It stops at the first one not found and throws
 * with that id's resource name; only when all four exist is the binding constructed. The root is
 * cast rather than looked up, so a root of another type fails with ClassCastException.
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
 * Holds the views of R.layout.include_cash_success, the withdraw-success banner included by activity_main and
 * fragment_wd. Its avatar, name and text views (wx_auto_cash_iv, wx_auto_cash_name_tv, wx_auto_cash_des_tv)
 * are looked up by id by the callers.
 */
public final class IncludeCashSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView continueIv;

  @NonNull
  public final TextView gradeSuccessMoney;

  @NonNull
  public final RelativeLayout wxAutoCashTopRl;

  private IncludeCashSuccessBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView continueIv, @NonNull TextView gradeSuccessMoney,
      @NonNull RelativeLayout wxAutoCashTopRl) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.continueIv = continueIv;
    this.gradeSuccessMoney = gradeSuccessMoney;
    this.wxAutoCashTopRl = wxAutoCashTopRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCashSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCashSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent afterwards, so the returned view is the banner root.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.include_cash_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCashSuccessBinding bind(@NonNull View rootView) {
    int id;
    // A missing view stops at the first id not found, which the message below names.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.continue_iv;
      TextView continueIv = ViewBindings.findChildViewById(rootView, id);
      if (continueIv == null) {
        break missingId;
      }

      id = R.id.grade_success_money;
      TextView gradeSuccessMoney = ViewBindings.findChildViewById(rootView, id);
      if (gradeSuccessMoney == null) {
        break missingId;
      }

      // wx_auto_cash_top_rl is checked last, so a layout missing both it and close_iv reports
      // close_iv.
      id = R.id.wx_auto_cash_top_rl;
      RelativeLayout wxAutoCashTopRl = ViewBindings.findChildViewById(rootView, id);
      if (wxAutoCashTopRl == null) {
        break missingId;
      }

      return new IncludeCashSuccessBinding((RelativeLayout) rootView, closeIv, continueIv,
          gradeSuccessMoney, wxAutoCashTopRl);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
