/*
 * Wraps the RelativeLayout root of R.layout.auto_item_view2 with no child views. inflate builds
 * the view and passes it to bind, which checks it for null and casts it.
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
 * Holds R.layout.auto_item_view2, included by the player. Only the root is used.
 */
public final class AutoItemView2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private AutoItemView2Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoItemView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoItemView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent still supplies layout params, then adds the view by hand;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.auto_item_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoItemView2Binding bind(@NonNull View rootView) {
    // Checked here because @NonNull is not enforced at run time; a root of another type fails the
    // cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new AutoItemView2Binding((RelativeLayout) rootView);
  }
}
