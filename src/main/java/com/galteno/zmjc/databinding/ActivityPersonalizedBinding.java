/*
 * Binds the activity_personalized layout by resolving five required children and storing them in
 * public final fields. One of them is the about_us_include header, wrapped in an
 * IncludeActivityTitleBackBinding. inflate creates the view tree and always ends in bind, which
 * either returns a complete binding or throws an exception naming the first missing id.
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

public final class ActivityPersonalizedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the included title-back header as its own binding, although its id is about_us_include.
   * Its children are reached through this object.
   */
  @NonNull
  public final IncludeActivityTitleBackBinding aboutUsInclude;

  @NonNull
  public final ImageView checkboxIcon;

  @NonNull
  public final FrameLayout itemAvatar;

  @NonNull
  public final TextView itemAvatarTv;

  @NonNull
  public final LinearLayout layoutContent;

  private ActivityPersonalizedBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeActivityTitleBackBinding aboutUsInclude, @NonNull ImageView checkboxIcon,
      @NonNull FrameLayout itemAvatar, @NonNull TextView itemAvatarTv,
      @NonNull LinearLayout layoutContent) {
    this.rootView = rootView;
    this.aboutUsInclude = aboutUsInclude;
    this.checkboxIcon = checkboxIcon;
    this.itemAvatar = itemAvatar;
    this.itemAvatarTv = itemAvatarTv;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalizedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent for layout params but keeps attachToRoot false, so the inflater returns the
    // layout root itself, which bind requires, rather than the parent.
    View root = inflater.inflate(R.layout.activity_personalized, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalizedBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block. The id variable then still holds the failed
    // id, and the code after the block turns it into the error message.
    missingId: {
      id = R.id.about_us_include;
      View aboutUsInclude = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsInclude == null) {
        break missingId;
      }
      // Only the include is wrapped this way. The other four children are stored as the views
      // findChildViewById returned.
      IncludeActivityTitleBackBinding binding_aboutUsInclude = IncludeActivityTitleBackBinding.bind(aboutUsInclude);

      id = R.id.checkbox_icon;
      ImageView checkboxIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkboxIcon == null) {
        break missingId;
      }

      id = R.id.item_avatar;
      FrameLayout itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_avatar_tv;
      TextView itemAvatarTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarTv == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups pass, so a non-RelativeLayout root
      // throws ClassCastException rather than the missing-view error.
      return new ActivityPersonalizedBinding((RelativeLayout) rootView, binding_aboutUsInclude,
          checkboxIcon, itemAvatar, itemAvatarTv, layoutContent);
    }
    // Turns the first missing id into its full resource name (package:type/entry) for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
