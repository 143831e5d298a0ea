/*
 * Binds the views of the activity_about_us layout to typed fields, so callers do not have to look
 * them up by id. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds nine required children under the root and wraps the about_us_include child in an
 * IncludeActivityTitleBackBinding. It then passes all of them, with the RelativeLayout root, to
 * the private constructor. All fields are final and set once, so a binding reflects only the tree
 * it was built from, and a new tree needs a new instance.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteno.zmjc.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot. bind casts the view it is given to
   * RelativeLayout, so the layout's top element must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView abountApp2;

  /**
   * Kept as a nested binding over the included view rather than as a plain View, so the include's
   * own children are reached through this object.
   */
  @NonNull
  public final IncludeActivityTitleBackBinding aboutUsInclude;

  @NonNull
  public final TextView baTv;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView settingChannel;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppTips;

  @NonNull
  public final TextView tvAppVersion;

  private ActivityAboutUsBinding(@NonNull RelativeLayout rootView, @NonNull TextView abountApp2,
      @NonNull IncludeActivityTitleBackBinding aboutUsInclude, @NonNull TextView baTv,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutContent,
      @NonNull TextView settingChannel, @NonNull TextView tvAppName, @NonNull TextView tvAppTips,
      @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.abountApp2 = abountApp2;
    this.aboutUsInclude = aboutUsInclude;
    this.baTv = baTv;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.settingChannel = settingChannel;
    this.tvAppName = tvAppName;
    this.tvAppTips = tvAppTips;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no layout params from a container; the
    // caller must still add it somewhere or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent but still return the layout's own root, which bind needs. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.abount_app_2;
      TextView abountApp2 = ViewBindings.findChildViewById(rootView, id);
      if (abountApp2 == null) {
        break missingId;
      }

      id = R.id.about_us_include;
      View aboutUsInclude = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsInclude == null) {
        break missingId;
      }
      IncludeActivityTitleBackBinding binding_aboutUsInclude = IncludeActivityTitleBackBinding.bind(aboutUsInclude);

      id = R.id.ba_tv;
      TextView baTv = ViewBindings.findChildViewById(rootView, id);
      if (baTv == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.setting_channel;
      TextView settingChannel = ViewBindings.findChildViewById(rootView, id);
      if (settingChannel == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_tips;
      TextView tvAppTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTips == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // Even when every child was found, this cast throws ClassCastException if the view given to
      // bind is not a RelativeLayout.
      return new ActivityAboutUsBinding((RelativeLayout) rootView, abountApp2, binding_aboutUsInclude,
          baTv, layoutBottom, layoutContent, settingChannel, tvAppName, tvAppTips, tvAppVersion);
    }
    // id still holds the id of the lookup that broke out of the block. For example, if tv_app_tips
    // and tv_app_version are both absent, tv_app_tips is checked first and is the one named.
    // getResourceName returns the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
