/*
 * Binds a layout whose root is a RelativeLayout holding a centre RelativeLayout, three text views,
 * two SVGAImageView animations, an image, a ProgressBar and a cash text. inflate inflates the
 * layout detached, adds it to the parent if asked, and passes it to bind. bind looks up all nine
 * children by id in declaration order and fails with a NullPointerException naming the first
 * missing one. The holder has no variables or rebind state, and every field is set once in the
 * private constructor.
 */
package com.galteno.zmjc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteno.zmjc.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class RoundViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout centerRl;

  @NonNull
  public final TextView circleTv;

  @NonNull
  public final TextView circleTv1;

  @NonNull
  public final TextView circleTv2;

  /**
   * lottieProgress1 and lottieProgress2 are SVGAImageView instances from the svgaplayer library,
   * so they must be handled through that view type rather than as plain ImageViews.
   */
  @NonNull
  public final SVGAImageView lottieProgress1;

  @NonNull
  public final SVGAImageView lottieProgress2;

  @NonNull
  public final ImageView moneyIv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView redTvCash;

  private RoundViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout centerRl,
      @NonNull TextView circleTv, @NonNull TextView circleTv1, @NonNull TextView circleTv2,
      @NonNull SVGAImageView lottieProgress1, @NonNull SVGAImageView lottieProgress2,
      @NonNull ImageView moneyIv, @NonNull ProgressBar progressBar, @NonNull TextView redTvCash) {
    this.rootView = rootView;
    this.centerRl = centerRl;
    this.circleTv = circleTv;
    this.circleTv1 = circleTv1;
    this.circleTv2 = circleTv2;
    this.lottieProgress1 = lottieProgress1;
    this.lottieProgress2 = lottieProgress2;
    this.moneyIv = moneyIv;
    this.progressBar = progressBar;
    this.redTvCash = redTvCash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and addView is done by hand, so the returned root is the inflated
    // view; if attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(2131493674, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the id that failed, which the message
    // below reports.
    missingId: {
      id = 2131296489;
      RelativeLayout centerRl = ViewBindings.findChildViewById(rootView, id);
      if (centerRl == null) {
        break missingId;
      }

      id = 2131296510;
      TextView circleTv = ViewBindings.findChildViewById(rootView, id);
      if (circleTv == null) {
        break missingId;
      }

      id = 2131296511;
      TextView circleTv1 = ViewBindings.findChildViewById(rootView, id);
      if (circleTv1 == null) {
        break missingId;
      }

      id = 2131296512;
      TextView circleTv2 = ViewBindings.findChildViewById(rootView, id);
      if (circleTv2 == null) {
        break missingId;
      }

      id = 2131298428;
      SVGAImageView lottieProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress1 == null) {
        break missingId;
      }

      id = 2131298429;
      SVGAImageView lottieProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress2 == null) {
        break missingId;
      }

      id = 2131298455;
      ImageView moneyIv = ViewBindings.findChildViewById(rootView, id);
      if (moneyIv == null) {
        break missingId;
      }

      // This lookup uses the R.id field rather than a literal, but it follows the same
      // missing-view rule.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131299015;
      TextView redTvCash = ViewBindings.findChildViewById(rootView, id);
      if (redTvCash == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of another type throws ClassCastException.
      return new RoundViewBinding((RelativeLayout) rootView, centerRl, circleTv, circleTv1,
          circleTv2, lottieProgress1, lottieProgress2, moneyIv, progressBar, redTvCash);
    }
    // If, for example, moneyIv is absent, the loop stops there, id holds that view's id, and the
    // message names its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
