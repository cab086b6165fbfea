/*
 * Binds layout_new_user_guide_second, whose ConstraintLayout root holds a Lottie finger-guide
 * animation and a Space view, to final fields. The inflate overloads build the tree and pass it to
 * bind. bind can also be called on a tree inflated elsewhere, as long as its root is a
 * ConstraintLayout.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

public final class LayoutNewUserGuideSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieFingerGuide;

  @NonNull
  public final Space space;

  private LayoutNewUserGuideSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieFingerGuide, @NonNull Space space) {
    this.rootView = rootView;
    this.lottieFingerGuide = lottieFingerGuide;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewUserGuideSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build params for, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewUserGuideSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_new_user_guide_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewUserGuideSecondBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lottie_finger_guide;
      // findViewById searches rootView and its descendants. A view of another type under this id
      // fails the cast with ClassCastException instead of reaching the missing-id path.
      LottieAnimationView lottieFingerGuide = (LottieAnimationView) rootView.findViewById(id);
      if (lottieFingerGuide == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a non-ConstraintLayout root with a
      // missing child reports the missing id first.
      return new LayoutNewUserGuideSecondBinding((ConstraintLayout) rootView, lottieFingerGuide,
          space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
