/*
 * Binds the thirteen child views of the huyi_activity_lottery_ad layout, plus its ConstraintLayout
 * root, to final fields. Both inflate overloads inflate the layout detached, add it to the parent
 * only on request, and delegate to bind. bind looks the ids up one by one in the order written and
 * builds the binding through the private constructor only after all are found. The first missing
 * id ends the search and is reported by its resource name in a NullPointerException. The root is
 * cast first, so a layout whose root is not a ConstraintLayout fails with ClassCastException
 * before any lookup.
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
 * 抽奖广告页 ViewBinding
 */
public final class HuyiActivityLotteryAdBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same view as contentLayout, so the two fields are one
   * object.
   */
  @NonNull
  private final ConstraintLayout root;

  /** 根布局（与 root 相同） */
  @NonNull
  public final ConstraintLayout contentLayout;

  /** 广告容器 */
  @NonNull
  public final RoundLayout adContainer;

  /** 抽奖加载背景 */
  @NonNull
  public final FrameLayout lotteryLoadingBg;

  /** 组控件 */
  @NonNull
  public final Group group;

  /** 开屏页加载进度组 */
  @NonNull
  public final Group splashLoadingGroup;

  /** 图片 */
  @NonNull
  public final ImageView imageView;

  /** 提现装饰图 */
  @NonNull
  public final ImageView withdrawDecorImage;

  /** Loading背景 */
  @NonNull
  public final FrameLayout loadingBg;

  /** 抽奖加载 Lottie */
  @NonNull
  public final LottieAnimationView lotteryLoadingLottie;

  /** 开屏加载 Lottie */
  @NonNull
  public final LottieAnimationView splashLoadingLottie;

  /** 文本 */
  @NonNull
  public final TextView text;

  /** 倒计时文本 */
  @NonNull
  public final TextView countdownText;

  /** 抽奖加载文案 */
  @NonNull
  public final TextView lotteryLoadingText;

  /** 标题文本 */
  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, which passes every view already checked for null.
   */
  private HuyiActivityLotteryAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RoundLayout adContainer,
      @NonNull FrameLayout lotteryLoadingBg, @NonNull Group group, @NonNull Group splashLoadingGroup,
      @NonNull ImageView imageView, @NonNull ImageView withdrawDecorImage,
      @NonNull FrameLayout loadingBg, @NonNull LottieAnimationView lotteryLoadingLottie,
      @NonNull LottieAnimationView splashLoadingLottie,
      @NonNull TextView text, @NonNull TextView countdownText,
      @NonNull TextView lotteryLoadingText, @NonNull TextView titleText) {
    this.root = rootView;
    this.contentLayout = contentLayout;
    this.adContainer = adContainer;
    this.lotteryLoadingBg = lotteryLoadingBg;
    this.group = group;
    this.splashLoadingGroup = splashLoadingGroup;
    this.imageView = imageView;
    this.withdrawDecorImage = withdrawDecorImage;
    this.loadingBg = loadingBg;
    this.lotteryLoadingLottie = lotteryLoadingLottie;
    this.splashLoadingLottie = splashLoadingLottie;
    this.text = text;
    this.countdownText = countdownText;
    this.lotteryLoadingText = lotteryLoadingText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static HuyiActivityLotteryAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HuyiActivityLotteryAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, if not null, still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.huyi_activity_lottery_ad, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HuyiActivityLotteryAdBinding bind(@NonNull View rootView) {
    // 任一子控件缺失时跳出，并报告缺失的 id
    int id;
    // id always holds the id of the lookup in progress, so breaking out leaves it on the missing
    // view. For example, if only tv_lottery_loading is absent, the eleven lookups before it
    // succeed and the message names tv_lottery_loading.
    missingId: {
      // 直接使用ConstraintLayout作为root，因为布局文件根元素就是ConstraintLayout
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      id = R.id.fl_ad_container;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth under the root.
      RoundLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.fl_lottery_loading_bg;
      FrameLayout lotteryLoadingBg = rootView.findViewById(id);
      if (lotteryLoadingBg == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group_splash_loading;
      Group splashLoadingGroup = rootView.findViewById(id);
      if (splashLoadingGroup == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_lottery_withdraw_decor;
      ImageView withdrawDecorImage = rootView.findViewById(id);
      if (withdrawDecorImage == null) {
        break missingId;
      }

      id = R.id.loading_bg;
      FrameLayout loadingBg = rootView.findViewById(id);
      if (loadingBg == null) {
        break missingId;
      }

      id = R.id.lottery_loading_lottie_view;
      LottieAnimationView lotteryLoadingLottie = rootView.findViewById(id);
      if (lotteryLoadingLottie == null) {
        break missingId;
      }

      id = R.id.splash_loading_lottie_view;
      LottieAnimationView splashLoadingLottie = rootView.findViewById(id);
      if (splashLoadingLottie == null) {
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

      id = R.id.tv_lottery_loading;
      TextView lotteryLoadingText = rootView.findViewById(id);
      if (lotteryLoadingText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view; the cast here is on the same
      // object already cast for contentLayout.
      return new HuyiActivityLotteryAdBinding((ConstraintLayout) rootView, contentLayout,
          adContainer, lotteryLoadingBg, group, splashLoadingGroup, imageView, withdrawDecorImage, loadingBg,
          lotteryLoadingLottie, splashLoadingLottie, text, countdownText, lotteryLoadingText,
          titleText);
    }
    // Runs only after a break; getResourceName gives the package:type/entry name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
