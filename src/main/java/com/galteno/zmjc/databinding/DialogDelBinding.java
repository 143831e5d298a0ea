/*
 * Finds the cancel and send TextViews of R.layout.dialog_del under a RelativeLayout root. inflate
 * creates the tree and passes it to bind. bind looks up the two ids in turn and either returns the
 * binding or throws an exception that names the first absent id.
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
 * Holds the views of R.layout.dialog_del, which confirms deleting search history.
 */
public final class DialogDelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView send;

  private DialogDelBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull TextView send) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.send = send;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params come from parent, then adds the view by hand
    // when asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDelBinding bind(@NonNull View rootView) {
    // Holds the id under search for the failure message.
    int id;
    // A missing view stops at the first id not found, which the message below names.
    missingId: {
      id = R.id.cancel;
      // Searched before send, so a layout lacking both reports cancel.
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a RelativeLayout fails the
      // cast.
      return new DialogDelBinding((RelativeLayout) rootView, cancel, send);
    }
    // getResourceName maps the id to its readable package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
