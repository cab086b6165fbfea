/*
 * Binds the business_loading_layout, whose root FrameLayout is the only bound view. inflate builds
 * it and bind wraps it, so rootFrame and getRoot() return the same object.
 */
package com.tools.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.CipherHelper;
import com.tools.base.R;

public final class BusinessLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootFrame;

  private BusinessLoadingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootFrame) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.business_loading_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessLoadingLayoutBinding bind(@NonNull View rootView) {
    // Null input is rejected before the cast, with the message text from CipherHelper.decrypt.
    if (rootView == null) {
      throw new NullPointerException(CipherHelper.decrypt(""));
    }
    // The cast throws ClassCastException if the root is not a FrameLayout.
    FrameLayout rootFrame = (FrameLayout) rootView;
    return new BusinessLoadingLayoutBinding((FrameLayout) rootView, rootFrame);
  }
}
