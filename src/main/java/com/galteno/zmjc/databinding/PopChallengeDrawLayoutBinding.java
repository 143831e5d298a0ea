/*
 * Declares the binding for pop_challenge_draw_layout. It has two view fields fixed in the
 * constructor, a pop variable that the subclass sets through setPop, and static inflate and bind
 * factories. The inflate and bind overloads without a component argument fetch DataBindingUtil's
 * default component and forward to the deprecated overloads. Those deprecated overloads pass this
 * layout id to the ViewDataBinding helpers.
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

import com.dalnora.pack.utils.pop.view.PopChallengeDrawView;
import com.galteno.zmjc.R;

/**
 * Base data-binding type of R.layout.pop_challenge_draw_layout, the challenge reward pop. The bindable pop
 * variable is the PopChallengeDrawView showing it.
 */
public abstract class PopChallengeDrawLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonOk;

  @NonNull
  public final ImageView ivGuide;

  /**
   * Null until setPop runs; getPop returns this reference unchanged.
   */
  @Bindable
  protected PopChallengeDrawView mPop;

  protected PopChallengeDrawLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buttonOk, ImageView ivGuide) {
    // _localFieldCount comes from the subclass; PopChallengeDrawLayoutBindingImpl passes 0 because
    // it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOk = buttonOk;
    this.ivGuide = ivGuide;
  }

  public abstract void setPop(@Nullable PopChallengeDrawView pop);

  @Nullable
  public PopChallengeDrawView getPop() {
    return mPop;
  }

  @NonNull
  public static PopChallengeDrawLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopChallengeDrawLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding for it.
    return ViewDataBinding.<PopChallengeDrawLayoutBinding>inflateInternal(inflater, R.layout.pop_challenge_draw_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static PopChallengeDrawLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopChallengeDrawLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned root is not attached to any ViewGroup;
    // the caller places it.
    return ViewDataBinding.<PopChallengeDrawLayoutBinding>inflateInternal(inflater, R.layout.pop_challenge_draw_layout, null, false,
        component);
  }

  public static PopChallengeDrawLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopChallengeDrawLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library returns for this layout id, so the view is expected to come
    // from pop_challenge_draw_layout.
    return (PopChallengeDrawLayoutBinding) bind(component, view, R.layout.pop_challenge_draw_layout);
  }
}
