/*
 * Binds the activity_wechat_login layout, whose root LinearLayout is the only bound view. inflate
 * creates it and bind wraps it, so getRoot() and linearRoot return the same object.
 */
package com.tools.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.CipherHelper;
import com.tools.base.R;

public final class ActivityWechatLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearRoot;

  private ActivityWechatLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearRoot) {
    this.rootView = rootView;
    this.linearRoot = linearRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. A non-null parent only
    // lends its layout params here.
    View root = inflater.inflate(R.layout.activity_wechat_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWechatLoginBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the text from CipherHelper.decrypt. There are
    // no child ids to check.
    if (rootView == null) {
      throw new NullPointerException(CipherHelper.decrypt(""));
    }
    LinearLayout linearRoot = (LinearLayout) rootView;
    return new ActivityWechatLoginBinding((LinearLayout) rootView, linearRoot);
  }
}
