/*
 * Binds the two-line withdraw record layout, whose root is a LinearLayout, to a holder of six
 * final view fields. Both inflate overloads inflate without attaching, optionally add the row to
 * the parent afterwards, and pass the root to bind. bind fetches each id in turn, stops at the
 * first that is absent and throws NullPointerException with that id's resource name, so no holder
 * is ever built with a missing view.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteno.zmjc.R;

/**
 * Holds the views of R.layout.withdraw_record_item_2, one withdraw record with its status and tip.
 */
public final class WithdrawRecordItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The tip container is a LinearLayout. A different view class at layout_tips makes the
   * assignment in bind throw ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final LinearLayout layoutTips;

  @NonNull
  public final TextView tvWithdrawCount;

  @NonNull
  public final TextView tvWithdrawTime;

  @NonNull
  public final TextView tvWithdrawTip;

  @NonNull
  public final TextView tvWithdrawTitle;

  /**
   * Declared as TextView, so the view at withdraw_status_iv must be a TextView or a subclass of
   * it.
   */
  @NonNull
  public final TextView withdrawStatusIv;

  private WithdrawRecordItem2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTips, @NonNull TextView tvWithdrawCount,
      @NonNull TextView tvWithdrawTime, @NonNull TextView tvWithdrawTip,
      @NonNull TextView tvWithdrawTitle, @NonNull TextView withdrawStatusIv) {
    this.rootView = rootView;
    this.layoutTips = layoutTips;
    this.tvWithdrawCount = tvWithdrawCount;
    this.tvWithdrawTime = tvWithdrawTime;
    this.tvWithdrawTip = tvWithdrawTip;
    this.tvWithdrawTitle = tvWithdrawTitle;
    this.withdrawStatusIv = withdrawStatusIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawRecordItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params; the caller adds it wherever it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawRecordItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.withdraw_record_item_2, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, so attachToParent true requires a
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawRecordItem2Binding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup. After a break it is the one that was not found, e.g.
    // tv_withdraw_tip when the first three lookups succeed.
    int id;
    // A missing view stops at the first id not found, which the message below names.
    missingId: {
      id = R.id.layout_tips;
      LinearLayout layoutTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTips == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_count;
      TextView tvWithdrawCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawCount == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_time;
      TextView tvWithdrawTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTime == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_tip;
      TextView tvWithdrawTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTip == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_title;
      TextView tvWithdrawTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTitle == null) {
        break missingId;
      }

      id = R.id.withdraw_status_iv;
      TextView withdrawStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawStatusIv == null) {
        break missingId;
      }

      return new WithdrawRecordItem2Binding((LinearLayout) rootView, layoutTips, tvWithdrawCount,
          tvWithdrawTime, tvWithdrawTip, tvWithdrawTitle, withdrawStatusIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
