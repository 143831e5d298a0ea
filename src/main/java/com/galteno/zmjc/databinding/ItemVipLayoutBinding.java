/*
 * Declares the data-binding holder for item_vip_layout: ten typed view fields, set once by the
 * constructor, plus static inflate and bind entry points. The non-deprecated overloads fetch
 * DataBindingUtil's default component and forward it to the deprecated ones. Those hand the layout
 * id to ViewDataBinding, which inflates or binds the tree and creates the concrete instance.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galteno.zmjc.R;

public abstract class ItemVipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardBg;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout layoutConent;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView textMoeny;

  @NonNull
  public final TextView textMoenyCross;

  @NonNull
  public final TextView textMoenyDay;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView viewMoenyRight;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which sizes its observable-field tracking
   * from it; ItemVipLayoutBindingImpl passes 0.
   */
  public ItemVipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardBg, TextView label, ConstraintLayout layoutConent, ConstraintLayout layoutRoot,
      TextView textMoeny, TextView textMoenyCross, TextView textMoenyDay, TextView textPrice,
      TextView textTitle, TextView viewMoenyRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBg = cardBg;
    this.label = label;
    this.layoutConent = layoutConent;
    this.layoutRoot = layoutRoot;
    this.textMoeny = textMoeny;
    this.textMoenyCross = textMoenyCross;
    this.textMoenyDay = textMoenyDay;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
    this.viewMoenyRight = viewMoenyRight;
  }

  @NonNull
  public static ItemVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_vip_layout and binds the result, so the returned object's
    // fields refer to the newly created views.
    return ViewDataBinding.<ItemVipLayoutBinding>inflateInternal(inflater, R.layout.item_vip_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVipLayoutBinding>inflateInternal(inflater, R.layout.item_vip_layout, null, false, component);
  }

  public static ItemVipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed here, which selects a binding made for
    // item_vip_layout.
    return (ItemVipLayoutBinding)bind(component, view, R.layout.item_vip_layout);
  }
}
