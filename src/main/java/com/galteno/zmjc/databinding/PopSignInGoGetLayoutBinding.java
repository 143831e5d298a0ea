/*
 * Holds typed references to the views of one fixed layout: a button row, a centre panel, two
 * images, a bottom row and two text views. It also carries one bindable PopGoGetView variable,
 * mPop. Every static inflate overload ends in ViewDataBinding.inflateInternal, and every bind
 * overload ends in ViewDataBinding.bind, each with the same layout id; overloads without a
 * component use DataBindingUtil's default one. The concrete subclass sets the view fields once
 * through this constructor and supplies setPop and the binding work.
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

import com.dalnora.pack.utils.pop.view.PopGoGetView;

public abstract class PopSignInGoGetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonLq;

  @NonNull
  public final ConstraintLayout centerCl;

  @NonNull
  public final ImageView image7day1;

  @NonNull
  public final ImageView imageRed;

  @NonNull
  public final LinearLayout signBottomCl;

  @NonNull
  public final TextView textAddMoeny;

  @NonNull
  public final TextView textOnlyReward;

  /**
   * Written only by the subclass's setPop and read here by getPop, so it stays null until setPop
   * is called.
   */
  @Bindable
  protected PopGoGetView mPop;

  public PopSignInGoGetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonLq, ConstraintLayout centerCl, ImageView image7day1, ImageView imageRed,
      LinearLayout signBottomCl, TextView textAddMoeny, TextView textOnlyReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLq = buttonLq;
    this.centerCl = centerCl;
    this.image7day1 = image7day1;
    this.imageRed = imageRed;
    this.signBottomCl = signBottomCl;
    this.textAddMoeny = textAddMoeny;
    this.textOnlyReward = textOnlyReward;
  }

  /**
   * The implementation in this document stores the value in mPop, marks it dirty and requests a
   * rebind; null is accepted.
   */
  public abstract void setPop(@Nullable PopGoGetView pop);

  @Nullable
  public PopGoGetView getPop() {
    return mPop;
  }

  @NonNull
  public static PopSignInGoGetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopSignInGoGetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and forwards to the four-argument overload, which
    // inflates and attaches according to attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSignInGoGetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131493670, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopSignInGoGetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and carries no parent
    // layout params; the caller must add it to a parent.
    return ViewDataBinding.inflateInternal(inflater, 2131493670, null, false, component);
  }

  public static PopSignInGoGetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopSignInGoGetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns a general ViewDataBinding for the given layout id, and the cast
    // narrows it to this type.
    return (PopSignInGoGetLayoutBinding)bind(component, view, 2131493670);
  }
}
