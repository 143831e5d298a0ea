/*
 * Binds a layout whose root is a ConstraintLayout holding an image, a RecyclerView and a text
 * view. inflate inflates the layout detached, adds it to the parent if asked, and passes it to
 * bind. bind looks up each child by id in a fixed order and builds the holder, or throws a
 * NullPointerException naming the first id it cannot find. There are no variables and no rebind
 * state; the fields are fixed at construction.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopVideoSpeedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView speedLeftIv;

  @NonNull
  public final RecyclerView speedRv;

  @NonNull
  public final TextView videoSpeedTv;

  private PopVideoSpeedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView speedLeftIv, @NonNull RecyclerView speedRv,
      @NonNull TextView videoSpeedTv) {
    this.rootView = rootView;
    this.speedLeftIv = speedLeftIv;
    this.speedRv = speedRv;
    this.videoSpeedTv = videoSpeedTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopVideoSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopVideoSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards makes the returned root
    // the inflated view itself rather than the parent; calling with attachToParent true and a null
    // parent throws at addView.
    View root = inflater.inflate(2131493671, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopVideoSpeedLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id holding the id that failed the lookup, and the code after this block
    // uses it to build the error message.
    missingId: {
      id = 2131299213;
      ImageView speedLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (speedLeftIv == null) {
        break missingId;
      }

      id = 2131299215;
      RecyclerView speedRv = ViewBindings.findChildViewById(rootView, id);
      if (speedRv == null) {
        break missingId;
      }

      id = 2131299550;
      TextView videoSpeedTv = ViewBindings.findChildViewById(rootView, id);
      if (videoSpeedTv == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PopVideoSpeedLayoutBinding((ConstraintLayout) rootView, speedLeftIv, speedRv,
          videoSpeedTv);
    }
    // getResourceName turns the numeric id into its resource name so the message shows which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
