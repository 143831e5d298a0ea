/*
 * Wraps the LinearLayout root of R.layout.dialog_ban with no child views. inflate builds the view
 * and passes it to bind, which checks it for null and casts it.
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
 * Holds R.layout.dialog_ban, the full-screen banned-account notice. Only the root is used.
 */
public final class DialogBanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogBanBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent supplies layout params, then adds the view when asked;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBanBinding bind(@NonNull View rootView) {
    // Done by hand because the annotation is not checked at run time; a root of another type fails
    // the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new DialogBanBinding((LinearLayout) rootView);
  }
}
