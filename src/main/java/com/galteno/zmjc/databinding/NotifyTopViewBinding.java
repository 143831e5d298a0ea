/*
 * Wraps an inflated layout whose root is a RelativeLayout and exposes two ImageViews and two
 * TextViews from it as typed final fields. Both inflate overloads funnel into bind. bind looks up
 * each child by id and throws if any is absent, and it is the only caller of the private
 * constructor. So every instance holds all four views.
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

import com.galteno.zmjc.R;

public final class NotifyTopViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView otherVideoShow;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userMsg;

  @NonNull
  public final TextView userName;

  private NotifyTopViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView otherVideoShow,
      @NonNull ImageView userIcon, @NonNull TextView userMsg, @NonNull TextView userName) {
    this.rootView = rootView;
    this.otherVideoShow = otherVideoShow;
    this.userIcon = userIcon;
    this.userMsg = userMsg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is asked for, so the parent still supplies
    // layout params while the add is done explicitly below; a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.notify_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyTopViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The label lets any failed lookup skip the constructor with id still naming the failing view;
    // e.g. if user_msg is absent, the first two lookups pass, id becomes R.id.user_msg, and the
    // exception names that resource.
    missingId: {
      id = R.id.other_video_show;
      ImageView otherVideoShow = ViewBindings.findChildViewById(rootView, id);
      if (otherVideoShow == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_msg;
      TextView userMsg = ViewBindings.findChildViewById(rootView, id);
      if (userMsg == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout; any other root type throws
      // ClassCastException here even after all children were found.
      return new NotifyTopViewBinding((RelativeLayout) rootView, otherVideoShow, userIcon, userMsg,
          userName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
