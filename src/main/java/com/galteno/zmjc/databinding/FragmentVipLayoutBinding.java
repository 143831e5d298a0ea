/*
 * Declares the typed view fields of the fragment_vip_layout layout together with a bindable
 * VipFragment variable, and offers static bind and inflate entry points that return the binding as
 * this abstract type. The one-argument forms supply DataBindingUtil's default component and
 * delegate to deprecated forms that call ViewDataBinding with R.layout.fragment_vip_layout.
 * Subclasses fill the view fields through the constructor and implement setFragment; getFragment
 * returns whatever was last stored in mFragment.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galteno.zmjc.R;

import com.dalnora.pack.fragment.vip.VipFragment;
import com.flyjingfish.formattextview.FormatTextView;
import com.zhpan.bannerview.BannerViewPager;

public abstract class FragmentVipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final ImageView btnPay;

  @NonNull
  public final TextView firstTimeTv;

  @NonNull
  public final ConstraintLayout layoutBuy;

  @NonNull
  public final LinearLayout layoutDownTime;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RecyclerView recyclerMain;

  @NonNull
  public final TextView secondTimeTv;

  @NonNull
  public final FormatTextView textXieyi;

  @NonNull
  public final TextView thirdTimeTv;

  @NonNull
  public final TextView viewDjs;

  @NonNull
  public final TextView viewTitle;

  /**
   * Protected so the implementing subclass can assign it; null until setFragment is called, and
   * again after setFragment(null).
   */
  @Bindable
  protected VipFragment mFragment;

  /**
   * All twelve view references arrive already resolved, in the parameter order the subclass must
   * match; _localFieldCount goes to ViewDataBinding as the count of observed fields.
   */
  public FragmentVipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager bannerView, ImageView btnPay, TextView firstTimeTv,
      ConstraintLayout layoutBuy, LinearLayout layoutDownTime, ConstraintLayout layoutRoot,
      RecyclerView recyclerMain, TextView secondTimeTv, FormatTextView textXieyi,
      TextView thirdTimeTv, TextView viewDjs, TextView viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.btnPay = btnPay;
    this.firstTimeTv = firstTimeTv;
    this.layoutBuy = layoutBuy;
    this.layoutDownTime = layoutDownTime;
    this.layoutRoot = layoutRoot;
    this.recyclerMain = recyclerMain;
    this.secondTimeTv = secondTimeTv;
    this.textXieyi = textXieyi;
    this.thirdTimeTv = thirdTimeTv;
    this.viewDjs = viewDjs;
    this.viewTitle = viewTitle;
  }

  /**
   * Implementations receive the fragment both from direct calls and from setVariable, so any
   * behavior added here applies to both paths.
   */
  public abstract void setFragment(@Nullable VipFragment fragment);

  @Nullable
  public VipFragment getFragment() {
    return mFragment;
  }

  public static FragmentVipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding chooses the binding for the view by the layout id, and the result is cast
    // back to this type.
    return (FragmentVipLayoutBinding)ViewDataBinding.bind(component, view, R.layout.fragment_vip_layout);
  }

  @NonNull
  public static FragmentVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentVipLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vip_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached, so the caller must add
    // the root view to a container itself.
    return (FragmentVipLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vip_layout, null, false, component);
  }
}
