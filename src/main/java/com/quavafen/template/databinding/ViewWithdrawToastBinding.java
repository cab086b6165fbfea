/*
 * Binds the view_withdraw_toast layout, a FrameLayout root holding one TextView. inflate builds
 * the layout and passes its root to bind. bind finds the text view by id and returns the binding,
 * or throws a NullPointerException naming the id when it is absent.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

public final class ViewWithdrawToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by R.id.tv_toast_content; it is the only child this binding exposes.
   */
  @NonNull
  public final TextView toastContent;

  private ViewWithdrawToastBinding(@NonNull FrameLayout rootView, @NonNull TextView toastContent) {
    this.rootView = rootView;
    this.toastContent = toastContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWithdrawToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWithdrawToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind always receives the layout root, and the parent gets it only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_withdraw_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWithdrawToastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      id = R.id.tv_toast_content;
      TextView toastContent = rootView.findViewById(id);
      if (toastContent == null) {
        break missingId;
      }

      // The FrameLayout cast follows the lookup, so a missing tv_toast_content is reported before
      // a wrong root type.
      return new ViewWithdrawToastBinding((FrameLayout) rootView, toastContent);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
