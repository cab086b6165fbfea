/*
 * Binds the view_unlock_failed layout, whose FrameLayout root is the only view the binding holds.
 * inflate builds the layout and passes its root to bind, which checks it for null and casts it;
 * getRoot then returns that same view.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

public final class ViewUnlockFailedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewUnlockFailedBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUnlockFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUnlockFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.view_unlock_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUnlockFailedBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, null is rejected here explicitly; a root that is not a
    // FrameLayout still fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException(CipherHelper.decrypt(""));
    }

    return new ViewUnlockFailedBinding((FrameLayout) rootView);
  }
}
