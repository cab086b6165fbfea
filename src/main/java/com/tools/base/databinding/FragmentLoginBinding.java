/*
 * Binds the fragment_login layout. inflate builds the tree, and bind collects the checkbox, the
 * fade_status_bar view, the ll_login container, the CommonTitleBar and the protocol text from the
 * LinearLayout root. The five lookups run in a fixed order, and the first missing one ends the
 * search with a NullPointerException naming that id.
 */
package com.tools.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telravik.tool.ui.CommonTitleBar;
import com.quavafen.template.CipherHelper;
import com.tools.base.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Kept as a plain View, so a view of any type with this id satisfies bind.
   */
  @NonNull
  public final View fadeStatusBar;

  @NonNull
  public final LinearLayout llLogin;

  /**
   * Typed as CommonTitleBar, so the view under title_bar must be that class or a subclass, or the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvProtocol;

  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull View fadeStatusBar, @NonNull LinearLayout llLogin, @NonNull CommonTitleBar titleBar,
      @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.fadeStatusBar = fadeStatusBar;
    this.llLogin = llLogin;
    this.titleBar = titleBar;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so the inflater returns this layout's root, not the parent. A given
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, naming the last looked-up id.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = (CheckBox) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.fade_status_bar;
      View fadeStatusBar = rootView.findViewById(id);
      if (fadeStatusBar == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = (LinearLayout) rootView.findViewById(id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = (CommonTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = (TextView) rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      return new FragmentLoginBinding((LinearLayout) rootView, checkbox, fadeStatusBar, llLogin,
          titleBar, tvProtocol);
    }
    // Example: if checkbox, fade_status_bar and ll_login are found but title_bar is not, id holds
    // R.id.title_bar and tv_protocol is skipped. The message then ends with title_bar's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
