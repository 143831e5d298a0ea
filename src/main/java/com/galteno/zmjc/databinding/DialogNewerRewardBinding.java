/*
 * Binds the dialog_newer_reward layout, resolving ten required child views (a barrage view, nested
 * RelativeLayouts, text and image views, a CenterTextView and a TitleView) into public final
 * fields. Callers get an instance from one of the inflate overloads or from bind on an existing
 * tree; both paths go through bind, which checks each id in a fixed order and throws on the first
 * absent one. Fields are set once in the private constructor and never reassigned, so the binding
 * holds the views found at bind time.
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

public final class DialogNewerRewardBinding implements ViewBinding {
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
  public final TitleView titleViewTop;

  /**
   * Only bind calls this, so every argument has already been checked non-null.
   */
  private DialogNewerRewardBinding(@NonNull RelativeLayout rootView,
      @NonNull BarrageView2 barrageView, @NonNull RelativeLayout centerRl,
      @NonNull RelativeLayout centerRlRl, @NonNull TextView chapterRewardBot2,
      @NonNull ImageView chapterTitle, @NonNull TextView hbBalance,
      @NonNull RelativeLayout hbBalanceLl, @NonNull TextView hbBalanceUnit,
      @NonNull CenterTextView receiveIv, @NonNull TitleView titleViewTop) {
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
    this.titleViewTop = titleViewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewerRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewerRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the inflated root rather than the parent, which is the view
    // bind must search.
    View root = inflater.inflate(R.layout.dialog_newer_reward, parent, false);
    // Attaching by hand here keeps the returned view the dialog root; a null parent with
    // attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewerRewardBinding bind(@NonNull View rootView) {
    // Jumps to the error below at the first required child that is missing.
    int id;
    missingId: {
      id = R.id.barrage_view;
      // findChildViewById is generic, so its result is cast to the declared type; a view with this
      // id but another class throws ClassCastException instead of breaking out.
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

      id = R.id.title_view_top;
      TitleView titleViewTop = ViewBindings.findChildViewById(rootView, id);
      if (titleViewTop == null) {
        break missingId;
      }

      // The root cast is unchecked before this point, so a root that is not a RelativeLayout
      // throws ClassCastException only after all ten children are found.
      return new DialogNewerRewardBinding((RelativeLayout) rootView, barrageView, centerRl,
          centerRlRl, chapterRewardBot2, chapterTitle, hbBalance, hbBalanceLl, hbBalanceUnit,
          receiveIv, titleViewTop);
    }
    // id still holds the last value assigned, the one whose lookup returned null, so the message
    // names the first missing view in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
