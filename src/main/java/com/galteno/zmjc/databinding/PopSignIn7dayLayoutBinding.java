/*
 * Declares the abstract data-binding base for pop_sign_in_7day_layout. It holds public references
 * to a LinearLayout (buttonLq), an image, a RecyclerView and two TextViews, plus a bindable
 * Pop7dayView. The inflate overloads go through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view that is already inflated. Overloads without a component use
 * DataBindingUtil's default one. The subclass implements setPop, which writes mPop, and getPop
 * returns it unchanged.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.utils.pop.view.Pop7dayView;
import com.galteno.zmjc.R;

/**
 * Base data-binding type of R.layout.pop_sign_in_7day_layout, the seven-day sign-in pop. The bindable
 * pop variable is the Pop7dayView showing it.
 */
public abstract class PopSignIn7dayLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonLq;

  @NonNull
  public final ImageView imageVideo;

  @NonNull
  public final RecyclerView recyclerMain;

  @NonNull
  public final TextView textDown;

  @NonNull
  public final TextView textTimeDes;

  /**
   * Starts null; only the subclass's setPop writes it.
   */
  @Bindable
  protected Pop7dayView mPop;

  /**
   * Each view is required; the subclass's slot array supplies them already cast.
   */
  protected PopSignIn7dayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonLq, ImageView imageVideo, RecyclerView recyclerMain, TextView textDown,
      TextView textTimeDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLq = buttonLq;
    this.imageVideo = imageVideo;
    this.recyclerMain = recyclerMain;
    this.textDown = textDown;
    this.textTimeDes = textTimeDes;
  }

  public abstract void setPop(@Nullable Pop7dayView pop);

  @Nullable
  public Pop7dayView getPop() {
    return mPop;
  }

  @NonNull
  public static PopSignIn7dayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload below with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSignIn7dayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent only lends layout params unless attachToRoot is true.
    return ViewDataBinding.<PopSignIn7dayLayoutBinding>inflateInternal(inflater, R.layout.pop_sign_in_7day_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static PopSignIn7dayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSignIn7dayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root stays detached.
    return ViewDataBinding.<PopSignIn7dayLayoutBinding>inflateInternal(inflater, R.layout.pop_sign_in_7day_layout, null, false,
        component);
  }

  public static PopSignIn7dayLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopSignIn7dayLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout rather than inflating one, and casts the
    // generic result.
    return (PopSignIn7dayLayoutBinding) bind(component, view, R.layout.pop_sign_in_7day_layout);
  }
}
