/*
 * Holds typed references to the views of the activity_change_pwd layout: a LinearLayout root, two
 * password fields and a confirm text. Callers either use inflate, which builds the view tree and
 * hands it to bind, or call bind on an existing tree. bind resolves every id up front and fails at
 * once if any is missing, so the public fields are never null.
 */
package com.elnotra.variant_playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.elnotra.variant_playlet.R;

public final class ActivityChangePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdSafe;

  @NonNull
  public final TextView tvConfirm;

  private ActivityChangePwdBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPwd,
      @NonNull EditText etPwdSafe,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.etPwdSafe = etPwdSafe;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attach set to false, so root is the layout's own root rather than
    // parent. It is attached by hand below, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwdBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    // For example, a layout without et_pwd_safe ends with the message naming that id.
    int id;
    missingId: {
      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_safe;
      EditText etPwdSafe = rootView.findViewById(id);
      if (etPwdSafe == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityChangePwdBinding((LinearLayout) rootView, etPwd, etPwdSafe, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
