/*
 * Holds the views of the dialog_output_pwd_safe layout: one EditText with the id et_phone, plus
 * cancel and confirm Buttons, in a LinearLayout root. bind locates the three ids and either
 * returns a fully populated binding or throws for the first one absent. inflate builds the tree
 * before handing it to bind.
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

public final class DialogOutputPwdSafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  private DialogOutputPwdSafeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPhone,
      @NonNull Button btnCancel,
      @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOutputPwdSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOutputPwdSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is kept unattached so bind receives the layout root. It is attached to
    // parent only when the flag asks for it.
    View root = inflater.inflate(R.layout.dialog_output_pwd_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOutputPwdSafeBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, and when a lookup fails the value left here is the one
    // reported. For example, it holds btn_cancel if et_phone was found but btn_cancel was not.
    int id;
    missingId: {
      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      return new DialogOutputPwdSafeBinding((LinearLayout) rootView, etPhone, btnCancel, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
