/*
 * Binds the dialog_document_select_dialog layout, a LinearLayout with delete, rename and cancel
 * text views. inflate produces the tree and delegates to bind. bind checks the three ids and
 * returns a binding whose fields are all non-null, or throws if one is missing.
 */
package com.elnotra.variant_playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.elnotra.variant_playlet.R;

public final class DialogDocumentSelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvRename;

  @NonNull
  public final TextView tvCancel;

  private DialogDocumentSelectDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDelete,
      @NonNull TextView tvRename,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvRename = tvRename;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDocumentSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDocumentSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after an unattached inflate, so bind always gets this
    // layout's root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_document_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDocumentSelectDialogBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup skip straight to the exception, with id left at the value
    // that failed, such as tv_rename when only the delete view was found.
    missingId: {
      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      TextView tvRename = rootView.findViewById(id);
      if (tvRename == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogDocumentSelectDialogBinding((LinearLayout) rootView, tvDelete, tvRename, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
