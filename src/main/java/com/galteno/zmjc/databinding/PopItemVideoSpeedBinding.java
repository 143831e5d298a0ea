/*
 * Holds typed references to the two views of pop_item_video_speed, an ImageView and a TextView,
 * and declares no bindable variables. The inflate and bind helpers pass DataBindingUtil's default
 * component to the deprecated overloads that take a component. Those overloads reach
 * ViewDataBinding.inflateInternal or bind with this layout id.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galteno.zmjc.R;

public abstract class PopItemVideoSpeedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView selectedIv;

  @NonNull
  public final TextView speedTv;

  /**
   * Views arrive already located by the subclass; each is stored once in a final field.
   */
  public PopItemVideoSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView selectedIv, TextView speedTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedIv = selectedIv;
    this.speedTv = speedTv;
  }

  @NonNull
  public static PopItemVideoSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopItemVideoSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets default layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopItemVideoSpeedBinding bind(@NonNull View view) {
    // Binds a view already inflated from pop_item_video_speed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopItemVideoSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopItemVideoSpeedBinding>inflateInternal(inflater, R.layout.pop_item_video_speed, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopItemVideoSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopItemVideoSpeedBinding>inflateInternal(inflater, R.layout.pop_item_video_speed, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PopItemVideoSpeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime mapping this layout id to a subclass of this type.
    return (PopItemVideoSpeedBinding)bind(component, view, R.layout.pop_item_video_speed);
  }
}
