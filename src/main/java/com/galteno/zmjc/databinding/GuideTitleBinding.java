/*
 * Wraps the RelativeLayout root of R.layout.guide_title with no child views. inflate builds the
 * view and hands it to bind, which checks it for null and casts it.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galteno.zmjc.R;

/**
 * Holds R.layout.guide_title, the tip under the player title. Only the root is used.
 */
public final class GuideTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private GuideTitleBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent supplies layout params, then adds the view when asked;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.guide_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideTitleBinding bind(@NonNull View rootView) {
    // An explicit check, because @NonNull is not enforced at run time; a root of another type
    // fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new GuideTitleBinding((RelativeLayout) rootView);
  }
}
