/*
 * Binds the dialog_crash layout. inflate builds the tree, and bind fetches the confirm Button and
 * the crash and title TextViews from the ConstraintLayout root. Lookups follow a fixed order, and
 * the first missing view ends the search with a NullPointerException naming its id.
 */
package com.tools.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.CipherHelper;
import com.tools.base.R;

public final class DialogCrashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Button, so the view with id tv_confirm must be a Button, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final Button tvConfirm;

  @NonNull
  public final TextView tvCrash;

  @NonNull
  public final TextView tvTitle;

  private DialogCrashBinding(@NonNull ConstraintLayout rootView, @NonNull Button tvConfirm,
      @NonNull TextView tvCrash, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvCrash = tvCrash;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the layout root rather than the parent. The parent
    // only sets layout params.
    View root = inflater.inflate(R.layout.dialog_crash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrashBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, naming the last looked-up id.
    int id;
    missingId: {
      id = R.id.tv_confirm;
      Button tvConfirm = (Button) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_crash;
      TextView tvCrash = (TextView) rootView.findViewById(id);
      if (tvCrash == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCrashBinding((ConstraintLayout) rootView, tvConfirm, tvCrash, tvTitle);
    }
    // Example: if tv_confirm is found but tv_crash is not, id holds R.id.tv_crash and tv_title is
    // never checked. The message then ends with tv_crash's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
