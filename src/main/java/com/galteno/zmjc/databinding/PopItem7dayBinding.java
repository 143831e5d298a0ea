/*
 * Holds typed references to the six views of pop_item_7day: a CardView, a ConstraintLayout, an
 * ImageView and three TextViews. It declares no bindable variables. The plain inflate and bind
 * helpers supply DataBindingUtil's default component and forward to the deprecated overloads.
 * Those call ViewDataBinding.inflateInternal or bind with the layout id and cast the result to
 * this type.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galteno.zmjc.R;

public abstract class PopItem7dayBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageRed;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final TextView textMoeny;

  @NonNull
  public final TextView textMoeny2;

  @NonNull
  public final TextView textTitle;

  /**
   * Views arrive already located by the subclass, which picks them from its binding slots; each is
   * set once in a final field.
   */
  public PopItem7dayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imageRed, ConstraintLayout layoutBg, TextView textMoeny,
      TextView textMoeny2, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageRed = imageRed;
    this.layoutBg = layoutBg;
    this.textMoeny = textMoeny;
    this.textMoeny2 = textMoeny2;
    this.textTitle = textTitle;
  }

  @NonNull
  public static PopItem7dayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopItem7dayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets default layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopItem7dayBinding bind(@NonNull View view) {
    // Binds a view already inflated from pop_item_7day instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopItem7dayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopItem7dayBinding>inflateInternal(inflater, R.layout.pop_item_7day, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopItem7dayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopItem7dayBinding>inflateInternal(inflater, R.layout.pop_item_7day, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PopItem7dayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime mapping pop_item_7day to a subclass of this type.
    return (PopItem7dayBinding)bind(component, view, R.layout.pop_item_7day);
  }
}
