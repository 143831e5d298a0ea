/*
 * Declares the binding for pop_challengeing_layout. It has eight view fields fixed in the
 * constructor, including a ProgressBar and a FormatTextView. It also has a pop variable and an int
 * showType, which the subclass stores through the abstract setters. The static inflate and bind
 * factories either take a component or fetch DataBindingUtil's default one. The overloads that
 * take a component pass this layout id to the ViewDataBinding helpers.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnora.pack.utils.pop.view.PopChallengeingView;
import com.flyjingfish.formattextview.FormatTextView;
import com.galteno.zmjc.R;

/**
 * Base data-binding type of R.layout.pop_challengeing_layout, the challenge progress pop. The bindable
 * variables are the PopChallengeingView showing it and its show type.
 */
public abstract class PopChallengeingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonOk;

  @NonNull
  public final TextView buttonOk2;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Typed as FormatTextView, so the layout's text_des view must be that class for the subclass
   * cast to succeed.
   */
  @NonNull
  public final FormatTextView textDes;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final TextView textProgressNum;

  @Bindable
  protected PopChallengeingView mPop;

  /**
   * A primitive int, so getShowType returns 0 before any setShowType call.
   */
  @Bindable
  protected int mShowType;

  protected PopChallengeingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buttonCancel, TextView buttonOk, TextView buttonOk2,
      LinearLayout layout2, ProgressBar progressbar, FormatTextView textDes, TextView textProgress,
      TextView textProgressNum) {
    // Parameters arrive in alphabetical order by field name rather than by slot number; for
    // example, buttonCancel comes from slot 7 and textProgress from slot 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.buttonOk2 = buttonOk2;
    this.layout2 = layout2;
    this.progressbar = progressbar;
    this.textDes = textDes;
    this.textProgress = textProgress;
    this.textProgressNum = textProgressNum;
  }

  public abstract void setPop(@Nullable PopChallengeingView pop);

  @Nullable
  public PopChallengeingView getPop() {
    return mPop;
  }

  public abstract void setShowType(int showType);

  public int getShowType() {
    return mShowType;
  }

  @NonNull
  public static PopChallengeingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopChallengeingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<PopChallengeingLayoutBinding>inflateInternal(inflater, R.layout.pop_challengeing_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static PopChallengeingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopChallengeingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false: the returned root is detached for the caller to place.
    return ViewDataBinding.<PopChallengeingLayoutBinding>inflateInternal(inflater, R.layout.pop_challengeing_layout, null, false,
        component);
  }

  public static PopChallengeingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopChallengeingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a PopChallengeingLayoutBinding for this layout id.
    return (PopChallengeingLayoutBinding) bind(component, view, R.layout.pop_challengeing_layout);
  }
}
