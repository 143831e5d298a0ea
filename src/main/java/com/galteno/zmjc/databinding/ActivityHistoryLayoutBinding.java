/*
 * Declares typed handles to the three id-bearing views of the history page layout, plus the static
 * entry points that produce a binding for it. Every inflate and bind call funnels into
 * ViewDataBinding with this layout's id. Data binding then asks the app's mapper to build the
 * concrete Impl, which fills the three fields through the protected constructor.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galteno.zmjc.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base data-binding type of R.layout.activity_history_layout, the watch-history grid page.
 */
public abstract class ActivityHistoryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout layoutSmart;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerMain;

  /**
   * _localFieldCount is how many observable fields the binding tracks; the Impl passes 0.
   */
  protected ActivityHistoryLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout layoutSmart, RelativeLayout layoutTitle,
      RecyclerView recyclerMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSmart = layoutSmart;
    this.layoutTitle = layoutTitle;
    this.recyclerMain = recyclerMain;
  }

  @NonNull
  public static ActivityHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryLayoutBinding>inflateInternal(inflater, R.layout.activity_history_layout, root, attachToRoot,
        component);
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static ActivityHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryLayoutBinding>inflateInternal(inflater, R.layout.activity_history_layout, null, false,
        component);
  }

  public static ActivityHistoryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tag is this layout's. A root tagged for another listed layout
    // would come back as that layout's binding and fail the cast with a ClassCastException.
    return (ActivityHistoryLayoutBinding) bind(component, view, R.layout.activity_history_layout);
  }
}
