/*
 * Finds the one TextView of R.layout.dialog_no_net, hb_balance_bottom, under a LinearLayout root.
 * inflate creates the tree and calls bind. bind either returns the binding or throws an exception
 * that names hb_balance_bottom when it is absent.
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
 * Holds the views of R.layout.dialog_no_net: the no-network notice and its retry button.
 */
public final class DialogNoNetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hbBalanceBottom;

  private DialogNoNetBinding(@NonNull LinearLayout rootView, @NonNull TextView hbBalanceBottom) {
    this.rootView = rootView;
    this.hbBalanceBottom = hbBalanceBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent supplies layout params, then adds the view when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_no_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoNetBinding bind(@NonNull View rootView) {
    // With one lookup, the only id this can name in the message is hb_balance_bottom.
    int id;
    // A missing view stops at the first id not found, which the message below names.
    missingId: {
      id = R.id.hb_balance_bottom;
      TextView hbBalanceBottom = ViewBindings.findChildViewById(rootView, id);
      if (hbBalanceBottom == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new DialogNoNetBinding((LinearLayout) rootView, hbBalanceBottom);
    }
    // Reached only when the lookup found nothing; getResourceName gives the readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
