/*
 * Finds the three child views of R.layout.cashing_item under its RelativeLayout root and keeps
 * them in final fields. inflate builds the tree and always ends in bind. bind searches for each id
 * in field order and either returns a full binding or throws an exception that names the first
 * absent id. The root is stored twice, as rootView and as cashingItemRl.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteno.zmjc.R;

/**
 * Holds the views of R.layout.cashing_item, one withdraw tier of the withdraw grid.
 */
public final class CashingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cashItemRoot;

  @NonNull
  public final TextView cashingItemNewLeft;

  /**
   * The same object as the root: the layout gives the root this id.
   */
  @NonNull
  public final RelativeLayout cashingItemRl;

  @NonNull
  public final TextView txtCashingItemTitle;

  private CashingItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout cashItemRoot,
      @NonNull TextView cashingItemNewLeft, @NonNull RelativeLayout cashingItemRl,
      @NonNull TextView txtCashingItemTitle) {
    this.rootView = rootView;
    this.cashItemRoot = cashItemRoot;
    this.cashingItemNewLeft = cashingItemNewLeft;
    this.cashingItemRl = cashingItemRl;
    this.txtCashingItemTitle = txtCashingItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so layout params come from parent, then adds the view only when asked;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cashing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashingItemBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so the failure path after the block can name it.
    int id;
    // A missing view stops at the first id not found, which the message below names.
    missingId: {
      id = R.id.cash_item_root;
      // findChildViewById searches only below the root. If both cash_item_root and
      // txt_cashing_item_title are absent, the message names cash_item_root, because it is tried
      // first.
      LinearLayout cashItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (cashItemRoot == null) {
        break missingId;
      }

      id = R.id.cashing_item_new_left;
      TextView cashingItemNewLeft = ViewBindings.findChildViewById(rootView, id);
      if (cashingItemNewLeft == null) {
        break missingId;
      }

      // No lookup is done here because the root carries this id itself, and a child search would
      // not find it.
      RelativeLayout cashingItemRl = (RelativeLayout) rootView;

      id = R.id.txt_cashing_item_title;
      TextView txtCashingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCashingItemTitle == null) {
        break missingId;
      }

      return new CashingItemBinding((RelativeLayout) rootView, cashItemRoot, cashingItemNewLeft,
          cashingItemRl, txtCashingItemTitle);
    }
    // Reached only through a break. getResourceName turns the int id into a readable name such as
    // package:id/cash_item_root for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
