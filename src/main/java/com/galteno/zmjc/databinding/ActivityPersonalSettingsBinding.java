/*
 * Binds the activity_personal_settings layout. inflate creates the view tree, and bind resolves
 * twenty required children by id, in the order the fields are declared, before the private
 * constructor stores them as public final fields. No binding is created unless every id resolves,
 * so callers can use each field without null checks. The include with id setting_back_include is
 * exposed as its own IncludeActivityTitleBackBinding. The root, returned by getRoot, must be a
 * RelativeLayout.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteno.zmjc.R;

public final class ActivityPersonalSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout avatarRl;

  @NonNull
  public final FrameLayout btnPersonalKefu;

  @NonNull
  public final ImageView checkboxIcon;

  /**
   * Bound from its own id, checkbox_icon2, which is separate from checkboxIcon. Both must be
   * present in the layout.
   */
  @NonNull
  public final ImageView checkboxIcon2;

  @NonNull
  public final FrameLayout danmu;

  @NonNull
  public final ImageView imgUserAvatar;

  @NonNull
  public final FrameLayout itemAboutUs;

  @NonNull
  public final FrameLayout itemCustomerRules;

  @NonNull
  public final FrameLayout itemCustomerService;

  @NonNull
  public final FrameLayout itemUnregisterAccount;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final FrameLayout personalized;

  @NonNull
  public final FrameLayout qsn;

  @NonNull
  public final ImageView qsnIcon;

  @NonNull
  public final RelativeLayout rlUserAvatar;

  /**
   * Holds the binding of the included title-back layout rather than the raw include View, so that
   * layout's children are reached through this object.
   */
  @NonNull
  public final IncludeActivityTitleBackBinding settingBackInclude;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView txtUserId;

  @NonNull
  public final TextView txtUserLevel;

  @NonNull
  public final TextView txtUserNickName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityPersonalSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout avatarRl, @NonNull FrameLayout btnPersonalKefu,
      @NonNull ImageView checkboxIcon, @NonNull ImageView checkboxIcon2, @NonNull FrameLayout danmu,
      @NonNull ImageView imgUserAvatar, @NonNull FrameLayout itemAboutUs,
      @NonNull FrameLayout itemCustomerRules, @NonNull FrameLayout itemCustomerService,
      @NonNull FrameLayout itemUnregisterAccount, @NonNull LinearLayout layoutContent,
      @NonNull FrameLayout personalized, @NonNull FrameLayout qsn, @NonNull ImageView qsnIcon,
      @NonNull RelativeLayout rlUserAvatar, @NonNull IncludeActivityTitleBackBinding settingBackInclude,
      @NonNull TextView tvLogout, @NonNull TextView txtUserId, @NonNull TextView txtUserLevel,
      @NonNull TextView txtUserNickName) {
    this.rootView = rootView;
    this.avatarRl = avatarRl;
    this.btnPersonalKefu = btnPersonalKefu;
    this.checkboxIcon = checkboxIcon;
    this.checkboxIcon2 = checkboxIcon2;
    this.danmu = danmu;
    this.imgUserAvatar = imgUserAvatar;
    this.itemAboutUs = itemAboutUs;
    this.itemCustomerRules = itemCustomerRules;
    this.itemCustomerService = itemCustomerService;
    this.itemUnregisterAccount = itemUnregisterAccount;
    this.layoutContent = layoutContent;
    this.personalized = personalized;
    this.qsn = qsn;
    this.qsnIcon = qsnIcon;
    this.rlUserAvatar = rlUserAvatar;
    this.settingBackInclude = settingBackInclude;
    this.tvLogout = tvLogout;
    this.txtUserId = txtUserId;
    this.txtUserLevel = txtUserLevel;
    this.txtUserNickName = txtUserNickName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Passing true here would make the inflater return the
    // parent instead of the layout root, so attaching is done separately below and bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_personal_settings, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalSettingsBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still names the lookup that failed.
    int id;
    // Any null lookup breaks out of this labeled block to the throw after it, bypassing the
    // constructor. Because checks run top to bottom, only the first missing id is reported. For
    // example, if both danmu and tv_logout are absent, the message names danmu.
    missingId: {
      id = R.id.avatar_rl;
      // findChildViewById searches the descendants of rootView, so each id must belong to a view
      // nested inside the root.
      RelativeLayout avatarRl = ViewBindings.findChildViewById(rootView, id);
      if (avatarRl == null) {
        break missingId;
      }

      id = R.id.btn_personal_kefu;
      FrameLayout btnPersonalKefu = ViewBindings.findChildViewById(rootView, id);
      if (btnPersonalKefu == null) {
        break missingId;
      }

      id = R.id.checkbox_icon;
      ImageView checkboxIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkboxIcon == null) {
        break missingId;
      }

      id = R.id.checkbox_icon2;
      ImageView checkboxIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxIcon2 == null) {
        break missingId;
      }

      id = R.id.danmu;
      FrameLayout danmu = ViewBindings.findChildViewById(rootView, id);
      if (danmu == null) {
        break missingId;
      }

      id = R.id.img_user_avatar;
      ImageView imgUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      id = R.id.item_about_us;
      FrameLayout itemAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (itemAboutUs == null) {
        break missingId;
      }

      id = R.id.item_customer_rules;
      FrameLayout itemCustomerRules = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomerRules == null) {
        break missingId;
      }

      id = R.id.item_customer_service;
      FrameLayout itemCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomerService == null) {
        break missingId;
      }

      id = R.id.item_unregister_account;
      FrameLayout itemUnregisterAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemUnregisterAccount == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.personalized;
      FrameLayout personalized = ViewBindings.findChildViewById(rootView, id);
      if (personalized == null) {
        break missingId;
      }

      id = R.id.qsn;
      FrameLayout qsn = ViewBindings.findChildViewById(rootView, id);
      if (qsn == null) {
        break missingId;
      }

      id = R.id.qsn_icon;
      ImageView qsnIcon = ViewBindings.findChildViewById(rootView, id);
      if (qsnIcon == null) {
        break missingId;
      }

      id = R.id.rl_user_avatar;
      RelativeLayout rlUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlUserAvatar == null) {
        break missingId;
      }

      id = R.id.setting_back_include;
      // Fetched as a plain View, then passed to IncludeActivityTitleBackBinding.bind to build the
      // binding stored in settingBackInclude.
      View settingBackInclude = ViewBindings.findChildViewById(rootView, id);
      if (settingBackInclude == null) {
        break missingId;
      }
      IncludeActivityTitleBackBinding binding_settingBackInclude = IncludeActivityTitleBackBinding.bind(settingBackInclude);

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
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

      // The cast is the only check that the root is a RelativeLayout. It runs after all twenty
      // lookups succeed, and any other root type throws ClassCastException here.
      return new ActivityPersonalSettingsBinding((RelativeLayout) rootView, avatarRl,
          btnPersonalKefu, checkboxIcon, checkboxIcon2, danmu, imgUserAvatar, itemAboutUs,
          itemCustomerRules, itemCustomerService, itemUnregisterAccount, layoutContent, personalized,
          qsn, qsnIcon, rlUserAvatar, binding_settingBackInclude, tvLogout, txtUserId, txtUserLevel,
          txtUserNickName);
    }
    // Resolves the id of the first failed lookup to its full resource name, so the message ends in
    // something like id/tv_logout rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with an exception instead of returning a binding that has null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
