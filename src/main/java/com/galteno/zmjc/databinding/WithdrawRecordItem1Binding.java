/*
 * Builds the withdraw record row from its layout, either by inflating it or by binding an already
 * inflated view, and exposes its four text views as final fields. The inflate overloads hand the
 * root to bind. bind finds the views in a fixed order and throws NullPointerException naming the
 * first absent id, instead of returning a partly filled holder.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteno.zmjc.R;

/**
 * Holds the views of R.layout.withdraw_record_item_1, one withdraw record.
 */
public final class WithdrawRecordItem1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvWithdrawNum;

  @NonNull
  public final TextView tvWithdrawStatus;

  @NonNull
  public final TextView tvWithdrawTime;

  @NonNull
  public final TextView tvWithdrawType;

  /**
   * Private, so instances come only from bind, and every field is known to be non-null.
   */
  private WithdrawRecordItem1Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvWithdrawNum, @NonNull TextView tvWithdrawStatus,
      @NonNull TextView tvWithdrawTime, @NonNull TextView tvWithdrawType) {
    this.rootView = rootView;
    this.tvWithdrawNum = tvWithdrawNum;
    this.tvWithdrawStatus = tvWithdrawStatus;
    this.tvWithdrawTime = tvWithdrawTime;
    this.tvWithdrawType = tvWithdrawType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawRecordItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form neither attaches the row nor gives it layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawRecordItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.withdraw_record_item_1, parent, false);
    // Attaching happens after inflation, so bind still receives the row root. A null parent with
    // attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawRecordItem1Binding bind(@NonNull View rootView) {
    int id;
    // A missing view stops at the first id not found, which the message below names.
    missingId: {
      id = R.id.tv_withdraw_num;
      TextView tvWithdrawNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawNum == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_status;
      TextView tvWithdrawStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawStatus == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_time;
      TextView tvWithdrawTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTime == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_type;
      TextView tvWithdrawType = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawType == null) {
        break missingId;
      }

      // Reached only after all four lookups found their views. The cast requires the layout's root
      // to be a RelativeLayout.
      return new WithdrawRecordItem1Binding((RelativeLayout) rootView, tvWithdrawNum,
          tvWithdrawStatus, tvWithdrawTime, tvWithdrawType);
    }
    // Looks up the resource name for the failing id, so the message names the view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
