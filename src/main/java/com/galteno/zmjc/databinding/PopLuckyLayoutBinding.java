/*
 * Gives typed access to the views of pop_lucky_layout, including a TitleView, together with a
 * bindable PopLuckyView. Static inflate and bind factories create or look up the binding through
 * ViewDataBinding for R.layout.pop_lucky_layout. The variants without a component fill in
 * DataBindingUtil's default component. The pop is handed over through the abstract setPop.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galteno.zmjc.R;

import com.dalnora.pack.utils.pop.view.PopLuckyView;
import com.dalnora.pack.view.TitleView;

public abstract class PopLuckyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonGoLook;

  @NonNull
  public final TextView buttonOnly;

  @NonNull
  public final TextView textMaxMoney;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ConstraintLayout viewBg;

  @NonNull
  public final TextView viewDes;

  @NonNull
  public final ImageView viewTitle;

  @NonNull
  public final TextView viewYuan;

  @NonNull
  public final TextView viewZuigao;

  /**
   * Last value given to setPop, returned as is by getPop. It is null until a subclass stores one.
   */
  @Bindable
  protected PopLuckyView mPop;

  /**
   * Stores the views the subclass found, one per field. Each cast must use the slot of the
   * matching id. PopLuckyLayoutBindingImpl passes 0 for _localFieldCount.
   */
  public PopLuckyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonGoLook, TextView buttonOnly, TextView textMaxMoney, TitleView titleView,
      ConstraintLayout viewBg, TextView viewDes, ImageView viewTitle, TextView viewYuan,
      TextView viewZuigao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGoLook = buttonGoLook;
    this.buttonOnly = buttonOnly;
    this.textMaxMoney = textMaxMoney;
    this.titleView = titleView;
    this.viewBg = viewBg;
    this.viewDes = viewDes;
    this.viewTitle = viewTitle;
    this.viewYuan = viewYuan;
    this.viewZuigao = viewZuigao;
  }

  public abstract void setPop(@Nullable PopLuckyView pop);

  @Nullable
  public PopLuckyView getPop() {
    return mPop;
  }

  @NonNull
  public static PopLuckyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopLuckyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attachToRoot false, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopLuckyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopLuckyLayoutBinding>inflateInternal(inflater, R.layout.pop_lucky_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopLuckyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated tree detached, so the caller adds
    // getRoot() to a parent.
    return ViewDataBinding.<PopLuckyLayoutBinding>inflateInternal(inflater, R.layout.pop_lucky_layout, null, false, component);
  }

  public static PopLuckyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopLuckyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the pop_lucky_layout binding on the view and casts it. Views from other layouts are
    // not expected here.
    return (PopLuckyLayoutBinding)bind(component, view, R.layout.pop_lucky_layout);
  }
}
