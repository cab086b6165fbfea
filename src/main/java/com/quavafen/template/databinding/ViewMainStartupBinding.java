/*
 * Binds the startup layout R.layout.view_main_startup, whose root must be a RelativeLayout,
 * exposing four of its children as final fields. Both inflate overloads funnel into bind. bind
 * looks each child up by id in a fixed order and constructs the binding only when all four are
 * present. A null lookup makes it throw a NullPointerException naming the first missing id.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

public final class ViewMainStartupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Declared as a plain View, so any view class carrying R.id.iv_default_pic satisfies the lookup
   * without a narrower cast.
   */
  @NonNull
  public final View ivDefaultPic;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ProgressBar pbLoading;

  private ViewMainStartupBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull View ivDefaultPic, @NonNull ImageView ivLogo,
      @NonNull ProgressBar pbLoading) {
    this.root = rootView;
    this.adContainer = adContainer;
    this.ivDefaultPic = ivDefaultPic;
    this.ivLogo = ivLogo;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewMainStartupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainStartupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets parent-built layout params. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_main_startup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainStartupBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break leaves it naming the absent view. If
    // ad_container is missing, the other three views are never looked up.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.iv_default_pic;
      View ivDefaultPic = rootView.findViewById(id);
      if (ivDefaultPic == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, so a root of another type throws
      // ClassCastException after the lookups pass.
      return new ViewMainStartupBinding((RelativeLayout) rootView, adContainer, ivDefaultPic,
          ivLogo, pbLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
