/*
 * Binds the view_with_draw_lottery layout, exposing a nested ConstraintLayout, two
 * LottieAnimationViews, a ProgressBar, two Space views and a TextView alongside the root. inflate
 * builds the layout and hands its root to bind. bind resolves the children by id in a fixed order
 * and returns the binding only if every lookup finds a view. The root is stored twice, as the
 * private rootView and the public container. A missing id is reported by its resource name in a
 * NullPointerException.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

public final class ViewWithDrawLotteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found by R.id.cl_count, unlike container, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout countLayout;

  /**
   * The same object as rootView; bind casts the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Found by R.id.iv_center, which must resolve to a LottieAnimationView.
   */
  @NonNull
  public final LottieAnimationView centerAnimation;

  @NonNull
  public final LottieAnimationView fingerGuide;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Space space;

  @NonNull
  public final Space space0;

  @NonNull
  public final TextView countText;

  private ViewWithDrawLotteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout countLayout, @NonNull ConstraintLayout container,
      @NonNull LottieAnimationView centerAnimation, @NonNull LottieAnimationView fingerGuide,
      @NonNull ProgressBar progressBar, @NonNull Space space, @NonNull Space space0,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.countLayout = countLayout;
    this.container = container;
    this.centerAnimation = centerAnimation;
    this.fingerGuide = fingerGuide;
    this.progressBar = progressBar;
    this.space = space;
    this.space0 = space0;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWithDrawLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWithDrawLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the layout root is returned and is added to the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_with_draw_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWithDrawLotteryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // cl_count is checked first, so if it is missing the block exits before the root is even
      // cast.
      id = R.id.cl_count;
      ConstraintLayout countLayout = rootView.findViewById(id);
      if (countLayout == null) {
        break missingId;
      }

      // The root is cast here, after the cl_count lookup, so a missing cl_count is reported before
      // a wrong root type could raise ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_center;
      // findViewById returns its generic type through an implicit cast, so a view of another class
      // under iv_center fails with ClassCastException rather than the missing-view exception.
      LottieAnimationView centerAnimation = rootView.findViewById(id);
      if (centerAnimation == null) {
        break missingId;
      }

      id = R.id.lottie_finger_guide;
      LottieAnimationView fingerGuide = rootView.findViewById(id);
      if (fingerGuide == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      // space and space0 are separate ids, and each must be present even though a Space draws
      // nothing.
      id = R.id.space0;
      Space space0 = rootView.findViewById(id);
      if (space0 == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      // The root appears twice in this call, as rootView and as container.
      return new ViewWithDrawLotteryBinding((ConstraintLayout) rootView, countLayout, container,
          centerAnimation, fingerGuide, progressBar, space, space0, countText);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
