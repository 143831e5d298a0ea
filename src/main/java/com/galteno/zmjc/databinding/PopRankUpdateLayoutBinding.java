/*
 * Exposes the views of pop_rank_update_layout, among them a FormatTextView, together with a
 * bindable PopRankUpdateView. Static factories inflate that layout or bind an existing view
 * through ViewDataBinding. The overloads lacking a component pass DataBindingUtil's default one.
 * The pop reaches the binding through the abstract setPop.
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

import com.dalnora.pack.utils.pop.view.PopRankUpdateView;
import com.flyjingfish.formattextview.FormatTextView;

public abstract class PopRankUpdateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final TextView textDes;

  @NonNull
  public final TextView textRank;

  @NonNull
  public final FormatTextView textRetio;

  @NonNull
  public final ImageView viewIcon;

  @NonNull
  public final ImageView viewTitle;

  /**
   * Holds the pop that setPop stored, returned by getPop. It is null before any assignment.
   */
  @Bindable
  protected PopRankUpdateView mPop;

  /**
   * Assigns the views the subclass cast from their mapped slots. Swapping two slots would bind a
   * field to the wrong view.
   */
  public PopRankUpdateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutMain, TextView textDes, TextView textRank, FormatTextView textRetio,
      ImageView viewIcon, ImageView viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMain = layoutMain;
    this.textDes = textDes;
    this.textRank = textRank;
    this.textRetio = textRetio;
    this.viewIcon = viewIcon;
    this.viewTitle = viewTitle;
  }

  public abstract void setPop(@Nullable PopRankUpdateView pop);

  @Nullable
  public PopRankUpdateView getPop() {
    return mPop;
  }

  @NonNull
  public static PopRankUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopRankUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, via the overload taking a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopRankUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopRankUpdateLayoutBinding>inflateInternal(inflater, R.layout.pop_rank_update_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopRankUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree stays detached because root is null and attachToRoot is false.
    return ViewDataBinding.<PopRankUpdateLayoutBinding>inflateInternal(inflater, R.layout.pop_rank_update_layout, null, false, component);
  }

  public static PopRankUpdateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopRankUpdateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for pop_rank_update_layout on the view.
    return (PopRankUpdateLayoutBinding)bind(component, view, R.layout.pop_rank_update_layout);
  }
}
