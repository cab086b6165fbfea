/*
 * Binds the view_fun_float_redpacket layout: a ConstraintLayout root whose one child, iv_bg, is a
 * Lottie animation view rather than a plain image. Both inflate overloads end in bind. bind
 * returns the holder only when that child is found under the root.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

public final class ViewFunFloatRedpacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as LottieAnimationView, so the layout must declare iv_bg with that class or a subclass;
   * any other type fails the implicit cast in bind with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView ivBg;

  private ViewFunFloatRedpacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LottieAnimationView ivBg) {
    this.rootView = rootView;
    this.container = container;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFunFloatRedpacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied; the caller supplies layout
    // params when it adds the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFunFloatRedpacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_fun_float_redpacket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFunFloatRedpacketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_bg;
      LottieAnimationView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      return new ViewFunFloatRedpacketBinding((ConstraintLayout) rootView, container, ivBg);
    }
    // Reached only when iv_bg is absent; id then holds R.id.iv_bg, and its resource name is
    // appended to CipherHelper.decode's result for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decode("").concat(missingId));
  }
}
