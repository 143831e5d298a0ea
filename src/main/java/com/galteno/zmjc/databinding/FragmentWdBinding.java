/*
 * Holds typed references to the children of the fragment_wd layout so callers reach them without
 * doing their own lookups. Both inflate variants build the view tree and hand its root to bind,
 * and bind is also the entry point when the tree already exists. bind resolves each child by ID
 * and passes the results to the private constructor. Every field is final and non-null, because
 * bind builds no instance while any lookup comes back null. The include_wx_auto_cash child is not
 * stored as a view but wrapped in its own IncludeCashSuccessBinding.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteno.zmjc.R;

/**
 * An instance is tied to the one tree it was bound to; binding another tree means calling bind
 * again and getting a new object.
 */
public final class FragmentWdBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once by the private constructor, and bind calls that constructor
   * only after checking every lookup for null.
   */
  @NonNull
  public final LinearLayout avatarImageRl;

  @NonNull
  public final RelativeLayout avatarRl;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout cashDescRl;

  @NonNull
  public final RecyclerView gridCashing;

  /**
   * Typed as plain View, so any view class the layout places under guide_view1 is accepted.
   */
  @NonNull
  public final View guideView1;

  @NonNull
  public final ImageView handGuide;

  @NonNull
  public final ImageView imgUserAvatar;

  /**
   * Holds a binding, not a view, so the included layout's children are reached through this
   * object's own fields.
   */
  @NonNull
  public final IncludeCashSuccessBinding includeWxAutoCash;

  @NonNull
  public final ImageView ivCashing;

  @NonNull
  public final TextView noticeDesc;

  @NonNull
  public final TextView noticeDescMarket;

  @NonNull
  public final RelativeLayout rlCashing;

  @NonNull
  public final TextView tipsTixian;

  @NonNull
  public final TextView tvCashing;

  @NonNull
  public final TextView txtUserId;

  @NonNull
  public final TextView txtUserLevel;

  @NonNull
  public final TextView txtUserNickName;

  @NonNull
  public final TextView txtj3TitleTv;

  @NonNull
  public final LinearLayout txtjLl;

  @NonNull
  public final LinearLayout txtjLl2;

  @NonNull
  public final TextView txtjLl2Tv1;

  @NonNull
  public final TextView txtjLl2Tv2;

  @NonNull
  public final RelativeLayout txtjRl3;

  @NonNull
  public final RelativeLayout withdrawBalanceRl;

  @NonNull
  public final TextView withdrawBalanceTopTv;

  @NonNull
  public final TextView withdrawBalanceTv;

  @NonNull
  public final RelativeLayout withdrawCashRl;

  @NonNull
  public final RelativeLayout withdrawCashTopRl;

  @NonNull
  public final LinearLayout withdrawNoticeRl;

  /**
   * Declared as AppCompatTextView rather than TextView, so the layout must supply that class or a
   * subclass under withdraw_percent_tv.
   */
  @NonNull
  public final AppCompatTextView withdrawPercentTv;

  @NonNull
  public final ProgressBar withdrawProgress;

  @NonNull
  public final TextView withdrawRecord;

  @NonNull
  public final ImageView withdrawSet;

  @NonNull
  public final TextView withdrawTxtjTv1;

  @NonNull
  public final TextView wxTv;

  /**
   * Private, so instances come only from bind. Many neighbouring parameters share a type, such as
   * the runs of TextView and RelativeLayout, so reordering arguments here or in bind would still
   * compile but wire the wrong views.
   */
  private FragmentWdBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout avatarImageRl,
      @NonNull RelativeLayout avatarRl, @NonNull ImageView back, @NonNull LinearLayout cashDescRl,
      @NonNull RecyclerView gridCashing, @NonNull View guideView1, @NonNull ImageView handGuide,
      @NonNull ImageView imgUserAvatar, @NonNull IncludeCashSuccessBinding includeWxAutoCash,
      @NonNull ImageView ivCashing, @NonNull TextView noticeDesc,
      @NonNull TextView noticeDescMarket, @NonNull RelativeLayout rlCashing,
      @NonNull TextView tipsTixian, @NonNull TextView tvCashing, @NonNull TextView txtUserId,
      @NonNull TextView txtUserLevel, @NonNull TextView txtUserNickName,
      @NonNull TextView txtj3TitleTv, @NonNull LinearLayout txtjLl,
      @NonNull LinearLayout txtjLl2, @NonNull TextView txtjLl2Tv1,
      @NonNull TextView txtjLl2Tv2, @NonNull RelativeLayout txtjRl3,
      @NonNull RelativeLayout withdrawBalanceRl, @NonNull TextView withdrawBalanceTopTv,
      @NonNull TextView withdrawBalanceTv, @NonNull RelativeLayout withdrawCashRl,
      @NonNull RelativeLayout withdrawCashTopRl, @NonNull LinearLayout withdrawNoticeRl,
      @NonNull AppCompatTextView withdrawPercentTv, @NonNull ProgressBar withdrawProgress,
      @NonNull TextView withdrawRecord, @NonNull ImageView withdrawSet,
      @NonNull TextView withdrawTxtjTv1, @NonNull TextView wxTv) {
    this.rootView = rootView;
    this.avatarImageRl = avatarImageRl;
    this.avatarRl = avatarRl;
    this.back = back;
    this.cashDescRl = cashDescRl;
    this.gridCashing = gridCashing;
    this.guideView1 = guideView1;
    this.handGuide = handGuide;
    this.imgUserAvatar = imgUserAvatar;
    this.includeWxAutoCash = includeWxAutoCash;
    this.ivCashing = ivCashing;
    this.noticeDesc = noticeDesc;
    this.noticeDescMarket = noticeDescMarket;
    this.rlCashing = rlCashing;
    this.tipsTixian = tipsTixian;
    this.tvCashing = tvCashing;
    this.txtUserId = txtUserId;
    this.txtUserLevel = txtUserLevel;
    this.txtUserNickName = txtUserNickName;
    this.txtj3TitleTv = txtj3TitleTv;
    this.txtjLl = txtjLl;
    this.txtjLl2 = txtjLl2;
    this.txtjLl2Tv1 = txtjLl2Tv1;
    this.txtjLl2Tv2 = txtjLl2Tv2;
    this.txtjRl3 = txtjRl3;
    this.withdrawBalanceRl = withdrawBalanceRl;
    this.withdrawBalanceTopTv = withdrawBalanceTopTv;
    this.withdrawBalanceTv = withdrawBalanceTv;
    this.withdrawCashRl = withdrawCashRl;
    this.withdrawCashTopRl = withdrawCashTopRl;
    this.withdrawNoticeRl = withdrawNoticeRl;
    this.withdrawPercentTv = withdrawPercentTv;
    this.withdrawProgress = withdrawProgress;
    this.withdrawRecord = withdrawRecord;
    this.withdrawSet = withdrawSet;
    this.withdrawTxtjTv1 = withdrawTxtjTv1;
    this.wxTv = wxTv;
  }

  /**
   * Returns the same RelativeLayout that bind received and cast, not a copy or a wrapper.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params for the root, so the
   * root's layout_ attributes from the XML are not applied until some parent supplies params.
   */
  @NonNull
  public static FragmentWdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, since addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentWdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given: the parent still supplies
    // layout params for the root, and the call returns the layout's own root instead of the
    // parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_wd, parent, false);
    // Attaching happens here, after inflation, so the view is added to the parent exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in the same lookups, so an inflated layout missing a child fails the
    // same way as a direct bind.
    return bind(root);
  }

  /**
   * rootView must be the fragment_wd root itself, a RelativeLayout, or the cast before the
   * constructor fails; the children are looked up beneath it.
   */
  @NonNull
  public static FragmentWdBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // A break leaves the labelled block and skips the return, so control falls through to the
    // throw with id still set. For example, if both avatar_rl and wx_tv are absent, only avatar_rl
    // is reported, because the block exits at the first null.
    missingId: {
      // The order of these lookups decides which missing ID is reported first; it does not affect
      // the finished binding.
      id = R.id.avatar_image_rl;
      // findChildViewById returns null when no child carries the ID. The result is assigned to a
      // typed local, so a view of the wrong class under this ID fails with ClassCastException
      // instead of the missing-view message.
      LinearLayout avatarImageRl = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageRl == null) {
        break missingId;
      }

      id = R.id.avatar_rl;
      RelativeLayout avatarRl = ViewBindings.findChildViewById(rootView, id);
      if (avatarRl == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cash_desc_rl;
      LinearLayout cashDescRl = ViewBindings.findChildViewById(rootView, id);
      if (cashDescRl == null) {
        break missingId;
      }

      id = R.id.grid_cashing;
      RecyclerView gridCashing = ViewBindings.findChildViewById(rootView, id);
      if (gridCashing == null) {
        break missingId;
      }

      id = R.id.guide_view1;
      // Any view class passes this check because the local is typed View.
      View guideView1 = ViewBindings.findChildViewById(rootView, id);
      if (guideView1 == null) {
        break missingId;
      }

      id = R.id.hand_guide;
      ImageView handGuide = ViewBindings.findChildViewById(rootView, id);
      if (handGuide == null) {
        break missingId;
      }

      id = R.id.img_user_avatar;
      ImageView imgUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      id = R.id.include_wx_auto_cash;
      // The include is located by its own ID as a plain View; its inner views are not checked by
      // this method.
      View includeWxAutoCash = ViewBindings.findChildViewById(rootView, id);
      if (includeWxAutoCash == null) {
        break missingId;
      }
      // Wrapping happens before the remaining lookups, so if a later child is missing, this nested
      // binding is built and then discarded along with everything else.
      IncludeCashSuccessBinding binding_includeWxAutoCash = IncludeCashSuccessBinding.bind(includeWxAutoCash);

      id = R.id.iv_cashing;
      ImageView ivCashing = ViewBindings.findChildViewById(rootView, id);
      if (ivCashing == null) {
        break missingId;
      }

      id = R.id.notice_desc;
      TextView noticeDesc = ViewBindings.findChildViewById(rootView, id);
      if (noticeDesc == null) {
        break missingId;
      }

      id = R.id.notice_desc_market;
      TextView noticeDescMarket = ViewBindings.findChildViewById(rootView, id);
      if (noticeDescMarket == null) {
        break missingId;
      }

      id = R.id.rl_cashing;
      RelativeLayout rlCashing = ViewBindings.findChildViewById(rootView, id);
      if (rlCashing == null) {
        break missingId;
      }

      id = R.id.tips_tixian;
      TextView tipsTixian = ViewBindings.findChildViewById(rootView, id);
      if (tipsTixian == null) {
        break missingId;
      }

      id = R.id.tv_cashing;
      TextView tvCashing = ViewBindings.findChildViewById(rootView, id);
      if (tvCashing == null) {
        break missingId;
      }

      id = R.id.txt_user_id;
      TextView txtUserId = ViewBindings.findChildViewById(rootView, id);
      if (txtUserId == null) {
        break missingId;
      }

      id = R.id.txt_user_level;
      TextView txtUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtUserLevel == null) {
        break missingId;
      }

      id = R.id.txt_user_nick_name;
      TextView txtUserNickName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserNickName == null) {
        break missingId;
      }

      id = R.id.txtj3_title_tv;
      TextView txtj3TitleTv = ViewBindings.findChildViewById(rootView, id);
      if (txtj3TitleTv == null) {
        break missingId;
      }

      id = R.id.txtj_ll;
      LinearLayout txtjLl = ViewBindings.findChildViewById(rootView, id);
      if (txtjLl == null) {
        break missingId;
      }

      id = R.id.txtj_ll2;
      LinearLayout txtjLl2 = ViewBindings.findChildViewById(rootView, id);
      if (txtjLl2 == null) {
        break missingId;
      }

      id = R.id.txtj_ll2_tv1;
      TextView txtjLl2Tv1 = ViewBindings.findChildViewById(rootView, id);
      if (txtjLl2Tv1 == null) {
        break missingId;
      }

      id = R.id.txtj_ll2_tv2;
      TextView txtjLl2Tv2 = ViewBindings.findChildViewById(rootView, id);
      if (txtjLl2Tv2 == null) {
        break missingId;
      }

      id = R.id.txtj_rl3;
      RelativeLayout txtjRl3 = ViewBindings.findChildViewById(rootView, id);
      if (txtjRl3 == null) {
        break missingId;
      }

      id = R.id.withdraw_balance_rl;
      RelativeLayout withdrawBalanceRl = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBalanceRl == null) {
        break missingId;
      }

      id = R.id.withdraw_balance_top_tv;
      TextView withdrawBalanceTopTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBalanceTopTv == null) {
        break missingId;
      }

      id = R.id.withdraw_balance_tv;
      TextView withdrawBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBalanceTv == null) {
        break missingId;
      }

      id = R.id.withdraw_cash_rl;
      RelativeLayout withdrawCashRl = ViewBindings.findChildViewById(rootView, id);
      if (withdrawCashRl == null) {
        break missingId;
      }

      id = R.id.withdraw_cash_top_rl;
      RelativeLayout withdrawCashTopRl = ViewBindings.findChildViewById(rootView, id);
      if (withdrawCashTopRl == null) {
        break missingId;
      }

      id = R.id.withdraw_notice_rl;
      LinearLayout withdrawNoticeRl = ViewBindings.findChildViewById(rootView, id);
      if (withdrawNoticeRl == null) {
        break missingId;
      }

      id = R.id.withdraw_percent_tv;
      // A plain TextView under withdraw_percent_tv would pass the null check but fail the cast on
      // this assignment.
      AppCompatTextView withdrawPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawPercentTv == null) {
        break missingId;
      }

      id = R.id.withdraw_progress;
      ProgressBar withdrawProgress = ViewBindings.findChildViewById(rootView, id);
      if (withdrawProgress == null) {
        break missingId;
      }

      id = R.id.withdraw_record;
      TextView withdrawRecord = ViewBindings.findChildViewById(rootView, id);
      if (withdrawRecord == null) {
        break missingId;
      }

      id = R.id.withdraw_set;
      ImageView withdrawSet = ViewBindings.findChildViewById(rootView, id);
      if (withdrawSet == null) {
        break missingId;
      }

      id = R.id.withdraw_txtj_tv1;
      TextView withdrawTxtjTv1 = ViewBindings.findChildViewById(rootView, id);
      if (withdrawTxtjTv1 == null) {
        break missingId;
      }

      id = R.id.wx_tv;
      TextView wxTv = ViewBindings.findChildViewById(rootView, id);
      if (wxTv == null) {
        break missingId;
      }

      // All 36 children are now known non-null. The cast is the only check on the root's own
      // class, so a non-RelativeLayout root fails here with ClassCastException.
      return new FragmentWdBinding((RelativeLayout) rootView, avatarImageRl, avatarRl, back,
          cashDescRl, gridCashing, guideView1, handGuide, imgUserAvatar, binding_includeWxAutoCash,
          ivCashing, noticeDesc, noticeDescMarket, rlCashing, tipsTixian, tvCashing, txtUserId,
          txtUserLevel, txtUserNickName, txtj3TitleTv, txtjLl, txtjLl2, txtjLl2Tv1, txtjLl2Tv2,
          txtjRl3, withdrawBalanceRl, withdrawBalanceTopTv, withdrawBalanceTv, withdrawCashRl,
          withdrawCashTopRl, withdrawNoticeRl, withdrawPercentTv, withdrawProgress, withdrawRecord,
          withdrawSet, withdrawTxtjTv1, wxTv);
    }
    // id still holds the lookup that failed, so the message names that resource in
    // package:type/entry form, for example com.galteno.zmjc:id/wx_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the exception type this method throws for an absent view, so code
    // catching it around bind or inflate sees this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
