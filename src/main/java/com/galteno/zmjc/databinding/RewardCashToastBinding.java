/*
 * Holds typed views for a small cash toast layout: an icon, a title text, the enclosing
 * LinearLayout and a cash text. It has no bindable variables. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind, each with
 * one fixed layout id. Overloads without a component use DataBindingUtil's default component, and
 * the concrete subclass sets the fields through this constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RewardCashToastBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCashIcon;

  @NonNull
  public final TextView rewardCashToastTitle;

  @NonNull
  public final LinearLayout rewardToastView;

  @NonNull
  public final TextView tvToastCash;

  /**
   * Takes the views in the order the subclass reads them from its bindings array; the field names
   * come from this parameter list, not from the layout order.
   */
  public RewardCashToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCashIcon, TextView rewardCashToastTitle, LinearLayout rewardToastView,
      TextView tvToastCash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCashIcon = ivCashIcon;
    this.rewardCashToastTitle = rewardCashToastTitle;
    this.rewardToastView = rewardToastView;
    this.tvToastCash = tvToastCash;
  }

  @NonNull
  public static RewardCashToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RewardCashToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards; attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardCashToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131493673, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RewardCashToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to place the returned root.
    return ViewDataBinding.inflateInternal(inflater, 2131493673, null, false, component);
  }

  public static RewardCashToastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardCashToastBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned for this layout id to RewardCashToastBinding.
    return (RewardCashToastBinding)bind(component, view, 2131493673);
  }
}
