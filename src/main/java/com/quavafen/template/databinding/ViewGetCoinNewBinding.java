/*
 * Wraps the view tree inflated from R.layout.view_get_coin_new, whose root must be a
 * ConstraintLayout, and exposes nine of its child views as final fields. Both inflate overloads
 * end in bind. bind looks up each child by id in a fixed order and only then builds the object
 * through the private constructor, so a binding holds every view or is not created at all. When a
 * lookup returns null, bind throws a NullPointerException whose message ends with the resource
 * name of the first id it could not find.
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

public final class ViewGetCoinNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Points to the same ConstraintLayout object as root, because bind casts rootView once and
   * passes that object for both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout rootCopy;

  @NonNull
  public final ImageView ivSmall360;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final LottieAnimationView lottieAnim2;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewBg;

  private ViewGetCoinNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootCopy, @NonNull ImageView ivSmall360,
      @NonNull LottieAnimationView lottieAnim, @NonNull LottieAnimationView lottieAnim2,
      @NonNull ProgressBar pbProgress, @NonNull Space space, @NonNull TextView tvRed,
      @NonNull TextView tvText, @NonNull TextView tvTitle, @NonNull RelativeLayout viewBg) {
    this.root = rootView;
    this.rootCopy = rootCopy;
    this.ivSmall360 = ivSmall360;
    this.lottieAnim = lottieAnim;
    this.lottieAnim2 = lottieAnim2;
    this.pbProgress = pbProgress;
    this.space = space;
    this.tvRed = tvRed;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached.
   */
  @NonNull
  public static ViewGetCoinNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGetCoinNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params built by that parent
    // without adding it. Adding happens on the next lines, and only when asked for. When
    // attachToParent is true, parent must be non-null for addView to run.
    View root = inflater.inflate(R.layout.view_get_coin_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGetCoinNewBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of any other type fails here with
    // ClassCastException instead of the missing-view message.
    ConstraintLayout rootCopy = (ConstraintLayout) rootView;

    int id;
    // Each step stores its id in id before searching, so when a break leaves the block, id names
    // the view that was not found. For example, if iv_small_360 is found but lottie_anim is not,
    // the checks stop at the second step and id equals R.id.lottie_anim.
    missingId: {
      id = R.id.iv_small_360;
      ImageView ivSmall360 = rootView.findViewById(id);
      if (ivSmall360 == null) {
        break missingId;
      }

      id = R.id.lottie_anim;
      LottieAnimationView lottieAnim = rootView.findViewById(id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.lottie_anim2;
      LottieAnimationView lottieAnim2 = rootView.findViewById(id);
      if (lottieAnim2 == null) {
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
      TextView tvRed = rootView.findViewById(id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      RelativeLayout viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      return new ViewGetCoinNewBinding((ConstraintLayout) rootView, rootCopy, ivSmall360,
          lottieAnim, lottieAnim2, pbProgress, space, tvRed, tvText, tvTitle, viewBg);
    }
    // getResourceName returns a qualified name of the form package:id/entry. It is appended to
    // whatever CipherHelper.decrypt returns to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
