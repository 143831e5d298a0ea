/*
 * Binds the dialog_round_reward layout to eleven required views held in public final fields: the
 * same ten child ids that the dialog_newer_reward binding looks up plus rewaredOnlyTv. Callers
 * obtain it from inflate, which inflates the layout and delegates, or from bind on an existing
 * tree; bind checks each id in turn and throws at the first one absent. The constructor is
 * private, so a binding exists only after all eleven lookups succeed, and its fields are never
 * reassigned afterward.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnora.pack.view.BarrageView2;
import com.dalnora.pack.view.CenterTextView;
import com.dalnora.pack.view.TitleView;
import com.galteno.zmjc.R;

public final class DialogRoundRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BarrageView2 barrageView;

  @NonNull
  public final RelativeLayout centerRl;

  @NonNull
  public final RelativeLayout centerRlRl;

  @NonNull
  public final TextView chapterRewardBot2;

  @NonNull
  public final ImageView chapterTitle;

  @NonNull
  public final TextView hbBalance;

  @NonNull
  public final RelativeLayout hbBalanceLl;

  @NonNull
  public final TextView hbBalanceUnit;

  @NonNull
  public final CenterTextView receiveIv;

  @NonNull
  public final TextView rewaredOnlyTv;

  @NonNull
  public final TitleView titleViewTop;

  /**
   * Parameter order matches the argument order in bind; several parameters share TextView or
   * RelativeLayout types, so a swapped pair would compile and bind the wrong view.
   */
  private DialogRoundRewardBinding(@NonNull RelativeLayout rootView,
      @NonNull BarrageView2 barrageView, @NonNull RelativeLayout centerRl,
      @NonNull RelativeLayout centerRlRl, @NonNull TextView chapterRewardBot2,
      @NonNull ImageView chapterTitle, @NonNull TextView hbBalance,
      @NonNull RelativeLayout hbBalanceLl, @NonNull TextView hbBalanceUnit,
      @NonNull CenterTextView receiveIv, @NonNull TextView rewaredOnlyTv,
      @NonNull TitleView titleViewTop) {
    this.rootView = rootView;
    this.barrageView = barrageView;
    this.centerRl = centerRl;
    this.centerRlRl = centerRlRl;
    this.chapterRewardBot2 = chapterRewardBot2;
    this.chapterTitle = chapterTitle;
    this.hbBalance = hbBalance;
    this.hbBalanceLl = hbBalanceLl;
    this.hbBalanceUnit = hbBalanceUnit;
    this.receiveIv = receiveIv;
    this.rewaredOnlyTv = rewaredOnlyTv;
    this.titleViewTop = titleViewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, the same object for the binding's whole life.
    return rootView;
  }

  @NonNull
  public static DialogRoundRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoundRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root rather than parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.dialog_round_reward, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoundRewardBinding bind(@NonNull View rootView) {
    // Jumps to the error below at the first required child that is missing.
    int id;
    missingId: {
      id = R.id.barrage_view;
      // Each lookup searches below rootView, and the generic result is cast to the local's type,
      // so a view of the wrong class under this id throws ClassCastException.
      BarrageView2 barrageView = ViewBindings.findChildViewById(rootView, id);
      if (barrageView == null) {
        break missingId;
      }

      id = R.id.center_rl;
      RelativeLayout centerRl = ViewBindings.findChildViewById(rootView, id);
      if (centerRl == null) {
        break missingId;
      }

      id = R.id.center_rl_rl;
      RelativeLayout centerRlRl = ViewBindings.findChildViewById(rootView, id);
      if (centerRlRl == null) {
        break missingId;
      }

      id = R.id.chapter_reward_bot2;
      TextView chapterRewardBot2 = ViewBindings.findChildViewById(rootView, id);
      if (chapterRewardBot2 == null) {
        break missingId;
      }

      id = R.id.chapter_title;
      ImageView chapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitle == null) {
        break missingId;
      }

      id = R.id.hb_balance;
      TextView hbBalance = ViewBindings.findChildViewById(rootView, id);
      if (hbBalance == null) {
        break missingId;
      }

      id = R.id.hb_balance_ll;
      RelativeLayout hbBalanceLl = ViewBindings.findChildViewById(rootView, id);
      if (hbBalanceLl == null) {
        break missingId;
      }

      id = R.id.hb_balance_unit;
      TextView hbBalanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (hbBalanceUnit == null) {
        break missingId;
      }

      id = R.id.receive_iv;
      CenterTextView receiveIv = ViewBindings.findChildViewById(rootView, id);
      if (receiveIv == null) {
        break missingId;
      }

      // The id is spelled rewaredOnlyTv in camel case and must match the layout exactly for this
      // lookup to succeed.
      id = R.id.rewaredOnlyTv;
      TextView rewaredOnlyTv = ViewBindings.findChildViewById(rootView, id);
      if (rewaredOnlyTv == null) {
        break missingId;
      }

      id = R.id.title_view_top;
      TitleView titleViewTop = ViewBindings.findChildViewById(rootView, id);
      if (titleViewTop == null) {
        break missingId;
      }

      // After all eleven children are found the root is cast to RelativeLayout; a different root
      // type throws ClassCastException here.
      return new DialogRoundRewardBinding((RelativeLayout) rootView, barrageView, centerRl,
          centerRlRl, chapterRewardBot2, chapterTitle, hbBalance, hbBalanceLl, hbBalanceUnit,
          receiveIv, rewaredOnlyTv, titleViewTop);
    }
    // id holds the id of the lookup that broke out, so only the first missing view in check order
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name, e.g.
    // "com.galteno.zmjc:id/titleViewTop".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
