/*
 * Declares the abstract data-binding base for pop_rebo_newer_layout. It exposes four view fields
 * (close image, go-look text, picture and title), typed to a PopReboViewNewer variable. Inflation
 * goes through ViewDataBinding.inflateInternal with this layout id, and binding an existing view
 * goes through ViewDataBinding.bind. The short overloads supply DataBindingUtil's default
 * component. Only the subclass's setPop writes mPop, and getPop returns whatever it holds, null
 * included.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnora.pack.utils.pop.view.PopReboViewNewer;
import com.galteno.zmjc.R;

/**
 * Base data-binding type of R.layout.pop_rebo_newer_layout, the new-user recommendation pop. The bindable
 * pop variable is the PopReboViewNewer showing it.
 */
public abstract class PopReboNewerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView buttonGoLook;

  @NonNull
  public final ImageView imageShow1;

  @NonNull
  public final TextView textTitle;

  /**
   * Written only by the subclass's setPop; starts null.
   */
  @Bindable
  protected PopReboViewNewer mPop;

  /**
   * The four views are assigned in the order the subclass casts them from its slot array.
   */
  protected PopReboNewerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonClose, TextView buttonGoLook, ImageView imageShow1, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.buttonGoLook = buttonGoLook;
    this.imageShow1 = imageShow1;
    this.textTitle = textTitle;
  }

  public abstract void setPop(@Nullable PopReboViewNewer pop);

  @Nullable
  public PopReboViewNewer getPop() {
    return mPop;
  }

  @NonNull
  public static PopReboNewerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Short form of the deprecated overload below, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopReboNewerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopReboNewerLayoutBinding>inflateInternal(inflater, R.layout.pop_rebo_newer_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static PopReboNewerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopReboNewerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached.
    return ViewDataBinding.<PopReboNewerLayoutBinding>inflateInternal(inflater, R.layout.pop_rebo_newer_layout, null, false,
        component);
  }

  public static PopReboNewerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopReboNewerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from pop_rebo_newer_layout and casts the generic result to
    // this type.
    return (PopReboNewerLayoutBinding) bind(component, view, R.layout.pop_rebo_newer_layout);
  }
}
