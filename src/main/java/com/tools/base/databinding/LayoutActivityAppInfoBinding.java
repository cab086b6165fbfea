/*
 * Binds the nine child views of the layout_activity_app_info layout to final fields: text views,
 * buttons, linear layouts, an EditText and a CommonTitleBar under a ConstraintLayout root. Both
 * inflate overloads inflate detached and pass the root to bind. bind finds each id in turn and
 * throws a NullPointerException naming the first one absent; only a fully found set reaches the
 * private constructor.
 */
package com.tools.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telravik.tool.ui.CommonTitleBar;
import com.quavafen.template.CipherHelper;
import com.tools.base.R;

/**
 * The root is stored in a field named rootView, and getRoot returns it; no other field aliases it.
 */
public final class LayoutActivityAppInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appInfoList;

  @NonNull
  public final LinearLayout appInfoLl;

  @NonNull
  public final CommonTitleBar baseTitleBar;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final Button copyDevice;

  @NonNull
  public final TextView deviceInfo;

  @NonNull
  public final TextView logcatTagCheck;

  @NonNull
  public final LinearLayout loginLl;

  @NonNull
  public final EditText pwdEd;

  /**
   * Called only from bind with views already null-checked; each reference is stored unchanged.
   */
  private LayoutActivityAppInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appInfoList, @NonNull LinearLayout appInfoLl,
      @NonNull CommonTitleBar baseTitleBar, @NonNull Button confirmBtn,
      @NonNull Button copyDevice, @NonNull TextView deviceInfo, @NonNull TextView logcatTagCheck,
      @NonNull LinearLayout loginLl, @NonNull EditText pwdEd) {
    this.rootView = rootView;
    this.appInfoList = appInfoList;
    this.appInfoLl = appInfoLl;
    this.baseTitleBar = baseTitleBar;
    this.confirmBtn = confirmBtn;
    this.copyDevice = copyDevice;
    this.deviceInfo = deviceInfo;
    this.logcatTagCheck = logcatTagCheck;
    this.loginLl = loginLl;
    this.pwdEd = pwdEd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and attachToParent false.
   */
  @NonNull
  public static LayoutActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching happens below, and a true attachToParent needs a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.layout_activity_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityAppInfoBinding bind(@NonNull View rootView) {
    // Breaks out as soon as a child view is missing and reports its id.
    int id;
    // id is reassigned before every lookup so that, after a break, the code below the block reads
    // the id of the view that failed; lookups run from app_info_list to pwd_ed.
    missingId: {
      id = R.id.app_info_list;
      TextView appInfoList = rootView.findViewById(id);
      if (appInfoList == null) {
        break missingId;
      }

      id = R.id.app_info_ll;
      LinearLayout appInfoLl = rootView.findViewById(id);
      if (appInfoLl == null) {
        break missingId;
      }

      id = R.id.base_title_bar;
      CommonTitleBar baseTitleBar = rootView.findViewById(id);
      if (baseTitleBar == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.copy_device;
      Button copyDevice = rootView.findViewById(id);
      if (copyDevice == null) {
        break missingId;
      }

      id = R.id.device_info;
      TextView deviceInfo = rootView.findViewById(id);
      if (deviceInfo == null) {
        break missingId;
      }

      id = R.id.logcat_tag_check;
      TextView logcatTagCheck = rootView.findViewById(id);
      if (logcatTagCheck == null) {
        break missingId;
      }

      id = R.id.login_ll;
      LinearLayout loginLl = rootView.findViewById(id);
      if (loginLl == null) {
        break missingId;
      }

      id = R.id.pwd_ed;
      EditText pwdEd = rootView.findViewById(id);
      if (pwdEd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it comes last,
      // after every child is found.
      return new LayoutActivityAppInfoBinding((ConstraintLayout) rootView, appInfoList, appInfoLl,
          baseTitleBar, confirmBtn, copyDevice, deviceInfo, logcatTagCheck, loginLl, pwdEd);
    }
    // getResourceName maps the id to its package:type/entry name, which ends the exception
    // message; for example, a missing pwd_ed gives a name ending in id/pwd_ed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
