/*
 * Binds the activity_cash_double_ask layout to typed fields: coin and red-packet overlays, an ad
 * container, a progress bar, two Lottie animations, text fields and a close button. Inflate loads
 * the layout and calls bind. Bind checks each id in order, stopping at the first one missing. It
 * wraps the three included sub-layouts (loading, coin, red packet) in their own binding classes.
 * The top element must be a ConstraintLayout: it is stored both as the private root and as the
 * public rootLayout field.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

public final class ActivityCashDoubleAskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout doubleLayout;

  /**
   * Same object as the root view, taken from the root itself rather than found by id, so it can
   * never be reported missing.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView expCircleImage;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final ImageView titleBgImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout progressLayout;

  /**
   * Nested binding for the included loading layout, built from the view with id loading.
   */
  @NonNull
  public final DialogLoadingBinding loadingBinding;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final LottieAnimationView lottieAnimFinger;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout expLayout;

  /**
   * The Space class from androidx.legacy, not android.widget.Space; the cast in bind needs the
   * layout to use this exact type.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView expText;

  @NonNull
  public final TextView moneyText;

  /**
   * Nested binding built from view_get_coin_new.
   */
  @NonNull
  public final ViewGetCoinNewBinding coinBinding;

  /**
   * Nested binding built from view_get_redpacket.
   */
  @NonNull
  public final ViewGetRedpacketBinding redpacketBinding;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private ActivityCashDoubleAskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout doubleLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull FrameLayout adContainer,
      @NonNull ImageView expCircleImage, @NonNull RelativeLayout imageContainer,
      @NonNull ImageView titleBgImage, @NonNull ImageView closeImage,
      @NonNull LinearLayout progressLayout, @NonNull DialogLoadingBinding loadingBinding,
      @NonNull LottieAnimationView lottieAnim, @NonNull LottieAnimationView lottieAnimFinger,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout expLayout, @NonNull Space spacer,
      @NonNull TextView headingText, @NonNull TextView confirmText, @NonNull TextView expText,
      @NonNull TextView moneyText, @NonNull ViewGetCoinNewBinding coinBinding,
      @NonNull ViewGetRedpacketBinding redpacketBinding) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.doubleLayout = doubleLayout;
    this.rootLayout = rootLayout;
    this.adContainer = adContainer;
    this.expCircleImage = expCircleImage;
    this.imageContainer = imageContainer;
    this.titleBgImage = titleBgImage;
    this.closeImage = closeImage;
    this.progressLayout = progressLayout;
    this.loadingBinding = loadingBinding;
    this.lottieAnim = lottieAnim;
    this.lottieAnimFinger = lottieAnimFinger;
    this.progressBar = progressBar;
    this.expLayout = expLayout;
    this.spacer = spacer;
    this.headingText = headingText;
    this.confirmText = confirmText;
    this.expText = expText;
    this.moneyText = moneyText;
    this.coinBinding = coinBinding;
    this.redpacketBinding = redpacketBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashDoubleAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashDoubleAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the inflated root itself. When attaching,
    // the view is added by hand; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_cash_double_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashDoubleAskBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first one missing is reported by its resource name.
    int id;
    // Any break jumps to the error path below with id set to the lookup that failed. A wrong
    // element type instead surfaces as ClassCastException from the cast.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cl_double;
      ConstraintLayout doubleLayout = (ConstraintLayout) rootView.findViewById(id);
      if (doubleLayout == null) {
        break missingId;
      }

      // No lookup and no null check: the root is reused and cast, which throws ClassCastException
      // if it is another type.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.fl_ad_container;
      FrameLayout adContainer = (FrameLayout) rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ic_exp_circle;
      ImageView expCircleImage = (ImageView) rootView.findViewById(id);
      if (expCircleImage == null) {
        break missingId;
      }

      // The cast follows this layout's element type, a RelativeLayout here. ActivityCashfunBinding
      // casts the same id name to ImageView, because each layout declares it differently.
      id = R.id.imageView6;
      RelativeLayout imageContainer = (RelativeLayout) rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.img_bg_double_video_ask_title;
      ImageView titleBgImage = (ImageView) rootView.findViewById(id);
      if (titleBgImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = (ImageView) rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      // A LinearLayout in this layout; the cashfun layout uses a ConstraintLayout under the same
      // id.
      id = R.id.ll_progress;
      LinearLayout progressLayout = (LinearLayout) rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      // Included layout found as a plain View, then wrapped by DialogLoadingBinding.bind.
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      DialogLoadingBinding binding_loading = DialogLoadingBinding.bind(loading);

      id = R.id.lottie_anim;
      LottieAnimationView lottieAnim = (LottieAnimationView) rootView.findViewById(id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.lottie_anim_finger;
      LottieAnimationView lottieAnimFinger = (LottieAnimationView) rootView.findViewById(id);
      if (lottieAnimFinger == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_exp;
      RelativeLayout expLayout = (RelativeLayout) rootView.findViewById(id);
      if (expLayout == null) {
        break missingId;
      }

      id = R.id.space0;
      Space spacer = (Space) rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView headingText = (TextView) rootView.findViewById(id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = (TextView) rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      TextView expText = (TextView) rootView.findViewById(id);
      if (expText == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView moneyText = (TextView) rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.view_get_coin_new;
      // Included coin layout, wrapped by ViewGetCoinNewBinding.bind once found.
      View viewGetCoinNew = rootView.findViewById(id);
      if (viewGetCoinNew == null) {
        break missingId;
      }
      ViewGetCoinNewBinding binding_viewGetCoinNew = ViewGetCoinNewBinding.bind(viewGetCoinNew);

      id = R.id.view_get_redpacket;
      // Included red-packet layout, wrapped by ViewGetRedpacketBinding.bind once found.
      View viewGetRedpacket = rootView.findViewById(id);
      if (viewGetRedpacket == null) {
        break missingId;
      }
      ViewGetRedpacketBinding binding_viewGetRedpacket = ViewGetRedpacketBinding.bind(viewGetRedpacket);

      // rootView is passed twice, as the private root and as rootLayout; the arguments must follow
      // the constructor's parameter order exactly.
      return new ActivityCashDoubleAskBinding((ConstraintLayout) rootView, contentLayout,
          doubleLayout, rootLayout, adContainer, expCircleImage, imageContainer, titleBgImage,
          closeImage, progressLayout, binding_loading, lottieAnim, lottieAnimFinger, progressBar,
          expLayout, spacer, headingText, confirmText, expText, moneyText, binding_viewGetCoinNew,
          binding_viewGetRedpacket);
    }
    // Reached only through a break; getResourceName gives the failed id's package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decode("").concat(missingId));
  }
}
