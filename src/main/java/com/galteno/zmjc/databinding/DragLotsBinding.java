/*
 * Exposes the five views of the drag_lots layout as final fields and offers static entry points
 * that either bind an already inflated view or inflate the layout, each returning the binding cast
 * to this abstract type. The one-argument forms fill in DataBindingUtil's default component and
 * delegate to the deprecated forms, which call ViewDataBinding.bind or inflateInternal with
 * R.layout.drag_lots. A concrete subclass supplies the rebinding logic.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galteno.zmjc.R;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnora.pack.view.DragView;

public abstract class DragLotsBinding extends ViewDataBinding {
  @NonNull
  public final DragView cardDrag;

  @NonNull
  public final ImageView imageLots;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LottieAnimationView lottieShow;

  @NonNull
  public final TextView textNum;

  /**
   * Receives the views already located by the subclass and stores them; _localFieldCount is passed
   * through to ViewDataBinding as the number of observed fields.
   */
  public DragLotsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DragView cardDrag, ImageView imageLots, RelativeLayout layoutMain,
      LottieAnimationView lottieShow, TextView textNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDrag = cardDrag;
    this.imageLots = imageLots;
    this.layoutMain = layoutMain;
    this.lottieShow = lottieShow;
    this.textNum = textNum;
  }

  public static DragLotsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DragLotsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the result is
    // cast back to this type.
    return (DragLotsBinding)ViewDataBinding.bind(component, view, R.layout.drag_lots);
  }

  @NonNull
  public static DragLotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DragLotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DragLotsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (DragLotsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.drag_lots, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DragLotsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component
  ) {
    // A null parent with false inflates the layout detached, so root-level layout params from the
    // XML are not resolved against any container.
    return (DragLotsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.drag_lots, null, false, component);
  }
}
