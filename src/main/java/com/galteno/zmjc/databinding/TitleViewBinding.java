/*
 * Wraps an inflated title_view layout in a ViewBinding. bind looks up four required children by id
 * under the RelativeLayout root and throws a NullPointerException naming the first one absent. The
 * inflate overloads inflate the layout without attaching it, add it to the parent themselves when
 * asked, then call bind.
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

import com.galteno.zmjc.R;

/**
 * Holds the views of R.layout.title_view, the cash balance bar that TitleView inflates into itself.
 */
public final class TitleViewBinding implements ViewBinding {
  /**
   * The layout's root, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cashImg;

  @NonNull
  public final LinearLayout cashView;

  @NonNull
  public final RelativeLayout titleLeftRl;

  @NonNull
  public final TextView tvCash;

  private TitleViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cashImg,
      @NonNull LinearLayout cashView, @NonNull RelativeLayout titleLeftRl, @NonNull TextView tvCash) {
    this.rootView = rootView;
    this.cashImg = cashImg;
    this.cashView = cashView;
    this.titleLeftRl = titleLeftRl;
    this.tvCash = tvCash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent still supplies layout params;
    // the attaching happens just below.
    View root = inflater.inflate(R.layout.title_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleViewBinding bind(@NonNull View rootView) {
    // Lookups run in the order cash_img, cash_view, title_left_rl, tv_cash; if cash_view and
    // tv_cash are both missing, the error names cash_view.
    int id;
    // A missing view stops at the first id not found, which the message below names.
    missingId: {
      id = R.id.cash_img;
      ImageView cashImg = ViewBindings.findChildViewById(rootView, id);
      if (cashImg == null) {
        break missingId;
      }

      id = R.id.cash_view;
      LinearLayout cashView = ViewBindings.findChildViewById(rootView, id);
      if (cashView == null) {
        break missingId;
      }

      id = R.id.title_left_rl;
      RelativeLayout titleLeftRl = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftRl == null) {
        break missingId;
      }

      id = R.id.tv_cash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed, so every field is non-null; the cast throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new TitleViewBinding((RelativeLayout) rootView, cashImg, cashView, titleLeftRl, tvCash);
    }
    // getResourceName gives the id's full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
