/*
 * Declares the data-binding type for a channel item layout with a RelativeLayout root and a title
 * TextView; the concrete subclass supplies the views. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload into the inherited
 * static bind. The overloads lacking a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galteno.zmjc.R;

/**
 * Base data-binding type of R.layout.item_channel_layout, one channel tab of the theater.
 */
public abstract class ItemChannelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView textTitle;

  /**
   * _localFieldCount tells the base class how many observable fields to watch. The view fields are
   * assigned only after super returns.
   */
  protected ItemChannelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutRoot, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.textTitle = textTitle;
  }

  @NonNull
  public static ItemChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding mapped to it, typed as this
    // class through the explicit type argument.
    return ViewDataBinding.<ItemChannelLayoutBinding>inflateInternal(inflater, R.layout.item_channel_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemChannelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChannelLayoutBinding>inflateInternal(inflater, R.layout.item_channel_layout, null, false,
        component);
  }

  public static ItemChannelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited static bind with this layout id and casts the general
    // ViewDataBinding result to this type.
    return (ItemChannelLayoutBinding) bind(component, view, R.layout.item_channel_layout);
  }
}
