/*
 * Holds typed views for the sign-time layout: a balance text, its RelativeLayout container, a unit
 * text, an image, the outer RelativeLayout and a CircleProgress. It has no bindable variables.
 * Every inflate overload ends in ViewDataBinding.inflateInternal, and every bind overload ends in
 * ViewDataBinding.bind, each with one fixed layout id. Overloads without a component use
 * DataBindingUtil's default component, and the concrete subclass fills the fields once through
 * this constructor.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnora.pack.view.progressbar.CircleProgress;

public abstract class SignTimeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView hbBalance;

  @NonNull
  public final RelativeLayout hbBalanceLl;

  @NonNull
  public final TextView hbBalanceUnit;

  @NonNull
  public final ImageView imageSign;

  @NonNull
  public final RelativeLayout layoutSignTime;

  /**
   * taskProgress uses the CircleProgress view type, so code that touches it needs that class's API
   * rather than ProgressBar's.
   */
  @NonNull
  public final CircleProgress taskProgress;

  /**
   * The parameter order matches the casts from the bindings array in the subclass; changing it
   * requires changing those casts too.
   */
  public SignTimeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hbBalance, RelativeLayout hbBalanceLl, TextView hbBalanceUnit, ImageView imageSign,
      RelativeLayout layoutSignTime, CircleProgress taskProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hbBalance = hbBalance;
    this.hbBalanceLl = hbBalanceLl;
    this.hbBalanceUnit = hbBalanceUnit;
    this.imageSign = imageSign;
    this.layoutSignTime = layoutSignTime;
    this.taskProgress = taskProgress;
  }

  @NonNull
  public static SignTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot controls whether the inflated view joins
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131493696, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SignTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.inflateInternal(inflater, 2131493696, null, false, component);
  }

  public static SignTimeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignTimeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned for this layout id to SignTimeLayoutBinding.
    return (SignTimeLayoutBinding)bind(component, view, 2131493696);
  }
}
