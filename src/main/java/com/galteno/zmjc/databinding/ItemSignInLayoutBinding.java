/*
 * Declares the data-binding type for a packet item layout made of a CardView, an ImageView, five
 * TextViews and a plain View. Each sits in a public final field filled once by the subclass
 * constructor. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id,
 * and every bind overload in the inherited static bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and the root view is not exposed as a field.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galteno.zmjc.R;

/**
 * Base data-binding type of R.layout.item_sign_in_layout, one timed red packet of the task page.
 */
public abstract class ItemSignInLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageRed;

  @NonNull
  public final TextView textMoeny;

  @NonNull
  public final TextView textMoeny1;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  /**
   * view12 is typed as a plain View, so callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View view12;

  @NonNull
  public final TextView viewZuigao;

  /**
   * Parameters follow field-name order, which differs from the slot order the subclass maps them
   * from.
   */
  protected ItemSignInLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imageRed, TextView textMoeny, TextView textMoeny1,
      TextView textTime, TextView textTitle, View view12, TextView viewZuigao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageRed = imageRed;
    this.textMoeny = textMoeny;
    this.textMoeny1 = textMoeny1;
    this.textTime = textTime;
    this.textTitle = textTitle;
    this.view12 = view12;
    this.viewZuigao = viewZuigao;
  }

  @NonNull
  public static ItemSignInLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSignInLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSignInLayoutBinding>inflateInternal(inflater, R.layout.item_sign_in_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemSignInLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSignInLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, no parent exists for LayoutInflater to build layout params from, so the
    // layout's own root params are not applied.
    return ViewDataBinding.<ItemSignInLayoutBinding>inflateInternal(inflater, R.layout.item_sign_in_layout, null, false,
        component);
  }

  public static ItemSignInLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSignInLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind resolves the binding for this layout id, and the result is cast to this
    // type.
    return (ItemSignInLayoutBinding) bind(component, view, R.layout.item_sign_in_layout);
  }
}
