/*
 * Wraps the layout_dialog_cancel_follow layout and exposes only its LinearLayout root. With no
 * child fields, bind does no id lookups and cannot fail on a missing view.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

public final class LayoutDialogCancelFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutDialogCancelFollowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogCancelFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added on request, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_dialog_cancel_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogCancelFollowBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, or this cast throws.
    return new LayoutDialogCancelFollowBinding((LinearLayout) rootView);
  }
}
