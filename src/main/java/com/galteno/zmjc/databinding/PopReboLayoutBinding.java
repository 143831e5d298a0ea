/*
 * Declares the abstract data-binding base for pop_rebo_layout. It exposes the close image, go-look
 * text, picture and title as public views, plus a bindable PopReboView. The inflate overloads
 * create the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view
 * that already holds it. Overloads without a component pass DataBindingUtil's default one. The
 * subclass implements setPop and so owns writes to mPop, while getPop returns it as is.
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

import com.dalnora.pack.utils.pop.view.PopReboView;
import com.galteno.zmjc.R;

/**
 * Base data-binding type of R.layout.pop_rebo_layout, the daily recommendation pop. The bindable pop
 * variable is the PopReboView showing it.
 */
public abstract class PopReboLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView buttonGoLook;

  @NonNull
  public final ImageView imageShow1;

  @NonNull
  public final TextView textTitle;

  /**
   * Stays null until setPop runs; a null pop is allowed and is simply read back by getPop.
   */
  @Bindable
  protected PopReboView mPop;

  /**
   * Parameter order matters: the subclass passes the close, go-look, picture and title views in
   * exactly this sequence.
   */
  protected PopReboLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonClose, TextView buttonGoLook, ImageView imageShow1, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.buttonGoLook = buttonGoLook;
    this.imageShow1 = imageShow1;
    this.textTitle = textTitle;
  }

  public abstract void setPop(@Nullable PopReboView pop);

  @Nullable
  public PopReboView getPop() {
    return mPop;
  }

  @NonNull
  public static PopReboLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopReboLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is fixed to pop_rebo_layout; the component is handed through untouched.
    return ViewDataBinding.<PopReboLayoutBinding>inflateInternal(inflater, R.layout.pop_rebo_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static PopReboLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopReboLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to passing a null parent and attachToRoot false to the overload above.
    return ViewDataBinding.<PopReboLayoutBinding>inflateInternal(inflater, R.layout.pop_rebo_layout, null, false,
        component);
  }

  public static PopReboLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopReboLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from pop_rebo_layout; the generic binding returned is cast to this
    // type.
    return (PopReboLayoutBinding) bind(component, view, R.layout.pop_rebo_layout);
  }
}
