/*
 * Finds four child views of R.layout.dialog_circle_reward under a RelativeLayout root: the cash
 * text, the kxsx_btn TextView, the light image and the only_tv text. inflate builds the tree and
 * calls bind. bind checks each id in field order and either returns a binding with every field set
 * or throws an exception that names the first id it could not find.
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
 * Holds the views of R.layout.dialog_circle_reward, the reward of a completed reward ring.
 */
public final class DialogCircleRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cashTv;

  @NonNull
  public final TextView kxsxBtn;

  @NonNull
  public final ImageView lightIv;

  @NonNull
  public final TextView onlyTv;

  private DialogCircleRewardBinding(@NonNull RelativeLayout rootView, @NonNull TextView cashTv,
      @NonNull TextView kxsxBtn, @NonNull ImageView lightIv, @NonNull TextView onlyTv) {
    this.rootView = rootView;
    this.cashTv = cashTv;
    this.kxsxBtn = kxsxBtn;
    this.lightIv = lightIv;
    this.onlyTv = onlyTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCircleRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCircleRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the view only when attachToParent is true; that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_circle_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCircleRewardBinding bind(@NonNull View rootView) {
    // Records which id is being looked up, so the message after the block can report it.
    int id;
    // A missing view stops at the first id not found, which the message below names.
    missingId: {
      id = R.id.cash_tv;
      // Order matters for the message: with cash_tv and only_tv both absent, cash_tv is the one
      // reported.
      TextView cashTv = ViewBindings.findChildViewById(rootView, id);
      if (cashTv == null) {
        break missingId;
      }

      id = R.id.kxsx_btn;
      TextView kxsxBtn = ViewBindings.findChildViewById(rootView, id);
      if (kxsxBtn == null) {
        break missingId;
      }

      id = R.id.light_iv;
      // Typed as ImageView; findChildViewById returns the found view as that type, and a view of
      // another type fails there.
      ImageView lightIv = ViewBindings.findChildViewById(rootView, id);
      if (lightIv == null) {
        break missingId;
      }

      id = R.id.only_tv;
      TextView onlyTv = ViewBindings.findChildViewById(rootView, id);
      if (onlyTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root type throws here.
      return new DialogCircleRewardBinding((RelativeLayout) rootView, cashTv, kxsxBtn, lightIv,
          onlyTv);
    }
    // Turns the numeric id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
