/*
 * Declares the data-binding type for a history card layout: a CardView, an ImageView, a
 * LinearLayout and four TextViews. Each is kept in a public final field that the subclass
 * constructor assigns once. All inflate overloads end in ViewDataBinding.inflateInternal with this
 * layout id, and both bind overloads in the inherited static bind. The component-free overloads
 * use DataBindingUtil.getDefaultComponent().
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galteno.zmjc.R;

/**
 * Base data-binding type of R.layout.item_theater_top_history_layout, one recently watched drama.
 */
public abstract class ItemTheaterTopHistoryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardMore;

  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final ImageView imageTehater;

  @NonNull
  public final LinearLayout redCl;

  @NonNull
  public final TextView textLooktonum;

  @NonNull
  public final TextView textRedPac;

  @NonNull
  public final TextView textTitle;

  /**
   * Parameters come in field-name order, so cardMore is first. Each is stored as given, and only
   * the base constructor receives the root.
   */
  protected ItemTheaterTopHistoryLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cardMore, CardView cardRoot, ImageView imageTehater,
      LinearLayout redCl, TextView textLooktonum, TextView textRedPac, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMore = cardMore;
    this.cardRoot = cardRoot;
    this.imageTehater = imageTehater;
    this.redCl = redCl;
    this.textLooktonum = textLooktonum;
    this.textRedPac = textRedPac;
    this.textTitle = textTitle;
  }

  @NonNull
  public static ItemTheaterTopHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads take no component and pass the default one on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTheaterTopHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root provides layout params for the inflated card; with attachToRoot true, the
    // card is also added to it.
    return ViewDataBinding.<ItemTheaterTopHistoryLayoutBinding>inflateInternal(inflater, R.layout.item_theater_top_history_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemTheaterTopHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTheaterTopHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false yields a detached card whose layout params are not taken from any
    // parent.
    return ViewDataBinding.<ItemTheaterTopHistoryLayoutBinding>inflateInternal(inflater, R.layout.item_theater_top_history_layout, null, false,
        component);
  }

  public static ItemTheaterTopHistoryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTheaterTopHistoryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind maps an already inflated view of this layout to its binding; the cast
    // narrows the general ViewDataBinding result.
    return (ItemTheaterTopHistoryLayoutBinding) bind(component, view, R.layout.item_theater_top_history_layout);
  }
}
