/*
 * Declares the binding for pop_challenge_layout, with two view fields, a pop variable and an int
 * showType; the variables are set only through the abstract setters. The inflate overloads without
 * a component argument and the one-argument bind fetch DataBindingUtil's default component. They
 * forward to the deprecated overloads, which name this layout id.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnora.pack.utils.pop.view.PopChallengeView;
import com.galteno.zmjc.R;

/**
 * Base data-binding type of R.layout.pop_challenge_layout, the challenge invitation pop. The bindable
 * variables are the PopChallengeView showing it and its show type.
 */
public abstract class PopChallengeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonOk;

  @NonNull
  public final ImageView ivGuide;

  @Bindable
  protected PopChallengeView mPop;

  /**
   * A primitive int, so getShowType returns 0 until setShowType is called.
   */
  @Bindable
  protected int mShowType;

  protected PopChallengeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonOk, ImageView ivGuide) {
    // The view fields are final and are assigned once here from the slots that the subclass
    // mapped.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOk = buttonOk;
    this.ivGuide = ivGuide;
  }

  public abstract void setPop(@Nullable PopChallengeView pop);

  @Nullable
  public PopChallengeView getPop() {
    return mPop;
  }

  public abstract void setShowType(int showType);

  public int getShowType() {
    return mShowType;
  }

  @NonNull
  public static PopChallengeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopChallengeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates pop_challenge_layout under root, attached only when attachToRoot is true.
    return ViewDataBinding.<PopChallengeLayoutBinding>inflateInternal(inflater, R.layout.pop_challenge_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static PopChallengeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopChallengeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and false, the returned root is left detached for the caller to place.
    return ViewDataBinding.<PopChallengeLayoutBinding>inflateInternal(inflater, R.layout.pop_challenge_layout, null, false,
        component);
  }

  public static PopChallengeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopChallengeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding the library returns for this layout id is a
    // PopChallengeLayoutBinding.
    return (PopChallengeLayoutBinding) bind(component, view, R.layout.pop_challenge_layout);
  }
}
