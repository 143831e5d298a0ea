/*
 * Holds typed references to the views of the pop_lots3_layout layout plus a bindable PopLots3View,
 * and gives static factories that either inflate that layout or bind to a view already inflated
 * from it. The overloads without a component supply DataBindingUtil's default component and
 * forward to the overloads taking one. Those overloads do the work through ViewDataBinding using
 * R.layout.pop_lots3_layout. After creation, callers hand over the pop through setPop, whose
 * effect is decided by the subclass.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galteno.zmjc.R;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnora.pack.utils.pop.view.PopLots3View;

public abstract class PopLots3LayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgLots2;

  @NonNull
  public final TextView buttonLots;

  @NonNull
  public final TextView buttonLotsCancel;

  @NonNull
  public final TextView labelDes;

  @NonNull
  public final ConstraintLayout layoutLots;

  @NonNull
  public final LinearLayout layoutLotsUnlock;

  @NonNull
  public final LottieAnimationView lottieBg;

  @NonNull
  public final LottieAnimationView lottieShow;

  @NonNull
  public final TextView textLotsDesc;

  @NonNull
  public final TextView textLotsUnlock;

  @NonNull
  public final ImageView viewTitle;

  /**
   * Holds whatever setPop last stored, and getPop returns it unchanged. It stays null until a
   * subclass assigns it.
   */
  @Bindable
  protected PopLots3View mPop;

  /**
   * Only stores views that the subclass has already looked up. Each argument must be cast from the
   * slot mapped to that view's id, or the field silently points at the wrong view.
   * _localFieldCount goes to the superclass as is; PopLots3LayoutBindingImpl passes 0.
   */
  public PopLots3LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgLots2, TextView buttonLots, TextView buttonLotsCancel, TextView labelDes,
      ConstraintLayout layoutLots, LinearLayout layoutLotsUnlock, LottieAnimationView lottieBg,
      LottieAnimationView lottieShow, TextView textLotsDesc, TextView textLotsUnlock,
      ImageView viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLots2 = bgLots2;
    this.buttonLots = buttonLots;
    this.buttonLotsCancel = buttonLotsCancel;
    this.labelDes = labelDes;
    this.layoutLots = layoutLots;
    this.layoutLotsUnlock = layoutLotsUnlock;
    this.lottieBg = lottieBg;
    this.lottieShow = lottieShow;
    this.textLotsDesc = textLotsDesc;
    this.textLotsUnlock = textLotsUnlock;
    this.viewTitle = viewTitle;
  }

  public abstract void setPop(@Nullable PopLots3View pop);

  @Nullable
  public PopLots3View getPop() {
    return mPop;
  }

  @NonNull
  public static PopLots3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopLots3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, by way of the component-taking overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopLots3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopLots3LayoutBinding>inflateInternal(inflater, R.layout.pop_lots3_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopLots3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned view tree is not added to any parent.
    // The caller must place binding.getRoot() itself.
    return ViewDataBinding.<PopLots3LayoutBinding>inflateInternal(inflater, R.layout.pop_lots3_layout, null, false, component);
  }

  public static PopLots3LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopLots3LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for pop_lots3_layout on the given view and casts it to this type. The
    // view must therefore come from that layout.
    return (PopLots3LayoutBinding)bind(component, view, R.layout.pop_lots3_layout);
  }
}
