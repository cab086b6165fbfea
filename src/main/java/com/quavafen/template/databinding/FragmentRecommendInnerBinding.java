/*
 * Binds the fragment_recommend_inner layout to typed references for its root ConstraintLayout, a
 * FrameLayout container and a LottieAnimationView. inflate creates the view tree, may add it to a
 * parent and passes it to bind, and bind can also be called on a tree that already exists. bind
 * returns an instance only when both children are found. Otherwise it throws a
 * NullPointerException whose message ends with the resource name of the missing id.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

public final class FragmentRecommendInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LottieAnimationView lottieView;

  private FragmentRecommendInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so that bind gets the inflated root, not the parent that the
    // inflater returns when it attaches. The parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_recommend_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendInnerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // fl_container is checked before lottie_view, so if both are missing the message names
    // fl_container.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = (LottieAnimationView) rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      // The cast means the layout's top-level view must be a ConstraintLayout, or a
      // ClassCastException is thrown.
      return new FragmentRecommendInnerBinding((ConstraintLayout) rootView, flContainer, lottieView);
    }
    // id still holds the lookup that broke out of the block, so the name here is always the one
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
