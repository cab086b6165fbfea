/*
 * Binds the dialog_verify_pwd layout: a password EditText, close and confirm Buttons, and a
 * further TextView, verifyPageButton, under a LinearLayout root. inflate builds the tree and
 * passes it to bind. bind resolves the four ids in order and either returns a binding with all of
 * them set or throws for the first missing one.
 */
package com.elnotra.variant_playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.elnotra.variant_playlet.R;

public final class DialogVerifyPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button confirmButton;

  /**
   * Despite its name this field is typed and looked up as a TextView, so only TextView methods are
   * available on it.
   */
  @NonNull
  public final TextView verifyPageButton;

  private DialogVerifyPwdBinding(@NonNull LinearLayout rootView,
      @NonNull EditText passwordInput,
      @NonNull Button closeButton,
      @NonNull Button confirmButton,
      @NonNull TextView verifyPageButton) {
    this.rootView = rootView;
    this.passwordInput = passwordInput;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.verifyPageButton = verifyPageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps root as the dialog's top view. It is attached afterwards only on
    // request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_verify_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyPwdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.password_input;
      EditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.verify_page_button;
      TextView verifyPageButton = rootView.findViewById(id);
      if (verifyPageButton == null) {
        break missingId;
      }

      return new DialogVerifyPwdBinding((LinearLayout) rootView, passwordInput, closeButton, confirmButton, verifyPageButton);
    }
    // Runs only after a break, when id holds the failed lookup, for example verify_page_button
    // when the first three views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
