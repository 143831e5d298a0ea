/*
 * Declares the typed view fields for pop_cainixihuan_layout plus one bindable variable, mPop,
 * holding a PopCainixihuanView. The class is abstract: setPop is left to a subclass, and the
 * static helpers return whatever binding instance the data binding runtime creates for this layout
 * id. The non-deprecated helpers supply DataBindingUtil's default component. They forward to the
 * deprecated overloads that take an explicit component. Those overloads call
 * ViewDataBinding.inflateInternal or bind with the layout resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnora.pack.utils.pop.view.PopCainixihuanView;
import com.galteno.zmjc.R;

public abstract class PopCainixihuanLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView buttonGoLook;

  @NonNull
  public final TextView buttonGoLook2;

  @NonNull
  public final ImageView imageShow1;

  @NonNull
  public final ImageView imageShow2;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final CardView layoutShow1;

  @NonNull
  public final CardView layoutShow2;

  @NonNull
  public final TextView textTitle1;

  @NonNull
  public final TextView textTitle2;

  @NonNull
  public final ImageView view;

  @NonNull
  public final ImageView viewBg1;

  @NonNull
  public final ImageView viewBg2;

  @NonNull
  public final ImageView viewCainixihuan;

  @NonNull
  public final ImageView viewCainixihuan2;

  @Bindable
  protected PopCainixihuanView mPop;

  /**
   * Views arrive already resolved by the subclass, which picks them from its binding slots in this
   * parameter order; each is stored once in a final field.
   */
  public PopCainixihuanLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonClose, TextView buttonGoLook, TextView buttonGoLook2, ImageView imageShow1,
      ImageView imageShow2, ConstraintLayout layout1, ConstraintLayout layout2, CardView layoutShow1,
      CardView layoutShow2, TextView textTitle1, TextView textTitle2, ImageView view,
      ImageView viewBg1, ImageView viewBg2, ImageView viewCainixihuan,
      ImageView viewCainixihuan2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.buttonGoLook = buttonGoLook;
    this.buttonGoLook2 = buttonGoLook2;
    this.imageShow1 = imageShow1;
    this.imageShow2 = imageShow2;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layoutShow1 = layoutShow1;
    this.layoutShow2 = layoutShow2;
    this.textTitle1 = textTitle1;
    this.textTitle2 = textTitle2;
    this.view = view;
    this.viewBg1 = viewBg1;
    this.viewBg2 = viewBg2;
    this.viewCainixihuan = viewCainixihuan;
    this.viewCainixihuan2 = viewCainixihuan2;
  }

  /**
   * The implementation in this package stores the value in mPop, marks it dirty and schedules a
   * rebind; null is accepted.
   */
  public abstract void setPop(@Nullable PopCainixihuanView pop);

  /**
   * Returns the last value given to setPop, or null if it was never set.
   */
  @Nullable
  public PopCainixihuanView getPop() {
    return mPop;
  }

  @NonNull
  public static PopCainixihuanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopCainixihuanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopCainixihuanLayoutBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from pop_cainixihuan_layout instead of inflating a
    // new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopCainixihuanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the runtime maps to this layout
    // id, typed by the explicit type argument.
    return ViewDataBinding.<PopCainixihuanLayoutBinding>inflateInternal(inflater, R.layout.pop_cainixihuan_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopCainixihuanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root is returned detached with default layout params.
    return ViewDataBinding.<PopCainixihuanLayoutBinding>inflateInternal(inflater, R.layout.pop_cainixihuan_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PopCainixihuanLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime returning this layout's binding type for
    // pop_cainixihuan_layout.
    return (PopCainixihuanLayoutBinding)bind(component, view, R.layout.pop_cainixihuan_layout);
  }
}
