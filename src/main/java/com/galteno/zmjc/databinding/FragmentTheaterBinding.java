/*
 * Exposes the theater screen's views, the bindings of two included layouts and a bindable
 * TheaterFragment as fields, and offers static factories to inflate the layout or attach to an
 * existing view. FragmentTheaterBindingImpl maps the view tree into slots and passes them to the
 * constructor, which assigns each field once. The plain inflate and bind overloads add the
 * library's default component and forward to the deprecated overloads, which all pass one shared
 * numeric constant. setFragment is abstract, so storing the fragment and scheduling a rebind
 * happen in the subclass.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.fragment.TheaterFragment;
import com.dalnora.pack.view.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import eightbitlab.com.blurview.BlurTarget;
import eightbitlab.com.blurview.BlurView;

public abstract class FragmentTheaterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout appbarLayout;

  @NonNull
  public final CardView blurCardView;

  @NonNull
  public final BlurTarget blurTargetAll;

  @NonNull
  public final BlurView blurViewRecentlyView;

  @NonNull
  public final ImageView buttonSearch;

  /**
   * Typed as a plain View, so callers get only View methods from this field without a cast.
   */
  @NonNull
  public final View gradeNewerLottieBg;

  @NonNull
  public final RelativeLayout layoutSm;

  @NonNull
  public final SmartRefreshLayout layoutSmart;

  @NonNull
  public final ConstraintLayout layoutTitle;

  /**
   * This binding is built by the subclass with NotifyTopViewBinding.bind from the view in slot 2,
   * and null is passed when that slot holds nothing. Unlike rewardCashToast, it is neither
   * registered as contained nor watched for changes.
   */
  @NonNull
  public final NotifyTopViewBinding notifyTopView;

  @NonNull
  public final CardView recentlyCardView;

  @NonNull
  public final ImageView recentlyCloseIv;

  @NonNull
  public final TextView recentlyEpisodeTv;

  @NonNull
  public final ImageView recentlyImageIv;

  @NonNull
  public final TextView recentlyNameTv;

  @NonNull
  public final RelativeLayout recentlyRl;

  @NonNull
  public final RecyclerView recyclerChannel;

  @NonNull
  public final RecyclerView recyclerMain;

  @NonNull
  public final RelativeLayout rewardCashRl;

  /**
   * An included layout binding that the subclass contains and watches as local field 0, so its
   * changes mark this binding dirty.
   */
  @NonNull
  public final RewardCashToastBinding rewardCashToast;

  @NonNull
  public final RelativeLayout rlCashAnim;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView watchBtn;

  /**
   * Set through setFragment and read by the search-button click callback; it is null until set.
   */
  @Bindable
  protected TheaterFragment mFragment;

  /**
   * The subclass passes 1 for _localFieldCount. Arguments follow the field order and are cast from
   * mapped slots by the subclass, so a slot of the wrong type fails before any field is assigned.
   */
  public FragmentTheaterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout appbarLayout, CardView blurCardView, BlurTarget blurTargetAll,
      BlurView blurViewRecentlyView, ImageView buttonSearch, View gradeNewerLottieBg,
      RelativeLayout layoutSm, SmartRefreshLayout layoutSmart, ConstraintLayout layoutTitle,
      NotifyTopViewBinding notifyTopView, CardView recentlyCardView, ImageView recentlyCloseIv,
      TextView recentlyEpisodeTv, ImageView recentlyImageIv, TextView recentlyNameTv,
      RelativeLayout recentlyRl, RecyclerView recyclerChannel, RecyclerView recyclerMain,
      RelativeLayout rewardCashRl, RewardCashToastBinding rewardCashToast, RelativeLayout rlCashAnim,
      TitleView titleView, TextView watchBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.blurCardView = blurCardView;
    this.blurTargetAll = blurTargetAll;
    this.blurViewRecentlyView = blurViewRecentlyView;
    this.buttonSearch = buttonSearch;
    this.gradeNewerLottieBg = gradeNewerLottieBg;
    this.layoutSm = layoutSm;
    this.layoutSmart = layoutSmart;
    this.layoutTitle = layoutTitle;
    this.notifyTopView = notifyTopView;
    this.recentlyCardView = recentlyCardView;
    this.recentlyCloseIv = recentlyCloseIv;
    this.recentlyEpisodeTv = recentlyEpisodeTv;
    this.recentlyImageIv = recentlyImageIv;
    this.recentlyNameTv = recentlyNameTv;
    this.recentlyRl = recentlyRl;
    this.recyclerChannel = recyclerChannel;
    this.recyclerMain = recyclerMain;
    this.rewardCashRl = rewardCashRl;
    this.rewardCashToast = rewardCashToast;
    this.rlCashAnim = rlCashAnim;
    this.titleView = titleView;
    this.watchBtn = watchBtn;
  }

  /**
   * The implementation stores the value, sets dirty bit 0x2, notifies property id 1 and requests a
   * rebind.
   */
  public abstract void setFragment(@Nullable TheaterFragment fragment);

  @Nullable
  public TheaterFragment getFragment() {
    // Returns the last value passed to setFragment, or null if it has not been called.
    return mFragment;
  }

  @NonNull
  public static FragmentTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater.inflate: when attachToRoot is false, the
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTheaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTheaterBinding bind(@NonNull View view) {
    // Attaches to a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three deprecated overloads share one constant, and it must stay the same in each so that
    // inflate and bind agree.
    return ViewDataBinding.<FragmentTheaterBinding>inflateInternal(inflater, 2131493093, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTheaterBinding>inflateInternal(inflater, 2131493093, null, false, component);
  }

  @Deprecated
  public static FragmentTheaterBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base-class result to this type.
    return (FragmentTheaterBinding)bind(component, view, 2131493093);
  }
}
