/*
 * Gives typed access to the dialog_set_pwd layout: a password field, a confirm-password field, and
 * cancel and confirm Buttons inside a LinearLayout. bind finds the four ids in turn and returns a
 * binding only when every one exists, so callers can read both inputs without null checks. inflate
 * just builds the view tree first and delegates to bind.
 */
package com.elnotra.variant_playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.elnotra.variant_playlet.R;

public final class DialogSetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText confirmPasswordInput;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  private DialogSetPwdBinding(@NonNull LinearLayout rootView,
      @NonNull EditText passwordInput,
      @NonNull EditText confirmPasswordInput,
      @NonNull Button cancelButton,
      @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.passwordInput = passwordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so the returned view is this layout's root. The following addView
    // attaches it when the flag is set, and so needs a parent.
    View root = inflater.inflate(R.layout.dialog_set_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetPwdBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of the block with id still set to that lookup, so the exception
    // names it. If confirm_password_input is absent, neither button is looked up.
    missingId: {
      id = R.id.password_input;
      EditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.confirm_password_input;
      EditText confirmPasswordInput = rootView.findViewById(id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, since it is cast here before being stored.
      return new DialogSetPwdBinding((LinearLayout) rootView, passwordInput, confirmPasswordInput, cancelButton, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
