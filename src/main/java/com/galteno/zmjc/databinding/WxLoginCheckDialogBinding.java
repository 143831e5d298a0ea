/*
 * Binds the agreement check dialog layout, a RelativeLayout root with a title and two text-view
 * buttons, to a holder of final fields. The inflater never attaches the root itself; attaching,
 * when asked, is a separate addView. bind then checks the three ids in order and throws on the
 * first one absent.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteno.zmjc.R;

/**
 * Holds the views of R.layout.wx_login_check_dialog, which asks to accept the agreements before login.
 */
public final class WxLoginCheckDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView layCancel;

  @NonNull
  public final TextView layOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup returned a view.
   */
  private WxLoginCheckDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView layCancel,
      @NonNull TextView layOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layCancel = layCancel;
    this.layOk = layOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxLoginCheckDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxLoginCheckDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the dialog root even when a parent is given;
    // that parent only supplies layout params.
    View root = inflater.inflate(R.layout.wx_login_check_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxLoginCheckDialogBinding bind(@NonNull View rootView) {
    int id;
    // A missing view stops at the first id not found, which the message below names.
    missingId: {
      id = R.id.lay_cancel;
      TextView layCancel = ViewBindings.findChildViewById(rootView, id);
      if (layCancel == null) {
        break missingId;
      }

      id = R.id.lay_ok;
      TextView layOk = ViewBindings.findChildViewById(rootView, id);
      if (layOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root element of wx_login_check_dialog to be a RelativeLayout.
      return new WxLoginCheckDialogBinding((RelativeLayout) rootView, layCancel, layOk, tvTitle);
    }
    // getResourceName gives the package-qualified name, e.g. for lay_ok, so the exception points
    // at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
