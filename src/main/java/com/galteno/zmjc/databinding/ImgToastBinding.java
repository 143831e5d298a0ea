/*
 * Wraps an inflated image-toast layout whose root must be a LinearLayout. Both inflate overloads
 * inflate the layout without attaching it, optionally add the view to the parent, and pass the
 * root to bind, which rejects null and casts.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galteno.zmjc.R;

/**
 * Holds R.layout.img_toast, the image toast. Only the root is used.
 */
public final class ImgToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ImgToastBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView afterwards keeps the returned view the
    // layout root rather than the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.img_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgToastBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ImgToastBinding((LinearLayout) rootView);
  }
}
