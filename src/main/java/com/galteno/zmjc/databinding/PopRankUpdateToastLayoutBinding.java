/*
 * Abstract data-binding class for the rank-update toast layout. It holds six view references
 * passed in by a subclass constructor and one bindable pop variable. Its static inflate and bind
 * factories all resolve to R.layout.pop_rank_update_toast_layout. The overloads without a
 * component argument fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads that take it explicitly. Storing pop is left to the concrete subclass through the
 * abstract setPop.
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

import com.dalnora.pack.utils.pop.view.PopRankUpdateToastView;
import com.opensource.svgaplayer.SVGAImageView;
import com.galteno.zmjc.R;

public abstract class PopRankUpdateToastLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgLight;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final SVGAImageView lottieShow;

  @NonNull
  public final TextView textDes;

  @NonNull
  public final TextView textLevel;

  @NonNull
  public final ImageView viewTitle;

  /**
   * Protected so the subclass's setPop can write it; getPop returns it and yields null until
   * something is set.
   */
  @Bindable
  protected PopRankUpdateToastView mPop;

  /**
   * The views come in already located by the subclass, in this parameter order; _localFieldCount
   * is forwarded to ViewDataBinding unchanged.
   */
  public PopRankUpdateToastLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgLight, ConstraintLayout layoutMain, SVGAImageView lottieShow, TextView textDes,
      TextView textLevel, ImageView viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLight = bgLight;
    this.layoutMain = layoutMain;
    this.lottieShow = lottieShow;
    this.textDes = textDes;
    this.textLevel = textLevel;
    this.viewTitle = viewTitle;
  }

  @Nullable
  public PopRankUpdateToastView getPop() {
    return mPop;
  }

  public abstract void setPop(@Nullable PopRankUpdateToastView pop);

  @Deprecated
  @NonNull
  public static PopRankUpdateToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; when attachToRoot is false,
    // root only supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<PopRankUpdateToastLayoutBinding>inflateInternal(inflater, R.layout.pop_rank_update_toast_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PopRankUpdateToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopRankUpdateToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopRankUpdateToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached root view that has no parent layout
    // parameters.
    return ViewDataBinding.<PopRankUpdateToastLayoutBinding>inflateInternal(inflater, R.layout.pop_rank_update_toast_layout, null, false, component);
  }

  @Deprecated
  public static PopRankUpdateToastLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind builds the binding for a view already inflated from this
    // layout; the cast relies on that layout producing this binding type.
    return (PopRankUpdateToastLayoutBinding)bind(component, view, R.layout.pop_rank_update_toast_layout);
  }

  public static PopRankUpdateToastLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
