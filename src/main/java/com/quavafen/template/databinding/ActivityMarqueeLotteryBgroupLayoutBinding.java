/*
 * Builds a typed holder for the marquee lottery layout with the progress, countdown, times and
 * tips views: plain views, a custom NewLuckyDrawView, a Lottie animation, and three included
 * sub-layouts that are wrapped in their own binding classes. inflate creates the view tree and
 * hands it to bind, which resolves the ids one after another and builds the object only when every
 * lookup succeeds. A missing id stops the lookup at once and is reported by resource name in a
 * NullPointerException, so callers get either a complete binding or an exception. rootView and
 * rootLayout are the same view.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;
import com.quavafen.template.module.lottery.view.NewLuckyDrawView;

public final class ActivityMarqueeLotteryBgroupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLottery;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout ivPlay;

  @NonNull
  public final ConstraintLayout llContent;

  /**
   * A binding for an included layout rather than a plain view; the views inside it are reached
   * through this nested object's fields.
   */
  @NonNull
  public final DialogLoadingBinding loading;

  @NonNull
  public final LottieAnimationView lottieFingerGuide;

  @NonNull
  public final NewLuckyDrawView luckyDraw;

  @NonNull
  public final ProgressBar pbProgress;

  /**
   * Never looked up by id: bind stores the root view itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvTips;

  /**
   * Like loading, this and viewGetRedpacket wrap included sub-layouts, each bound by its own
   * class.
   */
  @NonNull
  public final ViewGetCoinNewBinding viewGetCoinNew;

  @NonNull
  public final ViewGetRedpacketBinding viewGetRedpacket;

  private ActivityMarqueeLotteryBgroupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLottery, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull LinearLayout ivPlay, @NonNull ConstraintLayout llContent,
      @NonNull DialogLoadingBinding loading, @NonNull LottieAnimationView lottieFingerGuide,
      @NonNull NewLuckyDrawView luckyDraw, @NonNull ProgressBar pbProgress,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvCountDown,
      @NonNull TextView tvTimes, @NonNull TextView tvTips,
      @NonNull ViewGetCoinNewBinding viewGetCoinNew,
      @NonNull ViewGetRedpacketBinding viewGetRedpacket) {
    this.rootView = rootView;
    this.clLottery = clLottery;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivPlay = ivPlay;
    this.llContent = llContent;
    this.loading = loading;
    this.lottieFingerGuide = lottieFingerGuide;
    this.luckyDraw = luckyDraw;
    this.pbProgress = pbProgress;
    this.rootLayout = rootLayout;
    this.tvCountDown = tvCountDown;
    this.tvTimes = tvTimes;
    this.tvTips = tvTips;
    this.viewGetCoinNew = viewGetCoinNew;
    this.viewGetRedpacket = viewGetRedpacket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarqueeLotteryBgroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarqueeLotteryBgroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root instead of the parent; it
    // is added below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_marquee_lottery_bgroup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarqueeLotteryBgroupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each break below leaves this block without reaching the constructor and falls through to the
    // exception.
    missingId: {
      id = R.id.cl_lottery;
      ConstraintLayout clLottery = rootView.findViewById(id);
      if (clLottery == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_play;
      LinearLayout ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ConstraintLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.loading;
      // Read as a plain View because it is the root of an included layout;
      // DialogLoadingBinding.bind then resolves the views inside it.
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      DialogLoadingBinding binding_loading = DialogLoadingBinding.bind(loading);

      id = R.id.lottie_finger_guide;
      LottieAnimationView lottieFingerGuide = rootView.findViewById(id);
      if (lottieFingerGuide == null) {
        break missingId;
      }

      id = R.id.lucky_draw;
      NewLuckyDrawView luckyDraw = rootView.findViewById(id);
      if (luckyDraw == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      // A cast with no lookup and no null check, so it cannot break out of the block; a root that
      // is not a ConstraintLayout throws ClassCastException instead.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_count_down;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = rootView.findViewById(id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_get_coin_new;
      View viewGetCoinNew = rootView.findViewById(id);
      if (viewGetCoinNew == null) {
        break missingId;
      }
      // Done only after the null check, so the nested bind never receives a null view.
      ViewGetCoinNewBinding binding_viewGetCoinNew = ViewGetCoinNewBinding.bind(viewGetCoinNew);

      id = R.id.view_get_redpacket;
      View viewGetRedpacket = rootView.findViewById(id);
      if (viewGetRedpacket == null) {
        break missingId;
      }
      ViewGetRedpacketBinding binding_viewGetRedpacket = ViewGetRedpacketBinding.bind(viewGetRedpacket);

      // rootView is passed twice in effect, once as the private root and once as rootLayout.
      return new ActivityMarqueeLotteryBgroupLayoutBinding((ConstraintLayout) rootView, clLottery,
          ivBg, ivClose, ivPlay, llContent, binding_loading, lottieFingerGuide, luckyDraw,
          pbProgress, rootLayout, tvCountDown, tvTimes, tvTips, binding_viewGetCoinNew,
          binding_viewGetRedpacket);
    }
    // id still holds the failed lookup: if tv_times is the first view missing, the message ends
    // with a name of the form package:id/tv_times.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
