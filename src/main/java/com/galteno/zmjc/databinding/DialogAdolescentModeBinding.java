/*
 * Finds three TextViews of R.layout.dialog_adolescent_mode under a LinearLayout root: the bottom
 * line, the content text and the open button. inflate creates the tree and hands it to bind. bind
 * resolves each id in field order and stops at the first one missing, throwing an exception that
 * names it, so a returned binding always has every field set.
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
 * Holds the views of R.layout.dialog_adolescent_mode, the teen-mode notice.
 */
public final class DialogAdolescentModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomTv;

  @NonNull
  public final TextView openAdolescentContentTv;

  @NonNull
  public final TextView openAdolescentTv;

  private DialogAdolescentModeBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomTv,
      @NonNull TextView openAdolescentContentTv, @NonNull TextView openAdolescentTv) {
    this.rootView = rootView;
    this.bottomTv = bottomTv;
    this.openAdolescentContentTv = openAdolescentContentTv;
    this.openAdolescentTv = openAdolescentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdolescentModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdolescentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params come from parent, then adds the view itself when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_adolescent_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdolescentModeBinding bind(@NonNull View rootView) {
    // The current id, read by the failure path once a break leaves the block.
    int id;
    // A missing view stops at the first id not found, which the message below names.
    missingId: {
      id = R.id.bottom_tv;
      // Tried first: if bottom_tv and open_adolescent_tv are both absent, the message names
      // bottom_tv.
      TextView bottomTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTv == null) {
        break missingId;
      }

      id = R.id.open_adolescent_content_tv;
      TextView openAdolescentContentTv = ViewBindings.findChildViewById(rootView, id);
      if (openAdolescentContentTv == null) {
        break missingId;
      }

      id = R.id.open_adolescent_tv;
      TextView openAdolescentTv = ViewBindings.findChildViewById(rootView, id);
      if (openAdolescentTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new DialogAdolescentModeBinding((LinearLayout) rootView, bottomTv,
          openAdolescentContentTv, openAdolescentTv);
    }
    // Only a break reaches this line; the id becomes a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
