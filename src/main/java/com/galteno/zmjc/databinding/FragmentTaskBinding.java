/*
 * Exposes the task screen's views as final fields, together with a bindable TaskFragment, and
 * supplies static factories that either inflate the layout or attach to a view that already
 * exists. FragmentTaskBindingImpl maps the view tree and passes each view into the constructor,
 * which stores each one once. The non-deprecated inflate and bind overloads only add the library's
 * default binding component and delegate to the deprecated ones, which share one fixed numeric
 * constant. Storing the fragment and scheduling a rebind is left to the subclass's setFragment.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.fragment.task.TaskFragment;
import com.dalnora.pack.view.StrokeTextView;
import com.dalnora.pack.view.TitleView;

public abstract class FragmentTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnCheck;

  @NonNull
  public final Switch btnSwitch;

  @NonNull
  public final CardView cardViewTop;

  @NonNull
  public final ConstraintLayout layoutSign;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerFuli;

  @NonNull
  public final RecyclerView recyclerSign;

  @NonNull
  public final RelativeLayout rewardCashRl;

  /**
   * This field holds the binding of an included layout, not a view. The subclass registers it as
   * its contained binding and watches it as local field 0.
   */
  @NonNull
  public final RewardCashToastBinding rewardCashToast;

  @NonNull
  public final RelativeLayout rlCashAnim;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final StrokeTextView tvWxAnimation;

  @NonNull
  public final TextView viewFuli;

  @NonNull
  public final TextView viewSignIn1;

  @NonNull
  public final TextView viewSignIn2;

  @NonNull
  public final TextView viewSignIn3;

  @NonNull
  public final TextView viewSignIn4;

  /**
   * Written only through the subclass's setFragment, and read by getFragment and by the click
   * callback. It stays null until it is first set.
   */
  @Bindable
  protected TaskFragment mFragment;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it is 1 here, for
   * rewardCashToast. Each view argument is cast by the subclass from one array slot, so a slot
   * holding the wrong view type fails with a ClassCastException before any field is assigned.
   */
  public FragmentTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView btnCheck, Switch btnSwitch, CardView cardViewTop,
      ConstraintLayout layoutSign, ConstraintLayout layoutTitle, RecyclerView recyclerFuli,
      RecyclerView recyclerSign, RelativeLayout rewardCashRl, RewardCashToastBinding rewardCashToast,
      RelativeLayout rlCashAnim, TitleView titleView, StrokeTextView tvWxAnimation,
      TextView viewFuli, TextView viewSignIn1, TextView viewSignIn2, TextView viewSignIn3,
      TextView viewSignIn4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnCheck = btnCheck;
    this.btnSwitch = btnSwitch;
    this.cardViewTop = cardViewTop;
    this.layoutSign = layoutSign;
    this.layoutTitle = layoutTitle;
    this.recyclerFuli = recyclerFuli;
    this.recyclerSign = recyclerSign;
    this.rewardCashRl = rewardCashRl;
    this.rewardCashToast = rewardCashToast;
    this.rlCashAnim = rlCashAnim;
    this.titleView = titleView;
    this.tvWxAnimation = tvWxAnimation;
    this.viewFuli = viewFuli;
    this.viewSignIn1 = viewSignIn1;
    this.viewSignIn2 = viewSignIn2;
    this.viewSignIn3 = viewSignIn3;
    this.viewSignIn4 = viewSignIn4;
  }

  /**
   * The implementation stores the value, sets dirty bit 0x2, notifies property id 1 and requests a
   * rebind.
   */
  public abstract void setFragment(@Nullable TaskFragment fragment);

  @Nullable
  public TaskFragment getFragment() {
    // Returns the last value passed to setFragment, or null if it has not been called.
    return mFragment;
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot have the same meaning as in LayoutInflater.inflate: with attachToRoot
    // false, the root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All three deprecated overloads pass the same constant, and it must stay identical in each so
    // that inflating and binding refer to the same thing.
    return ViewDataBinding.<FragmentTaskBinding>inflateInternal(inflater, 2131493092, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskBinding>inflateInternal(inflater, 2131493092, null, false, component);
  }

  @Deprecated
  public static FragmentTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base-class result to this type.
    return (FragmentTaskBinding)bind(component, view, 2131493092);
  }
}
