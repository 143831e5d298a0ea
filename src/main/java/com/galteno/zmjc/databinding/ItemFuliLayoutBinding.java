/*
 * Declares the data-binding type for a task item layout: a button TextView, a ProgressBar, three
 * more TextViews and a divider View. Each is held in a public final field set once by the subclass
 * constructor. All inflate overloads route to ViewDataBinding.inflateInternal with this layout id,
 * and the bind overloads to the inherited static bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the root view has no field here.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galteno.zmjc.R;

/**
 * Base data-binding type of R.layout.item_fuli_layout, one welfare task of the task page.
 */
public abstract class ItemFuliLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLinqu;

  @NonNull
  public final ProgressBar taskProgress;

  @NonNull
  public final TextView textRedDes2;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitle2;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewLine1;

  /**
   * Parameters arrive in field-name order, not slot order; the subclass constructor picks each one
   * from its slot in the mapped array.
   */
  protected ItemFuliLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLinqu, ProgressBar taskProgress, TextView textRedDes2, TextView textTitle,
      TextView textTitle2, View viewLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLinqu = btnLinqu;
    this.taskProgress = taskProgress;
    this.textRedDes2 = textRedDes2;
    this.textTitle = textTitle;
    this.textTitle2 = textTitle2;
    this.viewLine1 = viewLine1;
  }

  @NonNull
  public static ItemFuliLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFuliLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lets the layout params come from it even when attachToRoot is false.
    return ViewDataBinding.<ItemFuliLayoutBinding>inflateInternal(inflater, R.layout.item_fuli_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemFuliLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFuliLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFuliLayoutBinding>inflateInternal(inflater, R.layout.item_fuli_layout, null, false,
        component);
  }

  public static ItemFuliLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFuliLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFuliLayoutBinding) bind(component, view, R.layout.item_fuli_layout);
  }
}
