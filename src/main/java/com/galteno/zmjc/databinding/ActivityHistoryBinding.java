/*
 * Binds the activity_history layout, with a RelativeLayout root, to typed fields. inflate builds
 * the tree and passes its root to bind. bind requires three children, wraps cashing_record_include
 * in an IncludeActivityTitleBackBinding, and builds the instance only when all three are found.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteno.zmjc.R;

public final class ActivityHistoryBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts to RelativeLayout, so the layout's root element must be
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeActivityTitleBackBinding cashingRecordInclude;

  @NonNull
  public final LinearLayout noCashingRecord;

  @NonNull
  public final RecyclerView reviewingCashingList;

  private ActivityHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeActivityTitleBackBinding cashingRecordInclude,
      @NonNull LinearLayout noCashingRecord, @NonNull RecyclerView reviewingCashingList) {
    this.rootView = rootView;
    this.cashingRecordInclude = cashingRecordInclude;
    this.noCashingRecord = noCashingRecord;
    this.reviewingCashingList = reviewingCashingList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while attach is false yields parent-based layout params but returns the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    // A true flag with a null parent fails, since addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cashing_record_include;
      View cashingRecordInclude = ViewBindings.findChildViewById(rootView, id);
      if (cashingRecordInclude == null) {
        break missingId;
      }
      // Built right after the include is found and before the other two lookups, so a missing
      // include is reported first.
      IncludeActivityTitleBackBinding binding_cashingRecordInclude = IncludeActivityTitleBackBinding.bind(cashingRecordInclude);

      id = R.id.no_cashing_record;
      LinearLayout noCashingRecord = ViewBindings.findChildViewById(rootView, id);
      if (noCashingRecord == null) {
        break missingId;
      }

      id = R.id.reviewing_cashing_list;
      RecyclerView reviewingCashingList = ViewBindings.findChildViewById(rootView, id);
      if (reviewingCashingList == null) {
        break missingId;
      }

      return new ActivityHistoryBinding((RelativeLayout) rootView, binding_cashingRecordInclude,
          noCashingRecord, reviewingCashingList);
    }
    // id is left at the failed lookup. For example, if no_cashing_record and
    // reviewing_cashing_list are both absent, no_cashing_record is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
