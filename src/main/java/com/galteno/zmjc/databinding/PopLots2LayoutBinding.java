/*
 * Declares the abstract data-binding base for the pop_lots2_layout layout. It holds six public
 * view references that are fixed at construction, plus one bindable PopLots2View. Every static
 * factory ends in ViewDataBinding: the inflate overloads create the layout through
 * inflateInternal, and the bind overloads wrap a view that is already inflated. Overloads without
 * a component fill in DataBindingUtil's default one. The concrete subclass implements setPop,
 * which writes mPop, and getPop only reads that field back.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnora.pack.utils.pop.view.PopLots2View;
import com.galteno.zmjc.R;

/**
 * Base data-binding type of R.layout.pop_lots2_layout, the drawn lot pop. The bindable pop variable is
 * the PopLots2View showing it.
 */
public abstract class PopLots2LayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonLots;

  @NonNull
  public final TextView buttonLotsCancel;

  @NonNull
  public final ConstraintLayout layoutLots;

  @NonNull
  public final LottieAnimationView lottieBg;

  @NonNull
  public final TextView textLotsDesc;

  @NonNull
  public final ImageView viewTitle;

  /**
   * Null until the subclass's setPop stores a pop; callers read it through getPop.
   */
  @Bindable
  protected PopLots2View mPop;

  /**
   * The views arrive already looked up and cast by the subclass; _localFieldCount is how many
   * observable local fields the base class should track.
   */
  protected PopLots2LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonLots, TextView buttonLotsCancel, ConstraintLayout layoutLots,
      LottieAnimationView lottieBg, TextView textLotsDesc, ImageView viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLots = buttonLots;
    this.buttonLotsCancel = buttonLotsCancel;
    this.layoutLots = layoutLots;
    this.lottieBg = lottieBg;
    this.textLotsDesc = textLotsDesc;
    this.viewTitle = viewTitle;
  }

  public abstract void setPop(@Nullable PopLots2View pop);

  @Nullable
  public PopLots2View getPop() {
    return mPop;
  }

  @NonNull
  public static PopLots2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root only lends layout params unless attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopLots2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopLots2LayoutBinding>inflateInternal(inflater, R.layout.pop_lots2_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static PopLots2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopLots2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return ViewDataBinding.<PopLots2LayoutBinding>inflateInternal(inflater, R.layout.pop_lots2_layout, null, false,
        component);
  }

  public static PopLots2LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopLots2LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one, and casts the
    // generic result.
    return (PopLots2LayoutBinding) bind(component, view, R.layout.pop_lots2_layout);
  }
}
