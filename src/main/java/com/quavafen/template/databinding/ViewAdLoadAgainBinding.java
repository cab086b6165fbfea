/*
 * Holds typed references to the views of the view_ad_load_again layout: a ConstraintLayout root
 * and nine children, among them image views, a Lottie animation, a progress bar, a Space and two
 * text views. Both inflate overloads create the view tree and end in bind. A caller can also pass
 * an already inflated root straight to bind. bind looks up every child by id and builds the holder
 * only if all of them are found.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

public final class ViewAdLoadAgainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icBtnReloadAd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView lottieFingerGuide;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final Space space;

  /**
   * Typed as ImageView, matching the view declared under id tv_red in this layout.
   */
  @NonNull
  public final ImageView tvRed;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final RelativeLayout viewBg;

  private ViewAdLoadAgainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView icBtnReloadAd,
      @NonNull ImageView ivClose, @NonNull LottieAnimationView lottieFingerGuide,
      @NonNull ProgressBar pbProgress, @NonNull Space space, @NonNull ImageView tvRed,
      @NonNull TextView tvText, @NonNull TextView tvText2, @NonNull RelativeLayout viewBg) {
    this.rootView = rootView;
    this.container = container;
    this.icBtnReloadAd = icBtnReloadAd;
    this.ivClose = ivClose;
    this.lottieFingerGuide = lottieFingerGuide;
    this.pbProgress = pbProgress;
    this.space = space;
    this.tvRed = tvRed;
    this.tvText = tvText;
    this.tvText2 = tvText2;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdLoadAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdLoadAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type without adding the view; the optional addView below does the attaching. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_ad_load_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdLoadAgainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root doubles as the container field. A root that is not a ConstraintLayout fails here
      // with ClassCastException before any child lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Each step writes id before its lookup, so a break leaves id naming exactly the missing
      // view; if iv_close is absent, id still equals R.id.iv_close when the block is left.
      id = R.id.ic_btn_reload_ad;
      ImageView icBtnReloadAd = rootView.findViewById(id);
      if (icBtnReloadAd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lottie_finger_guide;
      LottieAnimationView lottieFingerGuide = rootView.findViewById(id);
      if (lottieFingerGuide == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_red;
      ImageView tvRed = rootView.findViewById(id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = rootView.findViewById(id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.view_bg;
      RelativeLayout viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so no field of the result is null.
      return new ViewAdLoadAgainBinding((ConstraintLayout) rootView, container, icBtnReloadAd,
          ivClose, lottieFingerGuide, pbProgress, space, tvRed, tvText, tvText2, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is CipherHelper.decode's result for an empty string followed by the resource
    // name of the missing id; throwing here means callers never receive a partly filled binding.
    throw new NullPointerException(CipherHelper.decode("").concat(missingId));
  }
}
