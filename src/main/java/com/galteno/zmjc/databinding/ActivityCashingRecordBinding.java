/*
 * Binds the activity_cashing_record layout, whose root is a LinearLayout, to typed fields. inflate
 * creates the tree and delegates to bind. bind requires four children and turns
 * cashing_record_include into an IncludeActivityTitleBackBinding. It builds the instance only when
 * every lookup succeeds; otherwise it throws with the missing id's name.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteno.zmjc.R;

public final class ActivityCashingRecordBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the root to LinearLayout, so a layout with any other
   * root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeActivityTitleBackBinding cashingRecordInclude;

  @NonNull
  public final LinearLayout noCashingRecord;

  @NonNull
  public final TextView noCashingRecordTv;

  @NonNull
  public final RecyclerView reviewingCashingList;

  private ActivityCashingRecordBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeActivityTitleBackBinding cashingRecordInclude,
      @NonNull LinearLayout noCashingRecord, @NonNull TextView noCashingRecordTv,
      @NonNull RecyclerView reviewingCashingList) {
    this.rootView = rootView;
    this.cashingRecordInclude = cashingRecordInclude;
    this.noCashingRecord = noCashingRecord;
    this.noCashingRecordTv = noCashingRecordTv;
    this.reviewingCashingList = reviewingCashingList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no container is touched and the root gets no
    // layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the inflated root is returned unattached so that it can
    // be bound.
    View root = inflater.inflate(R.layout.activity_cashing_record, parent, false);
    // Needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashingRecordBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cashing_record_include;
      View cashingRecordInclude = ViewBindings.findChildViewById(rootView, id);
      if (cashingRecordInclude == null) {
        break missingId;
      }
      // The nested binding is created as soon as the include is found, before the remaining three
      // lookups run.
      IncludeActivityTitleBackBinding binding_cashingRecordInclude = IncludeActivityTitleBackBinding.bind(cashingRecordInclude);

      id = R.id.no_cashing_record;
      LinearLayout noCashingRecord = ViewBindings.findChildViewById(rootView, id);
      if (noCashingRecord == null) {
        break missingId;
      }

      id = R.id.no_cashing_record_tv;
      TextView noCashingRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (noCashingRecordTv == null) {
        break missingId;
      }

      id = R.id.reviewing_cashing_list;
      RecyclerView reviewingCashingList = ViewBindings.findChildViewById(rootView, id);
      if (reviewingCashingList == null) {
        break missingId;
      }

      return new ActivityCashingRecordBinding((LinearLayout) rootView,
          binding_cashingRecordInclude, noCashingRecord, noCashingRecordTv, reviewingCashingList);
    }
    // Example: if no_cashing_record_tv and reviewing_cashing_list are both missing, id holds
    // no_cashing_record_tv when the block breaks, so the message names that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
