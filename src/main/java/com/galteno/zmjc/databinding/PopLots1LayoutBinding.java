/*
 * Declares the binding for pop_lots_1_layout. It has a TextView, an ImageView and a Lottie
 * animation view fixed in the constructor, plus a pop variable that the subclass stores through
 * setPop. The inflate overloads without a component and the one-argument bind fetch
 * DataBindingUtil's default component. They forward to the deprecated overloads, which pass this
 * layout id to the ViewDataBinding helpers.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnora.pack.utils.pop.view.PopLots1View;
import com.galteno.zmjc.R;

/**
 * Base data-binding type of R.layout.pop_lots_1_layout, the draw-lots pop. The bindable pop variable is
 * the PopLots1View showing it.
 */
public abstract class PopLots1LayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonYao;

  @NonNull
  public final ImageView ivGuide;

  /**
   * Typed as LottieAnimationView, so the layout's lottie_show view must be one for the subclass
   * cast to succeed.
   */
  @NonNull
  public final LottieAnimationView lottieShow;

  /**
   * Null until setPop runs; getPop returns it as stored.
   */
  @Bindable
  protected PopLots1View mPop;

  protected PopLots1LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonYao, ImageView ivGuide, LottieAnimationView lottieShow) {
    // The subclass passes 0 local fields, since nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonYao = buttonYao;
    this.ivGuide = ivGuide;
    this.lottieShow = lottieShow;
  }

  public abstract void setPop(@Nullable PopLots1View pop);

  @Nullable
  public PopLots1View getPop() {
    return mPop;
  }

  @NonNull
  public static PopLots1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopLots1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true.
    return ViewDataBinding.<PopLots1LayoutBinding>inflateInternal(inflater, R.layout.pop_lots_1_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static PopLots1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopLots1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false leave the inflated root detached for the caller to place.
    return ViewDataBinding.<PopLots1LayoutBinding>inflateInternal(inflater, R.layout.pop_lots_1_layout, null, false,
        component);
  }

  public static PopLots1LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopLots1LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library returns for this layout id to this type.
    return (PopLots1LayoutBinding) bind(component, view, R.layout.pop_lots_1_layout);
  }
}
