/*
 * Binds the two views of the huyi_activity_ecpm_splash_ad layout, whose root bind casts to
 * LinearLayout. Both inflate overloads inflate detached, optionally add the root to the given
 * parent, and pass it to bind. bind fills the fields only when fl_ad_container and tv_ad_tips are
 * both found; otherwise it throws a NullPointerException naming the first one missing.
 */
package com.tools.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.CipherHelper;
import com.tools.base.R;

/**
 * ECPM开屏广告页 ViewBinding
 */
public final class HuyiActivityEcpmSplashAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /** 广告容器 */
  @NonNull
  public final FrameLayout adContainer;

  /** 广告提示文本 */
  @NonNull
  public final TextView adTipsText;

  private HuyiActivityEcpmSplashAdBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull TextView adTipsText) {
    this.root = rootView;
    this.adContainer = adContainer;
    this.adTipsText = adTipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HuyiActivityEcpmSplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HuyiActivityEcpmSplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true the root is added by hand, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.huyi_activity_ecpm_splash_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HuyiActivityEcpmSplashAdBinding bind(@NonNull View rootView) {
    // 任一子控件缺失时跳出，并报告缺失的 id
    int id;
    // id is set before each lookup, so after a break it names the missing view; fl_ad_container is
    // checked before tv_ad_tips.
    missingId: {
      id = R.id.fl_ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.tv_ad_tips;
      TextView adTipsText = rootView.findViewById(id);
      if (adTipsText == null) {
        break missingId;
      }

      return new HuyiActivityEcpmSplashAdBinding((LinearLayout) rootView, adContainer,
          adTipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
