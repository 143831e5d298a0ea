/*
 * Declares the data-binding type for a grid item layout made of two ImageViews, five TextViews and
 * a plain View. Each sits in a public final field assigned once by the subclass constructor.
 * Inflation goes through ViewDataBinding.inflateInternal with this layout id, and binding an
 * existing view goes through the inherited static bind. Overloads lacking a component pass
 * DataBindingUtil.getDefaultComponent(), and the root is reachable only through the base class.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galteno.zmjc.R;

/**
 * Base data-binding type of R.layout.item_theater_layout, one drama of the theater grid.
 */
public abstract class ItemTheaterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageTehater;

  @NonNull
  public final TextView textRedPac1;

  @NonNull
  public final TextView textRedPac2;

  @NonNull
  public final TextView textRedPac3;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTotal;

  /**
   * A plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final ImageView viewHongbao;

  /**
   * Parameters follow field-name order. The subclass takes viewBottom from slot 2 and viewHongbao
   * from slot 3, while passing them last.
   */
  protected ItemTheaterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageTehater, TextView textRedPac1, TextView textRedPac2, TextView textRedPac3,
      TextView textTitle, TextView textTotal, View viewBottom, ImageView viewHongbao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageTehater = imageTehater;
    this.textRedPac1 = textRedPac1;
    this.textRedPac2 = textRedPac2;
    this.textRedPac3 = textRedPac3;
    this.textTitle = textTitle;
    this.textTotal = textTotal;
    this.viewBottom = viewBottom;
    this.viewHongbao = viewHongbao;
  }

  @NonNull
  public static ItemTheaterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTheaterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. A non-null root also supplies
    // layout params either way.
    return ViewDataBinding.<ItemTheaterLayoutBinding>inflateInternal(inflater, R.layout.item_theater_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemTheaterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTheaterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTheaterLayoutBinding>inflateInternal(inflater, R.layout.item_theater_layout, null, false,
        component);
  }

  public static ItemTheaterLayoutBinding bind(@NonNull View view) {
    // Uses the default component; the deprecated overload then casts the inherited bind result to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTheaterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTheaterLayoutBinding) bind(component, view, R.layout.item_theater_layout);
  }
}
