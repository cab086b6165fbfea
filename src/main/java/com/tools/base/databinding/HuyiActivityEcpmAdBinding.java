/*
 * Binds the views of the huyi_activity_ecpm_ad layout to final fields, so callers reach them
 * without repeating lookups. Both inflate overloads inflate the layout detached and hand its root
 * to bind. bind looks up nine child ids in a fixed order and builds the binding through the
 * private constructor only when every one is found. The first id that is not found stops the
 * lookups and becomes a NullPointerException whose message ends with that id's resource name. The
 * root must be a ConstraintLayout because bind casts it, and that one object serves as both root
 * and contentLayout.
 */
package com.tools.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.CipherHelper;
import com.tools.base.R;
import com.xm.ark.adcore.ad.view.RoundLayout;

/**
 * ECPM广告页 ViewBinding
 */
public final class HuyiActivityEcpmAdBinding implements ViewBinding {
  /**
   * Held only to answer getRoot. bind passes the same cast view here and to contentLayout, so both
   * fields point at one object.
   */
  @NonNull
  private final ConstraintLayout root;

  /** 根布局（与 root 相同） */
  @NonNull
  public final ConstraintLayout contentLayout;

  /** 广告容器 */
  @NonNull
  public final RoundLayout adContainer;

  /** 组控件 */
  @NonNull
  public final Group group;

  /** 加载进度组 */
  @NonNull
  public final Group loadingGroup;

  /** 图片 */
  @NonNull
  public final ImageView imageView;

  /** Loading背景 */
  @NonNull
  public final FrameLayout loadingBg;

  /** Lottie动画 */
  @NonNull
  public final LottieAnimationView lottieView;

  /** 文本 */
  @NonNull
  public final TextView text;

  /** 倒计时文本 */
  @NonNull
  public final TextView countdownText;

  /** 标题文本 */
  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, and only after each view has been found, so no argument reaches here as
   * null.
   */
  private HuyiActivityEcpmAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RoundLayout adContainer,
      @NonNull Group group, @NonNull Group loadingGroup, @NonNull ImageView imageView,
      @NonNull FrameLayout loadingBg, @NonNull LottieAnimationView lottieView,
      @NonNull TextView text, @NonNull TextView countdownText, @NonNull TextView titleText) {
    this.root = rootView;
    this.contentLayout = contentLayout;
    this.adContainer = adContainer;
    this.group = group;
    this.loadingGroup = loadingGroup;
    this.imageView = imageView;
    this.loadingBg = loadingBg;
    this.lottieView = lottieView;
    this.text = text;
    this.countdownText = countdownText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HuyiActivityEcpmAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so a given parent only supplies layout params and attaching
   * is done by hand below. A true attachToParent needs a non-null parent, since parent.addView is
   * called on it directly.
   */
  @NonNull
  public static HuyiActivityEcpmAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.huyi_activity_ecpm_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HuyiActivityEcpmAdBinding bind(@NonNull View rootView) {
    // 任一子控件缺失时跳出，并报告缺失的 id
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the view that was
    // missing. When two views are missing, only the earlier one in this order is reported.
    missingId: {
      // 直接使用ConstraintLayout作为root，因为布局文件根元素就是ConstraintLayout
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      id = R.id.fl_ad_container;
      RoundLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group_loading;
      Group loadingGroup = rootView.findViewById(id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loading_bg;
      FrameLayout loadingBg = rootView.findViewById(id);
      if (loadingBg == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView countdownText = rootView.findViewById(id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new HuyiActivityEcpmAdBinding((ConstraintLayout) rootView, contentLayout,
          adContainer, group, loadingGroup, imageView, loadingBg, lottieView, text, countdownText,
          titleText);
    }
    // getResourceName turns the int id into its package:type/entry form; for example, a missing
    // tv_title yields a name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
