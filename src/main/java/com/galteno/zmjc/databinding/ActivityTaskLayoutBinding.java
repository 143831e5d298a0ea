/*
 * Declares the data-binding type for R.layout.activity_task_layout. Each inflate and bind overload
 * that takes no component passes DataBindingUtil's default component to its deprecated twin, and
 * the twin does the real work through ViewDataBinding. The cast down to this type comes from
 * ViewDataBinding, which keys the lookup on the layout id.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galteno.zmjc.R;

/**
 * Base data-binding type of R.layout.activity_task_layout, the page that holds one fragment in its
 * content container. It declares no views and no variables.
 */
public abstract class ActivityTaskLayoutBinding extends ViewDataBinding {
  /**
   * Only subclasses construct it. _localFieldCount is the number of observable fields the subclass
   * watches, and it goes unchanged to ViewDataBinding.
   */
  protected ActivityTaskLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers never choose one; the overload below inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTaskLayoutBinding>inflateInternal(inflater, R.layout.activity_task_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static ActivityTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's layout params have nothing to resolve
    // against.
    return ViewDataBinding.<ActivityTaskLayoutBinding>inflateInternal(inflater, R.layout.activity_task_layout, null, false,
        component);
  }

  public static ActivityTaskLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root inflated from R.layout.activity_task_layout, since the lookup
    // is keyed by that id.
    return (ActivityTaskLayoutBinding) bind(component, view, R.layout.activity_task_layout);
  }
}
